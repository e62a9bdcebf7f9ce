package com.renrolia.tokyodrift;

/**
 * The car's part levels and the stats they give. The base values are what the stat bars compare
 * against; they follow the current values only when a part is bought.
 */
public final class CarStats
{
    public int acceleration;
    public int topSpeed;
    public int cornering;
    public int baseAcceleration;
    public int baseTopSpeed;
    public int baseCornering;
    /** Body height over the wheels. */
    public float suspension;
    /** Part level of each slot (see CarSelectScreen.iconToSlot), as shown on the car. */
    final int parts[] = new int[12];
    /** The part levels last saved, the ones the car keeps. */
    final int savedParts[] = new int[12];

    /** Sets a slot's level and works the stats out again; engine 0, brakes 1, transmission 5, turbo 6, suspension 7, wheels 9. */
    public void setPart(int slot, int level)
    {
        parts[slot] = level;
        acceleration = 25 + 10 * parts[0] + 8 * parts[5] + 7 * parts[6];
        topSpeed = 25 + 8 * parts[0] + 7 * parts[5] + 10 * parts[6];
        cornering = 25 + 10 * parts[1] + 8 * parts[7] + 7 * parts[9];
        suspension = -0.02F * (float)parts[7];
    }
}
