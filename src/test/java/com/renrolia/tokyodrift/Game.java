package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Display;

import unnamed.Director;
import unnamed.EngineCanvas;
import unnamed.KeyInput;
import unnamed.Node;
import unnamed.PointerInput;

/**
 * Starts the game once in MicroEmulator's headless phone (records in memory) and plays it frame
 * by frame: the canvas's own loop is paused so each test decides when frames pass.
 */
final class Game
{
    static EngineCanvas canvas;

    static synchronized void start() throws Exception
    {
        if(canvas != null)
            return;
        System.setProperty("java.awt.headless", "true");
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", GameMidlet.class.getName()});
        for(int i = 0; i < 200 && !(Director.getInstance().controller instanceof MainMenuScreen); i++)
            Thread.sleep(50L);
        canvas = (EngineCanvas)Display.getDisplay(EngineCanvas.midlet).getCurrent();
        canvas.hideNotify();
    }

    static Node screen()
    {
        return Director.getInstance().controller;
    }

    static void frames(int count)
    {
        for(int i = 0; i < count; i++)
            synchronized(canvas)
            {
                screen().update(36L);
            }
    }

    static void key(int key)
    {
        synchronized(canvas)
        {
            KeyInput.getInstance().keyPressed(key);
        }
        frames(30);
    }

    static void tap(int x, int y)
    {
        synchronized(canvas)
        {
            PointerInput.getInstance().pointerPressed(x, y);
        }
        frames(30);
    }

    /** Puts every part back to stock, sets the money and saves. */
    static void reset(int money)
    {
        for(int i = 0; i < PlayerData.carStats.parts.length; i++)
            PlayerData.carStats.setPart(i, 0);
        PlayerData.carStats.baseAcceleration = PlayerData.carStats.acceleration;
        PlayerData.carStats.baseTopSpeed = PlayerData.carStats.topSpeed;
        PlayerData.carStats.baseCornering = PlayerData.carStats.cornering;
        PlayerData.money = money;
        PlayerData.save();
    }

    /** The saved record's ints: money, map, best laps, then parts. */
    static int savedInt(int index) throws Exception
    {
        javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore("tokyodrift", false);
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1)));
        store.closeRecordStore();
        in.skipBytes(4 * index);
        return in.readInt();
    }

    static CarSelectScreen selector(GameController garage)
    {
        for(int i = 0; i < garage.race.overlay.children.size(); i++)
            if(garage.race.overlay.children.elementAt(i) instanceof CarSelectScreen)
                return (CarSelectScreen)garage.race.overlay.children.elementAt(i);
        return null;
    }

    /** The icon whose panel is open. */
    static CarPartIcon selected(GameController garage)
    {
        CarSelectScreen selector = selector(garage);
        for(int i = 0; i < selector.icons.length; i++)
            if(selector.achievementsButton.children.contains(selector.icons[i].getPanel()))
                return selector.icons[i];
        return null;
    }

    /** Opens the garage from the main menu, or a new one from the garage. */
    static GameController garage()
    {
        if(screen() instanceof GameController)
            ((GameController)screen()).goBack();
        key(KeyInput.FIRE);
        return (GameController)screen();
    }
}
