package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import shell.core.ImageSprite;
import shell.core.Scene;
import shell.core.Shell;

/**
 * A splash screen that shows an image, full screen or centered,
 * and then moves on to the next screen.
 */
public final class SplashScreen extends Scene {
    private final String resourceName;
    private final Scene nextScreen;
    private final int durationMs;
    private final boolean skippable;
    private int elapsed;

    /**
     * Constructs a splash screen that is shown for 3000 ms and cannot be skipped.
     *
     * @param resourceName image resource name
     * @param nextScreen screen to show after the splash completes
     * @param durationMs ignored
     * @param skippable ignored
     */
    public SplashScreen(String resourceName, Scene nextScreen,
                        int durationMs, boolean skippable) {
        this.resourceName = resourceName;
        this.nextScreen = nextScreen;
        this.durationMs = 3000;
        this.skippable = false;
    }

    public final void onEnter() {
        Image img = Shell.loadImage(resourceName);
        // An image of exactly 240x320 fills the screen. Any other size is centered on color 0.
        if (img.getWidth() == 240 && img.getHeight() == 320) {
            setBackground(img);
        } else {
            setBackgroundColor(0);
            ImageSprite sprite = new ImageSprite(img, 240 / 2, 320 / 2);
            sprite.setAnchor(Graphics.HCENTER | Graphics.VCENTER);
            addSprite(sprite);
        }
        // Re-entering restarts the timer.
        elapsed = 0;
    }

    public final void addElapsed(int elapsedMs) {
        elapsed += elapsedMs;
        // With durationMs fixed at 3000 and skippable false, the screen changes once 3000 ms have
        // accumulated. Key presses never skip it.
        if ((durationMs != -1 && elapsed >= durationMs)
                || (skippable && (Shell.isKeyPressed(12) || Shell.isKeyPressed(5)))) {
            Shell.setScreen(nextScreen);
        }
    }
}
