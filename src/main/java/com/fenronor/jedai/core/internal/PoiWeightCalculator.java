/*
 * Scores how likely a location fix lies inside each candidate POI's polygon by testing the fix
 * itself and sixteen points on its accuracy circle. Each circle point inside adds 1 and the centre
 * adds 4, so a score runs from 0 to 20 and is divided by 20.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.core.poi.PoiModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PoiWeightCalculator {
    @Inject
    public PoiWeightCalculator() {

    }

    public static Map<PoiModel, Float> estimatePoiWeights(final Location location, final List<PoiModel> poiCandidates) {
        final Map<PoiModel, Float> weightMap = new HashMap<>();
        // accuracy in meters converted to degrees of latitude
        final double radius = location.getAccuracy() / 1000.0F * 0.0090437173295711;
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        for (final PoiModel candidate : poiCandidates) {
            int score = 0;
            // 16 points spread evenly on the accuracy circle
            for (int i = 0; i < 16; i++) {
                // theta steps by π/8, so i from 0 to 15 covers one full turn without repeating the
                // start point, with cos offsetting latitude and sin offsetting longitude.
                final double theta = i * (Math.PI / 8);
                final double latCircle = Math.cos(theta) * radius + latitude;
                final double lonCircle = Math.sin(theta) * radius + longitude;
                if (candidate.mPolygon.contains(new Point(latCircle, lonCircle))) {
                    score += 1;
                }
            }
            if (candidate.mPolygon.contains(new Point(location.getLatitude(), location.getLongitude()))) {
                score += 4;
            }
            // Candidates with no hits are left out of the map rather than stored as 0; for
            // example, the centre inside plus 6 circle points gives 10, a weight of 0.5.
            if (score > 0) {
                weightMap.put(candidate, score / 20.0F);
            }
        }
        return weightMap;
    }


}
