/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** A texture made from an image. */
public class Texture2D extends Object3D
{
    public Texture2D(Image2D image)
    {
    }

    public void setBlendColor(int rgb)
    {
    }
}
