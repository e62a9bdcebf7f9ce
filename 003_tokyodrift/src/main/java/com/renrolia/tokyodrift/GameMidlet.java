package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
    private unnamed.ap gameCanvas;
    
    public GameMidlet() {
        this.gameCanvas = unnamed.ap.a(this, 4);
        Display.getDisplay(this).setCurrent(this.gameCanvas);
        unnamed.v.a().a(new ag());
    }
    
    public void startApp() {
        // startApp also runs after every resume from pause, so showNotify may be called
        // repeatedly.
        this.gameCanvas.showNotify();
    }
    
    public void pauseApp() {
        this.gameCanvas.hideNotify();
    }
    
    /**
     * The unconditional flag is ignored; cleanup runs the same either way.
     */
    public void destroyApp(final boolean unconditional) {
        unnamed.ap.d();
    }
}
