/*
 * Draws an image as a nine-cell frame sized to the node. borderX and borderY split the image into
 * three source columns and rows, which map to three target columns and rows. Each cell clips to
 * its target cell and tiles its source region across it. The caller's clip is restored at the end,
 * and a missing image draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image stretched to the node's size: its corners stay, its edges and centre are tiled.
 */
public final class NinePatch extends Node
{
    private Image image;
    private int borderX;
    private int borderY;

    /** The flag is not used by this engine. */
    public static NinePatch create(String name, int borderX, int borderY, boolean flag)
    {
        NinePatch patch = new NinePatch();
        patch.image = ImageAsset.cached(name).image;
        patch.borderX = borderX;
        patch.borderY = borderY;
        return patch;
    }

    protected void draw(Graphics g, int left, int top)
    {
        if(image == null)
            return;
        int w = image.getWidth();
        int h = image.getHeight();
        // For example, a 30-wide image with borderX 10 gives source columns at 0, 10 and 20, each
        // 10 wide. A 100-wide node gives targets at left, left+10 and left+90, with widths 10, 80
        // and 10, so the middle piece is drawn 8 times.
        int sourceX[] = {0, borderX, w - borderX};
        int sourceWidth[] = {borderX, w - 2 * borderX, borderX};
        int targetX[] = {left, left + borderX, left + width - borderX};
        int targetWidth[] = {borderX, width - 2 * borderX, borderX};
        int sourceY[] = {0, borderY, h - borderY};
        int sourceHeight[] = {borderY, h - 2 * borderY, borderY};
        int targetY[] = {top, top + borderY, top + height - borderY};
        int targetHeight[] = {borderY, height - 2 * borderY, borderY};
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        for(int row = 0; row < 3; row++)
            for(int column = 0; column < 3; column++)
            {
                // Cells with an empty source are skipped, as happens with borderX 0 or an image no
                // wider than 2*borderX; a zero or negative step would keep the tiling loop from
                // ever ending.
                if(sourceWidth[column] <= 0 || sourceHeight[row] <= 0)
                    continue;
                // Goes back to the caller's clip before narrowing to each cell, since clipRect
                // only intersects and would otherwise carry the previous cell's clip over.
                g.setClip(clipX, clipY, clipWidth, clipHeight);
                g.clipRect(targetX[column], targetY[row], targetWidth[column], targetHeight[row]);
                // Tiles are drawn whole; the clip cuts off the last one where it overruns the
                // cell.
                for(int y = targetY[row]; y < targetY[row] + targetHeight[row]; y += sourceHeight[row])
                    for(int x = targetX[column]; x < targetX[column] + targetWidth[column]; x += sourceWidth[column])
                        g.drawRegion(image, sourceX[column], sourceY[row], sourceWidth[column], sourceHeight[row], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
