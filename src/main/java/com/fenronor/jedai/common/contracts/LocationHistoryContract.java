/*
 * Describes the table of recorded location fixes for a content provider: column names, their
 * integer positions, a full projection, the MIME type for a directory of rows, and the URI that
 * addresses them. A caller builds the URI with getContentUri, queries with PROJECTION_ALL, and
 * reads the resulting cursor by the COLUMN_ID_ positions.
 */
package com.fenronor.jedai.common.contracts;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class LocationHistoryContract extends JedAIContract {
    /**
     * Each index equals the position of the matching name in PROJECTION_ALL, from 0 for _ID to 13
     * for SimCountry, so these indices hold only for cursors queried with that projection.
     */
    public static final int COLUMN_ID_ID = 0;
    public static final int COLUMN_ID_LOCATION_TIME = 1;
    public static final int COLUMN_ID_LOCATION_TIME_SINCE_BOOT = 2;
    public static final int COLUMN_ID_LATITUDE = 3;
    public static final int COLUMN_ID_LONGITUDE = 4;
    public static final int COLUMN_ID_ACCURACY = 5;
    public static final int COLUMN_ID_ALTITUDE = 6;
    public static final int COLUMN_ID_SPEED = 7;
    public static final int COLUMN_ID_BEARING = 8;
    public static final int COLUMN_ID_PROVIDER = 9;
    public static final int COLUMN_ID_TIMEZONE_OFFSET = 10;
    public static final int COLUMN_ID_ACTIVITY_ID = 11;
    public static final int COLUMN_ID_NETWORK_COUNTRY = 12;
    public static final int COLUMN_ID_SIM_COUNTRY = 13;
    public static final String COLUMN_NAME_LOCATION_TIME = "LocationTime";
    public static final String COLUMN_NAME_LATITUDE = "Latitude";
    public static final String COLUMN_NAME_LONGITUDE = "Longitude";
    public static final String COLUMN_NAME_ACCURACY = "Accuracy";
    public static final String COLUMN_NAME_ALTITUDE = "Altitude";
    public static final String COLUMN_NAME_SPEED = "Speed";
    public static final String COLUMN_NAME_BEARING = "Bearing";
    public static final String COLUMN_NAME_PROVIDER = "Provider";
    public static final String COLUMN_NAME_TIMEZONE_OFFSET = "TimezoneOffset";
    public static final String COLUMN_NAME_ACTIVITY_ID = "ActivityId";
    public static final String COLUMN_NAME_NETWORK_COUNTRY = "NetCountry";
    public static final String COLUMN_NAME_SIM_COUNTRY = "SimCountry";
    public static final String COLUMN_NAME_LOCATION_TIME_SINCE_BOOT = "LocationTimeSinceBoot";
    public static final String CONTENT_URI_SUFFIX = "location";
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/com.fenronor.jedai.common.contracts/locations";
    /**
     * Reordering or inserting into this array shifts every later column, so the COLUMN_ID_
     * constants above must be changed along with it.
     */
    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_NAME_LOCATION_TIME, COLUMN_NAME_LOCATION_TIME_SINCE_BOOT, COLUMN_NAME_LATITUDE,
            COLUMN_NAME_LONGITUDE, COLUMN_NAME_ACCURACY, COLUMN_NAME_ALTITUDE,
            COLUMN_NAME_SPEED, COLUMN_NAME_BEARING, COLUMN_NAME_PROVIDER,
            COLUMN_NAME_TIMEZONE_OFFSET, COLUMN_NAME_ACTIVITY_ID, COLUMN_NAME_NETWORK_COUNTRY, COLUMN_NAME_SIM_COUNTRY
    };

    /**
     * Appends a slash and "location" to the shared base URI returned by
     * JedAIContract.getContentUri.
     */
    public static final Uri getContentUri(Context context) {
        return Uri.parse(JedAIContract.getContentUri(context) + "/" + LocationHistoryContract.CONTENT_URI_SUFFIX);
    }
}
