package shell.core;

import javax.microedition.lcdui.Display;

/**
 * A scene that shows its own canvas and follows the MIDlet's life cycle.
 */
public abstract class CanvasScene extends Scene {
    /** The MIDlet's display. */
    public static Display getDisplay() {
        return Display.getDisplay(Main.instance);
    }

    /** Shows the scene's canvas. */
    public abstract void onShow();

    /** The MIDlet is paused. */
    public abstract void onPause();

    /** The MIDlet is destroyed. */
    public abstract void onDestroy();
}
