/*
 * Checks the POI choice: PoiWeightCalculator.estimatePoiWeights weights square POIs against one
 * fix, and PoiTracker's private static pickBest, reached by reflection, takes the heaviest. The
 * fix keeps Location's default 0,0, the centre of every square, so only a square's size changes
 * its weight.
 */
package com.fenronor.jedai.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Location;
import android.util.Pair;

import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;
import com.fenronor.jedai.core.poi.PoiModel;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The POI pick that PoiTracker.findNearestPoi (visits) and updateFromLocation (geofences) rest on.
@RunWith(RobolectricTestRunner.class)
public class PoiPickTest {

    /**
     * Square of side 2 × half around 0,0, closed after its four corners; only id and size differ
     * between POIs.
     */
    private static PoiModel poi(long id, double half) {
        Polygon square = Polygon.Builder().addVerticesArray(Arrays.asList(new Point(-half, -half),
                new Point(-half, half), new Point(half, half), new Point(half, -half))).close().build();
        return new PoiModel(id, "p" + id, "t", "", "", "", square, 0, 0, false, 0);
    }

    @SuppressWarnings("unchecked")
    private static Pair<PoiModel, Float> pickBest(Map<PoiModel, Float> weights) throws Exception {
        // Found by name and its Map parameter, so a changed signature throws NoSuchMethodException
        // here. The null receiver in invoke works only because pickBest is static.
        Method m = PoiTracker.class.getDeclaredMethod("pickBest", Map.class);
        m.setAccessible(true);
        return (Pair<PoiModel, Float>) m.invoke(null, weights);
    }

    @Test
    public void weightsCountCircleAndCentreAndTheHeaviestWins() throws Exception {
        Location fix = new Location("test");
        fix.setAccuracy(100);
        PoiModel small = poi(1, 0.0001);   // holds the centre only: 4/20
        PoiModel big = poi(2, 0.01);       // holds centre and the 16 circle points: 20/20
        Map<PoiModel, Float> weights = PoiWeightCalculator.estimatePoiWeights(fix, Arrays.asList(small, big));
        assertEquals(0.2f, weights.get(small), 1e-6);
        assertEquals(1.0f, weights.get(big), 1e-6);

        Map<PoiModel, Float> ordered = new LinkedHashMap<>();
        ordered.put(small, weights.get(small));
        // Big goes in after small, so the pick must compare weights rather than keep the first
        // entry.
        ordered.put(big, weights.get(big));
        Pair<PoiModel, Float> best = pickBest(ordered);
        assertSame(big, best.first);
        assertEquals(1.0f, best.second, 1e-6);
    }

    @Test
    public void noCandidateGivesNoPoi() throws Exception {
        // An empty map yields a Pair with a null POI, not a null Pair; a null Pair would make
        // .first throw.
        assertEquals(null, pickBest(new LinkedHashMap<>()).first);
    }
}
