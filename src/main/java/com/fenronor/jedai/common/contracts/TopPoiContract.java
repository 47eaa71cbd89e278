/*
 * Describes the top POI collection by reusing the inherited POI column names, adding a score
 * column, and building its own URI and MIME type.
 */
package com.fenronor.jedai.common.contracts;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class TopPoiContract extends VisitHistoryContract.PoiContract  {
    public static final String COLUMN_SCORE = "score";
    /**
     * Same order as the inherited POI projection with score appended last, at position 7.
     */
    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_TAGS,
            COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE,
            COLUMN_IS_SPACIAL, COLUMN_SCORE
    };
    public static final String CONTENT_URI_SUFFIX = "top_poi";
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/com.fenronor.jedai.common.contracts/" + CONTENT_URI_SUFFIX;


    public static Uri getContentUri(Context context) {
        return Uri.parse(JedAIContract.getContentUri(context) + "/" + TopPoiContract.CONTENT_URI_SUFFIX);
    }
}
