package unnamed;

/**
 * Hides the node when it runs.
 */
public final class Hide extends Action
{
    protected void apply(float progress)
    {
        ((Node)target).setVisible(false);
    }
}
