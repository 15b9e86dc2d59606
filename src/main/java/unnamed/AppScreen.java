package unnamed;

import javax.microedition.lcdui.Display;

import shell.core.CanvasScene;
import shell.core.Main;

/**
 * Screen that hosts the {@link GameCanvas} and forwards show, pause and
 * destroy to it.
 */
public final class AppScreen extends CanvasScene {
    private GameCanvas canvas;
    private Display display;
    private boolean initialized = false;

    public AppScreen() {
        this.display = CanvasScene.getDisplay();
        GameCanvas.register(this);
        this.canvas = GameCanvas.create();
    }

    /** On first show, initializes and starts the game. On re-show, triggers update if needed. */
    public final void onShow() {
        canvas.setFullScreenMode(true);
        display.setCurrent(canvas);
        canvas.setFullScreenMode(true);
        if (!initialized) {
            canvas.initialize();
            initialized = true;
            canvas.start();
        }
        // Checked on every show, including the first one right after start.
        if (canvas.needsUpdate()) {
            canvas.update();
        }
    }

    /** Pauses the canvas. */
    public final void onPause() {
        // Guards against GameCanvas.create having returned null.
        if (canvas != null) {
            canvas.pause();
        }
    }

    /** Tears down the canvas and quits the shell. */
    public final void onDestroy() {
        if (canvas != null) {
            canvas.destroy();
        }
        // The shell quits even when there is no canvas.
        Main.quit();
    }
}
