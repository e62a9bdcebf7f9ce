/*
 * Runs when a departing icon copy finishes sliding: it removes and hides the copy, and clears the
 * screen's animating flag only for the last copy.
 */
package com.renrolia.tokyodrift;

import unnamed.ActionCallback;
import unnamed.Node;

final class ScrollEndListener implements ActionCallback
{
		private final CarSelectScreen owner;

    ScrollEndListener( CarSelectScreen owner )
    {
        this.owner = owner;
    }

    public final void onComplete( Node node, Object item )
    {
        node.setRemoved( true );
        node.setVisible( false );

        owner.animating = node != item;
    }
}
