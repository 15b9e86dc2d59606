/*
 * Exercises FallingPiece on an empty Board with ShapeRules: moving, rotating, soft dropping,
 * finding the drop row and placing. JUnit builds a new Board and piece for each test, and cells
 * set with setCell act as obstacles. The new piece starts at column 4, row 10. When placed it
 * fills columns column and column + 1 of rows row and row - 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FallingPieceTest {
    private final Board board = new Board();
    private final FallingPiece piece = new FallingPiece(new ShapeRules(), board);

    @Test
    public void movingStopsAtBothWallsAndAtBlockedCells() {
        // Each move call returns false once blocked, so the empty loop runs the piece against the
        // wall. Column 8 is the rightmost column it reaches.
        while (piece.moveLeft()) {
        }
        assertEquals(0, piece.column);
        while (piece.moveRight()) {
        }
        assertEquals(8, piece.column);

        // With a block at row 10, column 5, the piece stops at column 6, because its left cells
        // would land on column 5.
        board.rows[10].setCell(5, 1, (byte) 0);
        while (piece.moveLeft()) {
        }
        assertEquals(6, piece.column);
    }

    @Test
    public void rotatingTheSquareWrapsToRotationZeroAndChangesNothing() {
        assertTrue(piece.rotateClockwise());
        assertTrue(piece.rotateCounterClockwise());
        assertEquals(0, piece.rotation);
        assertEquals(4, piece.column);
        assertEquals(10, piece.row);
    }

    @Test
    public void softDropScoresOnlyWithItsFlagAndStopsWhenThePieceRests() {
        Scoring scoring = new Scoring();
        // Each call moves the piece down one row, from 10 to 12 over two calls. Only the call with
        // the flag set adds a point.
        assertTrue(piece.softDrop(scoring, false));
        assertEquals(0, scoring.points);
        assertTrue(piece.softDrop(scoring, true));
        assertEquals(1, scoring.points);
        assertEquals(12, piece.row);

        // The block at row 15 lets the piece drop to 13 and then to 14, where it rests. That
        // landing call still moves and scores but returns false. A further call neither moves nor
        // scores, so the points run 1, 2, 3 and stay at 3.
        board.rows[15].setCell(4, 1, (byte) 0);
        assertTrue(piece.softDrop(scoring, true));
        assertFalse(piece.softDrop(scoring, true));
        assertEquals(14, piece.row);
        assertFalse(piece.softDrop(scoring, true));
        assertEquals(14, piece.row);
        assertEquals(3, scoring.points);
    }

    @Test
    public void theDropRowIsTheRestingRow() {
        // On the empty board the drop row is 29. After a block is set at row 20, computeDropRow is
        // called to refresh it, giving 19, the row just above the block.
        assertEquals(29, piece.dropRow);
        board.rows[20].setCell(5, 1, (byte) 0);
        piece.computeDropRow();
        assertEquals(19, piece.dropRow);
    }

    @Test
    public void placingWritesTheFourCellsAndTellsWhetherAllStayAboveTheField() {
        // At row 29 the cells lie in rows 28 and 29, below the field's top, so placeOnBoard
        // returns false.
        piece.row = 29;
        assertFalse(piece.placeOnBoard());
        assertTrue(board.changed);
        assertEquals(6, board.rows[29].pieceIds[4]);
        assertEquals(6, board.rows[28].pieceIds[5]);
        // Each tile tells the sides that join another block: 1 above, 2 right, 4 below, 8 left.
        assertEquals(1 | 2, board.rows[29].tiles[4]);
        assertEquals(1 | 8, board.rows[29].tiles[5]);
        assertEquals(4 | 2, board.rows[28].tiles[4]);
        assertEquals(4 | 8, board.rows[28].tiles[5]);
        // filled is a bitmask of occupied columns: columns 4 and 5 give 3 << 4, which is 0x30.
        assertEquals(3 << 4, board.rows[29].filled);
        assertEquals(0, board.rows[27].filled);

        Board other = new Board();
        FallingPiece high = new FallingPiece(new ShapeRules(), other);
        // At the starting row 10, the lower cells are in row 10 and the call returns false. At row
        // 9 both rows are above 10, so it returns true, as it also does at row 0.
        assertFalse(high.placeOnBoard());
        high.row = 9;
        assertTrue(high.placeOnBoard());
        high.row = 0;
        assertTrue(high.placeOnBoard());
        assertEquals(3 << 4, other.rows[0].filled);
    }
}
