package unnamed;

/**
 * A game that the menu offers, with its localized title and tagline.
 */
public final class Product {
    public final String id;
    /** Title, written by Localization.setLanguage. */
    public String headline;
    /** Tagline, written by Localization.setLanguage. */
    public String subtitle;

    /** Registers the product in Localization.cache under its id. */
    public Product(String id) {
        this.id = id;
        Localization.cache.put(id, this);
    }
}
