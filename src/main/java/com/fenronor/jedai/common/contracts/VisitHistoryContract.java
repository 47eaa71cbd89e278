/*
 * Describes visit history for a content provider through two nested column sets, one for visits
 * and one for POIs, plus a combined projection that carries both in one row. The URI from
 * getContentUri and the CONTENT_TYPE both end in "visit".
 */
package com.fenronor.jedai.common.contracts;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class VisitHistoryContract extends JedAIContract {

    /**
     * Column names for a visit row on its own; no integer index constants are defined here, so
     * positions follow the order of PROJECTION_ALL.
     */
    public static class VisitContract extends JedAIContract {
        public static final String COLUMN_POI_ID = "PoiId";
        public static final String COLUMN_ENTER_TIMESTAMP = "EnterTimestamp";
        public static final String COLUMN_EXIT_TIMESTAMP = "ExitTimestamp";
        public static final String COLUMN_TIMEZONE_OFFSET = "TimezoneOffset";
        public static final String COLUMN_LATITUDE = "Latitude";
        public static final String COLUMN_LONGITUDE = "Longitude";
        public static final String COLUMN_ALTITUDE = "Altitude";
        public static final String COLUMN_ACCURACY = "Accuracy";

        public static final String[] PROJECTION_ALL = {
                _ID, COLUMN_POI_ID, COLUMN_ENTER_TIMESTAMP, COLUMN_EXIT_TIMESTAMP,
                COLUMN_TIMEZONE_OFFSET, COLUMN_LATITUDE, COLUMN_LONGITUDE,
                COLUMN_ALTITUDE, COLUMN_ACCURACY,
        };
    }

    /**
     * POI column names, also inherited by TopPoiContract, which keeps this projection order and
     * appends its own column.
     */
    public static class PoiContract extends JedAIContract {
        public static final String COLUMN_NAME = "Name";
        public static final String COLUMN_TYPE = "Type";
        public static final String COLUMN_TAGS = "Tags";
        public static final String COLUMN_CENTER_LATITUDE = "CenterLatitude";
        public static final String COLUMN_CENTER_LONGITUDE = "CenterLongitude";
        public static final String COLUMN_IS_SPACIAL = "IsSpacial";
        public static final String[] PROJECTION_ALL = {
                _ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_TAGS,
                COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE,
                COLUMN_IS_SPACIAL
        };
    }

    /**
     * Visit columns followed by POI columns with a single _ID, 15 names in all; the POI columns
     * start at position 9, right after Accuracy.
     */
    public static final String[] PROJECTION_ALL = {
            _ID,
            VisitContract.COLUMN_POI_ID, VisitContract.COLUMN_ENTER_TIMESTAMP,
            VisitContract.COLUMN_EXIT_TIMESTAMP,
            VisitContract.COLUMN_TIMEZONE_OFFSET, VisitContract.COLUMN_LATITUDE,
            VisitContract.COLUMN_LONGITUDE, VisitContract.COLUMN_ALTITUDE,
            VisitContract.COLUMN_ACCURACY,
            PoiContract.COLUMN_NAME, PoiContract.COLUMN_TYPE,
            PoiContract.COLUMN_TAGS, PoiContract.COLUMN_CENTER_LATITUDE,
            PoiContract.COLUMN_CENTER_LONGITUDE, PoiContract.COLUMN_IS_SPACIAL
    };
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/com.fenronor.jedai.common.contracts/visit";
    public static final String CONTENT_URI_SUFFIX = "visit";

    /**
     * Appends a slash and CONTENT_URI_SUFFIX to the shared base URI returned by
     * JedAIContract.getContentUri.
     */
    public static final Uri getContentUri(Context context) {
        return Uri.parse(JedAIContract.getContentUri(context) + "/" + VisitHistoryContract.CONTENT_URI_SUFFIX);
    }
}
