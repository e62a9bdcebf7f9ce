package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An image resource; image is null and the size 0 when the file is missing.
 */
public final class ImageAsset
{
    public Image image;
    public int width;
    public int height;

    public static ImageAsset load(String name)
    {
        ImageAsset asset = new ImageAsset();
        try
        {
            asset.image = Image.createImage("/" + name);
            asset.width = asset.image.getWidth();
            asset.height = asset.image.getHeight();
        }
        catch(Exception exception)
        {
            asset.image = null;
        }
        return asset;
    }

    /** Loads the image once through AssetCache. */
    public static ImageAsset cached(String name)
    {
        ImageAsset asset = (ImageAsset)AssetCache.get(name);
        if(asset == null)
        {
            asset = load(name);
            AssetCache.put(name, asset);
        }
        return asset;
    }
}
