/*
 * After the panel host returns from a backward scroll, applies the newly centred icon's current
 * level to its part slot through selectSlot.
 */
package com.renrolia.tokyodrift;

import unnamed.ActionCallback;
import unnamed.Node;

final class SelectStartListener implements ActionCallback
{
		private final CarSelectScreen owner;

    SelectStartListener( CarSelectScreen owner )
    {
        this.owner = owner;
    }

    public final void onComplete( Node node, Object item )
    {
        owner.selectSlot( owner, ((CarPartIcon)item).getLevel(), true, false );
    }
}
