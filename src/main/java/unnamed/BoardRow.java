package unnamed;

/**
 * One row of the board: the piece id and tile of each column, and a bit for each filled column.
 */
final class BoardRow {
    final byte[] pieceIds = new byte[Board.COLUMNS];
    final byte[] tiles = new byte[Board.COLUMNS];
    int filled = 0;

    void setCell(int column, int pieceId, byte tile) {
        pieceIds[column] = (byte) pieceId;
        tiles[column] = tile;
        filled |= 1 << column;
    }
}
