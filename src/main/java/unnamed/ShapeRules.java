/*
 * Defines a two-by-two piece with id 6 and checks its placement and falling on a Board using a
 * two-bit column mask. It has one rotation (maxRotation 0), and its checks ignore the rotation
 * argument.
 */
package unnamed;

public final class ShapeRules extends ShapeSet {
    private static int[] offsetX = {-2, -2, -2, -2};
    private static int[] offsetY = {0, 0, 0, 0};

    ShapeRules() {
        this.blocks[0].setPosition(0, 0);
        this.blocks[1].setPosition(1, 0);
        this.blocks[2].setPosition(0, -1);
        this.blocks[3].setPosition(1, -1);
        this.pieceId = 6;
        this.maxRotation = 0;
        this.kickX[0][0] = 0; this.kickY[0][0] = 0; this.kickX[0][1] = 0; this.kickY[0][1] = 0; this.kickX[0][2] = 0; this.kickY[0][2] = 0; this.kickX[0][3] = 0; this.kickY[0][3] = 0; this.kickX[0][4] = 0; this.kickY[0][4] = 0;
        this.kickX[1][0] = 0; this.kickY[1][0] = 0; this.kickX[1][1] = 0; this.kickY[1][1] = 0; this.kickX[1][2] = 0; this.kickY[1][2] = 0; this.kickX[1][3] = 0; this.kickY[1][3] = 0; this.kickX[1][4] = 0; this.kickY[1][4] = 0;
        this.kickX[2][0] = 0; this.kickY[2][0] = 0; this.kickX[2][1] = 0; this.kickY[2][1] = 0; this.kickX[2][2] = 0; this.kickY[2][2] = 0; this.kickX[2][3] = 0; this.kickY[2][3] = 0; this.kickX[2][4] = 0; this.kickY[2][4] = 0;
        this.kickX[3][0] = 0; this.kickY[3][0] = 0; this.kickX[3][1] = 0; this.kickY[3][1] = 0; this.kickX[3][2] = 0; this.kickY[3][2] = 0; this.kickX[3][3] = 0; this.kickY[3][3] = 0; this.kickX[3][4] = 0; this.kickY[3][4] = 0;
        initKicks();
    }

    /**
     * 3 << x covers columns x and x+1, so x runs from 0 to 8. Both rows the piece occupies, y-1
     * and y, must be free, and y may not exceed 29.
     */
    public final boolean canPlace(Board board, int x, int y, int rotation) {
        if (x < 0) return false;
        if (x > 8) return false;
        if (y > 29) return false;
        if (board.isBlocked(3 << x, y - 1)) return false;
        if (board.isBlocked(3 << x, y)) return false;
        return true;
    }

    /**
     * Row 29 is the floor; otherwise only the row below, y+1, is tested for both columns.
     */
    public final boolean canFall(Board board, int x, int y, int rotation) {
        if (y >= 29) return false;
        if (board.isBlocked(3 << x, y + 1)) return false;
        return true;
    }

    /**
     * An offset of -2 half cells gives minus one cell: with a cell size of 16, -2*16/2 = -16.
     */
    public final int getOffsetX(int rotation) {
        return (offsetX[rotation] * BoardMetrics.cellSize) / 2;
    }

    public final int getOffsetY(int rotation) {
        return (offsetY[rotation] * BoardMetrics.cellSize) / 2;
    }
}
