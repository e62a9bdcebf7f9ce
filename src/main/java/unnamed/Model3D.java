package unnamed;

import java.io.IOException;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Transform;

/**
 * A mesh from an .m3g file, found by its user id. Each file is read once and kept in AssetCache
 * until it is released.
 */
public final class Model3D extends Node3D
{
    private Mesh mesh;

    public static Model3D load(String file, int userId)
    {
        Object3D roots[] = (Object3D[])AssetCache.get(file);
        if(roots == null)
        {
            try
            {
                roots = Loader.load("/" + file);
            }
            catch(IOException exception)
            {
                throw new RuntimeException(exception.toString());
            }
            AssetCache.put(file, roots);
        }
        Model3D model = new Model3D();
        for(int i = 0; model.mesh == null && i < roots.length; i++)
            model.mesh = (Mesh)roots[i].find(userId);
        return model;
    }

    public Appearance getAppearance(int index)
    {
        return mesh.getAppearance(index);
    }

    protected void renderSelf(Graphics3D g3d, Transform transform)
    {
        g3d.render(mesh, transform);
    }
}
