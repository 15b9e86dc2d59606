/*
 * The main menu screen: enter builds the items, picks the first non-empty slot, loads its
 * screenshot and starts music track 3. handleKey moves the selection, opens or closes the help
 * page, or opens an item's link and then ends the game through the hosting AppScreen. paint reads
 * the shared fields selected, showingHelp and screenshot, so select must keep selected and
 * screenshot in step.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import shell.core.Shell;

/**
 * The main menu: the items of MenuItem.buildMenu, the selected one's tagline and screenshot, and
 * the help texts.
 */
final class MenuScreen extends Screen implements KeyConstants {
    MenuItem[] items;
    int selected;
    boolean showingHelp;
    private Image screenshot;

    void enter(Object arg) {
        active = true;
        items = MenuItem.buildMenu();
        showingHelp = false;
        // Starting at -1 makes select(1) begin its search at index 0, so the first non-null item
        // becomes selected.
        selected = -1;
        select(1);
        MidiPlayer.play(3);
    }

    void start() {
        Game.enterScreen();
    }

    boolean update() {
        return true;
    }

    boolean handleKey(int key) {
        // While help is shown, any key only closes it and is not acted on further.
        if (showingHelp) {
            showingHelp = false;
        } else if (key == KEY_UP) {
            select(-1);
        } else if (key == KEY_DOWN) {
            select(1);
        } else if (key == KEY_FIRE) {
            MenuItem item = items[selected];
            if (item.type == 3) {
                showingHelp = true;
            } else if (item.link != null) {
                // As the disclaimer says, the link opens in the browser and the game ends.
                Shell.platformRequest(item.link);
                GameCanvas.appScreen.onDestroy();
            }
        } else if (key == KEY_SOFT_RIGHT) {
            GameCanvas.appScreen.onDestroy();
        }
        return true;
    }

    /** Moves the selection one item up (-1) or down (1), over the slots that buildMenu left null. */
    private void select(int step) {
        // The search does not wrap; if no non-null slot lies that way, selected and screenshot
        // stay as they were. Example: slots [null, A, null, B] with selected 1 and step 1 skip
        // index 2 and land on 3.
        for (int i = selected + step; i >= 0 && i < items.length; i += step) {
            if (items[i] != null) {
                selected = i;
                screenshot = Shell.loadImage(items[i].screenPath);
                return;
            }
        }
    }

    void paint(Graphics g, boolean paintAll) {
        Font font = Font.getDefaultFont();
        int lineHeight = font.getHeight() + 2;
        g.setFont(font);
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xFFFFFF);
        int y = 8;
        if (showingHelp) {
            String version = Localization.versionLabel + " " + Shell.getProperty("MIDlet-Version");
            String[] lines = {Localization.controlsTitle, Localization.upLabel, Localization.downLabel,
                Localization.leftLabel, Localization.rightLabel, "", Localization.supportEmail, version, "",
                Localization.copyright};
            for (int i = 0; i < lines.length; i++) {
                y = drawWrapped(g, lines[i], font, y);
            }
            return;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                continue;
            }
            if (i == selected) {
                // The bar uses the current white, and the title goes on it in black; white is set
                // again for the next item.
                g.fillRect(0, y - 1, 240, lineHeight);
                g.setColor(0);
            }
            g.drawString(items[i].title, 120, y, Graphics.HCENTER | Graphics.TOP);
            g.setColor(0xFFFFFF);
            y += lineHeight;
        }
        // Leaves one empty line between the list and the tagline.
        y += lineHeight;
        MenuItem item = items[selected];
        if (item.info != null) {
            y = drawWrapped(g, item.info, font, y);
        }
        if (screenshot != null) {
            g.drawImage(screenshot, 120, y + 4, Graphics.HCENTER | Graphics.TOP);
        }
        g.drawString(Localization.exitLabel, 236, 318, Graphics.RIGHT | Graphics.BOTTOM);
    }

    /** Draws a text centred, broken at spaces into lines that fit the screen; returns the y below it. */
    private static int drawWrapped(Graphics g, String text, Font font, int y) {
        String line = "";
        int start = 0;
        // Using <= lets the last word after the final space be read; start = end + 1 then passes
        // the length and ends the loop.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A line that has no word yet always takes the next one, so a single word wider than
            // 232 px is drawn as it is rather than left out.
            if (line.length() > 0 && font.stringWidth(joined) > 232) {
                g.drawString(line, 120, y, Graphics.HCENTER | Graphics.TOP);
                y += font.getHeight() + 2;
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        // The last line is always drawn, so even empty text moves y down by one line.
        g.drawString(line, 120, y, Graphics.HCENTER | Graphics.TOP);
        return y + font.getHeight() + 2;
    }
}
