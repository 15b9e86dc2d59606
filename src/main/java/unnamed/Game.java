package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's screen stack and shared state. Index 0 of screens is the top screen.
 */
final class Game implements KeyConstants {
    static final Vector screens = new Vector();
    private static final Hashtable registry = new Hashtable();

    static SlideHintCanvas app;
    /** Set from a screen change until the next screen starts; keys are held off meanwhile. */
    static boolean transitioning = false;
    /** Set while the game loads; keys are held off meanwhile. */
    static boolean busy = false;
    /** 240x320 image that the legal screen draws under its lines. */
    static Image background;
    /** Drawn while no screen is current. */
    static Image splashImage;
    /** Updates of the current screen since it started. */
    static int ticks = 0;

    private Game() {
    }

    static void addScreen(String name, Screen screen) {
        registry.put(name, screen);
    }

    static Screen currentScreen() {
        return screens.isEmpty() ? null : (Screen) screens.elementAt(0);
    }

    /** Stops the current screens, then enters and starts the named one. */
    static void goTo(String name, Object arg) {
        transitioning = true;
        while (!screens.isEmpty()) {
            currentScreen().stop();
        }
        Screen screen = (Screen) registry.get(name);
        screens.insertElementAt(screen, 0);
        screen.enter(arg);
        screen.start();
    }

    /** A screen has started: keys are taken again and the screens are drawn whole. */
    static void enterScreen() {
        transitioning = false;
        ticks = 0;
        app.needsRedraw = true;
    }

    /** The top screen stops: it leaves the stack and is no longer active. */
    static void exitScreen() {
        Screen screen = currentScreen();
        screen.active = false;
        screens.removeElement(screen);
    }

    /** Counts one update of the current screen. */
    static void tick() {
        ticks++;
    }

    /** Draws the loading label over the splash image. */
    static void paintOverlay(Graphics g) {
        g.setColor(0);
        g.drawString(Localization.loadingLabel, 120, 300, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /** The game key for a device key code, 0 for none. */
    static int mapKey(int keyCode) {
        if (keyCode == -7) {
            return KEY_SOFT_RIGHT;
        }
        if (keyCode == Canvas.KEY_NUM5) {
            return KEY_FIRE;
        }
        switch (app.getGameAction(keyCode)) {
            case Canvas.UP:
                return KEY_UP;
            case Canvas.DOWN:
                return KEY_DOWN;
            case Canvas.LEFT:
                return KEY_LEFT;
            case Canvas.RIGHT:
                return KEY_RIGHT;
            case Canvas.FIRE:
                return KEY_FIRE;
            default:
                return 0;
        }
    }
}
