/*
 * Builds a ColorPanel with its corner arc set; the arc is used as both the arc width and the arc
 * height.
 */
package unnamed;

/**
 * Rectangle of one colour with rounded corners.
 */
public final class RectNode extends ColorPanel
{
    private RectNode(int width, int height, int color)
    {
        super(width, height, color);
    }

    public static RectNode create(int width, int height, int color, int arc)
    {
        RectNode rect = new RectNode(width, height, color);
        rect.arc = arc;
        return rect;
    }
}
