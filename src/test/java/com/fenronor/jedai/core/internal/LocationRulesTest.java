package com.fenronor.jedai.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {

    private static Location fix(double latitude, float accuracy) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setAccuracy(accuracy);
        return location;
    }

    // PoiTracker looks for a new POI only on a move beyond the accuracy of this fix or the last counted one.
    @Test
    public void aMoveCountsOnlyBeyondTheAccuracy() {
        LocationChangeFilter filter = new LocationChangeFilter();
        assertTrue(filter.isSignificantMove(fix(0, 50)));
        assertFalse(filter.isSignificantMove(fix(0.0004, 50)));   // ~44 m
        assertFalse(filter.isSignificantMove(fix(0.0008, 100)));  // ~89 m, fix accuracy 100 m
        assertTrue(filter.isSignificantMove(fix(0.0008, 50)));    // ~89 m from the first fix
        assertFalse(filter.isSignificantMove(fix(0.0004, 20)));   // ~44 m back, last fix accuracy 50 m
    }

    // A location source runs with the most demanding of its listeners' requests: the shortest interval and
    // the shortest distance; when one listener leaves, the others' requests are merged again without it.
    @Test
    public void requestsMergeToTheShortestIntervalAndDistance() {
        ValueSample slow = new ValueSample(60000, 5);
        ValueSample near = new ValueSample(120000, 1);
        List<Acceptor> requests = Arrays.asList(slow, near);
        MinBoundsMerger merger = new MinBoundsMerger();
        ValueSample merged = (ValueSample) merger.maxWith(requests, new ValueSample(30000, 10));
        assertEquals(30000, merged.timestamp);
        assertEquals(1f, merged.accuracy, 0f);
        ValueSample left = (ValueSample) merger.maxExcept(requests, near);
        assertEquals(60000, left.timestamp);
        assertEquals(5f, left.accuracy, 0f);
    }
}
