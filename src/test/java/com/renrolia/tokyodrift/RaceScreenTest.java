/*
 * These tests cover the race panel of the garage: the map chooser, the shop, lap-time text and
 * label mirroring. Map and money changes are checked both in PlayerData and in the saved record.
 */
package com.renrolia.tokyodrift;

import static org.junit.Assert.*;

import javax.microedition.payment.PaidPurchase;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.KeyInput;
import unnamed.Screen;

public class RaceScreenTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void mapChooserStepsMapsWithWrapAndKeepsTheShownOne() throws Exception
    {
        GameController garage = Game.garage();
        RaceScreen race = garage.race;
        // DOWN shows the track preview in place of the money label. FIRE then opens the chooser,
        // which marks the race finished and gives the view the full screen height.
        Game.key(KeyInput.DOWN);
        assertTrue(race.track.visible);
        assertFalse(race.moneyLabel.visible);
        Game.key(KeyInput.FIRE);
        assertTrue(race.finished);
        assertEquals(Screen.height, garage.view.height);
        int first = race.track.mapIndex;
        Game.key(KeyInput.RIGHT);
        assertEquals((first + 1) % 4, race.track.mapIndex);
        // Each ALT_LEFT steps back one map with wrap. From first+1, three steps give first+1,
        // first, first-1 and then first-2, which is first+2 mod 4.
        for(int i = 0; i < 3; i++)
            Game.key(KeyInput.ALT_LEFT);
        assertEquals((first + 2) % 4, race.track.mapIndex);
        // FIRE keeps the map being shown, stores it in PlayerData and saves it to record slot 1.
        Game.key(KeyInput.FIRE);
        assertFalse(race.finished);
        assertEquals(Screen.height / 2, garage.view.height);
        assertEquals((first + 2) % 4, PlayerData.selectedMap);
        assertEquals(PlayerData.selectedMap, Game.savedInt(1));
        Game.key(KeyInput.UP);
        assertFalse(race.track.visible);
        assertTrue(race.moneyLabel.visible);
    }

    @Test
    public void shopIsRefusedByTheStandInAndAPaidPackAddsTheMoney() throws Exception
    {
        Game.reset(300);
        GameController garage = Game.garage();
        Game.key(KeyInput.FIRE);
        assertEquals(300, PlayerData.money);
        // A successful record sent to the same listener adds one pack and saves. The next frame
        // clears needsRefresh.
        PaidPurchase.pay(Shop.module);
        assertEquals(300 + Shop.PACK, PlayerData.money);
        assertEquals(PlayerData.money, Game.savedInt(0));
        Game.frames(1);
        assertFalse(garage.race.needsRefresh);
    }

    @Test
    public void bestLapTimesShowMinutesSecondsAndMilliseconds()
    {
        assertEquals("0:00.000", PlayerData.formatTime(0));
        // For example, 65042 ms is 1 minute, 5 seconds and 42 ms. Seconds are padded to two digits
        // and milliseconds to three.
        assertEquals("1:05.042", PlayerData.formatTime(65042));
        assertEquals("12:34.500", PlayerData.formatTime(754500));
    }

    @Test
    public void bestLapLabelsGoRightToLeftForArabic()
    {
        RaceScreen race = Game.garage().race;
        String language = Localization.language;
        // In Arabic the value sits at the left edge and the label in the right half; English
        // mirrors this. The language is restored afterwards for later tests.
        Localization.language = "ar";
        race.layoutLabels();
        assertEquals(0, race.bestLapValue.getLeft());
        assertTrue(race.bestLapLabel.getLeft() >= Screen.width / 2);
        Localization.language = "en";
        race.layoutLabels();
        assertEquals(Screen.width, race.bestLapValue.getLeft() + race.bestLapValue.width);
        assertTrue(race.bestLapLabel.getLeft() + race.bestLapLabel.width <= Screen.width / 2);
        Localization.language = language;
    }
}
