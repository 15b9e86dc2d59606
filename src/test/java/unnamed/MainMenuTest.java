/*
 * Checks the main menu, localization and MidiPlayer using menu.jad, whose app properties supply
 * the menu's products. player() reads MidiPlayer's private static player by reflection, so the
 * tests can see which Player is current and its state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

import shell.core.Main;

public class MainMenuTest {
    private static Player player() throws Exception {
        Field field = MidiPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player) field.get(null);
    }

    @Test
    public void theMenuListsTheProductsSkipsUnknownOnesShowsHelpAndOpensLinks() throws Exception {
        Emulator.start("src/test/resources/menu.jad");
        Main main = new Main();
        Localization.setLanguage("de");
        new AppScreen();
        Game.app.initialize();
        Game.goTo("mainmenu", null);
        MenuScreen menu = (MenuScreen) Game.currentScreen();
        // Entering the menu starts music, so a player exists.
        assertTrue(player() != null);

        // There are five slots: two products, a null slot where an unknown product is skipped,
        // more games and help.
        MenuItem[] items = menu.items;
        assertEquals(5, items.length);
        assertEquals("Tetris", items[0].title);
        assertEquals("Spiel den weltweiten Hit!", items[0].info);
        assertEquals("Erwecke dein Handy zum Leben!", items[1].info);
        assertNull(items[2]);
        assertEquals("Mehr Spiele", items[3].title);
        assertEquals("Hilfe", items[4].title);

        Image screen = Image.createImage(240, 320);
        assertEquals(0, menu.selected);
        // From 0, two downs reach 3, skipping the null slot 2. Further downs stop at 4 with no
        // wrap.
        menu.handleKey(KeyConstants.KEY_DOWN);
        menu.handleKey(KeyConstants.KEY_DOWN);
        assertEquals(3, menu.selected);
        menu.handleKey(KeyConstants.KEY_DOWN);
        menu.handleKey(KeyConstants.KEY_DOWN);
        assertEquals(4, menu.selected);
        menu.draw(screen.getGraphics(), true);
        // Fire on help shows the help text. Up then closes it without moving the selection.
        menu.handleKey(KeyConstants.KEY_FIRE);
        assertTrue(menu.showingHelp);
        menu.draw(screen.getGraphics(), true);
        menu.handleKey(KeyConstants.KEY_UP);
        assertFalse(menu.showingHelp);
        assertEquals(4, menu.selected);

        // Fire on more games releases the player and leaves the MIDlet with no context.
        menu.handleKey(KeyConstants.KEY_UP);
        menu.handleKey(KeyConstants.KEY_FIRE);
        assertNull(player());
        assertNull(MIDletBridge.getMIDletContext(main));
    }

    @Test
    public void anUnknownLanguageGivesTheFirstRow() {
        Localization.setLanguage("de");
        assertEquals("Hilfe", Localization.helpLabel);
        // An unknown language reports "en" but takes the table's first row, whose strings are the
        // ones asserted here.
        Localization.setLanguage("xx");
        assertEquals("en", Localization.getLanguage());
        assertEquals("Súgó", Localization.helpLabel);
        assertEquals("Keltsd életre a telefonod!", ((Product) Localization.cache.get("sims2")).subtitle);
    }

    @Test
    public void replayingATrackReusesItsPlayerAnotherReplacesItAndMutedPlaysNothing() throws Exception {
        // Playing the same track keeps the started Player. A new track closes the old one and
        // makes another.
        MidiPlayer.play(3);
        Player first = player();
        assertEquals(Player.STARTED, first.getState());
        MidiPlayer.play(3);
        assertSame(first, player());

        MidiPlayer.play(4);
        assertNotSame(first, player());
        assertEquals(Player.CLOSED, first.getState());

        Player second = player();
        // Muting leaves the player PREFETCHED, and playing while muted neither replaces nor starts
        // it. Unmuting at the end restores the shared static state.
        MidiPlayer.setMuted(true);
        assertEquals(Player.PREFETCHED, second.getState());
        MidiPlayer.play(5);
        assertSame(second, player());
        assertEquals(Player.PREFETCHED, second.getState());
        MidiPlayer.setMuted(false);
    }
}
