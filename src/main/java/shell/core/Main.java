package shell.core;

import javax.microedition.midlet.MIDlet;

import unnamed.AppScreen;
import unnamed.Localization;
import unnamed.SplashScreen;
import unnamed.SpriteIndex;

/**
 * The MIDlet: selects the language, shows the shell's splash and then hosts the game.
 */
public final class Main extends MIDlet {
    static Main instance;
    private boolean started = false;

    public Main() {
        instance = this;
    }

    protected void startApp() {
        if (started) {
            // Coming back from pauseApp shows the current scene again.
            Shell.setScreen(Shell.current);
            return;
        }
        started = true;
        // The device locale, such as "de-DE", gives the two-letter language code.
        String locale = System.getProperty("microedition.locale");
        String language = (locale == null || locale.length() < 2) ? "" : locale.substring(0, 2);
        Localization.setLanguage(language);
        SpriteIndex.languageCode = language;
        Shell.setScreen(new SplashScreen("/shell/splash.png", new AppScreen(), 3000, false));
    }

    protected void pauseApp() {
        if (Shell.current instanceof CanvasScene) {
            ((CanvasScene) Shell.current).onPause();
        }
    }

    protected void destroyApp(boolean unconditional) {
        if (Shell.current instanceof CanvasScene) {
            ((CanvasScene) Shell.current).onDestroy();
        }
    }

    /** Ends the MIDlet. */
    public static void quit() {
        instance.notifyDestroyed();
    }
}
