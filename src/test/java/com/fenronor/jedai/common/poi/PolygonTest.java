/*
 * Builds a six-vertex concave L shape and checks that contains follows its outline rather than its
 * bounding box.
 */
package com.fenronor.jedai.common.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class PolygonTest {

    // An L-shaped POI as PoiParser builds it: the open vertex list, then close().
    @Test
    public void containsFollowsTheClosedRing() {
        Polygon l = Polygon.Builder().addVerticesArray(Arrays.asList(new Point(0, 0), new Point(2, 0),
                new Point(2, 1), new Point(1, 1), new Point(1, 2), new Point(0, 2))).close().build();
        // close() joins the last vertex back to the first, so six vertices give six sides.
        assertEquals(6, l.getSides().size());
        assertTrue(l.contains(new Point(0.5, 1.5)));
        assertTrue(l.contains(new Point(1.5, 0.5)));
        // (1.5, 1.5) lies inside the 0..2 bounding box but in the notch cut by (2,1), (1,1) and
        // (1,2), so it must be outside.
        assertFalse(l.contains(new Point(1.5, 1.5)));
        // A point left of the whole shape is outside.
        assertFalse(l.contains(new Point(-0.5, 0.5)));
    }
}
