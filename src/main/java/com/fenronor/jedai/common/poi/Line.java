package com.fenronor.jedai.common.poi;

import java.io.Serializable;

/**
 * One side of a Polygon, from one vertex to the next.
 */
public class Line implements Serializable {
    private final Point mStart;
    private final Point mEnd;

    public Line(Point start, Point end) {
        mStart = start;
        mEnd = end;
    }

    public Point getStart() {
        return mStart;
    }
}
