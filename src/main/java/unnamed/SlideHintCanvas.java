/*
 * Paints the game's screen stack and routes keys to it, unless the display is wider than it is
 * high. In that case it pauses the app and shows a centered two-line hint on black, in one of five
 * languages, instead. checkOrientation runs on each paint and key press and shares the static
 * landscape flag with paint. showNotify and hideNotify resume and pause Game.app.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class SlideHintCanvas extends GameCanvas {
    private static String[][] hints = {{"Please slide the screen", "to view this application."}, {"Pour voir l\u2019appli,", "glisser l\u2019ecran."}, {"Scorri lo schermo per", "utilizzare l\u2019applicatione."}, {"Schieben Sie den Bildschirm,", "um diese Anwendung anzuzeigen"}, {"Deslice la pantalla", "para ver esta aplicacion."}};
    boolean needsRedraw;

    private static boolean landscape = false;

    SlideHintCanvas() {
        setFullScreenMode(true);
    }

    protected final void paint(Graphics graphics) {
        this.checkOrientation();

        try {
            int n;
            if(landscape) {
                graphics.setColor(0);
                graphics.setClip(0, 0, 320, 320);
                graphics.fillRect(0, 0, 320, 320);
                graphics.setColor(0xFFFFFF);
                // The hint language comes from SpriteIndex.languageCode; any other code keeps
                // index 0, the English lines.
                int language = 0;

                if(SpriteIndex.languageCode.equals("en")) {
                    language = 0;
                }

                if(SpriteIndex.languageCode.equals("fr")) {
                    language = 1;
                }

                if(SpriteIndex.languageCode.equals("it")) {
                    language = 2;
                }

                if(SpriteIndex.languageCode.equals("de")) {
                    language = 3;
                }

                if(SpriteIndex.languageCode.equals("es")) {
                    language = 4;
                }

                for(n = 0; n < hints[language].length; ++n) {
                    // Each line is centered on x 160. Lines are spaced one font height plus 3 apart.
                    graphics.drawString(hints[language][n], 160, 100 + n * (Font.getDefaultFont().getHeight() + 3), Graphics.HCENTER | Graphics.TOP);
                }

                return;
            }

            if(this.needsRedraw) {
                this.needsRedraw = false;
                n = Game.screens.size();

                int top;
                // Finds the first opaque screen from index 0, stopping at the last one. Drawing
                // then goes from that screen back to index 0, so the front screens paint last.
                // With screens [popup, game, menu] where only game is opaque, game is drawn first
                // and popup over it.
                for(top = 0; top < n - 1 && !((Screen)Game.screens.elementAt(top)).opaque; ++top) {
                    ;
                }

                for(int index = top; index >= 0; --index) {
                    ((Screen)Game.screens.elementAt(index)).draw(graphics, true);
                }

                return;
            }

            Screen screen;
            // When no full redraw is needed, only the current screen is drawn, with false as its
            // second argument.
            if((screen = Game.currentScreen()) == null) {
                // With no current screen, the splash image is drawn at the top-left.
                graphics.drawImage(Game.splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                Game.paintOverlay(graphics);
                return;
            }

            screen.draw(graphics, false);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void keyRepeated(int keyCode) {
        if(Game.transitioning || Game.busy) {
            return;
        }

        int key;
        if((key = Game.mapKey(keyCode)) != 0) {
            if(0 < Game.screens.size()) {
                Game.screens.elementAt(0);
            }
        }
    }

    protected final void keyPressed(int keyCode) {
        // Input is dropped while Game is transitioning or busy, and key code -10 returns before
        // the orientation check.
        if(Game.transitioning || Game.busy) {
            return;
        }

        if(keyCode == -10) {
            return;
        }

        this.checkOrientation();
        int key;
        if((key = Game.mapKey(keyCode)) != 0) {
            int count = Game.screens.size();

            // Offers the key to screens from index 0 onward and stops at the first whose handleKey
            // returns true.
            for(int index = 0; index < count && !((Screen)Game.screens.elementAt(index)).handleKey(key); ++index) {
                ;
            }
        }

    }

    protected final void keyReleased(int keyCode) {
        if(Game.transitioning || Game.busy) {
            return;
        }

        if(keyCode == -10) {
            return;
        }
        int key;
        if((key = Game.mapKey(keyCode)) != 0) {
            // Only the screen at index 0 receives the release.
            if(0 < Game.screens.size()) {
                Screen screen = (Screen)Game.screens.elementAt(0);
                screen.releaseKey(key);
            }
        }
    }

    protected final void showNotify() {
        // Resumes only when the app is not already ready.
        if(!Game.app.ready) {
            Game.app.resume();
        }
    }

    protected final void hideNotify() {
        Game.app.pause();
    }

    // Pauses the game while the screen is wider than high and resumes it when turned back.
    private void checkOrientation() {
        try {
            if(this.getWidth() > this.getHeight()) {
                landscape = true;
                // hideNotify runs on every check while in landscape, but showNotify runs only
                // once, on turning back.
                this.hideNotify();
            } else {
                if(landscape) {
                    this.showNotify();
                    landscape = false;
                }

            }
        } catch (Exception e) {
            ;
        }
    }
}
