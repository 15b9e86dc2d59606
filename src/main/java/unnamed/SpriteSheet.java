package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One sheet image holding many sprites, each a region of it.
 */
final class SpriteSheet {
    /** x, y, width and height of each sprite in the sheet, by sprite id. */
    private static final short[] REGIONS = {
        0, 0, 200, 12,
        0, 12, 200, 12,
        0, 24, 200, 12,
        0, 36, 200, 12,
        0, 48, 200, 12,
        0, 60, 200, 12,
        0, 72, 200, 12,
        0, 84, 200, 12,
        0, 96, 200, 12,
        0, 108, 200, 12,
        0, 120, 200, 12,
        0, 132, 200, 12,
        0, 144, 200, 12,
        0, 156, 200, 12,
        0, 168, 200, 12,
        0, 180, 200, 12,
        0, 192, 200, 12,
        0, 204, 200, 12,
        0, 216, 200, 12,
        0, 228, 200, 12
    };

    private final Image image;

    SpriteSheet(Image image) {
        this.image = image;
    }

    /** Draws one sprite. An anchor with no vertical part places the sprite by its top. */
    void draw(Graphics g, int id, int x, int y, int anchor) {
        if ((anchor & (Graphics.TOP | Graphics.VCENTER | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        int i = id * 4;
        g.drawRegion(image, REGIONS[i], REGIONS[i + 1], REGIONS[i + 2], REGIONS[i + 3], Sprite.TRANS_NONE, x, y, anchor);
    }
}
