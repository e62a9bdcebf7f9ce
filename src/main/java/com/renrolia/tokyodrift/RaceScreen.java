/*
 * Runs the 3D garage scene where the player's car is shown, viewed from preset camera angles, and
 * swapped for a spinning track preview. The constructor loads the models. buildHud must run next,
 * because it creates every label, button and the car-select panel. startRace must come before
 * update's camera easing, since it creates cameraPosition and cameraTarget. Button taps reach
 * onEvent, which only sets cameraTarget, focusedCar and cameraFront. update reads cameraFront,
 * reversing and track visibility to choose viewport resize and panel slide animations, then eases
 * the camera toward its target each frame.
 */
package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Font;

import unnamed.Action;
import unnamed.AssetCache;
import unnamed.BitmapLabel;
import unnamed.Button;
import unnamed.CallFunc;
import unnamed.Group3D;
import unnamed.Hide;
import unnamed.ImageAsset;
import unnamed.ImageSprite;
import unnamed.Layer2D;
import unnamed.MathUtil;
import unnamed.Model3D;
import unnamed.MoveBy3D;
import unnamed.MoveTo;
import unnamed.MoveTo3D;
import unnamed.Node;
import unnamed.Node3D;
import unnamed.Point;
import unnamed.ResizeTo;
import unnamed.Scene3D;
import unnamed.Screen;
import unnamed.Sequence;
import unnamed.TextLabel;
import unnamed.Vector3;
import unnamed.Viewport3D;

public final class RaceScreen extends Scene3D
{

    Viewport3D gameView;
    /**
     * Set by showArrows and cleared when update leaves the preview; buildHud uses it for the
     * starting visibility of the finish controls.
     */
    boolean finished;
    /**
     * While true, update grows the viewport to full height and moves carSelect off the top of the
     * screen.
     */
    boolean reversing;
    private Node3D focusedCar;
    /**
     * True keeps the scene spinning with a full-width viewport; false, set by most taps in
     * onEvent, narrows the view so the stat panel shows.
     */
    boolean cameraFront;
    /**
     * Both are created only in startRace; update eases cameraPosition toward cameraTarget each
     * frame.
     */
    private Vector3 cameraPosition;
    private Vector3 cameraTarget;
    CarModel car;
    BitmapLabel moneyLabel;
    private BitmapLabel lapsLabel;
    BitmapLabel statusText;
    BitmapLabel bestLapLabel,
       bestLapValue;
    private TextLabel accelerationLabel,
               topSpeedLabel,
               corneringLabel;
    private Node hudGroup,
               leftArrow,
               rightArrow;
    private Button doneButton;
    StatBar accelerationValue,
               topSpeedValue,
               corneringValue;
    private CarSelectScreen carSelect;
    /**
     * Height the viewport shrinks to while the stat panel is open: 40% of the screen, so 128 on a
     * 320-pixel-high screen.
     */
    private int panelHeight;
    TrackPreview track;
    private Group3D sceneRoot;
    private Model3D decorationNode;
    /**
     * Set by startRace and cleared by endRace; onEvent ignores taps while it is false.
     */
    boolean running;

