/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** Polygon drawing options. */
public class PolygonMode extends Object3D
{
    public void setPerspectiveCorrectionEnable(boolean enable)
    {
    }
}
