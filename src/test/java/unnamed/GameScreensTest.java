/*
 * Drives the screen stack through the emulated device. Setup starts the emulator, builds Main,
 * picks English and initializes the game canvas, kept as Game.app to receive keys. Game.goTo
 * switches screens by name, and Game.screens holds the stack with its top, which is offered keys
 * first, at index 0. keyPressed, update and paint are called directly by the tests. The tests
 * share this static state, so each one starts with goTo or clears the stack itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import shell.core.Main;

public class GameScreensTest {
    private static SlideHintCanvas canvas;

    @BeforeClass
    public static void startGame() {
        Emulator.start("app.jad");
        new Main();
        Localization.setLanguage("en");
        GameCanvas.create().initialize();
        canvas = Game.app;
    }

    @Test
    public void logoThenLegalScreenThenMainMenu() throws Exception {
        // The logo takes the key but still stays up for at least 2000 ms. It is polled with update
        // every 50 ms, up to 5000 ms.
        Game.goTo("logo", null);
        long started = System.currentTimeMillis();
        canvas.keyPressed(Canvas.KEY_NUM5);
        while (Game.currentScreen() instanceof LogoScreen && System.currentTimeMillis() - started < 5000) {
            Game.currentScreen().update();
            Thread.sleep(50);
        }
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertTrue(Game.currentScreen() instanceof CountdownScreen);
        // The countdown needs 13 updates: after 12 it is still showing, and the 13th moves to the
        // menu.
        for (int i = 0; i < 12; i++) {
            Game.currentScreen().update();
        }
        assertTrue(Game.currentScreen() instanceof CountdownScreen);
        Game.currentScreen().update();
        assertTrue(Game.currentScreen() instanceof MenuScreen);

        // On the legal screen, fire skips straight to the menu. Going there leaves a stack of one
        // screen.
        Game.goTo("ttclegal", null);
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertTrue(Game.currentScreen() instanceof MenuScreen);
        assertEquals(1, Game.screens.size());
    }

    @Test
    public void keysAreHeldOffDuringATransition() {
        Game.goTo("ttclegal", null);
        // While transitioning is set the key is dropped, and the same key works once the flag is
        // cleared.
        Game.transitioning = true;
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertTrue(Game.currentScreen() instanceof CountdownScreen);
        Game.transitioning = false;
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertTrue(Game.currentScreen() instanceof MenuScreen);
    }

    @Test
    public void keysAreOfferedFromTheTopUntilAScreenTakesThem() {
        Game.goTo("ttclegal", null);
        final int[] offered = new int[1];
        Screen passing = new Screen() {
            void enter(Object arg) {
            }

            void start() {
            }

            void paint(Graphics g, boolean paintAll) {
            }

            boolean handleKey(int key) {
                offered[0] = key;
                return false;
            }

            boolean update() {
                return true;
            }
        };
        // The stack is now passing, logo, countdown. The fire key, device code -5, reaches passing
        // as KEY_FIRE. Passing returns false, so the logo is offered it and takes it, and the
        // countdown below stays unchanged.
        Game.screens.insertElementAt(new LogoScreen(), 0);
        Game.screens.insertElementAt(passing, 0);
        canvas.keyPressed(-5);
        assertEquals(KeyConstants.KEY_FIRE, offered[0]);
        assertTrue(Game.screens.elementAt(2) instanceof CountdownScreen);

        // With the logo gone, up, device code -1, passes through passing to the countdown, which
        // leaves for the menu.
        Game.screens.removeElementAt(1);
        canvas.keyPressed(-1);
        assertEquals(KeyConstants.KEY_UP, offered[0]);
        assertTrue(Game.currentScreen() instanceof MenuScreen);
    }

    @Test
    public void withNoCurrentScreenTheSplashImageIsPainted() {
        // With an empty stack and no pending redraw, paint still covers the red background with
        // the white splash.
        Game.screens.removeAllElements();
        Game.app.needsRedraw = false;
        Image screen = Image.createImage(240, 320);
        Graphics g = screen.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 240, 320);
        canvas.paint(g);
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 10, 10, 1, 1);
        assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
    }
}
