/*
 * These tests drive the garage's part selector through the shared headless Game helper, so parts,
 * money and the saved record persist from one test to the next. Each test therefore starts with
 * Game.reset, which puts all parts back to stock and sets a known amount of money. A preview
 * changes parts and the shown stats at no cost. A buy takes the money, copies the part into
 * savedParts and the base stats, and writes the record. Leaving an icon puts back the kept part.
 */
package com.renrolia.tokyodrift;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.KeyInput;

public class CarSelectScreenTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void keysPreviewWithWrapBuyWithinTheMoneyAndLeavingPutsTheKeptPartBack() throws Exception
    {
        Game.reset(2000);
        GameController garage = Game.garage();
        CarStats stats = PlayerData.carStats;
        // DOWN steps the part from 0 to 1. The expected 3 after UP then ALT_UP, and 0 after
        // ALT_DOWN from 3, show the levels wrapping at both ends.
        Game.key(KeyInput.RIGHT);
        Game.key(KeyInput.DOWN);
        assertEquals(1, stats.parts[0]);
        assertTrue(stats.acceleration > stats.baseAcceleration);
        assertEquals(stats.acceleration, garage.race.accelerationValue.displayValue);
        Game.key(KeyInput.UP);
        Game.key(KeyInput.ALT_UP);
        assertEquals(3, stats.parts[0]);

        // Level 3 costs exactly the 2000 held, so money lands on 0. Record slot 0 holds money and
        // slot 6 holds the first part.
        Game.key(KeyInput.FIRE);
        assertEquals(0, PlayerData.money);
        assertEquals(3, stats.savedParts[0]);
        assertEquals(stats.acceleration, stats.baseAcceleration);
        assertEquals(0, Game.savedInt(0));
        assertEquals(3, Game.savedInt(6));

        Game.key(KeyInput.ALT_DOWN);
        assertEquals(0, stats.parts[0]);
        Game.key(KeyInput.LEFT);
        assertEquals(3, stats.parts[0]);

        // With only 100, the buy on ALT_FIRE is refused: money and savedParts stay the same, and
        // leaving drops the preview.
        PlayerData.money = 100;
        Game.key(KeyInput.RIGHT);
        Game.key(KeyInput.RIGHT);
        Game.key(KeyInput.DOWN);
        assertEquals(1, stats.parts[2]);
        Game.key(KeyInput.ALT_FIRE);
        assertEquals(100, PlayerData.money);
        assertEquals(0, stats.savedParts[2]);
        Game.key(KeyInput.ALT_LEFT);
        assertEquals(0, stats.parts[2]);
    }

    @Test
    public void tapPreviewsThenBuysAndTapOnAnIconScrollsItToTheMiddle()
    {
        Game.reset(2000);
        GameController garage = Game.garage();
        int row = Font.getDefaultFont().getHeight() + 2;
        // Icons are 40 px with 5 px gaps: the fourth of five sits at x 143 to 183.
        Game.tap(150, Game.selector(garage).height - 10);
        assertEquals(101, Game.selected(garage).tag);
        // The first tap on this row previews level 2 for free. The second tap buys it for 1000.
        Game.tap(12, 8 + 2 * row);
        assertEquals(2, PlayerData.carStats.parts[0]);
        assertEquals(2000, PlayerData.money);
        Game.tap(12, 8 + 2 * row);
        assertEquals(1000, PlayerData.money);
        assertEquals(2, PlayerData.carStats.savedParts[0]);
    }
}
