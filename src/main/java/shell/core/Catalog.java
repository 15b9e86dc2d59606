package shell.core;

/**
 * The games bundled with the shell.
 */
public final class Catalog {
    /** Product ids of the bundled games; the game screens load this id's own resources. */
    public static final String[] gameIds = {"tetris"};

    private Catalog() {
    }
}
