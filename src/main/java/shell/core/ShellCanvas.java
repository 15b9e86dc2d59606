package shell.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The shell's full-screen canvas: paints the current plain scene and keeps the held keys.
 */
final class ShellCanvas extends Canvas {
    ShellCanvas() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        Scene scene = Shell.current;
        if (scene != null && !(scene instanceof CanvasScene)) {
            scene.paint(g, getWidth(), getHeight());
        }
    }

    protected void keyPressed(int keyCode) {
        Shell.keys |= 1 << getGameAction(keyCode);
    }

    protected void keyReleased(int keyCode) {
        Shell.keys &= ~(1 << getGameAction(keyCode));
    }
}
