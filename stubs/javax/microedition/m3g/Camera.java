/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** The eye that a scene is seen from. */
public class Camera extends Node
{
    public void setPerspective(float fovy, float aspectRatio, float near, float far)
    {
    }
}
