/*
 * Draws every map's image once in the constructor and only picks one when rendering, so a change
 * of mapIndex shows on the next frame.
 */
package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Sprite3D;
import javax.microedition.m3g.Transform;

import unnamed.Node3D;

/**
 * Preview of one of the maps: each map's track is drawn as a loop on an image of its own, and
 * the one of mapIndex is shown.
 */
public final class TrackPreview extends Node3D
{
    int mapIndex;
    final int mapCount;
    private final Image2D maps[];
    private final Sprite3D sprite;

    TrackPreview(int width, int height, int mapCount, int map)
    {
        this.mapCount = mapCount;
        mapIndex = map;
        maps = new Image2D[mapCount];
        for(int i = 0; i < mapCount; i++)
        {
            Image image = Image.createImage(width, height);
            Graphics g = image.getGraphics();
            g.setColor(0x206020);
            g.fillRect(0, 0, width, height);
            g.setColor(0x808080);
            // Odd maps sit 4 pixels further in, and maps 2 and 3 are 6 pixels lower and 12
            // shorter, with rounder corners. Map 3 on a 100 by 60 image gives a rectangle at 8, 14
            // of 84 by 32, with 60-pixel arcs.
            int inset = 4 + 4 * (i % 2);
            g.drawRoundRect(inset, inset + 6 * (i / 2), width - 2 * inset, height - 2 * inset - 12 * (i / 2), 12 + 16 * i, 12 + 16 * i);
            maps[i] = new Image2D(Image2D.RGB, image);
        }
        sprite = new Sprite3D(true, maps[map], new Appearance());
    }

    protected void renderSelf(Graphics3D g3d, Transform transform)
    {
        // The image is set each frame, so mapIndex must stay between 0 and mapCount - 1.
        sprite.setImage(maps[mapIndex]);
        g3d.render(sprite, transform);
    }
}
