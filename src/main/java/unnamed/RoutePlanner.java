package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Plans a route as a sequence of legs. The first search goes from origin to goal, and each later
 * leg is searched from the end of the previous one to the next node on that route.
 */
public final class RoutePlanner {
	
	private RouteNode origin;
	private RouteNode[] route;
	private int step;
	private RouteNode[] path;
	private int index;
	private boolean valid;
	private int searchLimit;
	
	/**
	 * Construct a route planner that will generate path objects to route vehicle
	 * between two nodes using a best-first search.
	 * 
	 * @param origin the node to start at
	 * @param goal the node to end at
	 * @param searchLimit ignored; the search limit is fixed
	 */
	
	public RoutePlanner(RouteNode origin, RouteNode goal, int searchLimit) {
		// The constructor argument is ignored. Each search stops after 180 closed nodes and then
		// returns null.
		this.searchLimit = 180;
		
		this.origin = origin;
		// The locals are replaced by waypoints at the same coordinates. this.origin still holds
		// the caller's node, and the first leg starts from it.
		origin = RouteNode.createWaypoint(null, (byte) -1, origin.getX(), origin.getY());
		goal = RouteNode.createWaypoint(null, (byte) -2, goal.getX(), goal.getY());
		
		this.route = toArray(search(origin, goal, true));
		this.step = 0;
		
		// Once any leg fails, valid stays false and no further legs are planned.
		this.index = Integer.MAX_VALUE;
		this.valid = true;
		
		advance(this.origin);
		
		index = 0;
		// Consumes path entry 0, the node the search started from, so callers begin at the
		// following node.
		next();
	}
	
	public boolean hasNext() {
		return ((path != null) && (index < path.length));
	}
	
	public RouteNode peek() {
		if (!hasNext()) {
			return null;
		}
		
		return nodeAt(index);
	}
	
	public RouteNode next() {
		RouteNode node = peek();
		
		index++;
		
		// Runs only when entries remain after the increment. It replaces path with the route
		// extended by the leg that starts at the current leg's last node. That node keeps its parent
		// links, so the new path begins with the old one and index stays on the same node.
		if (hasNext() && valid) {
			advance(nodeAt(path.length - 1));
		}
		
		return node;
	}
	
	private boolean advance(RouteNode from) {
		valid = valid && extendPath(from);
		
		return valid;
	}
	
	private boolean extendPath(RouteNode from) {
		// step is incremented before use, so route[0], the start waypoint, is never a target.
		if ((from == null) || (route == null) || (++this.step >= route.length)) {
			return false;
		}
		
		RouteNode to = this.route[this.step];
		
		int[] toPos = to.getPosition();
		
		RouteNode toNode = RouteNode.createAt(null, toPos[0], toPos[1], false, 1, 0);
		
		boolean isFinal = (this.step == (this.route.length - 1));
		
		this.path = toArray(search(from, toNode, isFinal));
		
		if (this.path == null) {
			if (isFinal) {
				// no path to the last waypoint: retry towards the point the road map gives for it
				int[] roadPoint = RoadMap.instance.closestPoint(toPos[0], toPos[1], null);
				
				toNode = RouteNode.createAt(null, roadPoint[0], roadPoint[1], false, 1, 0);
				
				this.path = toArray(search(from, toNode, true));
				
				if (this.path == null) {
					return false;
				}
			}else {
				// skip an unreachable intermediate waypoint
				return extendPath(from);
			}
		}
		
		return true;
	}
	
	private static RouteNode nearest(Enumeration ele, RouteNode node) {
		int nearestScore = Integer.MAX_VALUE;
		RouteNode nearestNode = null;
		
		while(ele.hasMoreElements()) {
			RouteNode element = (RouteNode)ele.nextElement();
			int score = element.estimateTo(node);
			
			// With <=, a tie goes to the element enumerated last. Hashtable order is unspecified,
			// so the choice between tied nodes is arbitrary.
			if(score <= nearestScore) {
				nearestScore = score;
				nearestNode = element;
			}
		}
		
		return nearestNode;
	}
	
	/**
	 * Walks parent links back to the root and inserts at the front, so the result runs from start
	 * to end. A null node gives null, not an empty array.
	 */
	private static RouteNode[] toArray(RouteNode node) {
		Vector vec = new Vector();
		
		while(node != null) {
			vec.insertElementAt(node, 0);
			node = node.getParent();
		}
		
		RouteNode[] route = null;
		
		if(vec.size() > 0) {
			route = new RouteNode[vec.size()];
			vec.copyInto(route);
		}
		
		return route;
	}
	
	private RouteNode search(RouteNode from, RouteNode to, boolean isFinal) {
		Hashtable open = new Hashtable();
		// Nodes are keyed by hashCode, so two distinct nodes with equal hash codes count as the
		// same node.
		open.put(new Integer(from.hashCode()), from);
		
		Hashtable closed = new Hashtable();
		
		RouteNode goal = null;
		
		Vector alternativeGoals = null;
		if(isFinal) {
			alternativeGoals = new Vector();
			alternativeGoals.addElement(to);
		}else {
			alternativeGoals = to.getAlternatives();
		}
		
		while((open.size() > 0) && (closed.size() < this.searchLimit)) {
			RouteNode node = nearest(open.elements(), to);
			
			// The target may switch to any alternative that is closer to the current node. Later
			// estimates use the new target.
			for(int i = 0; i < alternativeGoals.size(); i++) {
				RouteNode altGoal = (RouteNode)alternativeGoals.elementAt(i);
				
				if(node.distanceTo(altGoal) < node.distanceTo(to)) {
					to = altGoal;
				}
			}
			
			if(node.reaches(to)) {
				goal = node;
				
				break;
			}
			
			open.remove(new Integer(node.hashCode()));
			closed.put(new Integer(node.hashCode()), node);
			
			RouteNode[] neighbours = node.expand(from, to, false, 0, 0);
			
			for(int i = 0; i < neighbours.length; i++) {
				// Neighbours whose estimate is Integer.MAX_VALUE are dropped.
				if(neighbours[i].estimateTo(to) != Integer.MAX_VALUE) {
					Integer key = new Integer(neighbours[i].hashCode());
					
					boolean inOpen = open.containsKey(key);
					boolean inClosed = (!inOpen) && closed.containsKey(key);
					
					if(inOpen || inClosed) {
						RouteNode existingNode = (RouteNode)(inOpen ? open : closed).get(key);
						
						boolean isBetter = existingNode.estimateTo(to) > neighbours[i].estimateTo(to);
						
						if(isBetter) {
							node.link(existingNode, false, 0, 0);
						}
					}else {
						open.put(key, neighbours[i]);
						node.link(neighbours[i], false, 0, 0);
					}
				}
			}
		}
		
		// Stays null when the open set empties or the closed limit is reached before a node
		// reaches the target.
		return goal;
	}
	
	private RouteNode nodeAt(int pos) {
		// Out-of-range positions return null instead of throwing.
		if((pos < 0) || (pos >= this.path.length)) {
			return null;
		}
		
		return this.path[pos];
	}
}
