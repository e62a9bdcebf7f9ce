package com.renrolia.tokyodrift;

import unnamed.Action;
import unnamed.ActionCallback;
import unnamed.CallFunc;
import unnamed.MoveBy;
import unnamed.Node;
import unnamed.Point;
import unnamed.RectNode;
import unnamed.Sequence;

/**
 * Short visual effects on nodes.
 */
public final class Effects implements ActionCallback
{
    /** Flashes white over the node for 200 ms; the flag is not used by this game. */
    public static void highlight(Node node, boolean flag)
    {
        RectNode flash = RectNode.create(node.width, node.height, 0xffffff, 0);
        node.addChild(flash);
        flash.runAction(Sequence.create(new Action[] {
            MoveBy.create(Point.of(0, 0), 200L), CallFunc.create(new Effects())
        }));
    }

    public void onComplete(Node node, Object item)
    {
        node.setRemoved(true);
    }
}
