/*
 * Fills the node's box with grey, renders the scene through the camera with M3G, then paints the
 * camera's 2D overlay from the box's top-left corner, all clipped to the box. update runs the
 * node's own actions first, then the scene's nodes with the same time in seconds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Graphics3D;

/**
 * 2D node that shows a Scene3D through its camera, updating the scene with it.
 */
public final class Viewport3D extends Node
{
    public final Camera3D camera = new Camera3D();
    public Scene3D scene;

    public void setEyePosition(Vector3 eye)
    {
        camera.position.copyFrom(eye);
    }

    /** Turns the camera toward target. */
    public void lookAt(Vector3 target)
    {
        float dx = target.x - camera.position.x;
        float dy = target.y - camera.position.y;
        float dz = target.z - camera.position.z;
        // Pitch is the angle above the horizontal: a target 3 up and 4 away gives atan2(3, 4),
        // about 37 degrees.
        float pitch = MathUtil.atan2(dy, (float)Math.sqrt(dx * dx + dz * dz));
        // Yaw negates dx and dz because an unrotated M3G camera looks down -z: a target straight
        // ahead at dz -5 gives atan2(0, 5) = 0.
        camera.setRotation(MathUtil.toDegrees(pitch), MathUtil.toDegrees(MathUtil.atan2(-dx, -dz)), 0.0F);
    }

    /** 0 while the viewport is at rest, 1 while it is being resized or moved. */
    public int getState()
    {
        return getActionCount() == 0 ? 0 : 1;
    }

    public void update(long ms)
    {
        super.update(ms);
        if(scene != null)
            scene.update(ms / 1000.0F, this);
    }

    protected void draw(Graphics g, int left, int top)
    {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(left, top, width, height);
        g.setColor(0x303030);
        g.fillRect(left, top, width, height);
        // Leaves out the 3D pass for an empty box, which also keeps the aspect ratio from dividing
        // by zero.
        if(scene != null && width > 0 && height > 0)
        {
            Graphics3D g3d = Graphics3D.getInstance();
            g3d.bindTarget(g);
            try
            {
                g3d.setViewport(left, top, width, height);
                camera.aim(g3d, (float)width / (float)height);
                scene.render(g3d);
            }
            finally
            {
                // The target is released in finally, so the bound Graphics is let go even when
                // rendering throws.
                g3d.releaseTarget();
            }
        }
        camera.overlay.paint(g, left, top);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
