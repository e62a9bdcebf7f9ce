package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Graphics3D;

/**
 * The 3D nodes a Viewport3D shows, with a 2D overlay layer for its screen.
 */
public class Scene3D
{
    public final Layer2D overlay = new Layer2D();
    /** Asks the screen to rebuild the HUD; a new scene starts with it set. */
    public boolean needsRefresh = true;
    private final Vector nodes = new Vector();

    public void addNode(Node3D node)
    {
        nodes.addElement(node);
    }

    /** Runs the nodes' actions; delta is in seconds. */
    public void update(float delta, Viewport3D viewport)
    {
        for(int i = 0; i < nodes.size(); i++)
            ((Node3D)nodes.elementAt(i)).update((long)(delta * 1000.0F));
    }

    void render(Graphics3D g3d)
    {
        for(int i = 0; i < nodes.size(); i++)
            ((Node3D)nodes.elementAt(i)).render(g3d, null);
    }

    /** Told by the buttons that have this scene as listener. */
    public void onEvent(Node item)
    {
    }
}
