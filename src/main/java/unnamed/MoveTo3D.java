/*
 * Moves a 3D node's position from where it stands when started to a copied target.
 */
package unnamed;

/**
 * Moves a 3D node in a straight line to a position.
 */
public class MoveTo3D extends Action
{
    protected Vector3 from;
    protected Vector3 to;

    public static MoveTo3D create(Vector3 to, long ms)
    {
        MoveTo3D move = new MoveTo3D();
        move.to = to.copy();
        move.duration = ms;
        return move;
    }

    protected void start(Object target)
    {
        super.start(target);
        from = ((Node3D)target).position.copy();
    }

    protected void apply(float progress)
    {
        Vector3 position = ((Node3D)target).position;
        // Resets to the start point before each lerp, because lerp moves the vector in place; for
        // example, progress 0.5 from x 0 to x 10 gives 5.
        position.copyFrom(from);
        MathUtil.lerp(position, to, progress);
    }
}
