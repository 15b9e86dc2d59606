package unnamed;

/**
 * The rules of one piece shape: its four blocks, its rotations and their kick offsets.
 */
abstract class ShapeSet {
    /** The four blocks, as column and row offsets at rotation 0; a negative y is above. */
    final Position[] blocks = {new Position(this), new Position(this), new Position(this), new Position(this)};
    int pieceId;
    /** The last rotation; rotating past it wraps to 0. */
    int maxRotation;
    /** The five kick offsets of each rotation. */
    final int[][] kickX = new int[4][5];
    final int[][] kickY = new int[4][5];

    /** Rotations above maxRotation are never entered: their kick offsets are those of rotation 0. */
    final void initKicks() {
        for (int rotation = maxRotation + 1; rotation < 4; rotation++) {
            for (int n = 0; n < 5; n++) {
                kickX[rotation][n] = kickX[0][n];
                kickY[rotation][n] = kickY[0][n];
            }
        }
    }

    /** Column part of kick offset n at a rotation. */
    final int kickOffsetX(int n, int rotation) {
        return kickX[rotation][n];
    }

    /** Row part of kick offset n at a rotation. */
    final int kickOffsetY(int n, int rotation) {
        return kickY[rotation][n];
    }

    /**
     * The tile of block i at a rotation: the sides on which it joins another block of the piece,
     * 1 above, 2 right, 4 below and 8 left.
     */
    final byte getCellTile(int i, int rotation) {
        int column = column(blocks[i], rotation);
        int row = row(blocks[i], rotation);
        int tile = 0;
        for (int n = 0; n < 4; n++) {
            int dx = column(blocks[n], rotation) - column;
            int dy = row(blocks[n], rotation) - row;
            if (dx == 0 && dy == -1) tile |= 1;
            if (dx == 1 && dy == 0) tile |= 2;
            if (dx == 0 && dy == 1) tile |= 4;
            if (dx == -1 && dy == 0) tile |= 8;
        }
        return (byte) tile;
    }

    // The turn of a block, as FallingPiece.placeOnBoard applies it: 0 gives (x, y), 1 gives
    // (-y, x), 2 gives (-x, -y), 3 gives (y, -x).
    private static int column(Position block, int rotation) {
        switch (rotation) {
            case 1: return -block.y;
            case 2: return -block.x;
            case 3: return block.y;
            default: return block.x;
        }
    }

    private static int row(Position block, int rotation) {
        switch (rotation) {
            case 1: return block.x;
            case 2: return -block.y;
            case 3: return -block.x;
            default: return block.y;
        }
    }

    abstract boolean canPlace(Board board, int x, int y, int rotation);

    abstract boolean canFall(Board board, int x, int y, int rotation);

    /** Horizontal drawing offset of the piece in pixels. */
    abstract int getOffsetX(int rotation);

    /** Vertical drawing offset of the piece in pixels. */
    abstract int getOffsetY(int rotation);
}
