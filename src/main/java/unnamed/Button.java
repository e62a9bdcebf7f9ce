package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Image button. A tap on it, or press(), tells its listener: a Scene3D through onEvent, a Node
 * through onItemFocused.
 */
public final class Button extends ImageSprite
{
    /** Draws the focused image. */
    public boolean focused;
    private boolean pressed;
    private ImageAsset focusedImage;
    private ImageAsset pressedImage;
    private Object listener;

    private Button(ImageAsset image)
    {
        super(image);
    }

    public static Button create(ImageAsset normal, ImageAsset focused, ImageAsset pressed, Object listener)
    {
        Button button = new Button(normal);
        button.focusedImage = focused;
        button.pressedImage = pressed;
        button.listener = listener;
        return button;
    }

    public void onEnter()
    {
        PointerInput.getInstance().addListener(this);
        super.onEnter();
    }

    public void onExit()
    {
        PointerInput.getInstance().removeListener(this);
        super.onExit();
    }

    public boolean canPointerAct(PointerEvent event)
    {
        return hit(event);
    }

    public void handlePointer(PointerEvent event)
    {
        press();
    }

    /** Shows the pressed image until the next update and tells the listener. */
    public void press()
    {
        pressed = true;
        if(listener instanceof Scene3D)
            ((Scene3D)listener).onEvent(this);
        else
            ((Node)listener).onItemFocused(this);
    }

    public void update(long ms)
    {
        pressed = false;
        super.update(ms);
    }

    protected void draw(Graphics g, int left, int top)
    {
        if(pressed)
            drawImage(g, pressedImage, left, top);
        else if(focused)
            drawImage(g, focusedImage, left, top);
        else
            super.draw(g, left, top);
    }
}