    public RaceScreen(Viewport3D view)
    {
        finished = false;
        reversing = false;
        cameraFront = true;
        panelHeight = (int)(0.4F * Screen.height);
        sceneRoot = new Group3D();
        running = false;
        gameView = view;
        Model3D garageModel = Model3D.load("garage.m3g", 1);
        garageModel.setScale(0.12F, 0.12F, 0.12F);
        garageModel.setPosition(0.0F, 0.1F, 0.0F);
        sceneRoot.addChild(garageModel);
        Model3D objectsModel = Model3D.load("objects.m3g", 1);
        objectsModel.setScale(0.12F, 0.12F, 0.12F);
        objectsModel.setPosition(0.0F, 0.1F, 0.0F);
        sceneRoot.addChild(objectsModel);
        // A second node from objects.m3g, placed 0.3 lower than the others; bounceUp and
        // bounceDown move it by that same 0.3.
        decorationNode = Model3D.load("objects.m3g", 2);
        decorationNode.setScale(0.12F, 0.12F, 0.12F);
        decorationNode.setPosition(0.0F, -0.3F, 0.0F);
        // The decoration takes the texture of the first objects model's first appearance.
        decorationNode.getAppearance(0).setTexture(0, objectsModel.getAppearance(0).getTexture(0));
        sceneRoot.addChild(decorationNode);
        // Both files are released from the cache once their models are built.
        AssetCache.release("garage.m3g");
        AssetCache.release("objects.m3g");
        car = new CarModel("car01.m3g", 1, 0.12F, PlayerData.carStats);
        // Perspective correction is turned on for the first appearance of both car meshes.
        car.bodyModel.getAppearance(0).getPolygonMode().setPerspectiveCorrectionEnable(true);
        car.detailModel.getAppearance(0).getPolygonMode().setPerspectiveCorrectionEnable(true);
        car.refresh();
        sceneRoot.addChild(car);
        addNode(sceneRoot);
        view.camera.setFieldOfView(80F);
        focusedCar = car;
        // The preview starts hidden and only showMap reveals it.
        track = new TrackPreview(64, 64, 4, PlayerData.selectedMap);
        track.setVisible(false);
        addNode(track);
    }

    public final void bounceUp()
    {
        // Stopping the running move first keeps the two directions from stacking. The 2500 ms move
        // is relative to wherever the node stopped.
        decorationNode.stopActions();
        decorationNode.runAction(MoveBy3D.create(new Vector3(0.0F, 0.3F, 0.0F), 2500L));
    }

    public final void bounceDown()
    {
        decorationNode.stopActions();
        decorationNode.runAction(MoveBy3D.create(new Vector3(0.0F, -0.3F, 0.0F), 2500L));
    }

    public final void showMap()
    {
        // Runs only while the showroom is on screen, so a second call while the map shows does
        // nothing. The map number is 1-based: mapIndex 0 reads Map 1.
        if(sceneRoot.visible)
        {
            statusText.setText(Localization.get("Map " + (track.mapIndex + 1), false));
            sceneRoot.setVisible(false);
            moneyLabel.setVisible(false);
            track.setVisible(true);
            statusText.setVisible(track.visible);
            lapsLabel.setVisible(track.visible);
        }
    }

    public final void showRace()
    {
        // reversing is cleared even when the race view is already showing.
        reversing = false;
        if(!sceneRoot.visible)
        {
            sceneRoot.setVisible(true);
            moneyLabel.setVisible(true);
            track.setVisible(false);
            statusText.setVisible(track.visible);
            lapsLabel.setVisible(track.visible);
        }
    }

    public final void startRace()
    {
        running = true;
        // The target starts as a copy of the current eye, so update keeps the camera still until
        // onEvent sets a new target.
        cameraPosition = gameView.camera.position.copy();
        cameraTarget = cameraPosition.copy();
        carSelect.setVisible(true);
        hudGroup.setVisible(false);
        // Zero-duration actions put carSelect at the top and halve the viewport height at once.
        carSelect.runAction(MoveTo.create(Point.of(carSelect.position.x, 0), 0L));
        gameView.runAction(ResizeTo.create(Point.of(Screen.width, Screen.height / 2), 0L));
        moneyLabel.setVisible(!track.visible);
        statusText.setVisible(track.visible);
        lapsLabel.setVisible(track.visible);
    }

    public final void endRace()
    {
        running = false;
        // Puts the showroom back at the origin and reselects the first car icon before the panel
        // is hidden.
        sceneRoot.runAction(MoveTo3D.create(new Vector3(), 0L));
        carSelect.select(carSelect.icons[0].button);
        gameView.runAction(ResizeTo.create(Point.of(Screen.width, Screen.height), 0L));
        // carSelect is reset to y 0, then snapped above the screen by its own height and hidden.
        carSelect.position.y = 0;
        Action actions[] = {
            MoveTo.create(Point.of(carSelect.position.x, -carSelect.height), 0L), new Hide()
        };
        carSelect.runAction(Sequence.create(actions));
        hudGroup.setVisible(false);
        moneyLabel.setVisible(false);
        statusText.setVisible(false);
        lapsLabel.setVisible(false);
    }

