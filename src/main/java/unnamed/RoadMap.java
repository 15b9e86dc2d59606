package unnamed;

/**
 * The road layout: rows of cells, where '.' is road and any other character is off the road.
 */
final class RoadMap {
    /** The map that route planning runs on. */
    static RoadMap instance;

    private final String[] rows;

    RoadMap(String[] rows) {
        this.rows = rows;
    }

    /** Tells whether (x, y) lies on the map. */
    boolean contains(int x, int y) {
        return y >= 0 && y < rows.length && x >= 0 && x < rows[y].length();
    }

    /** Tells whether (x, y) is a road cell. */
    boolean isRoad(int x, int y) {
        return contains(x, y) && rows[y].charAt(x) == '.';
    }

    /** The road point nearest to (x, y), written into point when it is given. */
    int[] closestPoint(int x, int y, int[] point) {
        if (point == null) {
            point = new int[2];
        }
        int best = Integer.MAX_VALUE;
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length(); column++) {
                int dx = column - x;
                int dy = row - y;
                if (isRoad(column, row) && dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    point[0] = column;
                    point[1] = row;
                }
            }
        }
        return point;
    }
}
