/*
 * Draws a cached ImageAsset at the node's top-left corner, taking the node's size from the asset;
 * flipped mirrors it horizontally. An image that failed to load has size 0 and draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Node that draws an image, mirrored when flipped.
 */
public class ImageSprite extends Node
{
    public boolean flipped;
    private ImageAsset asset;

    protected ImageSprite(ImageAsset asset)
    {
        this.asset = asset;
        width = asset.width;
        height = asset.height;
    }

    public static ImageSprite create(String name)
    {
        return new ImageSprite(ImageAsset.cached(name));
    }

    protected void draw(Graphics g, int left, int top)
    {
        drawImage(g, asset, left, top);
    }

    /**
     * Draws the whole of the given image, which need not be the node's own asset, using the node's
     * flip.
     */
    protected void drawImage(Graphics g, ImageAsset image, int left, int top)
    {
        if(image.image != null)
            g.drawRegion(image.image, 0, 0, image.width, image.height, flipped ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, left, top, Graphics.TOP | Graphics.LEFT);
    }
}