    public final void buildHud(Layer2D layer)
    {
        int barHeight = 10;
        // Example on a 320x240 screen: panelHeight is 96 and rowHeight 32, reduced to 30 along
        // with the small font and 8-pixel bars.
        int rowHeight = panelHeight / 3;
        Font font;
        if(Screen.height == 240 && Screen.width == 320)
        {
            font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            barHeight = 8;
            rowHeight -= 2;
        } else
        {
            font = Font.getDefaultFont();
        }
        accelerationLabel = TextLabel.create("Acceleration", font);
        accelerationLabel.color = 0xffffff;
        int labelHeight = accelerationLabel.height;
        // Gap between each label and its bar, using integer division: a 12-pixel label gives (30 -
        // 12 - 8) / 9 = 1.
        int padding = (rowHeight - labelHeight - barHeight) / 9;
        hudGroup = new Node();
        // The stat group starts half a screen to the left, and update slides it to x 0 and back.
        // Unary minus applies before the shift, so width 240 gives -120.
        hudGroup.setPosition(-Screen.width >> 1, 0);
        layer.addChild(hudGroup);
        // Rows are bottom-anchored and stack upward. The acceleration label sits at the bottom
        // with its bar one label height plus padding above it, and each later bar and label sits
        // one rowHeight higher.
        accelerationLabel.setPosition(5, Screen.height - padding);
        accelerationLabel.setAnchor(0, 100);
        hudGroup.addChild(accelerationLabel);
        accelerationValue = new StatBar(Screen.width / 2 - 10, barHeight);
        accelerationValue.setAnchor(0, 100);
        accelerationValue.setPosition(5, accelerationLabel.position.y - padding - labelHeight);
        accelerationValue.value = PlayerData.carStats.acceleration;
        accelerationValue.displayValue = PlayerData.carStats.acceleration;
        hudGroup.addChild(accelerationValue);
        topSpeedValue = new StatBar(Screen.width / 2 - 10, barHeight);
        topSpeedValue.setAnchor(0, 100);
        topSpeedValue.setPosition(5, accelerationValue.position.y - rowHeight);
        topSpeedValue.value = PlayerData.carStats.topSpeed;
        topSpeedValue.displayValue = PlayerData.carStats.topSpeed;
        hudGroup.addChild(topSpeedValue);
        topSpeedLabel = TextLabel.create("Top Speed", font);
        topSpeedLabel.color = 0xffffff;
        topSpeedLabel.setPosition(5, accelerationLabel.position.y - rowHeight);
        topSpeedLabel.setAnchor(0, 100);
        hudGroup.addChild(topSpeedLabel);
        corneringValue = new StatBar(Screen.width / 2 - 10, barHeight);
        corneringValue.setAnchor(0, 100);
        corneringValue.setPosition(5, topSpeedValue.position.y - rowHeight);
        corneringValue.value = PlayerData.carStats.cornering;
        corneringValue.displayValue = PlayerData.carStats.cornering;
        hudGroup.addChild(corneringValue);
        corneringLabel = TextLabel.create("Cornering", font);
        corneringLabel.color = 0xffffff;
        corneringLabel.setPosition(5, topSpeedLabel.position.y - rowHeight);
        corneringLabel.setAnchor(0, 100);
        hudGroup.addChild(corneringLabel);
        // Panel height is half the screen plus the icon image height.
        carSelect = new CarSelectScreen(this, (Screen.height >> 1) + ImageAsset.cached("icon_color.png").height);
        layer.addChild(carSelect);
        // Shows PlayerData.money with a "$" prefix in the bottom-right corner.
        moneyLabel = BitmapLabel.create("$" + PlayerData.money, "anonymous.fnt");
        moneyLabel.setAnchor(100, 100);
        moneyLabel.setPosition(Screen.width - 5, Screen.height - 5);
        layer.addChild(moneyLabel);
        statusText = BitmapLabel.create("", "anonymous.fnt");
        statusText.setAnchor(50, 100);
        statusText.setPosition(Screen.width / 2, Screen.height - 5);
        layer.addChild(statusText);
        lapsLabel = BitmapLabel.create("( 3 Laps )", "anonymous.fnt");
        lapsLabel.setAnchor(50, 100);
        lapsLabel.setPosition(Screen.width / 2, statusText.position.y - statusText.height);
        layer.addChild(lapsLabel);
        // Everything built here starts hidden; startRace and showMap reveal parts of it.
        carSelect.setVisible(false);
        hudGroup.setVisible(false);
        moneyLabel.setVisible(false);
        statusText.setVisible(false);
        lapsLabel.setVisible(false);
        leftArrow = ImageSprite.create("arrow_left.png");
        rightArrow = ImageSprite.create("arrow_left.png");
        // The right arrow reuses the left arrow image, mirrored
        ((ImageSprite)rightArrow).flipped = true;
        // The arrows are children of the camera, placed at the left and right edges halfway down
        // the screen.
        gameView.camera.addChild(leftArrow);
        gameView.camera.addChild(rightArrow);
        leftArrow.setAnchor(0, 50);
        leftArrow.setPosition(0, Screen.height / 2);
        rightArrow.setAnchor(100, 50);
        rightArrow.setPosition(Screen.width, Screen.height / 2);
        ImageAsset arrowImage = ImageAsset.load("arrow.png");
        doneButton = Button.create(arrowImage, arrowImage, arrowImage, this);
        // Tag 1000 is the done case handled in onEvent.
        doneButton.tag = 1000;
        doneButton.setAnchor(100, 0);
        doneButton.setPosition(Screen.width - 10, 0);
        overlay.addChild(doneButton);
        bestLapLabel = BitmapLabel.create(Localization.get("Best lap", false) + ":  ", "anonymous.fnt");
        bestLapValue = BitmapLabel.create(PlayerData.formatTime(PlayerData.getBestLap(track.mapIndex)), "anonymous.fnt");
        // Needs doneButton to exist, because the labels are placed at its height.
        layoutLabels();
        overlay.addChild(bestLapLabel);
        overlay.addChild(bestLapValue);
        // finished is false unless showArrows has already run, so these normally start hidden.
        leftArrow.setVisible(finished);
        rightArrow.setVisible(finished);
        bestLapLabel.setVisible(finished);
        bestLapValue.setVisible(finished);
        doneButton.setVisible(finished);
    }

