package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 2D scene node. Its position is where its anchor point sits, relative to its parent's anchor
 * point; the anchor is given in percent of the node's size. Children draw after their parent, in
 * zOrder.
 */
public class Node
{
    public Point position = Point.of(0, 0);
    public int width;
    public int height;
    protected int anchorX;
    protected int anchorY;
    public boolean visible = true;
    /** True between onEnter and onExit. */
    public boolean active;
    /** A passive node and its children take no pointer events. */
    public boolean passive;
    public Node parent;
    public int tag;
    public int zOrder;
    public final Vector children = new Vector();
    private final Vector actions = new Vector();
    private boolean removed;

    public void setPosition(int x, int y)
    {
        position.x = x;
        position.y = y;
    }

    /** Moves to a copy of point. */
    public void placeAt(Point point)
    {
        setPosition(point.x, point.y);
    }

    public void setAnchor(int xPercent, int yPercent)
    {
        anchorX = xPercent;
        anchorY = yPercent;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    /** Adds child after the children of the same or lower zOrder; it is entered if this node is. */
    public void addChild(Node child)
    {
        if(child.parent != null)
            child.remove(true);
        int index = children.size();
        while(index > 0 && ((Node)children.elementAt(index - 1)).zOrder > child.zOrder)
            index--;
        children.insertElementAt(child, index);
        child.parent = this;
        child.removed = false;
        if(active)
            child.onEnter();
    }

    public void removeAllChildren()
    {
        while(!children.isEmpty())
            ((Node)children.lastElement()).remove(true);
    }

    /** Leaves the parent at once when now is set, else at its next update. */
    public void remove(boolean now)
    {
        if(!now)
        {
            setRemoved(true);
            return;
        }
        if(parent != null)
            parent.children.removeElement(this);
        parent = null;
        if(active)
            onExit();
    }

    public void setRemoved(boolean removed)
    {
        this.removed = removed;
    }

    public void runAction(Action action)
    {
        action.start(this);
        actions.addElement(action);
    }

    public void stopActions()
    {
        actions.removeAllElements();
    }

    public int getActionCount()
    {
        return actions.size();
    }

    public void onEnter()
    {
        active = true;
        for(int i = 0; i < children.size(); i++)
            ((Node)children.elementAt(i)).onEnter();
    }

    public void onExit()
    {
        active = false;
        for(int i = 0; i < children.size(); i++)
            ((Node)children.elementAt(i)).onExit();
    }

    /** A key from KeyInput; true when handled. */
    public boolean onKeyPressed(int key)
    {
        return false;
    }

    /** Whether a tap from PointerInput is for this node. */
    public boolean canPointerAct(PointerEvent event)
    {
        return false;
    }

    public void handlePointer(PointerEvent event)
    {
    }

    /** Told when a button that has this node as listener is pressed or selected. */
    public void onItemFocused(Node item)
    {
    }

    /** Focuses item: onItemFocused is told as for a press. */
    public void select(Node item)
    {
        onItemFocused(item);
    }

    /** Runs the actions, then updates the children and drops those set removed. */
    public void update(long ms)
    {
        Action.stepAll(actions, ms);
        Node nodes[] = new Node[children.size()];
        children.copyInto(nodes);
        for(int i = 0; i < nodes.length; i++)
        {
            if(nodes[i].removed)
                nodes[i].remove(true);
            else
                nodes[i].update(ms);
        }
    }

    /** Draws this node and its children; x and y are the parent's anchor point on screen. */
    public void paint(Graphics g, int x, int y)
    {
        if(!visible)
            return;
        x += position.x;
        y += position.y;
        draw(g, x - width * anchorX / 100, y - height * anchorY / 100);
        for(int i = 0; i < children.size(); i++)
            ((Node)children.elementAt(i)).paint(g, x, y);
    }

    /** Draws this node alone, its top-left corner at left, top. */
    protected void draw(Graphics g, int left, int top)
    {
    }

    public int getLeft()
    {
        int left = position.x - width * anchorX / 100;
        for(Node node = parent; node != null; node = node.parent)
            left += node.position.x;
        return left;
    }

    public int getTop()
    {
        int top = position.y - height * anchorY / 100;
        for(Node node = parent; node != null; node = node.parent)
            top += node.position.y;
        return top;
    }

    /** Whether a point on screen is inside this node while it and its parents are shown. */
    public boolean hit(PointerEvent event)
    {
        for(Node node = this; node != null; node = node.parent)
            if(!node.visible || node.passive)
                return false;
        return event.x >= getLeft() && event.x < getLeft() + width && event.y >= getTop() && event.y < getTop() + height;
    }
}
