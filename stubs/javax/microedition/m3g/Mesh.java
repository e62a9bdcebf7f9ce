/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** Drawable geometry with one appearance. */
public class Mesh extends Node
{
    private final Appearance appearance = new Appearance();

    public Appearance getAppearance(int index)
    {
        return appearance;
    }
}
