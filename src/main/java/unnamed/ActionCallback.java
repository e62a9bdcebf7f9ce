package unnamed;

/**
 * Told by CallFunc when a sequence reaches it.
 */
public interface ActionCallback
{
    void onComplete(Node node, Object item);
}
