package unnamed;

import java.util.Vector;

/**
 * Something a node does over a number of milliseconds. A node starts an action when it is run
 * and steps it once per update; an action of 0 ms takes effect at the next update.
 */
public abstract class Action
{
    /** The node, 2D or 3D, that runs the action. */
    protected Object target;
    protected long duration;
    private long elapsed;

    protected void start(Object target)
    {
        this.target = target;
        elapsed = 0L;
    }

    /** Advances by ms and applies the progress; true once the action is done. */
    protected boolean step(long ms)
    {
        elapsed += ms;
        float progress = elapsed >= duration ? 1.0F : (float)elapsed / duration;
        apply(progress);
        return progress >= 1.0F;
    }

    /** Applies a progress from 0 to 1. */
    protected abstract void apply(float progress);

    /** Steps each action of a node and drops those that are done or were stopped meanwhile. */
    static void stepAll(Vector actions, long ms)
    {
        Action running[] = new Action[actions.size()];
        actions.copyInto(running);
        for(int i = 0; i < running.length; i++)
            if(actions.contains(running[i]) && running[i].step(ms))
                actions.removeElement(running[i]);
    }
}
