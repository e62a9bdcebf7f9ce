package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Graphics;

import unnamed.Node;

/**
 * Bar of a stat from 0 to 100. The shown value eases toward value each update; the part above the
 * base value is drawn green, the part below it red.
 */
public final class StatBar extends Node
{
    public int value;
    public int displayValue;
    public int baseValue;

    StatBar(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public void update(long ms)
    {
        super.update(ms);
        int difference = value - displayValue;
        displayValue += difference / 4 + (difference > 0 ? 1 : difference < 0 ? -1 : 0);
    }

    protected void draw(Graphics g, int left, int top)
    {
        int shown = width * displayValue / 100;
        int base = width * baseValue / 100;
        g.setColor(0x404040);
        g.fillRect(left, top, width, height);
        g.setColor(0xffffff);
        g.fillRect(left, top, Math.min(shown, base), height);
        g.setColor(shown > base ? 0x00cc00 : 0xcc0000);
        g.fillRect(left + Math.min(shown, base), top, Math.abs(shown - base), height);
    }
}
