package shell.core;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

/**
 * Static services of the shell: app properties, images, links and the current scene.
 */
public final class Shell {
    static Scene current;
    static ShellCanvas canvas;
    /** Held keys, one bit per game action. */
    static int keys;
    /** The thread that gives the current plain scene its time; null while a CanvasScene is current. */
    static Thread ticker;

    private Shell() {
    }

    /**
     * Reads one of the MIDlet's app properties; null when it is not set. Hosts that read the JAD
     * as a jar manifest take no '.' in a name, so a key is also looked up with '-' for each '.'.
     */
    public static String getProperty(String key) {
        String value = Main.instance.getAppProperty(key);
        return value != null ? value : Main.instance.getAppProperty(key.replace('.', '-'));
    }

    /** Loads an image resource; null when it cannot be read. */
    public static Image loadImage(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** Hands a link to the device; a link the device cannot handle is dropped. */
    public static void platformRequest(String url) {
        try {
            Main.instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            // nothing opens it; the caller goes on as if it had
        }
    }

    /**
     * Makes a scene current. A CanvasScene shows itself; any other scene is shown on the shell's
     * canvas and gets the time that passes until another scene replaces it.
     */
    public static synchronized void setScreen(Scene scene) {
        ticker = null;
        current = scene;
        if (scene instanceof CanvasScene) {
            ((CanvasScene) scene).onShow();
            return;
        }
        if (canvas == null) {
            canvas = new ShellCanvas();
        }
        CanvasScene.getDisplay().setCurrent(canvas);
        scene.onEnter();
        canvas.repaint();
        ticker = new Thread(canvas);
        ticker.start();
    }

    /** Tells whether the key of a game action (Canvas.UP ... Canvas.GAME_D) is held on the shell's canvas. */
    public static boolean isKeyPressed(int key) {
        return (keys & (1 << key)) != 0;
    }
}
