package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The game's one full-screen canvas. Its own thread runs the loop: each frame the Director's
 * screen updates, then it is drawn. Keys and taps are handed to KeyInput and PointerInput between
 * frames.
 */
public final class EngineCanvas extends Canvas implements Runnable
{
    /** Same as Screen.width. */
    public static int screenWidth;
    /** The MIDlet that created the canvas. */
    public static MIDlet midlet;
    private final long framePeriod;
    private boolean paused;
    private boolean running = true;

    private EngineCanvas(long framePeriod)
    {
        this.framePeriod = framePeriod;
        setFullScreenMode(true);
        sizeChanged(getWidth(), getHeight());
    }

    /** Makes the canvas and starts its loop, which draws a frame every framePeriodMs. */
    public static EngineCanvas create(MIDlet midlet, int framePeriodMs)
    {
        EngineCanvas.midlet = midlet;
        EngineCanvas canvas = new EngineCanvas(framePeriodMs);
        new Thread(canvas).start();
        return canvas;
    }

    protected void sizeChanged(int width, int height)
    {
        screenWidth = Screen.width = width;
        Screen.height = height;
    }

    /** Resumes the loop. */
    public void showNotify()
    {
        paused = false;
    }

    /** Pauses the loop. */
    public void hideNotify()
    {
        paused = true;
    }

    /** Ends the loop. */
    public void quit()
    {
        running = false;
    }

    public void run()
    {
        long last = System.currentTimeMillis();
        while(running)
        {
            long now = System.currentTimeMillis();
            if(!paused && Director.getInstance().controller != null)
            {
                synchronized(this)
                {
                    Director.getInstance().controller.update(now - last);
                }
                repaint();
                serviceRepaints();
            }
            last = now;
            try
            {
                Thread.sleep(Math.max(1L, framePeriod - (System.currentTimeMillis() - now)));
            }
            catch(InterruptedException exception)
            {
                return;
            }
        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        synchronized(this)
        {
            if(Director.getInstance().controller != null)
                Director.getInstance().controller.paint(g, 0, 0);
        }
    }

    protected synchronized void keyPressed(int keyCode)
    {
        if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            KeyInput.getInstance().keyPressed(keyCode);
        else
            KeyInput.getInstance().keyPressed(getGameAction(keyCode));
    }

    protected synchronized void pointerPressed(int x, int y)
    {
        PointerInput.getInstance().pointerPressed(x, y);
    }
}
