/*
 * Compares FixedMath's 16.16 fixed-point results with java.lang.Math. fixed and real convert
 * between doubles and fixed values by the scale ONE, 65536, and each check converts the fixed
 * result back with real and allows a tolerance. Covers sine, cosine, atan2, sqrt, normalize,
 * smoothStep and inverseLerp, including their clamped or degenerate inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedMathTest {
    private static final double ONE = 0x10000;
    /** Tolerance of the trigonometry, in real units: about 1/1000. */
    private static final double ANGLE_TOLERANCE = 0.001;

    private static int fixed(double value) {
        return (int) Math.round(value * ONE);
    }

    private static double real(int value) {
        return value / ONE;
    }

    @Test
    public void sineAndCosineFollowMathOverWholeTurnsBothWays() {
        assertEquals(0x10000, FixedMath.cosine(0));
        assertEquals(0x10000, FixedMath.sine(0x19220));
        // The range -7 to 7 radians is more than a whole turn (about 6.28) each way, so both
        // negative and large angles are covered.
        for (double angle = -7; angle <= 7; angle += 0.05) {
            assertEquals("sine " + angle, Math.sin(angle), real(FixedMath.sine(fixed(angle))), ANGLE_TOLERANCE);
            assertEquals("cosine " + angle, Math.cos(angle), real(FixedMath.cosine(fixed(angle))), ANGLE_TOLERANCE);
        }
    }

    @Test
    public void atan2FollowsMathInAllFourQuadrantsAndOnTheAxes() {
        // Each pair is y then x, as in Math.atan2(y, x). The points cover the four quadrants, the
        // near-axis points (0.2, 5) and (-5, -0.01), and all four axis directions, including y = 0
        // with negative x.
        double[][] points = {{3, 4}, {-3, 4}, {-3, -4}, {3, -4}, {0.2, 5}, {-5, -0.01}, {1, 0}, {-1, 0}, {0, 2}, {0, -2}};
        for (int i = 0; i < points.length; i++) {
            double y = points[i][0];
            double x = points[i][1];
            assertEquals("atan2 " + y + ", " + x, Math.atan2(y, x), real(FixedMath.atan2(fixed(y), fixed(x))), ANGLE_TOLERANCE);
        }
    }

    @Test
    public void sqrtFollowsMathBelowInAndAboveItsTable() {
        // The inputs run from zero and tiny values through one (0x10000) up to Integer.MAX_VALUE.
        int[] inputs = {0, 1, 47, 48, 1000, 0x6DB, 0xFF00, 0x10000, 0x10100, 0x40000, 0x400000, 0x400001, 0x7FFFFFFF};
        for (int i = 0; i < inputs.length; i++) {
            double expected = Math.sqrt(real(inputs[i]));
            // Within 1/500 of the root, and within 3/256 for the roots below 0.5.
            assertEquals("sqrt " + inputs[i], expected, real(FixedMath.sqrt(inputs[i])), Math.max(expected / 500, 3.0 / 256));
        }
        // A negative input gives 0.
        assertEquals(0, FixedMath.sqrt(-5));
    }

    @Test
    public void normalizeGivesUnitVectorsAndSnapsSingleAxes() {
        // A 3-4-5 triangle, so the unit vector is (0.6, 0.8, 0).
        int[] v = {fixed(3), fixed(4), 0};
        FixedMath.normalize(v);
        assertEquals(0.6, real(v[0]), 0.002);
        assertEquals(0.8, real(v[1]), 0.002);
        assertEquals(0, v[2]);

        // A vector along one axis comes out exactly -1.0, that is -0x10000, with no rounding.
        int[] z = {0, 0, fixed(-7)};
        FixedMath.normalize(z);
        assertEquals(-0x10000, z[2]);

        // The zero vector stays zero.
        int[] zero = {0, 0, 0};
        FixedMath.normalize(zero);
        assertEquals(0, zero[0] | zero[1] | zero[2]);
    }

    @Test
    public void smoothStepAndInverseLerpAtTheirEdges() {
        // Outside the edges 1 and 3 the result is clamped to 0 or 1. At the midpoint 2 it is
        // exactly one half, 0x8000.
        assertEquals(0, FixedMath.smoothStep(fixed(1), fixed(3), fixed(0.5)));
        assertEquals(0, FixedMath.smoothStep(fixed(1), fixed(3), fixed(1)));
        assertEquals(0x8000, FixedMath.smoothStep(fixed(1), fixed(3), fixed(2)));
        assertEquals(0x10000, FixedMath.smoothStep(fixed(1), fixed(3), fixed(3)));
        assertEquals(0x10000, FixedMath.smoothStep(fixed(1), fixed(3), fixed(9)));

        assertEquals(0, FixedMath.inverseLerp(fixed(1), fixed(3), fixed(-1)));
        assertEquals(0, FixedMath.inverseLerp(fixed(1), fixed(3), fixed(1)));
        // 1.5 is a quarter of the way from 1 to 3, giving 0x4000.
        assertEquals(0x4000, FixedMath.inverseLerp(fixed(1), fixed(3), fixed(1.5)));
        assertEquals(0x10000, FixedMath.inverseLerp(fixed(1), fixed(3), fixed(3)));
        // With both edges equal to the value, the result is 0x10000.
        assertEquals(0x10000, FixedMath.inverseLerp(fixed(3), fixed(3), fixed(3)));
    }
}
