package com.fenronor.jedai.common.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A ring of vertices in the latitude/longitude plane; a closed ring repeats its first vertex last.
 */
public class Polygon implements Serializable {
    private final List<Point> mVertices;

    private Polygon(List<Point> vertices) {
        mVertices = vertices;
    }

    public Polygon(Polygon other) {
        this(new ArrayList<>(other.mVertices));
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * The sides in vertex order, each from one vertex to the next.
     */
    public List<Line> getSides() {
        List<Line> sides = new ArrayList<>();
        for (int i = 0; i + 1 < mVertices.size(); i++) {
            sides.add(new Line(mVertices.get(i), mVertices.get(i + 1)));
        }
        return sides;
    }

    /**
     * Even-odd rule: a point is inside when a ray from it crosses the sides an odd number of times.
     */
    public boolean contains(Point point) {
        boolean inside = false;
        for (int i = 0; i + 1 < mVertices.size(); i++) {
            Point a = mVertices.get(i);
            Point b = mVertices.get(i + 1);
            if ((a.getLatitude() > point.getLatitude()) != (b.getLatitude() > point.getLatitude())
                    && point.getLongitude() < (b.getLongitude() - a.getLongitude())
                    * (point.getLatitude() - a.getLatitude()) / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static class Builder {
        private final List<Point> mVertices = new ArrayList<>();

        public Builder addVerticesArray(List<Point> vertices) {
            mVertices.addAll(vertices);
            return this;
        }

        /**
         * Repeats the first vertex at the end unless the ring already ends on it.
         */
        public Builder close() {
            if (!mVertices.isEmpty()) {
                Point first = mVertices.get(0);
                Point last = mVertices.get(mVertices.size() - 1);
                if (first.getLatitude() != last.getLatitude() || first.getLongitude() != last.getLongitude()) {
                    mVertices.add(first);
                }
            }
            return this;
        }

        public Polygon build() {
            return new Polygon(new ArrayList<>(mVertices));
        }
    }
}
