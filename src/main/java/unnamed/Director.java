package unnamed;

/**
 * Holds the screen that the game loop runs and draws.
 */
public final class Director
{
    private static final Director instance = new Director();
    /** The current screen. */
    public Node controller;

    public static Director getInstance()
    {
        return instance;
    }

    /** Exits the current screen and enters the new one. */
    public void setScreen(Node screen)
    {
        if(controller != null)
            controller.onExit();
        controller = screen;
        screen.onEnter();
    }
}
