package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Hands each key to the listeners until one handles it. The arrows and FIRE come as game actions,
 * the keys 4, 6, 2, 8 and 5 as their ALT_ codes.
 */
public final class KeyInput extends InputListeners
{
    public static final int LEFT = Canvas.LEFT;
    public static final int RIGHT = Canvas.RIGHT;
    public static final int UP = Canvas.UP;
    public static final int DOWN = Canvas.DOWN;
    public static final int FIRE = Canvas.FIRE;
    public static final int ALT_LEFT = Canvas.KEY_NUM4;
    public static final int ALT_RIGHT = Canvas.KEY_NUM6;
    public static final int ALT_UP = Canvas.KEY_NUM2;
    public static final int ALT_DOWN = Canvas.KEY_NUM8;
    public static final int ALT_FIRE = Canvas.KEY_NUM5;
    private static final KeyInput instance = new KeyInput();

    public static KeyInput getInstance()
    {
        return instance;
    }

    /** True when a listener handled the key. */
    public boolean keyPressed(int key)
    {
        Node nodes[] = getListeners();
        for(int i = 0; i < nodes.length; i++)
            if(nodes[i].onKeyPressed(key))
                return true;
        return false;
    }
}
