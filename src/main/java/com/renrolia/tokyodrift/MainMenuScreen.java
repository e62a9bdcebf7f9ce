package com.renrolia.tokyodrift;

import unnamed.Director;
import unnamed.KeyInput;
import unnamed.Layer2D;
import unnamed.PointerEvent;
import unnamed.PointerInput;
import unnamed.Screen;
import unnamed.TextLabel;

/**
 * The first screen. Its one item, Play, opens the garage: FIRE, 5 or a tap on it shows the
 * loading bar, and the garage loads once the bar has been drawn.
 */
public final class MainMenuScreen extends Layer2D
{
    private final TextLabel item = TextLabel.create("Play");
    private LoadingScreen loading;
    private int loadingFrames;

    public MainMenuScreen()
    {
        item.color = 0xffffff;
        item.setCentered(true);
        item.setPosition(Screen.width / 2, Screen.height / 2);
        addChild(item);
    }

    public void onEnter()
    {
        KeyInput.getInstance().addListener(this);
        PointerInput.getInstance().addListener(this);
        super.onEnter();
    }

    public void onExit()
    {
        KeyInput.getInstance().removeListener(this);
        PointerInput.getInstance().removeListener(this);
        super.onExit();
    }

    public boolean onKeyPressed(int key)
    {
        if(key != KeyInput.FIRE && key != KeyInput.ALT_FIRE)
            return false;
        openGarage();
        return true;
    }

    public boolean canPointerAct(PointerEvent event)
    {
        return item.hit(event);
    }

    public void handlePointer(PointerEvent event)
    {
        openGarage();
    }

    private void openGarage()
    {
        if(loading == null)
        {
            loading = new LoadingScreen();
            addChild(loading);
        }
    }

    /** The update after the bar appears lets it be drawn; the next one loads the garage. */
    public void update(long ms)
    {
        super.update(ms);
        if(loading != null && loadingFrames++ == 1)
            Director.getInstance().setScreen(new GameController());
    }
}