    /**
     * Puts the best-lap pair just below doneButton. A label wider than half the screen is moved so
     * it still fits on screen instead of starting at the centre.
     */
    public final void layoutLabels()
    {
        // Right-to-left layout for Arabic
        if("ar".equals(Localization.language))
        {
            // Example at width 240: a 150-pixel label is wider than 120, so its left edge goes to
            // 90 and it ends at the right edge, while the value starts at x 0.
            bestLapLabel.setAnchor(0, 0);
            bestLapValue.setAnchor(0, 0);
            if(bestLapLabel.width > Screen.width >> 1)
                bestLapLabel.setPosition(Screen.width - bestLapLabel.width, doneButton.height);
            else
                bestLapLabel.setPosition(Screen.width / 2, doneButton.height);
            bestLapValue.setPosition(0, doneButton.height);
        } else
        {
            // Here the pair is right-anchored. A 150-pixel label on a 240-wide screen gets its
            // right edge at 150, so it spans 0 to 150, and the value ends at the right edge.
            bestLapLabel.setAnchor(100, 0);
            bestLapValue.setAnchor(100, 0);
            if(bestLapLabel.width > Screen.width >> 1)
                bestLapLabel.setPosition(bestLapLabel.width, doneButton.height);
            else
                bestLapLabel.setPosition(Screen.width / 2, doneButton.height);
            bestLapValue.setPosition(Screen.width, doneButton.height);
        }
    }

