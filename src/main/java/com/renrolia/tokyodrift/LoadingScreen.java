/*
 * Builds a screen-wide red strip, 35 pixels tall and centred on screen, holding the localized
 * loading text centred in white, with zOrder raised to 99999.
 */
package com.renrolia.tokyodrift;

import unnamed.ColorPanel;
import unnamed.Screen;
import unnamed.TextLabel;

public final class LoadingScreen extends ColorPanel
{

    public LoadingScreen()
    {
        super(Screen.width, 35, 0xff0000);
        setPosition(Screen.width / 2, Screen.height / 2);
        setAnchor(50, 50);
        TextLabel label = TextLabel.create(Localization.get("loading...", false));
        label.color = 0xffffff;
        label.setCentered(true);
        label.setPosition(0, 0);
        addChild(label);
        zOrder = 99999;
    }
}
