/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** A 4x4 transformation matrix. */
public class Transform
{
    public Transform()
    {
    }

    public Transform(Transform transform)
    {
    }

    public void postTranslate(float tx, float ty, float tz)
    {
    }

    public void postRotate(float angle, float ax, float ay, float az)
    {
    }

    public void postScale(float sx, float sy, float sz)
    {
    }
}
