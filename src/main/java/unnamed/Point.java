package unnamed;

/**
 * Integer 2D point, used for node positions and sizes.
 */
public final class Point
{
    public int x;
    public int y;

    public static Point of(int x, int y)
    {
        Point point = new Point();
        point.x = x;
        point.y = y;
        return point;
    }

    public void set(Point other)
    {
        x = other.x;
        y = other.y;
    }
}
