package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The frame table of the animations. Each animation draws its frames from one image, a frame
 * being a region of it.
 */
final class SpriteFrames {
    /** Index in FrameData.resourcePaths of each animation's image. */
    private static final int[] IMAGES = {74, 101};

    /** Each animation's frames: x, y, width, height and duration in milliseconds. */
    private static final short[][] FRAMES = {
        // cop lights: two flashes
        {0, 0, 16, 8, 120,
         16, 0, 16, 8, 120},
        // nitro flames: growing flames
        {0, 0, 12, 12, 60,
         12, 0, 12, 16, 60,
         24, 0, 12, 20, 80}
    };

    private static final Image[] images = new Image[IMAGES.length];

    private SpriteFrames() {
    }

    static int frameDuration(int anim, int frame) {
        return FRAMES[anim][frame * 5 + 4];
    }

    static int frameCount(int anim) {
        return FRAMES[anim].length / 5;
    }

    /** Draws a frame with its top-left corner at (x, y). */
    static void drawFrame(Graphics g, int anim, int frame, int x, int y) {
        if (images[anim] == null) {
            images[anim] = ResourceLoader.loadImage(IMAGES[anim]);
        }
        short[] frames = FRAMES[anim];
        int i = frame * 5;
        g.drawRegion(images[anim], frames[i], frames[i + 1], frames[i + 2], frames[i + 3], Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
