package com.renrolia.tokyodrift;

import unnamed.Button;
import unnamed.ImageAsset;
import unnamed.Node;
import unnamed.PointerEvent;
import unnamed.Screen;
import unnamed.TextLabel;

/**
 * A car part's icon in the selector row: its button and its panel of options. The option
 * on show is previewed on the car; savedOption is the one the car keeps, as last saved. An icon
 * without options is the flag, with Shop, Map and Back.
 */
public final class CarPartIcon extends Node
{
    private static final String flagOptions[] = {"Shop", "Map", "Back"};
    Button button;
    String imageName;
    int panelHeight;
    int optionCount;
    boolean upgradable;
    boolean savesPart;
    int savedOption;
    private final CarSelectScreen owner;
    private final ShopOptions options;
    private final Node panel = new Node();
    private final TextLabel rows[];
    private int shownOption;

    CarPartIcon(int id, String image, String selectedImage, CarSelectScreen owner, ShopOptions options)
    {
        tag = id;
        imageName = image;
        this.owner = owner;
        this.options = options;
        button = Button.create(ImageAsset.cached(image), ImageAsset.cached(selectedImage), ImageAsset.cached(selectedImage), owner);
        button.setAnchor(0, 100);
        addChild(button);
        width = button.width;
        height = button.height;
        setAnchor(0, 100);
        upgradable = savesPart = options != null;
        String names[] = upgradable ? options.names : flagOptions;
        optionCount = names.length;
        savedOption = shownOption = getKeptOption();
        // The panel fills the owner's button, which is as tall as the owner less the icon row.
        panelHeight = owner.height - height - 2;
        panel.width = Screen.width;
        panel.height = panelHeight;
        rows = new TextLabel[optionCount];
        for(int i = 0; i < optionCount; i++)
        {
            rows[i] = TextLabel.create(upgradable ? names[i] + "  $" + options.prices[i] : names[i]);
            rows[i].setPosition(10, 6 + i * (rows[i].height + 2));
            panel.addChild(rows[i]);
        }
        showOptions();
    }

    /** The level saved for this icon's slot; 0 for the flag. */
    private int getKeptOption()
    {
        return upgradable ? PlayerData.carStats.savedParts[CarSelectScreen.iconToSlot(this)] : 0;
    }

    int getIconWidth()
    {
        return button.width;
    }

    int getIconHeight()
    {
        return button.height;
    }

    /** The selected icon shows its focused image and has its panel open. */
    void setSelected(boolean selected)
    {
        button.focused = selected;
        if(selected)
            openPanel();
    }

    Node getPanel()
    {
        return panel;
    }

    /** Puts this panel in the owner's button in place of any other, with the selector behind the options. */
    void openPanel()
    {
        owner.achievementsButton.removeAllChildren();
        owner.achievementsButton.addChild(panel);
        owner.selector.zOrder = -1;
        owner.selector.setPosition(Screen.width / 2, panelHeight);
        panel.addChild(owner.selector);
        panel.setVisible(true);
    }

    /** Hides the panel; it stays in the owner's button until the row scrolls or another opens. */
    void closePanel()
    {
        panel.setVisible(false);
    }

    /** Whether the panel is in the owner's button, where its options can be chosen. */
    boolean isPanelOpen()
    {
        return panel.parent != null;
    }

    int getHighlightedOption()
    {
        return shownOption;
    }

    /** Shows option index when pullShop is set, else the kept option again; false for no such option. */
    boolean selectOption(int index, boolean pullShop)
    {
        if(index < 0 || index >= optionCount)
            return false;
        savedOption = getKeptOption();
        shownOption = pullShop ? index : savedOption;
        showOptions();
        return true;
    }

    /** The option on show is yellow. */
    private void showOptions()
    {
        for(int i = 0; i < optionCount; i++)
            rows[i].color = i == shownOption ? 0xffff00 : 0xffffff;
    }

    /** The option whose text is tapped on the open panel, else -1. */
    int optionAt(PointerEvent event)
    {
        for(int i = 0; i < optionCount; i++)
            if(isPanelOpen() && rows[i].hit(event))
                return i;
        return -1;
    }

    int getPrice()
    {
        return upgradable ? options.prices[shownOption] : 0;
    }

    /** Whether the option on show can be bought: not the kept one and, for upgrades, above it. */
    boolean canUpgrade()
    {
        int kept = getKeptOption();
        return upgradable && shownOption != kept && (options != ShopOptions.upgradeLevels || shownOption > kept);
    }

    /** The option on show. */
    int getLevel()
    {
        return shownOption;
    }

    int getColor()
    {
        return options.colorValues[shownOption];
    }
}
