package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game's stack.
 */
abstract class Screen {
    /** Set by enter, cleared when the screen leaves the stack. */
    boolean active;
    /** An opaque screen hides the screens below it. */
    boolean opaque;

    abstract void enter(Object arg);

    abstract void start();

    /** Leaves the stack. */
    void stop() {
        Game.exitScreen();
    }

    abstract void paint(Graphics g, boolean paintAll);

    /** Returns true when the screen takes the key, so screens below it do not get it. */
    abstract boolean handleKey(int key);

    /** Returns true when the screen takes the release. */
    boolean releaseKey(int key) {
        return false;
    }

    /** One update of the game loop. */
    abstract boolean update();

    /** Fills the whole screen under the screen's paint. */
    void fillBackground(Graphics g, int width, int height) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
    }

    /** Paints the screen; with paintAll, its background first. */
    final void draw(Graphics g, boolean paintAll) {
        if (paintAll) {
            fillBackground(g, Game.app.getWidth(), Game.app.getHeight());
        }
        paint(g, paintAll);
    }
}
