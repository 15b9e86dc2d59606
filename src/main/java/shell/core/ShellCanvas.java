package shell.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The shell's full-screen canvas: paints the current plain scene, gives it the time that passes
 * and keeps the held keys.
 */
final class ShellCanvas extends Canvas implements Runnable {
    /** Milliseconds between two addElapsed calls. */
    private static final int FRAME_TIME = 50;

    ShellCanvas() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        Scene scene = Shell.current;
        if (scene != null && !(scene instanceof CanvasScene)) {
            scene.paint(g, getWidth(), getHeight());
        }
    }

    /** Runs on Shell.ticker until Shell.setScreen replaces the scene. */
    public void run() {
        long last = System.currentTimeMillis();
        while (Shell.ticker == Thread.currentThread()) {
            try {
                Thread.sleep(FRAME_TIME);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            synchronized (Shell.class) {
                if (Shell.ticker == Thread.currentThread()) {
                    Shell.current.addElapsed((int) (now - last));
                }
            }
            last = now;
            repaint();
        }
    }

    protected void keyPressed(int keyCode) {
        Shell.keys |= 1 << getGameAction(keyCode);
    }

    protected void keyReleased(int keyCode) {
        Shell.keys &= ~(1 << getGameAction(keyCode));
    }
}
