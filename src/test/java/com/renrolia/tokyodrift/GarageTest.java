/*
 * This test checks that the garage's 3D view is resized and the camera moved according to which
 * part icon is open. It then checks that leaving the garage returns to the main menu. Each key is
 * followed by 30 frames, which lets animations settle before the sizes are read.
 */
package com.renrolia.tokyodrift;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.KeyInput;
import unnamed.Screen;
import unnamed.Vector3;
import unnamed.Viewport3D;

public class GarageTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        Game.start();
    }

    @Test
    public void sidePartsShrinkTheViewFrontPartsWidenItAndBackLeaves()
    {
        GameController garage = Game.garage();
        Viewport3D view = garage.view;
        assertEquals(Screen.width, view.width);
        assertEquals(Screen.height / 2, view.height);
        // A new garage opens with icon 108's panel already open and the view at full width and
        // half height.
        assertEquals(108, Game.selected(garage).tag);
        assertTrue(Game.selected(garage).isPanelOpen());

        // Icon 101 halves the width and takes 0.4 of the height. The camera settles 1.0 above the
        // car and 0.5 further along z.
        Game.key(KeyInput.RIGHT);
        assertEquals(101, Game.selected(garage).tag);
        assertEquals(Screen.width / 2, view.width);
        assertEquals((int)(0.4F * Screen.height), view.height);
        Vector3 car = garage.race.car.position;
        Vector3 eye = view.camera.position;
        assertEquals(car.y + 1.0F, eye.y, 0.05F);
        assertEquals(car.z + 0.5F, eye.z, 0.05F);

        Game.key(KeyInput.ALT_RIGHT);
        assertEquals(100, Game.selected(garage).tag);
        assertEquals(Screen.width, view.width);
        assertEquals(Screen.height / 2, view.height);

        // These keys walk the selector back to the exit, and FIRE there returns to the menu.
        Game.key(KeyInput.LEFT);
        Game.key(KeyInput.LEFT);
        Game.key(KeyInput.UP);
        Game.key(KeyInput.FIRE);
        assertTrue(Game.screen() instanceof MainMenuScreen);
        assertFalse(garage.active);
    }
}
