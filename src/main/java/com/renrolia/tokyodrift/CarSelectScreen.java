/*
 * Shows the car parts as a horizontal row of icons with an odd number visible, where the icon in
 * the middle slot is the selected one and its option panel hangs from achievementsButton. Key and
 * pointer input move between icons, step through the selected icon's options, open the shop or buy
 * upgrades. Changing an option writes the part into PlayerData.carStats and refreshes the owner's
 * car preview and stat bars. Left and right moves run scrollForward or scrollBackward, which set
 * animating, animate passive copies of the leaving icons and swap the panel; the listener
 * callbacks then clear animating and reapply the centred icon's level. Listeners are registered in
 * onEnter and removed in onExit.
 */
package com.renrolia.tokyodrift;

import java.util.Vector;

import unnamed.Action;
import unnamed.ActionCallback;
import unnamed.Button;
import unnamed.CallFunc;
import unnamed.Director;
import unnamed.EngineCanvas;
import unnamed.Group;
import unnamed.ImageAsset;
import unnamed.KeyInput;
import unnamed.MoveBy;
import unnamed.MoveTo;
import unnamed.NinePatch;
import unnamed.Node;
import unnamed.Point;
import unnamed.PointerEvent;
import unnamed.PointerInput;
import unnamed.RectNode;
import unnamed.Sequence;

public final class CarSelectScreen extends Node
{   
    /**
     * All part icons in row order; the row wraps, so the first entry follows the last.
     */
    CarPartIcon[] icons;
    private int iconCount;
    
    Node selector;

    /**
     * Icons currently on screen, left to right; the element at index halfVisible is the centred,
     * selected icon.
     */
    private Vector visibleIcons;
    /**
     * spacing starts at 1 only so that iconStep can be computed in the constructor; the
     * constructor then replaces it with the computed gap.
     */
    private int visibleCount, spacing = 1, iconStep;
    /**
     * Index into icons of the centred icon; it starts at 0, the flag icon.
     */
    private int selectedIndex;
    private int halfVisible;
    /**
     * Reused point holding the position of the row end where a scroll brings new icons in.
     */
    private Point scrollPosition;
    /**
     * Copies of the icons leaving the row during a scroll; a scroll moves at most halfVisible
     * icons, which is why the array has that length.
     */
    private CarPartIcon[] departingIcons;
    /**
     * Set by each scroll and cleared by ScrollEndListener when the last departing copy finishes;
     * while it is true, left and right keys and button focus start no further scroll.
     */
    boolean animating = false;
    /**
     * Holds the selected icon's option panel as a child; scrolls slide it away and back while
     * swapping the panel.
     */
    Node achievementsButton;        
    private Group buttonPanel;
    
    /**
     * One shared callback for every departing copy; it only clears animating for the copy passed
     * as its item.
     */
    private ActionCallback scrollEndListener = new ScrollEndListener( this );   
    
    private RaceScreen owner;    
    
