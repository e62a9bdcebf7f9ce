package unnamed;

/**
 * Float maths that CLDC 1.1 lacks.
 */
public final class MathUtil
{
    private static final float PI = (float)Math.PI;

    /**
     * Angle of (x, y) in radians, from -PI to PI. The arc tangent is approximated to within about
     * 0.3 degrees and is exact at multiples of 45 degrees.
     */
    public static float atan2(float y, float x)
    {
        if(x == 0.0F)
            return y > 0.0F ? PI / 2 : y < 0.0F ? -PI / 2 : 0.0F;
        float angle;
        if(Math.abs(y) <= Math.abs(x))
            angle = atan(y / x);
        else
            angle = (y / x > 0.0F ? PI / 2 : -PI / 2) - atan(x / y);
        if(x < 0.0F)
            angle += y < 0.0F ? -PI : PI;
        return angle;
    }

    /** Arc tangent for -1 <= t <= 1. */
    private static float atan(float t)
    {
        return PI / 4 * t + 0.273F * t * (1.0F - Math.abs(t));
    }

    public static float toDegrees(float radians)
    {
        return radians * 180.0F / PI;
    }

    /** Moves from toward to by t (0 to 1), in place. */
    public static void lerp(Vector3 from, Vector3 to, float t)
    {
        from.set(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
    }
}
