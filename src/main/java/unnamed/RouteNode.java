package unnamed;

import java.util.Vector;

/**
 * A point of a route on RoadMap.instance, with the node it was reached from and the cost so far.
 *
 * Waypoints plan the route across the whole map; nodes made by createAt, and their neighbours,
 * keep to the road. The flag and two numbers that createAt, link and expand take are passed as
 * constants by RoutePlanner, and nothing here depends on them.
 */
final class RouteNode {
    /** Type of the nodes that keep to the road. */
    private static final byte ROAD = 0;

    private final int x;
    private final int y;
    /** 0 for road nodes; waypoints carry the type they were made with. */
    private final byte type;
    private RouteNode parent;
    /** Steps from the root of the parent links. */
    private int cost;

    private RouteNode(RouteNode parent, byte type, int x, int y) {
        this.x = x;
        this.y = y;
        this.type = type;
        if (parent != null) {
            parent.link(this, false, 0, 0);
        }
    }

    static RouteNode createWaypoint(RouteNode parent, byte type, int x, int y) {
        return new RouteNode(parent, type, x, y);
    }

    static RouteNode createAt(RouteNode parent, int x, int y, boolean flag, int a, int b) {
        return new RouteNode(parent, ROAD, x, y);
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    int[] getPosition() {
        return new int[] {x, y};
    }

    RouteNode getParent() {
        return parent;
    }

    /** Makes this node the other's parent, the other's cost being this one's plus the step between them. */
    void link(RouteNode node, boolean flag, int a, int b) {
        node.parent = this;
        node.cost = cost + distanceTo(node);
    }

    /** The four neighbouring points, of the same kind as this node and linked to it. */
    RouteNode[] expand(RouteNode from, RouteNode to, boolean flag, int a, int b) {
        return new RouteNode[] {
            new RouteNode(this, type, x, y - 1),
            new RouteNode(this, type, x + 1, y),
            new RouteNode(this, type, x, y + 1),
            new RouteNode(this, type, x - 1, y)
        };
    }

    /** Cost so far plus the distance left; Integer.MAX_VALUE where this node may not stand. */
    int estimateTo(RouteNode node) {
        RoadMap map = RoadMap.instance;
        if (!map.contains(x, y) || (type == ROAD && !map.isRoad(x, y))) {
            return Integer.MAX_VALUE;
        }
        return cost + distanceTo(node);
    }

    /** Steps between the two points, along rows and columns. */
    int distanceTo(RouteNode node) {
        return Math.abs(node.x - x) + Math.abs(node.y - y);
    }

    boolean reaches(RouteNode node) {
        return node.x == x && node.y == y;
    }

    /** The points that count as reaching this one: on a grid of single cells, this one alone. */
    Vector getAlternatives() {
        Vector alternatives = new Vector();
        alternatives.addElement(this);
        return alternatives;
    }

    public int hashCode() {
        return (x << 16) ^ (y & 0xFFFF);
    }
}
