package com.renrolia.tokyodrift;

import unnamed.ActionCallback;
import unnamed.Node;

/**
 * Shows the map chooser's arrows once the view has grown over the track preview.
 */
final class RaceScreenCallback implements ActionCallback
{
    private final RaceScreen race;

    RaceScreenCallback(RaceScreen race)
    {
        this.race = race;
    }

    public final void onComplete(Node dis, Object item)
    {
        race.showArrows();
    }
}
