/*
 * Draws a string at the node's top-left corner in its font and colour. setText sizes the node to
 * the string's width and the font's height, so the anchor and hit tests match the text.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text in a phone font, sized to the text.
 */
public class TextLabel extends Node
{
    public int color;
    protected String text;
    protected Font font;

    public static TextLabel create(String text)
    {
        return create(text, Font.getDefaultFont());
    }

    public static TextLabel create(String text, Font font)
    {
        TextLabel label = new TextLabel();
        // The font must be set before setText, which measures the text with it.
        label.font = font;
        label.setText(text);
        return label;
    }

    public void setText(String text)
    {
        this.text = text;
        width = font.stringWidth(text);
        height = font.getHeight();
    }

    /** Centres the text on its position. */
    public void setCentered(boolean centered)
    {
        // An anchor of 50 percent puts the text's centre on its position; 0 puts its top-left
        // corner there.
        setAnchor(centered ? 50 : 0, centered ? 50 : 0);
    }

    protected void draw(Graphics g, int left, int top)
    {
        g.setColor(color);
        g.setFont(font);
        g.drawString(text, left, top, Graphics.TOP | Graphics.LEFT);
    }
}
