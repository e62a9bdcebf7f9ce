package unnamed;

/**
 * Full-screen node at the top-left corner; screens and HUD layers are built on it.
 */
public class Layer2D extends Node
{
    public Layer2D()
    {
        width = Screen.width;
        height = Screen.height;
    }
}
