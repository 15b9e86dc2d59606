/*
 * Holds one x, y offset, set through setPosition; both start at zero.
 */
package unnamed;

public final class Position {
    // X position.
    public int x;

    // Y position.
    public int y;

    public Position(ShapeSet shapeSet) {
    }

    public final void setPosition(int posX, int posY) {
        this.x = posX;
        this.y = posY;
    }
}
