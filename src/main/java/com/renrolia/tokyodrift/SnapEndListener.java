/*
 * Midway through a forward scroll, attaches the newly centred icon's option panel to the moving
 * panel host.
 */
package com.renrolia.tokyodrift;

import unnamed.ActionCallback;
import unnamed.Node;

final class SnapEndListener implements ActionCallback
{
    SnapEndListener( CarSelectScreen owner ) { }

    public final void onComplete( Node node, Object item )
    {
        node.addChild( ((CarPartIcon)item).getPanel() );
    }
}
