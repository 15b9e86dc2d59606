package shell.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image drawn at a point of a scene.
 */
public final class ImageSprite {
    private final Image image;
    private final int x;
    private final int y;
    private int anchor = Graphics.TOP | Graphics.LEFT;

    public ImageSprite(Image image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    /** Sets the anchor of the point, as in Graphics.drawImage. */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    void paint(Graphics g) {
        g.drawImage(image, x, y, anchor);
    }
}
