package unnamed;

/**
 * A tap on the screen.
 */
public final class PointerEvent
{
    public final int x;
    public final int y;

    public PointerEvent(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
