/*
 * Starts each action on the sequence's target only when the step of the one before it returns
 * true. It reports that it has finished once it has gone past the last action.
 */
package unnamed;

/**
 * Runs actions one after another; those that take no time run in the same update.
 */
public final class Sequence extends Action
{
    private Action actions[];
    private int index;

    public static Sequence create(Action actions[])
    {
        Sequence sequence = new Sequence();
        sequence.actions = actions;
        return sequence;
    }

    protected void start(Object target)
    {
        super.start(target);
        index = 0;
        actions[0].start(target);
    }

    protected boolean step(long ms)
    {
        while(index < actions.length && actions[index].step(ms))
        {
            // Later actions in the same update get 0 ms, so only those that finish without needing
            // time move on now.
            ms = 0L;
            if(++index < actions.length)
                actions[index].start(target);
        }
        return index >= actions.length;
    }

    protected void apply(float progress)
    {
    }
}