    public CarSelectScreen( RaceScreen owner, int fixedY )
    {
            super();
            
            try
            {            
                this.owner = owner;

                scrollPosition = Point.of( 0, 0 );
                setAnchor( 0, 0 );
                
                // fixedY becomes this node's height and is the y at which every row icon is
                // placed.
                height = fixedY;
                
                CarPartIcon color = new CarPartIcon( 100, "icon_color.png", "icon_color_2.png", this, ShopOptions.colors );
                CarPartIcon skinColor = new CarPartIcon( 109, "icon_skin_color.png", "icon_skin_color_2.png", this, ShopOptions.skinColors );
                CarPartIcon skin = new CarPartIcon( 110, "icon_skin.png", "icon_skin_2.png", this, ShopOptions.skins );
                CarPartIcon engine = new CarPartIcon( 101, "icon_engine.png", "icon_engine_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon suspension = new CarPartIcon( 102, "icon_suspension.png", "icon_suspension_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon brakes = new CarPartIcon( 103, "icon_brakes.png", "icon_brakes_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon nitro = new CarPartIcon( 104, "icon_turbo.png", "icon_turbo_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon wheel = new CarPartIcon( 105, "icon_wheel.png", "icon_wheel_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon transmission = new CarPartIcon( 107, "icon_transmission.png", "icon_transmission_2.png", this, ShopOptions.upgradeLevels );
                CarPartIcon flag = new CarPartIcon( 108, "icon_flag.png", "icon_flag_2.png", this, null );
                
                // Falls back to a plain rectangle of the same size when selector.png has no image.
                ImageAsset selectorImage=ImageAsset.cached("selector.png");
                if (selectorImage.image == null){
                    selector = RectNode.create( EngineCanvas.screenWidth-2, color.panelHeight-5, 0xFF858585,8 );
                }else{
                    selector = NinePatch.create("selector.png", 5, 5, false);
                    selector.width = EngineCanvas.screenWidth-2;
                    selector.height = color.panelHeight-5;
                }
                selector.setAnchor( 50, 100 );
                selector.passive = true;
                
                

                // This order is the scroll order; index 0, the flag icon, is centred at the start.
                icons = new CarPartIcon[] 
                {
                    flag, engine, color, skinColor, suspension, nitro, brakes, transmission, wheel, skin   
                };
                iconCount = icons.length;
                // Uses the initial spacing of 1, so a 40-pixel icon gives an iconStep of 41.
                iconStep = engine.getIconWidth() + spacing;

                // Fits as many icons as the screen allows, then drops one if the count is even, so
                // that a single icon sits in the middle: width 240 with iconStep 41 gives 5, and
                // width 176 gives 4 and then 3.
                visibleCount = Math.min( iconCount, EngineCanvas.screenWidth / iconStep );
                if ( visibleCount % 2 == 0 )
                        --visibleCount;                

                halfVisible = visibleCount / 2;
                departingIcons = new CarPartIcon[halfVisible];

                // Spreads the leftover width over visibleCount + 1 gaps: (240 - 41 * 5) / 6 = 5
                // pixels.
                spacing = ( EngineCanvas.screenWidth - ( iconStep * visibleCount ) ) / ( visibleCount + 1 );

                visibleIcons = new Vector( visibleCount, 2 );

                // Set visible icons
                int i = selectedIndex - halfVisible;
                int x = spacing;
                // The leftmost visible icon is halfVisible places before the selection, wrapped:
                // with 10 icons and halfVisible 2, i = -2 becomes 8, so the row shows indexes 8,
                // 9, 0, 1, 2.
                if ( i < 0 )
                    i = iconCount + i;                    
                
                // Distance between the x positions of neighbouring icons: 41 + 5 = 46 in the
                // example.
                int step = iconStep + spacing;

                ImageAsset buttonImage=ImageAsset.cached("boton_logros.png");
                if (buttonImage.image == null){
                    // The panel host spans the screen width and the node height, less one icon
                    // height and 2 pixels.
                    achievementsButton = RectNode.create( EngineCanvas.screenWidth, height - engine.getIconHeight() - 2, 0xCCCCCC,8 );
                }else{
                    achievementsButton = NinePatch.create("boton_logros.png", 5, 5, false);
                    achievementsButton.width = EngineCanvas.screenWidth;
                    achievementsButton.height = height - engine.getIconHeight() - 2;
                }
                achievementsButton.setAnchor(0, 0);
                achievementsButton.setPosition(0,0);
                buttonPanel = new Group(achievementsButton.width, achievementsButton.height);
                buttonPanel.addChild(achievementsButton);
                addChild(buttonPanel);
                for ( int j = iconCount; j-- != 0; )
                        addChild( icons[j] );
                
                for ( int j = 0; j < visibleCount; ++j, x += step, ++i )
                {
                        // Wraps past the last icon back to the first.
                        if ( i == icons.length )
                                i = 0;

                        icons[i].setPosition( x, height );                        
                        icons[i].setSelected( i == selectedIndex );
                        visibleIcons.addElement( icons[i] );
                        icons[i].setVisible( true );
                }

								
                // The screen starts with the selected icon's panel attached; each scroll removes
                // it and attaches the new one.
                achievementsButton.addChild( icons[selectedIndex].getPanel() );                
            }
            catch ( Exception e )
            {
                    // A failure here is only printed, leaving the screen with whatever was built
                    // before it.
                    e.printStackTrace();
            }
    }
    
 
    public final void onEnter()
    {
            // Input reaches this screen only while it is in the scene; onExit removes the same
            // listeners.
            KeyInput.getInstance().addListener( this );
            PointerInput.getInstance().addListener( this );

            super.onEnter();
    }

    public final void onExit()
    {
            KeyInput.getInstance().removeListener( this );
            PointerInput.getInstance().removeListener( this );

            super.onExit();
    }



    public final boolean onKeyPressed( int key )
    {
        {
            // Keys are handled only while the screen is active and the owner's race is not
            // finished; otherwise they go to the superclass.
            if ( active && !owner.finished )
            {
                        if ( key == KeyInput.LEFT || key == KeyInput.ALT_LEFT )
                        {
                    // During a scroll, or when gameView is not in state 0, the key is swallowed
                    // without moving.
                    if (!animating && owner.gameView.getState() == 0) {
                    
                            icons[selectedIndex].closePanel();
                            icons[selectedIndex].setSelected( false );
                            // With userRequest false, moveSelection (if the panel still counts as
                            // open) writes the icon's savedOption to the part slot instead of the
                            // previewed option.
                            moveSelection( icons[ selectedIndex ].getHighlightedOption(), false, false );

                            // Wraps from the first icon to the last: with ten icons, 0 becomes 9.
                            if ( --selectedIndex == -1 )
                                    selectedIndex = icons.length - 1;

                            icons[selectedIndex].setSelected( true );

                            // selectedIndex is already updated, so newSelected is false and the
                            // row moves exactly one place.
                            scrollBackward( 1, false );
                        
                            // By now animating is true, so onItemFocused cannot start a second
                            // scroll.
                            onItemFocused( icons[selectedIndex] );   
                        }

                        return true;
                }         
               
                else if ( key == KeyInput.RIGHT || key == KeyInput.ALT_RIGHT )
                {
                    if (!animating && owner.gameView.getState() == 0) {
                            icons[selectedIndex].closePanel();
                            icons[selectedIndex].setSelected( false );
                            moveSelection( icons[ selectedIndex ].getHighlightedOption(),false, false );

                            // Wraps from the last icon back to 0.
                            if ( ++selectedIndex == icons.length )
                                    selectedIndex = 0;

                            icons[selectedIndex].setSelected( true );

                            scrollForward( 1, false );

                            onItemFocused( icons[selectedIndex] );   
                        }

                        return true;
                }
                
                else if ( key == KeyInput.DOWN || key == KeyInput.ALT_DOWN )
                {
                    // Steps to the next option, wrapping: with 3 options, 2 goes to 0. Unlike left
                    // and right, this does not wait for a scroll to end.
                    if (owner.gameView.getState() == 0)
														moveSelection( (icons[ selectedIndex ].getHighlightedOption() + 1) % 
																	 icons[ selectedIndex ].optionCount, true, true );
                    
                    return true;
                }                
								
                else if ( key == KeyInput.UP || key == KeyInput.ALT_UP)
                {
                    if (owner.gameView.getState() != 0)
														return true;
														
                    // Steps back, wrapping from option 0 to optionCount - 1.
                    if ( icons[ selectedIndex ].getHighlightedOption() > 0 )
                        moveSelection( icons[ selectedIndex ].getHighlightedOption() - 1, true, true );
                    else
                        moveSelection( icons[ selectedIndex ].optionCount - 1, true, true );

                    return true;
                }
                
                else if ( key == KeyInput.FIRE || key == KeyInput.ALT_FIRE )
                {
                    // Icons that are not upgradable act as a menu: option 0 opens the shop, option
                    // 2 closes the panel and goes back, and any other option sets owner.reversing.
                    if ( !icons[selectedIndex].upgradable )
                    {
                        if ( icons[ selectedIndex ].getHighlightedOption() == 0 )
                        {
                            Shop.open();
                        }
                        else if ( icons[ selectedIndex ].getHighlightedOption() == 2 )
                        {
                            icons[selectedIndex].closePanel();
                            ((GameController)Director.getInstance().controller).goBack();
                        }                        
                        else
                        {
                            owner.reversing = true;
                        }
                        return true;
                    }
                    else
                    {
                        // Upgradable icons try to buy through applyUpgrade, which checks the price
                        // and the money itself.
                        applyUpgrade();
                        return true;
                    }
                }
            }
        }

        // Keys not handled above, or received while inactive, go to the superclass.
        return super.onKeyPressed( key );
    }

    /**
     * Buys the selected icon's upgrade only when the price is positive, the player has at least
     * that much money and canUpgrade allows it; otherwise nothing happens. Example: money 500 and
     * price 300 leave 200, and the label reads $200.
     */
    private void applyUpgrade()
    {
        int cost = icons[selectedIndex].getPrice();

        if ( PlayerData.money >= cost && cost > 0 && icons[selectedIndex].canUpgrade() )
        {
            PlayerData.money -= cost;
            owner.moneyLabel.setText( "$" + PlayerData.money );

            // The new balance is saved before the stat baselines and the part slot below are
            // updated.
            PlayerData.save();

            // Copies the current stats into the base values, so the stat bars treat the upgraded
            // car as the new baseline instead of showing the change as a preview.
            PlayerData.carStats.baseAcceleration = PlayerData.carStats.acceleration;
            owner.accelerationValue.baseValue = PlayerData.carStats.acceleration;
            PlayerData.carStats.baseTopSpeed = PlayerData.carStats.topSpeed;
            owner.topSpeedValue.baseValue = PlayerData.carStats.topSpeed;
            PlayerData.carStats.baseCornering = PlayerData.carStats.cornering;
            owner.corneringValue.baseValue = PlayerData.carStats.cornering;

            // Only icons with savesPart store their level into the car's part slot.
            if ( icons[selectedIndex].savesPart )
                PlayerData.carStats.setPart( iconToSlot( icons[selectedIndex] ), icons[selectedIndex].getLevel() );

            Effects.highlight( icons[selectedIndex].getPanel(), false );
        }        
    }
    
    
    
    /**
     * Claims a pointer event only while the screen is active and not reversing, and only when the
     * event hits an option of the selected icon's panel (optionAt returns 0 or more).
     */
    public final boolean canPointerAct( PointerEvent dp )
    {
        if ( active && !owner.reversing )
        {
            int panePoint = icons[selectedIndex].optionAt( dp );

            if ( panePoint >= 0 )
            {                    
                return true;
            }            
        }       

        return false;
    }

    public final void handlePointer( PointerEvent dp )
    {
        // Looks the option up again instead of keeping the result from canPointerAct.
        int panePoint = icons[selectedIndex].optionAt( dp );

        if ( panePoint >= 0 )
        {                    
            // Menu icons: option 0 opens the shop; option 1 highlights itself first and sets
            // reversing on a second tap; option 2 returns to the race view, closes the panel and
            // goes back. Options 0 and 1 then also reach the level check below.
            if ( !icons[selectedIndex].upgradable )
            {
                if ( panePoint == 0 )
                    Shop.open();
                else if ( panePoint == 1 )
                {
                    if ( icons[selectedIndex].getHighlightedOption() != 1 )
                        moveSelection( panePoint, false, true );
                    else
                        owner.reversing = true;
                }
                else if ( panePoint == 2 )
                {
                    owner.showRace();
                    icons[selectedIndex].closePanel();
                    ((GameController)Director.getInstance().controller).goBack();
                    
                    return;
                }
            }

            // Tapping the option equal to the icon's current level tries to buy it; any other
            // option is previewed with userRequest and pullShop true.
            if ( panePoint == icons[selectedIndex].getLevel() )
                applyUpgrade();
            else
                moveSelection( panePoint, true, true );
        }                  
    }
    
    
    
    /**
     * Changes the highlighted option of the selected icon, but only while its panel is open and
     * selectOption accepts the change. Menu icons switch the owner between the map view (option 1)
     * and the race view; upgradable icons write the part slot and refresh the car preview and stat
     * bars.
     */
    private void moveSelection( int toIndex, boolean userRequest, boolean pullShop )
    {
        if ( icons[selectedIndex].isPanelOpen() )
        {
            if ( icons[selectedIndex].selectOption( toIndex, pullShop ) )
            {
                if ( !icons[selectedIndex].upgradable )
                {
                    if ( icons[selectedIndex].getHighlightedOption() == 1 )
                        owner.showMap();
                    else
                        owner.showRace();                        
                }
                else
                {
                    owner.showRace();

                    int slot = iconToSlot( icons[selectedIndex] );

                    // With userRequest false the saved option is restored, as when leaving an
                    // icon; with true the chosen index is written.
                    if ( !userRequest )
                        PlayerData.carStats.setPart( slot, icons[selectedIndex].savedOption );
                    else
                        PlayerData.carStats.setPart( slot, toIndex );

                    // Slot-specific preview: slot 7 moves the car body to the suspension value on
                    // y, slots 2 and 10 recolour the car, and slots 9 and 11 swap wheels and skin
                    // using level + 1.
                    if ( slot == 7 )
                        owner.car.body.setPosition( owner.car.body.position.x, PlayerData.carStats.suspension, 
                                              owner.car.body.position.z );
                    else if ( slot == 2 )
                        owner.car.setColor( icons[selectedIndex].getColor() );
                    else if ( slot == 10 )
                        owner.car.setSkinColor( icons[selectedIndex].getColor() );
                    else if ( slot == 9 )
                        owner.car.setWheels( icons[selectedIndex].getLevel() + 1 );
                    else if ( slot == 11 )
                        owner.car.setSkin( icons[selectedIndex].getLevel() + 1 );  

                    // The bars keep the base stats as their reference and the current stats as
                    // their value, so a preview is shown against the base stats.
                    owner.accelerationValue.baseValue = PlayerData.carStats.baseAcceleration;
                    owner.accelerationValue.setValue( PlayerData.carStats.acceleration );

                    owner.topSpeedValue.baseValue = PlayerData.carStats.baseTopSpeed;
                    owner.topSpeedValue.setValue( PlayerData.carStats.topSpeed );

                    owner.corneringValue.baseValue = PlayerData.carStats.baseCornering;
                    owner.corneringValue.setValue( PlayerData.carStats.cornering );
                }
            }
        }        
    }

    // Slides the icon row to the left, bringing new icons in from the right.
    private void scrollForward( int amount, boolean newSelected )
    {
        // Blocks further left and right scrolls until ScrollEndListener clears the flag.
        animating = true;
        // New icons enter to the right of the current last icon.
        scrollPosition.set( ((Node)visibleIcons.lastElement()).position );        
        icons[selectedIndex].setSelected( false );


        for ( int i = 0; i < amount; ++i )
        {
            // Only focus-driven scrolls advance selectedIndex here; key scrolls advance it before
            // calling.
            if ( newSelected )
                selectedIndex = ( selectedIndex + 1 ) % iconCount;

            int outSlot = 0;
            // The leftmost icon leaves the row: a passive copy with the same image takes its place
            // for the exit animation, and the real icon is hidden and dropped from the row.
            CarPartIcon out = (CarPartIcon)visibleIcons.elementAt( outSlot );
            departingIcons[i] = new CarPartIcon( 100, out.imageName, out.imageName, this, null );
            departingIcons[i].placeAt( out.position );
            departingIcons[i].passive = true;
            departingIcons[i].setVisible( true );
            addChild( departingIcons [i] );

            out.setVisible( false );
            visibleIcons.removeElement( out );

            // The incoming icon is halfVisible places after the new selection: selectedIndex 1
            // with halfVisible 2 brings in index 3, placed iconStep * (i + 1) to the right of the
            // old last icon.
            int in = ( selectedIndex + halfVisible ) % iconCount;
            icons[in].setPosition( scrollPosition.x + iconStep * ( i + 1 ), scrollPosition.y );
            icons[in].setVisible( true );

            visibleIcons.addElement( icons[in] );
        }

        // Each visible icon moves to the position of the element amount places to its left, and
        // the first amount icons take the positions of the departing copies. With amount 1,
        // element 0 goes to the old leftmost spot and the new last icon goes to the old last spot.
        for ( int i = visibleCount; i-- != 0; )
        {
            CarPartIcon moving = (CarPartIcon)visibleIcons.elementAt( i );

            if ( i < amount )
                    moving.runAction( MoveTo.create( departingIcons[i].position, 500 ) );
            else
                    moving.runAction( MoveTo.create( ((Node)visibleIcons.elementAt( i - amount )).position, 500 ) );
        }

        // The departing copies slide further left by iconStep * (i + 1) and then go to
        // scrollEndListener; only the last copy, departingIcons[amount - 1], ends the animation.
        for ( int i = amount; i-- != 0; )
        {                    
            CarPartIcon item = departingIcons[i];
            Action seq = Sequence.create( new Action[] 
            {
                    MoveTo.create( Point.of( item.position.x - iconStep * ( i + 1 ), item.position.y ), 500 ), CallFunc.create( scrollEndListener, departingIcons[ amount - 1 ] )
            } );
            item.runAction( seq );
        }

        // The icon now in the middle slot becomes selected.
        CarPartIcon newSelection = ((CarPartIcon)visibleIcons.elementAt( halfVisible ));
        newSelection.setSelected( true );

        // Resets the panel host and drops the old panel. The sequence then moves the host by its
        // own height, attaches the new panel through SnapEndListener, moves it back and lets
        // SelectEndListener apply the new icon's level, taking 250 ms per move.
        achievementsButton.setPosition( 0, 0 );
        achievementsButton.removeAllChildren();

        achievementsButton.runAction( Sequence.create( new Action[] 
        {
            MoveBy.create( Point.of( 0, achievementsButton.height ), 250 ), CallFunc.create( new SnapEndListener( this ), newSelection ),
            MoveBy.create( Point.of( 0, -achievementsButton.height ), 250 ), CallFunc.create( new SelectEndListener( this ), newSelection )
        } ) );
    }
    
    
    
    // Slides the icon row to the right, bringing new icons in from the left.
    private void scrollBackward( int amount, boolean newSelected )
    {
        // Works like scrollForward, mirrored: icons leave at the right, new ones enter at the
        // left, and the panel swap uses the Start listeners.
        animating = true;
        scrollPosition.set( ((Node)visibleIcons.firstElement()).position );        
        icons[selectedIndex].setSelected( false );

        for ( int i = 0; i < amount; ++i )
        {            
            // Focus-driven scrolls step selectedIndex back, wrapping from 0 to iconCount - 1.
            if ( newSelected && --selectedIndex < 0 )
                selectedIndex = iconCount - 1;                       

            int outSlot = visibleCount - 1;
            CarPartIcon out = (CarPartIcon)visibleIcons.elementAt( outSlot );
            departingIcons[i] = new CarPartIcon( 100, out.imageName, out.imageName, this, null );
            departingIcons[i].placeAt( out.position );
            departingIcons[i].passive = true;
            departingIcons[i].setVisible( true );
            addChild( departingIcons [i] );

            out.setVisible( false );
            visibleIcons.removeElement( out );

            // The incoming icon is halfVisible places before the new selection, wrapped:
            // selectedIndex 9 with halfVisible 2 gives 7. It is inserted at the front, iconStep *
            // (i + 1) to the left of the old first icon.
            int in = selectedIndex - halfVisible;
            if ( in < 0 )    
                in = iconCount + in;                       

            icons[in].setPosition( scrollPosition.x - iconStep * ( i + 1 ), scrollPosition.y );
            icons[in].setVisible( true );
            visibleIcons.insertElementAt( icons[in], 0 );
        }

        // Counts down, so the rightmost icon takes the position of departingIcons[0], which held
        // the old rightmost slot; the icon before it takes departingIcons[1], and so on.
        int animationSlot = amount;

        for ( int i = 0; i < visibleCount; ++i )
        {
            CarPartIcon moving = (CarPartIcon)visibleIcons.elementAt( i );

            if ( i >= visibleCount - amount )
                    moving.runAction( MoveTo.create( departingIcons[--animationSlot].position, 500 ) );
            else
                    moving.runAction( MoveTo.create( ((Node)visibleIcons.elementAt( i + amount )).position, 500 ) );
        }

        for ( int i = 0; i < amount; ++i )
        {                    
            CarPartIcon item = departingIcons[i];
            // Every departing copy moves right by the same (iconStep + 2) * amount, whatever its
            // index.
            Action seq = Sequence.create( new Action[] 
            {
                    MoveBy.create( Point.of( ( iconStep + 2 ) * amount, 0 ), 500 ), CallFunc.create( scrollEndListener, departingIcons[ amount - 1 ] )
            } );
            item.runAction( seq );
        }

        CarPartIcon newSelection = ((CarPartIcon)visibleIcons.elementAt( halfVisible ));
        newSelection.setSelected( true );

        achievementsButton.setPosition( 0, 0 );
        achievementsButton.removeAllChildren();

        achievementsButton.runAction( Sequence.create( new Action[] 
        {
            MoveBy.create( Point.of( 0, achievementsButton.height ), 250 ), CallFunc.create( new SnapStartListener( this ), newSelection ),
            MoveBy.create( Point.of( 0, -achievementsButton.height ), 250 ), CallFunc.create( new SelectStartListener( this ), newSelection )
        } ) );
    }

    /**
     * Buttons whose parent icon is in the visible row scroll that icon to the middle, or reopen
     * its panel if it is already there. A Button outside the row resets the row to icon 0, and any
     * other item goes to owner.onEvent. Buttons are ignored while animating.
     */
    public final void onItemFocused( Node item )
    {
        if ( item instanceof Button )
        {
            if ( !animating )
            {
                // Position of the pressed button's parent icon in the visible row, or -1 if that
                // parent is not shown.
                int selectedVisibleIndex = visibleIcons.indexOf( item.parent );
                if ( selectedVisibleIndex < 0 )
                {
                    // The pressed button is not in the icon row: reset the row to the first icon
                    for ( int i = 0; i < iconCount; ++i )
                    {
                        icons[i].setSelected( false );
                        icons[i].setVisible( false );
                    }

                    // Writes the old icon's saved option back before switching.
                    moveSelection( icons[selectedIndex].getHighlightedOption(), false, false );

                    icons[selectedIndex].closePanel();

                    // Rebuilds the row the same way the constructor does, centred on icon 0.
                    selectedIndex = 0;
                    int i = selectedIndex - halfVisible;
                    if ( i < 0 )
                        i = iconCount + i;

                    visibleIcons.removeAllElements();
                    int x = spacing;
                    int step = iconStep + spacing;

                    for ( int j = 0; j < visibleCount; ++j, x += step, ++i )
                    {
                            if ( i == icons.length )
                                    i = 0;

                            icons[i].setPosition( x, height );
                            icons[i].setSelected( i == selectedIndex );
                            visibleIcons.addElement( icons[i] );
                            icons[i].setVisible( true );
                    } 

                    for ( int j = 0; j < visibleCount; ++j )
                    {
                        int o = selectedIndex - halfVisible + j;
                        if ( o < 0 )
                            o = iconCount + o;
        
                        visibleIcons.setElementAt( icons[o], j );
                    }

                    icons[0].openPanel();
                    // Flags the owner for a refresh after the reset.
                    owner.needsRefresh = true;
                    return;
                }
                else if ( selectedVisibleIndex == halfVisible )
                {
                    // Tapping the centred icon closes and reopens its panel.
                    icons[selectedIndex].closePanel();
                    icons[selectedIndex].openPanel();
                    return;
                }
                else 
                {
                    if ( selectedVisibleIndex > halfVisible )
                    {
                        icons[selectedIndex].closePanel();
                        moveSelection( icons[ selectedIndex ].getHighlightedOption(), false, false );
                        // Scrolls by the distance from the middle: with halfVisible 2, a tap on
                        // slot 4 scrolls forward 2 and moves selectedIndex 2 places.
                        scrollForward( selectedVisibleIndex - halfVisible, true );
                    }
                    else if ( selectedVisibleIndex < halfVisible )
                    {
                        icons[selectedIndex].closePanel();
                        moveSelection( icons[ selectedIndex ].getHighlightedOption(), false, false );
                        // With halfVisible 2, a tap on slot 0 scrolls back 2.
                        scrollBackward( halfVisible - selectedVisibleIndex, true );
                    }
                }

                // Reports the newly selected icon once the scroll has started.
                owner.onEvent( icons[selectedIndex] );   
            }
        }
        else
            owner.onEvent( item );
    }
    
    /**
     * Maps an icon tag to its car part slot number; tags not listed, such as 108 for the flag,
     * give -1.
     */
    static final int iconToSlot( CarPartIcon icon )
    {
        int slot = -1;

        switch ( icon.tag )
        {
            case 100: slot = 2; break;
            case 101: slot = 0; break;
            case 102: slot = 7; break;
            case 103: slot = 1; break;
            case 104: slot = 6; break;
            case 105: slot = 9; break;
            case 106: slot = 8; break;
            case 107: slot = 5; break;
            case 109: slot = 10; break;
            case 110: slot = 11; break;
        }

        return slot;
    }
    
    // Called from the animation callbacks once the row has finished scrolling.
    static void selectSlot( CarSelectScreen ui, int index, boolean requestUpdate, 
                            boolean pullShop )
    {
        // Sets the option to index as a user request without pulling the shop.
        ui.moveSelection( index, true, false );
    }
}
