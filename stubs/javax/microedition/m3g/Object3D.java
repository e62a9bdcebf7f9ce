/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** Base of the 3D objects. */
public class Object3D
{
    /** The object with that user id in this tree; these objects hold none. */
    public Object3D find(int userID)
    {
        return null;
    }
}
