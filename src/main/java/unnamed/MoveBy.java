package unnamed;

/**
 * Moves a node by an offset from wherever it is when the move starts.
 */
public final class MoveBy extends MoveTo
{
    private Point offset;

    public static MoveBy create(Point offset, long ms)
    {
        MoveBy move = new MoveBy();
        move.offset = Point.of(offset.x, offset.y);
        move.duration = ms;
        return move;
    }

    protected void start(Object target)
    {
        super.start(target);
        to = Point.of(from.x + offset.x, from.y + offset.y);
    }
}
