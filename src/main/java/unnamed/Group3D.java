package unnamed;

/**
 * 3D node that only holds others, so they move, turn and hide together.
 */
public class Group3D extends Node3D
{
}
