package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Text drawn with the glyphs of a bitmap font. The font file is a key=value table: its glyph page
 * image, the cell width and height, the first character and the page's columns and glyph count.
 * Text with a character the font lacks is drawn in the phone font instead.
 */
public final class BitmapLabel extends TextLabel
{
    private ImageAsset page;
    private int cellWidth;
    private int cellHeight;
    private int first;
    private int columns;
    private int count;
    /** Whether the font has every character of the text. */
    private boolean glyphs;

    public static BitmapLabel create(String text, String fontName)
    {
        Hashtable table = (Hashtable)AssetCache.get(fontName);
        if(table == null)
        {
            table = AssetCache.loadTable(fontName);
            AssetCache.put(fontName, table);
        }
        BitmapLabel label = new BitmapLabel();
        label.page = ImageAsset.cached((String)table.get("page"));
        label.cellWidth = Integer.parseInt((String)table.get("width"));
        label.cellHeight = Integer.parseInt((String)table.get("height"));
        label.first = Integer.parseInt((String)table.get("first"));
        label.columns = Integer.parseInt((String)table.get("columns"));
        label.count = Integer.parseInt((String)table.get("count"));
        label.font = Font.getDefaultFont();
        label.color = 0xffffff;
        label.setText(text);
        return label;
    }

    private boolean hasGlyphs()
    {
        for(int i = 0; i < text.length(); i++)
            if(text.charAt(i) < first || text.charAt(i) >= first + count)
                return false;
        return page.image != null;
    }

    public void setText(String text)
    {
        super.setText(text);
        glyphs = hasGlyphs();
        if(glyphs)
        {
            width = text.length() * cellWidth;
            height = cellHeight;
        }
    }

    protected void draw(Graphics g, int left, int top)
    {
        if(!glyphs)
        {
            super.draw(g, left, top);
            return;
        }
        for(int i = 0; i < text.length(); i++)
        {
            int glyph = text.charAt(i) - first;
            g.drawRegion(page.image, glyph % columns * cellWidth, glyph / columns * cellHeight, cellWidth, cellHeight, Sprite.TRANS_NONE, left + i * cellWidth, top, Graphics.TOP | Graphics.LEFT);
        }
    }
}
