package unnamed;

import javax.microedition.lcdui.Canvas;

import shell.core.Shell;

/**
 * The game's canvas and its loop. The canvas itself is a SlideHintCanvas, made by create().
 */
abstract class GameCanvas extends Canvas implements Runnable {
    /** Milliseconds between two updates of the game loop. */
    private static final int TICK_TIME = 80;

    /** The AppScreen that hosts the canvas; the game quits through its onDestroy(). */
    static AppScreen appScreen;

    /** True while the game runs, false while it is paused. */
    boolean ready = false;
    private boolean running = false;

    static void register(AppScreen screen) {
        appScreen = screen;
    }

    static GameCanvas create() {
        Game.app = new SlideHintCanvas();
        Game.splashImage = Shell.loadImage("/tetris/splash.png");
        return Game.app;
    }

    /** Loads the game's images and registers its screens, then goes to the first screen. */
    void initialize() {
        Game.busy = true;
        Game.background = Shell.loadImage("/tetris/background.png");
        Assets.sprites = new SpriteSheet(Shell.loadImage("/tetris/sprites.png"));
        Game.addScreen("logo", new LogoScreen());
        Game.addScreen("ttclegal", new CountdownScreen());
        Game.addScreen("mainmenu", new MenuScreen());
        Game.busy = false;
        Game.goTo("logo", null);
    }

    /** Starts the game loop; it updates while the canvas is shown (ready). */
    void start() {
        running = true;
        new Thread(this).start();
    }

    public void run() {
        while (running) {
            if (ready) {
                Screen screen = Game.currentScreen();
                if (screen != null) {
                    screen.update();
                }
                repaint();
            }
            try {
                Thread.sleep(TICK_TIME);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Holds the loop and the music; the screens are drawn whole when the game comes back. */
    void pause() {
        ready = false;
        Game.app.needsRedraw = true;
        MidiPlayer.closePlayer();
    }

    void resume() {
        ready = true;
    }

    /** True when the screens must be drawn whole. */
    boolean needsUpdate() {
        return Game.app.needsRedraw;
    }

    /** Repaints the canvas; AppScreen asks for it when needsUpdate() says so. */
    void update() {
        repaint();
    }

    /** Ends the game loop and releases the music player. */
    void destroy() {
        running = false;
        MidiPlayer.release();
    }
}
