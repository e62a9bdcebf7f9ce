package com.renrolia.tokyodrift;

import unnamed.Button;
import unnamed.Director;
import unnamed.KeyInput;
import unnamed.Layer2D;
import unnamed.Node;
import unnamed.Screen;
import unnamed.Viewport3D;

/**
 * The garage screen: the 3D view in the bottom-right corner, the HUD over it and the scene's
 * overlay on top.
 */
public final class GameController extends Layer2D
{
    final Viewport3D view = new Viewport3D();
    final RaceScreen race;
    private int savedMap;

    public GameController()
    {
        view.setAnchor(100, 100);
        view.setPosition(Screen.width, Screen.height);
        race = new RaceScreen(view);
        view.scene = race;
        addChild(view);
        Layer2D hud = new Layer2D();
        race.buildHud(hud);
        addChild(hud);
        addChild(race.overlay);
        savedMap = PlayerData.selectedMap;
    }

    public void onEnter()
    {
        KeyInput.getInstance().addListener(this);
        super.onEnter();
        race.startRace();
        race.bounceUp();
    }

    public void onExit()
    {
        KeyInput.getInstance().removeListener(this);
        super.onExit();
    }

    /** Rebuilds the HUD when the scene asks for it, and saves a newly chosen map. */
    public void update(long ms)
    {
        boolean refresh = race.needsRefresh;
        if(refresh)
        {
            race.needsRefresh = false;
            race.refreshHud();
        }
        super.update(ms);
        // startRace follows the update that runs endRace's moves, so they do not hide the new selector.
        if(refresh)
            race.startRace();
        if(savedMap != PlayerData.selectedMap)
        {
            savedMap = PlayerData.selectedMap;
            PlayerData.save();
        }
    }

    /** While the map chooser is shown, Left and Right change the map and FIRE presses its button. */
    public boolean onKeyPressed(int key)
    {
        if(!race.finished)
            return false;
        int step = key == KeyInput.LEFT || key == KeyInput.ALT_LEFT ? -1 : key == KeyInput.RIGHT || key == KeyInput.ALT_RIGHT ? 1 : 0;
        TrackPreview track = race.track;
        if(step != 0)
        {
            track.mapIndex = (track.mapIndex + step + track.mapCount) % track.mapCount;
            race.statusText.setText(Localization.get("Map " + (track.mapIndex + 1), false));
            race.bestLapValue.setText("  " + PlayerData.formatTime(PlayerData.getBestLap(track.mapIndex)));
            race.layoutLabels();
            return true;
        }
        if(key != KeyInput.FIRE && key != KeyInput.ALT_FIRE)
            return false;
        for(int i = 0; i < race.overlay.children.size(); i++)
            if(((Node)race.overlay.children.elementAt(i)).tag == 1000)
                ((Button)race.overlay.children.elementAt(i)).press();
        return true;
    }

    /** Leaves the garage for the main menu. */
    void goBack()
    {
        race.endRace();
        race.bounceDown();
        Director.getInstance().setScreen(new MainMenuScreen());
    }
}
