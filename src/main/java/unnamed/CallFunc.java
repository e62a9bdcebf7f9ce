package unnamed;

/**
 * Tells a callback, with the node and an item, when it runs.
 */
public final class CallFunc extends Action
{
    private ActionCallback callback;
    private Object item;

    public static CallFunc create(ActionCallback callback)
    {
        return create(callback, null);
    }

    public static CallFunc create(ActionCallback callback, Object item)
    {
        CallFunc call = new CallFunc();
        call.callback = callback;
        call.item = item;
        return call;
    }

    protected void apply(float progress)
    {
        callback.onComplete((Node)target, item);
    }
}
