/*
 * Four fixed option sets, one for each kind of icon. Entry i of names, prices and colorValues
 * describes the same option, and a part level stored for a slot is an index into them.
 */
package com.renrolia.tokyodrift;

/**
 * The options an icon offers: their names, prices and, for colours, their RGB values. Option 0 is
 * what the car comes with.
 */
public final class ShopOptions
{
    public static final ShopOptions colors = new ShopOptions(new String[] {"Red", "Blue", "Black", "White", "Yellow"},
        new int[] {0, 200, 300, 300, 500}, new int[] {0xcc0000, 0x0033cc, 0x202020, 0xf0f0f0, 0xffcc00});
    public static final ShopOptions skinColors = new ShopOptions(new String[] {"White", "Black", "Green", "Orange", "Purple"},
        new int[] {0, 100, 150, 150, 250}, new int[] {0xffffff, 0x101010, 0x00aa00, 0xff8800, 0x8800cc});
    /**
     * There are no RGB values here: skins and upgrade levels are not colours, so colorValues stays
     * null.
     */
    public static final ShopOptions skins = new ShopOptions(new String[] {"None", "Stripes", "Flames", "Dragon"},
        new int[] {0, 300, 600, 900}, null);
    /**
     * CarPartIcon.canUpgrade compares against this instance to allow only higher levels.
     */
    public static final ShopOptions upgradeLevels = new ShopOptions(new String[] {"Stock", "Level 1", "Level 2", "Level 3"},
        new int[] {0, 500, 1000, 2000}, null);
    final String names[];
    final int prices[];
    final int colorValues[];

    private ShopOptions(String names[], int prices[], int colorValues[])
    {
        this.names = names;
        this.prices = prices;
        this.colorValues = colorValues;
    }
}
