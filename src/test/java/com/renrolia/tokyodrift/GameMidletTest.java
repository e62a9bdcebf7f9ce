/*
 * The first test checks the menu-to-garage hand-off one frame at a time. The second checks the
 * midlet lifecycle against the canvas's own wall-clock loop, which Game.start paused. That loop is
 * watched through a probe node carrying a very slow MoveBy: its x only grows while frames run.
 */
package com.renrolia.tokyodrift;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Director;
import unnamed.KeyInput;
import unnamed.Node;

public class GameMidletTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void fireOnTheMenuShowsTheLoadingBarThenTheGarage()
    {
        // This makes sure the test starts from the main menu even if an earlier test left a garage
        // open.
        if(Game.screen() instanceof GameController)
            ((GameController)Game.screen()).goBack();
        Node menu = Game.screen();
        KeyInput.getInstance().keyPressed(KeyInput.ALT_FIRE);
        // The first frame only adds a LoadingScreen on top of the menu. The second frame swaps in
        // the garage and deactivates the menu.
        Game.frames(1);
        assertSame(menu, Game.screen());
        assertTrue(menu.children.lastElement() instanceof LoadingScreen);
        Game.frames(1);
        assertTrue(Game.screen() instanceof GameController);
        assertFalse(menu.active);
    }

    @Test
    public void startAppAfterPauseAppResumesTheLoopAndDestroyAppEndsIt() throws Exception
    {
        Node probe = new Node();
        Director.getInstance().controller.addChild(probe);
        probe.runAction(unnamed.MoveBy.create(unnamed.Point.of(100000, 0), 100000L));
        GameMidlet midlet = (GameMidlet)unnamed.EngineCanvas.midlet;
        midlet.startApp();
        Thread.sleep(300L);
        assertTrue(probe.position.x > 0);
        midlet.pauseApp();
        Thread.sleep(100L);
        int paused = probe.position.x;
        Thread.sleep(200L);
        assertEquals(paused, probe.position.x);
        midlet.startApp();
        Thread.sleep(200L);
        assertTrue(probe.position.x > paused);
        midlet.destroyApp(true);
        Thread.sleep(100L);
        int ended = probe.position.x;
        // After destroyApp, showNotify no longer restarts the loop, so the probe stays where it
        // was.
        Game.canvas.showNotify();
        Thread.sleep(200L);
        assertEquals(ended, probe.position.x);
        // The probe is removed so that later tests find the menu's children unchanged.
        probe.remove(true);
    }
}