    public final void refreshHud()
    {
        // Re-reads money and every localized string, then lays out the best-lap pair again.
        moneyLabel.setText("$" + PlayerData.money);
        topSpeedLabel.setText(Localization.get("Top Speed", false));
        corneringLabel.setText(Localization.get("Cornering", false));
        accelerationLabel.setText(Localization.get("Acceleration", false));
        lapsLabel.setText(Localization.get("( 3 Laps )", false));
        bestLapLabel.setText(Localization.get("Best lap", false) + ":  ");
        bestLapValue.setText("  " + PlayerData.formatTime(PlayerData.getBestLap(track.mapIndex)));
        layoutLabels();
        // The car-select panel is rebuilt rather than updated, added to overlay, then hidden and
        // reset through endRace.
        carSelect.remove(true);
        carSelect = new CarSelectScreen(this, (Screen.height >> 1) + ImageAsset.cached("icon_color.png").height);
        overlay.addChild(carSelect);
        carSelect.setVisible(false);
        endRace();
    }

    public final void update(float delta, Viewport3D viewport)
    {
        // While the car-select panel is hidden the scene updates normally and the camera is left
        // alone, so cameraPosition is not touched before startRace.
        if(!carSelect.visible)
        {
            super.update(delta, viewport);
            return;
        }
        // Each resize branch waits until the viewport has no running action, so a new animation
        // never starts over one still playing. Front view: full width at half height, with the
        // stats slid out to the left and hidden.
        if(cameraFront && viewport.width != Screen.width && viewport.getActionCount() == 0)
        {
            viewport.runAction(ResizeTo.create(Point.of(Screen.width, Screen.height >> 1), 500L));
            hudGroup.runAction(Sequence.create(new Action[] {
                MoveTo.create(Point.of(-Screen.width >> 1, 0), 500L), new Hide()
            }));
        } else
        if(!cameraFront && viewport.width == Screen.width && viewport.getActionCount() == 0)
        {
            // Close view: the viewport narrows to half width to make room for the stats sliding
            // in. When reversing it keeps full height and the panel leaves through the top;
            // otherwise it shrinks to panelHeight with the panel at y 0.
            if(reversing)
            {
                carSelect.runAction(MoveTo.create(Point.of(carSelect.position.x, -carSelect.height), 500L));
                viewport.runAction(ResizeTo.create(Point.of(Screen.width >> 1, Screen.height), 500L));
            } else
            {
                carSelect.runAction(MoveTo.create(Point.of(carSelect.position.x, 0), 500L));
                viewport.runAction(ResizeTo.create(Point.of(Screen.width >> 1, panelHeight), 500L));
            }
            hudGroup.runAction(MoveTo.create(Point.of(0, 0), 500L));
            hudGroup.setVisible(true);
        }
        // Reversing, set by showArrows, grows the viewport to full screen. With the track preview
        // up, RaceScreenCallback runs after the resize finishes.
        if(reversing && viewport.height != Screen.height && viewport.getActionCount() == 0)
        {
            carSelect.runAction(MoveTo.create(Point.of(carSelect.position.x, -carSelect.height), 500L));
            if(track.visible)
            {
                Action actions[] = {
                    ResizeTo.create(Point.of(Screen.width, Screen.height), 500L), CallFunc.create(new RaceScreenCallback(this))
                };
                viewport.runAction(Sequence.create(actions));
            } else
            {
                viewport.runAction(ResizeTo.create(Point.of(Screen.width, Screen.height), 500L));
            }
        } else
        if(!reversing && viewport.height == Screen.height && viewport.getActionCount() == 0)
        {
            // Leaving reversing returns the viewport to the top half. If the preview was showing,
            // the finish controls are hidden, both flags are cleared and the previewed map becomes
            // the selected one.
            carSelect.runAction(MoveTo.create(Point.of(carSelect.position.x, 0), 500L));
            if(track.visible)
            {
                leftArrow.setVisible(false);
                rightArrow.setVisible(false);
                doneButton.setVisible(false);
                bestLapLabel.setVisible(false);
                bestLapValue.setVisible(false);
                finished = false;
                reversing = false;
                PlayerData.selectedMap = track.mapIndex;
            }
            viewport.runAction(ResizeTo.create(Point.of(Screen.width, Screen.height >> 1), 500L));
        }
        // In front view the showroom turns 25 times delta and the track 75 times delta about the Y
        // axis; otherwise the showroom is held unrotated.
        if(cameraFront)
        {
            sceneRoot.rotate(25F * delta, 0.0F, 1.0F, 0.0F);
            track.rotate(75F * delta, 0.0F, 1.0F, 0.0F);
        } else
        {
            sceneRoot.setRotation(0.0F, 0.0F, 0.0F);
        }
        super.update(delta, viewport);
        // Ease the camera toward its target, snapping once close enough
        if(!cameraPosition.sameAs(cameraTarget) && (Math.abs(cameraPosition.x - cameraTarget.x) > 0.00001D || Math.abs(cameraPosition.y - cameraTarget.y) > 0.00001D || Math.abs(cameraPosition.z - cameraTarget.z) > 0.00001D))
            MathUtil.lerp(cameraPosition, cameraTarget, 3F * delta);
        else
            cameraPosition.copyFrom(cameraTarget);
        // The lerp factor is 3 times delta, 0.3 at delta 0.1, and the snap applies once all three
        // axes are within 0.00001. The eye then looks at focusedCar.
        viewport.setEyePosition(cameraPosition);
        viewport.lookAt(focusedCar.position);
    }

