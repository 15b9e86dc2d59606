package unnamed;

/**
 * The playing field: 30 rows of 10 columns, row 0 at the top. Rows 10 to 29 are visible.
 */
final class Board {
    static final int ROWS = 30;
    static final int COLUMNS = 10;

    final BoardRow[] rows = new BoardRow[ROWS];
    /** Set when cells were written. */
    boolean changed = false;

    Board() {
        for (int i = 0; i < ROWS; i++) {
            rows[i] = new BoardRow();
        }
    }

    /** Tells whether any column of the mask (bit n for column n) is filled in the row. Rows above the top are free. */
    boolean isBlocked(int mask, int row) {
        if (row < 0) {
            return false;
        }
        return (rows[row].filled & mask) != 0;
    }
}
