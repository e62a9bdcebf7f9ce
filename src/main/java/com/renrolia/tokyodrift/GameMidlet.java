/*
 * MIDlet entry point: on construction it creates the engine canvas, makes it the current display
 * and opens the main menu, then forwards start, pause and destroy to the canvas's show, hide and
 * quit calls.
 */
package com.renrolia.tokyodrift;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Director;
import unnamed.EngineCanvas;

public class GameMidlet extends MIDlet
{
	/** Canvas that runs and draws the game. */
	private EngineCanvas gameCanvas;	
	
    public GameMidlet()
    {
		gameCanvas = EngineCanvas.create(this, 36);
		Display.getDisplay(this).setCurrent(gameCanvas);
        
        //Inicia la app
        Director.getInstance().setScreen(new MainMenuScreen());
    }

	public void startApp()
	{
		gameCanvas.showNotify();
	}
	
	public void pauseApp()
	{
		gameCanvas.hideNotify();
	}
    
	public void destroyApp(boolean unconditional)
	{
		gameCanvas.quit();
	}		
}
