/*
 * Loads a logo image from the application resources on entry and paints it at the top-left corner.
 * Once two seconds of wall-clock time have passed since start, it moves on to the "ttclegal"
 * screen. Keys are swallowed, so only the timer leaves this screen.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Publisher logo screen

public final class LogoScreen extends Screen {
	/**
	 * Milliseconds the logo stays up, counted from the time recorded in start.
	 */
	private static final long LOGO_TIME = 2000L;
	
	private Image logo = null;
	private long startTime = 0;
	private long now = 0;
	private boolean timeUp = false;
	
	public void enter(Object arg) {
		active = true;
		try {
			InputStream in = getClass().getResourceAsStream("/tetris/ealogo.png");
			try {
				logo = Image.createImage(in);
			} finally {
				// Closing in finally releases the stream even when decoding throws.
				in.close();
			}
		}catch(IOException ex) {
			ex.printStackTrace();
			System.out.println("ex: " + ex.getMessage());
		}
	}
	
	public void start() {
		startTime = System.currentTimeMillis();
		Game.enterScreen();
	}
	
	public void stop() {
		Game.exitScreen();
	}
	
	public boolean handleKey(int key) {
		return true;
	}
	
	public boolean update() {		
		Game.tick();
		now = System.currentTimeMillis();
		long elapsed = now - startTime;
		if(elapsed >= LOGO_TIME) {
			timeUp = true;
		}
		if(timeUp) {
			Game.goTo("ttclegal", null);
		}
		return true;
	}
	
	public void paint(Graphics g, boolean paintAll) {
		try {
			g.drawImage(logo, 0, 0, 0);
		}catch(Exception ex) {
			// drawing errors are ignored
		}
	}
}
