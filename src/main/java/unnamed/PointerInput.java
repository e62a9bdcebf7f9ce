package unnamed;

/**
 * Hands each tap to the first listener that can act on it.
 */
public final class PointerInput extends InputListeners
{
    private static final PointerInput instance = new PointerInput();

    public static PointerInput getInstance()
    {
        return instance;
    }

    /** True when a listener took the tap. */
    public boolean pointerPressed(int x, int y)
    {
        PointerEvent event = new PointerEvent(x, y);
        Node nodes[] = getListeners();
        for(int i = 0; i < nodes.length; i++)
            if(nodes[i].canPointerAct(event))
            {
                nodes[i].handlePointer(event);
                return true;
            }
        return false;
    }
}
