/*
 * Stand-in for JSR-184 (M3G), the phone's 3D renderer, which no registry serves: only the members
 * the game calls. It draws nothing.
 */
package javax.microedition.m3g;

/** How a mesh is drawn; it comes with one blank texture unit. */
public class Appearance extends Object3D
{
    private final PolygonMode polygonMode = new PolygonMode();
    private final Texture2D textures[] = { new Texture2D(null) };

    public PolygonMode getPolygonMode()
    {
        return polygonMode;
    }

    public Texture2D getTexture(int index)
    {
        return textures[index];
    }

    public void setTexture(int index, Texture2D texture)
    {
        textures[index] = texture;
    }
}
