package unnamed;

/**
 * Moves a 3D node by an offset from wherever it is when the move starts.
 */
public final class MoveBy3D extends MoveTo3D
{
    private Vector3 offset;

    public static MoveBy3D create(Vector3 offset, long ms)
    {
        MoveBy3D move = new MoveBy3D();
        move.offset = offset.copy();
        move.duration = ms;
        return move;
    }

    protected void start(Object target)
    {
        super.start(target);
        to = new Vector3(from.x + offset.x, from.y + offset.y, from.z + offset.z);
    }
}
