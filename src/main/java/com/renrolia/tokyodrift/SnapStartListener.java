/*
 * Midway through a backward scroll, attaches the newly centred icon's option panel to the moving
 * panel host.
 */
package com.renrolia.tokyodrift;

import unnamed.ActionCallback;
import unnamed.Node;

final class SnapStartListener implements ActionCallback
{
    SnapStartListener( CarSelectScreen owner ) { }

    public final void onComplete( Node node, Object item )
    {
        node.addChild( ((CarPartIcon)item).getPanel() );
    }
}
