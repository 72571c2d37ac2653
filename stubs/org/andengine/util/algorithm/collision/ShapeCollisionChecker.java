// Stand-in written for SkillGame, not AndEngine's code: plane geometry for shape collisions.
package org.andengine.util.algorithm.collision;

/**
 * Tests each edge of one outline against each edge of the other by the signs of cross products,
 * counting touching or collinear overlap as a hit; if no edge meets, it checks whether either
 * outline's first point lies inside the other's area.
 */
public class ShapeCollisionChecker {
	/**
	 * Whether two outlines touch. Each is x, y pairs in scene coordinates: two points make a
	 * segment, more make a convex area, which also holds what lies wholly inside it.
	 */
	public static boolean checkCollision(float[] pVerticesA, float[] pVerticesB) {
		int countA = pVerticesA.length / 2, countB = pVerticesB.length / 2;
		for (int i = 0; i < (countA == 2 ? 1 : countA); i++) {
			for (int j = 0; j < (countB == 2 ? 1 : countB); j++) {
				if (segmentsIntersect(pVerticesA, i, (i + 1) % countA, pVerticesB, j, (j + 1) % countB)) {
					return true;
				}
			}
		}
		return (countB > 2 && areaContains(pVerticesB, pVerticesA[0], pVerticesA[1]))
				|| (countA > 2 && areaContains(pVerticesA, pVerticesB[0], pVerticesB[1]));
	}

	private static boolean segmentsIntersect(float[] a, int a1, int a2, float[] b, int b1, int b2) {
		float ax = a[2 * a1], ay = a[2 * a1 + 1], bx = a[2 * a2], by = a[2 * a2 + 1];
		float cx = b[2 * b1], cy = b[2 * b1 + 1], dx = b[2 * b2], dy = b[2 * b2 + 1];
		float d1 = cross(cx, cy, dx, dy, ax, ay), d2 = cross(cx, cy, dx, dy, bx, by);
		float d3 = cross(ax, ay, bx, by, cx, cy), d4 = cross(ax, ay, bx, by, dx, dy);
		if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
			return true;
		}
		return (d1 == 0 && onSegment(cx, cy, dx, dy, ax, ay)) || (d2 == 0 && onSegment(cx, cy, dx, dy, bx, by))
				|| (d3 == 0 && onSegment(ax, ay, bx, by, cx, cy)) || (d4 == 0 && onSegment(ax, ay, bx, by, dx, dy));
	}

	private static float cross(float x1, float y1, float x2, float y2, float px, float py) {
		return (x2 - x1) * (py - y1) - (y2 - y1) * (px - x1);
	}

	private static boolean onSegment(float x1, float y1, float x2, float y2, float px, float py) {
		return Math.min(x1, x2) <= px && px <= Math.max(x1, x2) && Math.min(y1, y2) <= py && py <= Math.max(y1, y2);
	}

	private static boolean areaContains(float[] pArea, float pX, float pY) {
		int count = pArea.length / 2;
		boolean positive = false, negative = false;
		for (int i = 0; i < count; i++) {
			int j = (i + 1) % count;
			float side = cross(pArea[2 * i], pArea[2 * i + 1], pArea[2 * j], pArea[2 * j + 1], pX, pY);
			positive |= side > 0;
			negative |= side < 0;
		}
		return !(positive && negative);
	}
}
