package unnamed;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;

/**
 * A viewport's camera. Its 2D children are drawn over the view, placed from its top-left corner.
 */
public final class Camera3D extends Node3D
{
    private final Camera camera = new Camera();
    private float fieldOfView = 60.0F;
    final Node overlay = new Node();

    /** Vertical field of view in degrees. */
    public void setFieldOfView(float degrees)
    {
        fieldOfView = degrees;
    }

    public void addChild(Node child)
    {
        overlay.addChild(child);
    }

    void aim(Graphics3D g3d, float aspectRatio)
    {
        camera.setPerspective(fieldOfView, aspectRatio, 0.1F, 100.0F);
        g3d.setCamera(camera, getTransform(null));
    }
}
