/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** Draws 3D objects into a 2D graphics target. */
public class Graphics3D
{
    private static final Graphics3D instance = new Graphics3D();

    public static Graphics3D getInstance()
    {
        return instance;
    }

    public void bindTarget(Object target)
    {
    }

    public void setViewport(int x, int y, int width, int height)
    {
    }

    public void setCamera(Camera camera, Transform transform)
    {
    }

    public void render(Node node, Transform transform)
    {
    }

    public void releaseTarget()
    {
    }
}
