/*
 * Shows a fixed page of text sprites over the game background, then moves to the main menu after a
 * fixed number of update ticks, or on any key press once the screen has started. enter clears the
 * ready flag and start sets the tick counter before setting it, so handleKey and update both route
 * to the same "mainmenu" screen, and whichever comes first ends the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CountdownScreen extends Screen {
	
	/**
	 * Ticks left before update switches screens; start sets it to 13, so the thirteenth update
	 * after start takes it to 0 and triggers the switch.
	 */
	private int countdown;
	/**
	 * Set only at the end of start, so key presses between enter and start are consumed without
	 * leaving the screen.
	 */
	private boolean ready;
	
	public void enter(Object arg) {
		active = true;
		ready = false;
	}
	
	public void fillBackground(Graphics g, int width, int height){
		// Colour 0 is black in 0xRRGGBB form.
		g.setColor(0);
		g.fillRect(0, 0, width, height);
	}
	
	public void start() {
		countdown = 13;
		Game.enterScreen();
		ready = true;
	}
	
	public void stop() {
		Game.exitScreen();
	}
	
	public void paint(Graphics g, boolean paintAll) {

		// Drawn first at the top-left so every sprite below overlays it.
		g.drawImage(Game.background, 0, 0, Graphics.TOP|Graphics.LEFT);
		
		// Each row is centred on x = 120, and the rows run down from y = 35 to y = 241 in steps of
		// 8 to 12 pixels.
		Assets.sprites.draw(g, SpriteIndex.ids[0], 120, 35, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_2], 120, 47, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_3], 120, 59, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_4], 120, 67, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_5], 120, 79, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_6], 120, 91, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_7], 120, 99, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_8], 120, 111, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_9], 120, 123, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_10], 120, 135, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_11], 120, 143, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_12], 120, 155, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_13], 120, 167, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_14], 120, 179, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_15], 120, 189, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_16], 120, 197, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_17], 120, 209, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_18], 120, 221, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_19], 120, 229, Graphics.HCENTER);
		Assets.sprites.draw(g, SpriteIndex.ids[SpriteIndex.COUNTDOWN_LINE_20], 120, 241, Graphics.HCENTER);
	}

	public boolean handleKey(int key) {
		if (ready){
			Game.goTo("mainmenu", null);
		}
		// Reports the key as handled whether or not it caused a switch.
		return true;
	}

	public boolean update() {
		countdown--;
		if (countdown <= 0){
			Game.goTo("mainmenu", null);
		}
		return true;
	}

}
