/*
 * Fills a rectangle of the node's size with one colour, rounding its corners by arc, which stays 0
 * unless a subclass sets it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Rectangle filled with one colour.
 */
public class ColorPanel extends Node
{
    protected int color;
    /**
     * With arc 0, fillRoundRect draws square corners.
     */
    protected int arc;

    public ColorPanel(int width, int height, int color)
    {
        this.width = width;
        this.height = height;
        this.color = color;
    }

    protected void draw(Graphics g, int left, int top)
    {
        g.setColor(color);
        g.fillRoundRect(left, top, width, height, arc, arc);
    }
}
