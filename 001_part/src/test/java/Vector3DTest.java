/*
 * Checks cross and normalize against hand-worked values, to within 1e-5 per component.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vector3DTest {

    private static void assertVector(float x, float y, float z, Vector3D v) {
        assertEquals(x, v.x, 1e-5f);
        assertEquals(y, v.y, 1e-5f);
        assertEquals(z, v.z, 1e-5f);
    }

    // the frame along the curve, built as PqTorusKnot.initialize builds it
    @Test
    public void crossAndNormalizeBuildARightHandedUnitFrame() {
        Vector3D t = new Vector3D(1, 2, 3);
        Vector3D n = new Vector3D(4, 5, 6);

        Vector3D b = new Vector3D(t);
        b.cross(n);
        // t x n = (2*6-3*5, 3*4-1*6, 1*5-2*4).
        assertVector(-3, 6, -3, b);
        // n takes a copy of b, so the next cross gives b x t and leaves b unchanged.
        n.set(b);
        n.cross(t);
        assertVector(24, 6, -12, n);

        b.normalize();
        n.normalize();
        // Squared lengths: 9+36+9 = 54 and 576+36+144 = 756.
        float lb = (float) Math.sqrt(54);
        float ln = (float) Math.sqrt(756);
        assertVector(-3/lb, 6/lb, -3/lb, b);
        assertVector(24/ln, 6/ln, -12/ln, n);
    }
}
