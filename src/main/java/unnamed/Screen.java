package unnamed;

/**
 * Size of the game's full-screen canvas, set when EngineCanvas is created.
 */
public final class Screen
{
    public static int width;
    public static int height;
}
