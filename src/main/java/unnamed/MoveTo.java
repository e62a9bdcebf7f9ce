package unnamed;

/**
 * Moves a node in a straight line to a position, given relative to its parent.
 */
public class MoveTo extends Action
{
    protected Point from;
    protected Point to;

    public static MoveTo create(Point to, long ms)
    {
        MoveTo move = new MoveTo();
        move.to = Point.of(to.x, to.y);
        move.duration = ms;
        return move;
    }

    protected void start(Object target)
    {
        super.start(target);
        Point position = ((Node)target).position;
        from = Point.of(position.x, position.y);
    }

    protected void apply(float progress)
    {
        ((Node)target).setPosition(from.x + (int)((to.x - from.x) * progress), from.y + (int)((to.y - from.y) * progress));
    }
}
