package shell.core;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A scene of the shell: a background image or colour and sprites over it.
 */
public abstract class Scene {
    private Image background;
    private int backgroundColor;
    private final Vector sprites = new Vector();

    public void setBackground(Image image) {
        background = image;
    }

    public void setBackgroundColor(int color) {
        background = null;
        backgroundColor = color;
    }

    public void addSprite(ImageSprite sprite) {
        sprites.addElement(sprite);
    }

    /** Called by Shell.setScreen when the scene becomes current; scenes that prepare themselves override it. */
    public void onEnter() {
    }

    /** Called by the shell's timer with the milliseconds since the last call; timed scenes override it. */
    public void addElapsed(int elapsedMs) {
    }

    final void paint(Graphics g, int width, int height) {
        if (background != null) {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, width, height);
        }
        for (int i = 0; i < sprites.size(); i++) {
            ((ImageSprite) sprites.elementAt(i)).paint(g);
        }
    }
}
