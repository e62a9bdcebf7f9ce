package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

	private ap gameCanvas;
	
	// constructor
    public GameMidlet() {
    	gameCanvas = ap.a( this, 36 );
        Display.getDisplay( this ).setCurrent( gameCanvas );
		v.a().a( new ag() );
    }
	
	/**
	 * Called at launch and again after each pause, so this resume step runs repeatedly.
	 */
	public void startApp() { 
		gameCanvas.showNotify();
	}

	public void pauseApp() {
		gameCanvas.hideNotify();
	}

	public void destroyApp( boolean unconditional ) {
		ap.d();
	}

}
