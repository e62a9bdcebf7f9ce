/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/** Loads an .m3g resource. */
public class Loader
{
    /** Placeholder files hold no objects: the loaded root answers each user id with a mesh of its own. */
    public static Object3D[] load(String name) throws IOException
    {
        InputStream in = Loader.class.getResourceAsStream(name);
        if(in == null)
            throw new IOException("Resource not found: " + name);
        in.close();
        return new Object3D[] { new PlaceholderRoot() };
    }
}

class PlaceholderRoot extends Object3D
{
    private final Hashtable meshes = new Hashtable();

    public Object3D find(int userID)
    {
        Integer key = new Integer(userID);
        if(meshes.get(key) == null)
            meshes.put(key, new Mesh());
        return (Object3D)meshes.get(key);
    }
}
