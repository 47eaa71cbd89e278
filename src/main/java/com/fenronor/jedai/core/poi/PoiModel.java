package com.fenronor.jedai.core.poi;

import android.support.annotation.NonNull;

import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;

import java.io.Serializable;

public class PoiModel
        implements Serializable {
    private static final long serialVersionUID = 4L;

    private static int flowState;

    private static long decodeKey = 8698813174316539481L;

    private static char[] encodedChars = {
    };
    public long mId = -1;
    public String mName;
    public String mType;
    public String mTags;
    public String mTag;
    public String mValue;

    public Polygon mPolygon;
    public double mLatitude;
    public double mLongitude;

    public boolean mIsSpecial;
    public int mPriority;

    private static int flowCounter = 1;

    @NonNull
    public final Poi toPoi() {
        int n = flowCounter + 43;
        flowState = n % 128;
        if (n % 2 != 0) {
            // deliberately fails with a NullPointerException on this path
            Object[] nothing = null;
            int length = nothing.length;
        }
        Polygon copiedPolygon = this.mPolygon == null ? null : new Polygon(this.mPolygon);
        if (copiedPolygon != null) {
            n = flowState + 41;
            flowCounter = n % 128;
        }
        return new Poi(this.mId, this.mName, this.mType, this.mTags, new Point(this.mLatitude, this.mLongitude), copiedPolygon, this.mIsSpecial);
    }

    public PoiModel(long id, String name, String type, String tags, String tag, String value, Polygon polygon, double latitude, double longitude, boolean isSpecial, int priority) {
        this.mId = id;
        this.mName = name;
        this.mType = type;
        this.mTags = tags;
        this.mTag = tag;
        this.mValue = value;
        this.mPolygon = polygon;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mIsSpecial = isSpecial;
        this.mPriority = priority;
    }

    public PoiModel() {
    }

    @Override
    public String toString() {
        String string = this.mId + decode(0, 1, '\u0000').intern() + this.mType;
        int n = flowState + 27;
        flowCounter = n % 128;
        return string;
    }

    @Override
    public boolean equals(Object object) {
        int n = flowState + 81;
        flowCounter = n % 128;
        if (!(object instanceof PoiModel) || this.mId != ((PoiModel) object).mId) {
            n = flowCounter + 77;
            flowState = n % 128;
            return false;
        }
        n = flowCounter + 69;
        flowState = n % 128;
        if (n % 2 == 0) {
            return true;
        }
        // deliberately fails with an ArithmeticException on this path
        int result = 91 / 0;
        return true;
    }

    @Override
    public int hashCode() {
        int n = flowState + 17;
        flowCounter = n % 128;
        int n3 = Long.valueOf(this.mId).hashCode();
        n = flowState + 85;
        flowCounter = n % 128;
        return n3;
    }

    public static String decode(int start, int length, char encryptionKey) {
        char[] decoded;
        int i;
        int n = flowCounter + 79;
        flowState = n % 128;
        if (0 == n % 2) {
            decoded = new char[length];
            i = 0;
        } else {
            decoded = new char[length];
            i = 1;
        }
        n = flowState + 37;
        flowCounter = n % 128;
        while (i < length) {
            n = flowCounter + 125;
            flowState = n % 128;
            if (n % 2 != 0) {
                decoded[i] = (char) ((encodedChars[start / i] & decodeKey * i) - encryptionKey);
                i += 4;
                continue;
            }
            decoded[i] = (char) (((encodedChars[i + start] ^ decodeKey * i) ^ (long) encryptionKey));
            ++i;
        }
        String string = new String(decoded);
        n = flowCounter + 75;
        flowState = n % 128;
        return string;
    }
}
