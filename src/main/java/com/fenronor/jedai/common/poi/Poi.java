package com.fenronor.jedai.common.poi;

/**
 * A POI is a place with some meaning for the user.
 */
public class Poi {
    /**
     * Every field is set only in the constructor, and nothing in this class changes one
     * afterwards.
     */
    private long mId;
    private String mName;
    private String mType;
    private final String mTags;
    private Point mCenter;
    private final Polygon mPolygon;
    private boolean mIsPrivate;

    /**
     * No argument is checked. A name may be null, and center and polygon are kept as the same
     * references passed in.
     */
    public Poi(long id, String name, String type, String tags, Point center, Polygon polygon, boolean isPrivate) {
        mId = id;
        mName = name;
        mType = type;
        mTags = tags;
        mCenter = center;
        mPolygon = polygon;
        mIsPrivate = isPrivate;
    }

    /**
     * Returns the POI id that can be used to recognize POIs without comparing geometries
     */
    public long getId() {
        return mId;
    }

    /**
     * Returns POI name or null if not available
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the POI type
     */
    public String getType() {
        return mType;
    }

    /**
     * Returns the geographic center of this POI
     */
    public Point getCenter() {
        return mCenter;
    }


    /**
     * Returns the POI tags
     */
    public String getTags() {
        return mTags;
    }

    /**
     * Returns the POI polygon, which is the precise geographic area of this POI
     */
    public Polygon getPolygon() {
        return mPolygon;
    }

    /**
     * Returns the flag exactly as given at construction.
     */
    public boolean isPrivate() {
        return mIsPrivate;
    }
}
