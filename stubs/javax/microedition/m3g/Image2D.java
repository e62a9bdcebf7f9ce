/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** An image for textures and sprites. */
public class Image2D extends Object3D
{
    public static final int RGB = 99;

    public Image2D(int format, Object image)
    {
    }
}
