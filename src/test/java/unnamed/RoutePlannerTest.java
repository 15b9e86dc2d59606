/*
 * Runs RoutePlanner over small RoadMaps given as rows of strings, with x as the column and y as
 * the row. The road checks in walk show that '.' cells are road. plan builds the origin and goal
 * nodes. walk drains the planner with hasNext and next and returns the last node, or null if there
 * were none. Each test replaces the shared RoadMap.instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoutePlannerTest {
    /** Reads the route and checks that each node steps along the road from the last one. */
    private static RouteNode walk(RoutePlanner planner, int x, int y) {
        RouteNode node = null;
        int steps = 0;
        // The 200-step cap stops a planner that never ends from hanging the test.
        while (planner.hasNext() && steps++ < 200) {
            node = planner.next();
            assertTrue(RoadMap.instance.isRoad(node.getX(), node.getY()));
            // A Manhattan distance of 1 means each node is one orthogonal step from the last,
            // never a diagonal and never a repeat.
            assertEquals(1, Math.abs(node.getX() - x) + Math.abs(node.getY() - y));
            x = node.getX();
            y = node.getY();
        }
        return node;
    }

    private static RoutePlanner plan(int fromX, int fromY, int toX, int toY) {
        return new RoutePlanner(RouteNode.createAt(null, fromX, fromY, false, 1, 0),
            RouteNode.createAt(null, toX, toY, false, 1, 0), 0);
    }

    @Test
    public void aRouteAlongARoadStepsFromTheOriginsNeighbourToTheGoal() {
        RoadMap.instance = new RoadMap(new String[] {
            "#######",
            "#.....#",
            "#######"});
        RoutePlanner planner = plan(1, 1, 5, 1);
        // peek shows the first node is (2, 1), the origin's neighbour, and leaves it for walk to
        // take.
        assertEquals(2, planner.peek().getX());
        RouteNode last = walk(planner, 1, 1);
        assertEquals(5, last.getX());
        assertEquals(1, last.getY());
    }

    @Test
    public void aRouteGoesAroundAnOffRoadBlock() {
        // The '#' blocks fill rows 1 and 2 apart from column 3, so the route from (0, 2) to (6, 2)
        // has to leave row 2.
        RoadMap.instance = new RoadMap(new String[] {
            ".......",
            ".##.##.",
            ".##.##.",
            ".......",
            "...#..."});
        RouteNode last = walk(plan(0, 2, 6, 2), 0, 2);
        assertEquals(6, last.getX());
        assertEquals(2, last.getY());
    }

    @Test
    public void aGoalOffTheRoadIsReachedAtTheClosestRoadPoint() {
        // The goal (4, 2) is off the road. The route ends at (4, 0), the road cell closest to it.
        RoadMap.instance = new RoadMap(new String[] {
            "......",
            "######",
            "######"});
        RouteNode last = walk(plan(0, 0, 4, 2), 0, 0);
        assertEquals(4, last.getX());
        assertEquals(0, last.getY());
    }

    @Test
    public void thereIsNoRouteToAGoalThatIsCutOff() {
        // Column 3 is '#' in every row, so the planner gives no node at or beyond it.
        RoadMap.instance = new RoadMap(new String[] {
            "...#...",
            "...#...",
            "...#..."});
        RoutePlanner planner = plan(0, 1, 6, 1);
        RouteNode last = walk(planner, 0, 1);
        assertFalse(planner.hasNext());
        assertTrue(last == null || last.getX() < 3);
    }
}
