package unnamed;

/**
 * Sizes of the board on screen.
 */
final class BoardMetrics {
    /** Side of one board cell in pixels. */
    static final int cellSize = 14;

    private BoardMetrics() {
    }
}
