/*
 * Clips the drawing of this node and its children to the node's own rectangle, then restores the
 * caller's clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Node that clips its children to its own rectangle.
 */
public class Group extends Node
{
    public Group(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public void paint(Graphics g, int x, int y)
    {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // This is the same corner that Node.paint computes; clipRect only intersects, so a
        // parent's clip is never widened.
        g.clipRect(x + position.x - width * anchorX / 100, y + position.y - height * anchorY / 100, width, height);
        super.paint(g, x, y);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
