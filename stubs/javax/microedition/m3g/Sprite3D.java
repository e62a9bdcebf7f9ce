/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** A flat image placed in the scene. */
public class Sprite3D extends Node
{
    public Sprite3D(boolean scaled, Image2D image, Appearance appearance)
    {
    }

    public void setImage(Image2D image)
    {
    }
}