    public final void showArrows()
    {
        // Shows the finish controls and sets reversing, which makes update grow the viewport to
        // full screen.
        leftArrow.setVisible(true);
        rightArrow.setVisible(true);
        doneButton.setVisible(true);
        bestLapLabel.setVisible(true);
        bestLapValue.setVisible(true);
        finished = true;
        reversing = true;
    }

    public final void onEvent(Node button)
    {
        // Taps before startRace are ignored, which also keeps the still-null cameraTarget from
        // being used.
        if(!running)
            return;
        // Any tag drops the front view first; only some cases below restore it.
        cameraFront = false;
        switch(button.tag)
        {
        default:
            break;

        case 1000: 
            // The done button returns to the front view only when no viewport animation is
            // running; otherwise the tap leaves cameraFront false.
            if(gameView.getActionCount() == 0)
            {
                cameraFront = true;
                reversing = false;
            }
            break;

        case 103:
            // Tags 102, 103 and 105 share a side view 0.8 along x and 0.25 above the car.
            cameraTarget.set(car.position.x + 0.8F, car.position.y + 0.25F, car.position.z);
            focusedCar = car;
            break;

        case 102:
            cameraTarget.set(car.position.x + 0.8F, car.position.y + 0.25F, car.position.z);
            focusedCar = car;
            break;

        case 105:
            cameraTarget.set(car.position.x + 0.8F, car.position.y + 0.25F, car.position.z);
            focusedCar = car;
            break;

        case 101:
            // Tags 101 and 104 share a view 1 above the car and 0.5 along z.
            cameraTarget.set(car.position.x, car.position.y + 1.0F, car.position.z + 0.5F);
            focusedCar = car;
            break;

        case 110:
            // Tags 100, 108, 109 and 110 share a diagonal view and keep the front view, so the
            // showroom keeps spinning.
            cameraTarget.set(car.position.x + 0.7F, car.position.y + 0.5F, car.position.z + 0.7F);
            focusedCar = car;
            cameraFront = true;
            break;

        case 109:
            cameraTarget.set(car.position.x + 0.7F, car.position.y + 0.5F, car.position.z + 0.7F);
            focusedCar = car;
            cameraFront = true;
            break;

        case 100:
            cameraTarget.set(car.position.x + 0.7F, car.position.y + 0.5F, car.position.z + 0.7F);
            focusedCar = car;
            cameraFront = true;
            break;

        case 108:
            cameraTarget.set(car.position.x + 0.7F, car.position.y + 0.5F, car.position.z + 0.7F);
            focusedCar = car;
            cameraFront = true;
            break;

        case 107:
            // A high view 5.4 above the car.
            cameraTarget.set(car.position.x, car.position.y + 5.4F, car.position.z + 0.5F);
            focusedCar = car;
            break;

        case 104:
            cameraTarget.set(car.position.x, car.position.y + 1.0F, car.position.z + 0.5F);
            focusedCar = car;
            break;
        }
    }
}
