/*
 * Changes a node's width and height from its size when started to the target size.
 */
package unnamed;

/**
 * Changes a node's width and height to a size given as a Point.
 */
public final class ResizeTo extends Action
{
    private Point from;
    private Point to;

    public static ResizeTo create(Point size, long ms)
    {
        ResizeTo resize = new ResizeTo();
        resize.to = Point.of(size.x, size.y);
        resize.duration = ms;
        return resize;
    }

    protected void start(Object target)
    {
        super.start(target);
        from = Point.of(((Node)target).width, ((Node)target).height);
    }

    /**
     * Each value is truncated, so going from 40 to 100 at progress 0.5 gives 40 + (int)30.0 = 70.
     */
    protected void apply(float progress)
    {
        ((Node)target).width = from.x + (int)((to.x - from.x) * progress);
        ((Node)target).height = from.y + (int)((to.y - from.y) * progress);
    }
}
