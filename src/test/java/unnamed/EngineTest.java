/*
 * These tests check the engine's node tree, actions and math helpers directly, without the
 * emulator. Nodes are built and updated by hand with chosen frame times.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EngineTest
{
    @Test
    public void actionsAdvanceWithFrameTimeAndZeroMsWaitsForTheNextUpdate()
    {
        Node node = new Node();
        // A zero-millisecond MoveTo does nothing until the next update. That update also runs the
        // Hide that follows it in the Sequence, and both finished actions are removed.
        node.runAction(Sequence.create(new Action[] {MoveTo.create(Point.of(10, 0), 0L), new Hide()}));
        assertEquals(0, node.position.x);
        assertTrue(node.visible);
        node.update(36L);
        assertEquals(10, node.position.x);
        assertFalse(node.visible);
        assertEquals(0, node.getActionCount());
        // The node starts at x 10. After 250 ms of a 1000 ms move by 100 it is at 35. A further
        // 1000 ms stops it at 110 rather than past it.
        node.runAction(MoveBy.create(Point.of(100, 0), 1000L));
        node.update(250L);
        assertEquals(35, node.position.x);
        node.update(1000L);
        assertEquals(110, node.position.x);
        assertEquals(0, node.getActionCount());
    }

    @Test
    public void childrenKeepZOrderEnterWithTheParentAndRemovedOnesLeaveAtTheNextUpdate()
    {
        Node parent = new Node();
        parent.onEnter();
        Node front = new Node();
        front.zOrder = 5;
        Node back = new Node();
        parent.addChild(front);
        parent.addChild(back);
        // The child with the lower zOrder comes first even though it was added second. Because the
        // parent has entered, each added child becomes active.
        assertSame(back, parent.children.elementAt(0));
        assertTrue(back.active);
        // setRemoved only marks the child. It stays attached until the parent's next update
        // detaches and deactivates it.
        back.setRemoved(true);
        assertSame(parent, back.parent);
        parent.update(36L);
        assertNull(back.parent);
        assertFalse(back.active);
    }

    @Test
    public void positionsAreFromTheParentsAnchorPoint()
    {
        Node parent = new ColorPanel(100, 40, 0);
        parent.setAnchor(50, 50);
        parent.setPosition(120, 160);
        Node child = new ColorPanel(10, 10, 0);
        child.setAnchor(100, 100);
        child.setPosition(5, 0);
        parent.addChild(child);
        // The child is placed from the parent's anchor point (120, 160). With its own anchor at
        // its bottom-right corner, position (5, 0) gives left 125-10=115 and top 160-10=150.
        assertEquals(115, child.getLeft());
        assertEquals(150, child.getTop());
        assertTrue(child.hit(new PointerEvent(120, 155)));
        // Hiding the parent also stops hits on its child.
        parent.setVisible(false);
        assertFalse(child.hit(new PointerEvent(120, 155)));
    }

    @Test
    public void atan2InDegreesKeepsItsQuadrantAndEqualArgumentsGive45()
    {
        assertEquals(45, (int)MathUtil.toDegrees(MathUtil.atan2(9.81F, 9.81F)));
        // Two negative arguments give -135, not 45, and x 0 gives 90. Approximate results are
        // checked within a tolerance.
        assertEquals(-135, (int)MathUtil.toDegrees(MathUtil.atan2(-2.0F, -2.0F)));
        assertEquals(90, (int)MathUtil.toDegrees(MathUtil.atan2(1.0F, 0.0F)));
        assertEquals(63.43F, MathUtil.toDegrees(MathUtil.atan2(2.0F, 1.0F)), 0.3F);
    }
}
