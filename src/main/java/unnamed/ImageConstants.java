package unnamed;

/**
 * Constants that ResourceLoader takes on; it reads none of them.
 */
public interface ImageConstants {
}
