/*
 * Mutable float triple; copy makes a new vector, while set and copyFrom overwrite this one in
 * place.
 */
package unnamed;

/**
 * Float 3D vector, used for 3D node positions.
 */
public final class Vector3
{
    public float x;
    public float y;
    public float z;

    public Vector3()
    {
    }

    public Vector3(float x, float y, float z)
    {
        set(x, y, z);
    }

    public void set(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 copy()
    {
        return new Vector3(x, y, z);
    }

    public void copyFrom(Vector3 other)
    {
        set(other.x, other.y, other.z);
    }

    public boolean sameAs(Vector3 other)
    {
        // Compares floats exactly, with no tolerance.
        return x == other.x && y == other.y && z == other.z;
    }
}
