/*
 * Builds the main menu as an array of MenuItems from the game catalog, localized shell properties
 * and cached Product entries. The type field tells the items apart: 0 for catalog games, 1 for
 * configured game entries, 2 for entries set to www, and 3 for the final help item.
 */
package unnamed;

import shell.core.Catalog;
import shell.core.Shell;

/**
 * A single item of the main menu.
 */
public final class MenuItem {
    public int type;
    public String id;
    public String title;
    public String subtitle;
    public String info;
    public String screenPath;
    public String link;

    /**
     * The type is 1 when an image name is given and 2 otherwise; callers override it for catalog
     * games and help.
     */
    private MenuItem(String id, String title, String subtitle, String info, String name, String link) {
        this.id = id;
        this.title = title;
        this.subtitle = null;
        this.info = info;
        this.screenPath = "/screens/" + name;
        this.link = link;
        if (name != null) {
            this.type = 1;
        } else {
            this.type = 2;
        }
    }

    /**
     * Builds the menu: one item per bundled game, then the entries menu1, menu2, ...
     * from the properties, then a help item.
     */
    public static MenuItem[] buildMenu() {
        MenuItem[] items;
        int itemCount;
        // Counts consecutive keys menu1, menu2, ... up to the first missing one; with menu1 and
        // menu2 set and menu3 missing, itemCount is 2.
        for (int i = 0;; ++i) {
            if (getLocalizedText("menu" + (i + 1)) == null) {
                itemCount = i;
                break;
            }
        }
        // Catalog games fill the first slots, configured entries follow, and help takes the last
        // slot.
        items = new MenuItem[itemCount + Catalog.gameIds.length + 1];
        items[items.length - 1] = new MenuItem("help", Localization.helpLabel, null, null, null, null);
        items[items.length - 1].type = 3;
        for (int i = 0; i < Catalog.gameIds.length; ++i) {
            Product product = (Product)Localization.cache.get(Catalog.gameIds[i]);
            items[i] = new MenuItem(Catalog.gameIds[i], product.headline, null, product.subtitle, Catalog.gameIds[i] + ".png", getLocalizedText(Catalog.gameIds[i] + ".link"));
            items[i].type = 0;
        }
        for (int n = Catalog.gameIds.length; n < items.length - 1; ++n) {
            String gameId;
            // Maps the slot back to its property number, so the first slot after the catalog games
            // reads menu1.
            int idx = n - Catalog.gameIds.length + 1;
            String prefix = "menu" + idx;
            if ("www".equals(gameId = getLocalizedText(prefix))) {
                items[n] = new MenuItem(gameId, getLocalizedText(prefix + ".title"), null, null, null,
                    getLocalizedText(prefix + ".link"));
                continue;
            }
            Product product;
            if ((product = (Product)Localization.cache.get(gameId)) == null) {
                System.out.println("No such game: " + gameId);
                continue;
            }
            items[n] = new MenuItem(gameId, product.headline, null, product.subtitle, gameId + ".png",
                getLocalizedText(prefix + ".link"));
        }
        return items;
    }

    /**
     * Tries to get a language specific value of the property key, falling back to the plain key.
     */
    private static String getLocalizedText(String key) {
        String text;
        // A value stored under the key with the current language appended wins over the plain key.
        if ((text = Shell.getProperty(key + "." + Localization.getLanguage())) == null) {
            text = Shell.getProperty(key);
        }
        return text;
    }
}
