package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Transform;

/**
 * 3D scene node: a position, a rotation in degrees about x, y and z, a scale, children and
 * actions.
 */
public class Node3D
{
    public Vector3 position = new Vector3();
    public boolean visible = true;
    private final Vector3 rotation = new Vector3();
    private final Vector3 scale = new Vector3(1.0F, 1.0F, 1.0F);
    private final Vector children = new Vector();
    private final Vector actions = new Vector();

    public void setPosition(float x, float y, float z)
    {
        position.set(x, y, z);
    }

    public void setScale(float x, float y, float z)
    {
        scale.set(x, y, z);
    }

    /** Turns by degrees about the axis (x, y, z), one of the three axes or a mix of them. */
    public void rotate(float degrees, float x, float y, float z)
    {
        rotation.set(rotation.x + degrees * x, rotation.y + degrees * y, rotation.z + degrees * z);
    }

    public void setRotation(float x, float y, float z)
    {
        rotation.set(x, y, z);
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void addChild(Node3D child)
    {
        children.addElement(child);
    }

    public void removeChild(Node3D child)
    {
        children.removeElement(child);
    }

    public void runAction(Action action)
    {
        action.start(this);
        actions.addElement(action);
    }

    public void stopActions()
    {
        actions.removeAllElements();
    }

    public void update(long ms)
    {
        Action.stepAll(actions, ms);
        for(int i = 0; i < children.size(); i++)
            ((Node3D)children.elementAt(i)).update(ms);
    }

    /** This node's transform within parent; null stands for the scene. */
    protected Transform getTransform(Transform parent)
    {
        Transform transform = parent == null ? new Transform() : new Transform(parent);
        transform.postTranslate(position.x, position.y, position.z);
        transform.postRotate(rotation.y, 0.0F, 1.0F, 0.0F);
        transform.postRotate(rotation.x, 1.0F, 0.0F, 0.0F);
        transform.postRotate(rotation.z, 0.0F, 0.0F, 1.0F);
        transform.postScale(scale.x, scale.y, scale.z);
        return transform;
    }

    void render(Graphics3D g3d, Transform parent)
    {
        if(!visible)
            return;
        Transform transform = getTransform(parent);
        renderSelf(g3d, transform);
        for(int i = 0; i < children.size(); i++)
            ((Node3D)children.elementAt(i)).render(g3d, transform);
    }

    /** Draws this node alone with its transform. */
    protected void renderSelf(Graphics3D g3d, Transform transform)
    {
    }
}
