/*
 * Moves a falling piece over a Board, using a ShapeSet for its shape, rotation and collision
 * rules. Every successful move or rotation checks the target through isFree, which calls
 * ShapeSet.canPlace, and then recomputes dropRow, the lowest row the piece can fall to from where
 * it is. Rows grow downward, so falling means row++. softDrop moves the piece one row, and
 * placeOnBoard finally writes its four blocks into the board's rows and marks the board changed.
 */
package unnamed;

public final class FallingPiece {
    ShapeSet shapes;
    Board board;
    int column;
    int row;
    int rotation;
    int dropRow;

    /**
     * shapes and board must be set before computeDropRow, which reads both; every piece starts at
     * column 4, row 10, rotation 0.
     */
    FallingPiece(ShapeSet shapeSet, Board board) {
        this.shapes = shapeSet;
        this.board = board;
        this.column = 4;
        this.row = 10;
        this.rotation = 0;
        computeDropRow();
    }

    public final boolean moveLeft() {
        if (isFree(-1, 0, this.rotation)) {
            this.column -= 1;
            computeDropRow();
            return true;
        }
        return false;
    }

    public final boolean moveRight() {
        if (isFree(1, 0, this.rotation)) {
            this.column += 1;
            computeDropRow();
            return true;
        }
        return false;
    }

    public final boolean rotateClockwise() {
        int targetRotation = this.rotation + 1;
        // Rotation wraps past maxRotation to 0; with maxRotation 0, both directions target
        // rotation 0.
        if (targetRotation > this.shapes.maxRotation) targetRotation = 0;
        return tryRotation(targetRotation);
    }

    public final boolean rotateCounterClockwise() {
        int targetRotation = this.rotation - 1;
        if (targetRotation < 0) targetRotation = this.shapes.maxRotation;
        return tryRotation(targetRotation);
    }

    // Tries each of the five kick offsets until one fits.
    private boolean tryRotation(int targetRotation) {
        for (int n = 0; n < 5; n++) {
            int currentX = this.shapes.kickOffsetX(n, this.rotation);
            int currentY = this.shapes.kickOffsetY(n, this.rotation);
            // The shift is the current kick minus the target kick for test n. For example, a
            // current kick of (0,0) and a target kick of (1,0) give offsetX -1, so the piece moves
            // one column left if that fits. The first test that fits wins.
            int offsetX = currentX - this.shapes.kickOffsetX(n, targetRotation);
            int offsetY = currentY - this.shapes.kickOffsetY(n, targetRotation);
            if (isFree(offsetX, offsetY, targetRotation)) {
                this.rotation = targetRotation;
                this.column += offsetX;
                this.row += offsetY;
                computeDropRow();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false if the piece could not move. Otherwise it moves down a row, adds 1 point when
     * sound is true, and returns whether it can still fall from the new row.
     */
    public final boolean softDrop(Scoring scoring, boolean sound) {
        if (!this.shapes.canFall(this.board, this.column, this.row, this.rotation)) {
            return false;
        }
        this.row++;
        if (sound) {
            scoring.addPoints(1);
        }
        if (!this.shapes.canFall(this.board, this.column, this.row, this.rotation)) {
            return false;
        }
        return true;
    }

    // Writes the piece into the board; returns true if no block landed on row 10 or below.
    public final boolean placeOnBoard() {
        boolean aboveVisibleTop = true;
        ShapeSet shape = this.shapes;
        Board board = this.board;
        int col = this.column;
        int row = this.row;
        int rot = this.rotation;
        int targetRow;
        byte tile;
        // Each rotation maps a block's (x, y) offset differently: rotation 0 uses column+x and
        // row+y, 1 uses column-y and row+x, 2 uses column-x and row-y, and 3 uses column+y and
        // row-x. Blocks above row 0 are not written.
        switch (rot) {
            case 0:
                for (int i = 0; i < 4; i++) {
                    targetRow = row + shape.blocks[i].y;
                    tile = shape.getCellTile(i, rot);
                    if (targetRow >= 0) {
                        board.rows[targetRow].setCell(col + shape.blocks[i].x, shape.pieceId, tile);
                        if (targetRow >= 10) aboveVisibleTop = false;
                    }
                }
                break;
            case 1:
                for (int i = 0; i < 4; i++) {
                    targetRow = row + shape.blocks[i].x;
                    tile = shape.getCellTile(i, rot);
                    if (targetRow >= 0) {
                        board.rows[targetRow].setCell(col - shape.blocks[i].y, shape.pieceId, tile);
                        if (targetRow >= 10) aboveVisibleTop = false;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 4; i++) {
                    targetRow = row - shape.blocks[i].y;
                    tile = shape.getCellTile(i, rot);
                    if (targetRow >= 0) {
                        board.rows[targetRow].setCell(col - shape.blocks[i].x, shape.pieceId, tile);
                        if (targetRow >= 10) aboveVisibleTop = false;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < 4; i++) {
                    targetRow = row - shape.blocks[i].x;
                    tile = shape.getCellTile(i, rot);
                    if (targetRow >= 0) {
                        board.rows[targetRow].setCell(col + shape.blocks[i].y, shape.pieceId, tile);
                        if (targetRow >= 10) aboveVisibleTop = false;
                    }
                }
                break;
        }
        board.changed = true;
        return aboveVisibleTop;
    }

    public final boolean isFree(int deltaX, int deltaY, int rotation) {
        int col = this.column + deltaX;
        int row = this.row + deltaY;
        // A rotation of -1 means the piece's current rotation.
        if (rotation == -1) rotation = this.rotation;
        return this.shapes.canPlace(this.board, col, row, rotation);
    }

    public final boolean canFall() {
        return this.shapes.canFall(this.board, this.column, this.row, this.rotation);
    }

    /**
     * Walks down from the current row while canFall holds, so dropRow equals row when the piece is
     * already resting.
     */
    final void computeDropRow() {
        this.dropRow = this.row;
        while (this.shapes.canFall(this.board, this.column, this.dropRow, this.rotation)) {
            this.dropRow++;
        }
    }
}
