/*
 * Base class for request records that can be turned into a URL and rebuilt from a database cursor.
 * A record holds a base URL, query parameters and extras as string maps, plus a row id. toUrl
 * appends the query built from queryParams. fromCursor reads the id, type and URL columns plus two
 * JSON columns. It picks DecodedText or StringDecoder from the type column and fills the maps with
 * parseJsonMap. toJsonArray writes a map in the same shape. Column names, JSON field names and the
 * toString format all come from decode, which reads slices of the static character table.
 */
package com.fenronor.jedai.core.internal;

import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.VisibleForTesting;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestRecord {

    private static long mask = 4576226997575220280L;
    private static char[] charsHi = {};

    /**
     * Keeps its default of 0 unless fromCursor sets it from the id column.
     */
    long rowId;

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public Map<String, String> extras = new HashMap<>();
    Map<String, String> queryParams = new HashMap<>();
    String baseUrl;

    public RequestRecord(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final URL toUrl() {
        try {
            return new URL(baseUrl + buildQuery());
        } catch (final MalformedURLException e) {
            // A malformed URL is swallowed here, so callers must handle a null result.
            return null;
        }
    }

    private String buildQuery() {
        final Uri.Builder queryBuilder = new Uri.Builder();
        // Entries come out in HashMap order, so the order of parameters in the URL is not fixed.
        for (final Map.Entry<String, String> bean : queryParams.entrySet()) {
            queryBuilder.appendQueryParameter(bean.getKey(), bean.getValue());
        }
        return queryBuilder.toString();
    }

    public abstract String getType();

    static JSONArray toJsonArray(final Map<String, String> map) throws JSONException {
        final JSONArray json = new JSONArray();
        for (final String key : map.keySet()) {
            // Each map entry becomes one object with two decoded field names. parseJsonMap reads
            // the same two names, so writer and reader must stay in step. Example: a map with two
            // keys gives a two-element array.
            json.put(new JSONObject().put(decode(0, 3, '\0').intern(), key).put(decode(3, 5, '\u8d99').intern(), map.get(key)));
        }
        return json;
    }

    private static Map<String, String> parseJsonMap(final String json) throws JSONException {
        final Map<String, String> map = new HashMap<>();
        // Throws JSONException if the text is not an array or an object lacks either field.
        // fromCursor catches that exception.
        final JSONArray jsonArray = new JSONArray(json);
        for (int index = 0; index < jsonArray.length(); index++) {
            final JSONObject bean = jsonArray.getJSONObject(index);
            map.put(bean.getString(decode(0, 3, '\0').intern()), bean.getString(decode(3, 5, '\u8d99').intern()));
        }
        return map;
    }

    static RequestRecord fromCursor(final Cursor cursor) {
        try {
            final long rowId = cursor.getLong(cursor.getColumnIndex(decode(37, 3, '\ub1e9').intern()));
            final String type = cursor.getString(cursor.getColumnIndex(decode(8, 6, '\u5aa4').intern()));
            final String url = cursor.getString(cursor.getColumnIndex(decode(14, 3, '\u92eb').intern()));
            final RequestRecord task;
            // Any type other than the one decoded name, including an unknown type, becomes a
            // StringDecoder.
            if (type.equals(decode(29, 4, '\uba7d').intern())) {
                task = new DecodedText(url);
                ((DecodedText) task).label = cursor.getString(cursor.getColumnIndex(decode(33, 4, '\ub757').intern()));
            } else {
                task = new StringDecoder(url);
            }
            task.queryParams = parseJsonMap(cursor.getString(cursor.getColumnIndex(decode(17, 5, '\ub72f').intern())));
            task.extras = parseJsonMap(cursor.getString(cursor.getColumnIndex(decode(22, 7, '\0').intern())));
            task.rowId = rowId;
            return task;
        } catch (final JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        // Formats the base URL, the query string and the row id, in that order. Locale.ENGLISH
        // keeps number formatting the same on every device locale.
        return String.format(Locale.ENGLISH, RequestRecord.decode(40, 17, '\u5f6a').intern(), baseUrl, buildQuery(), rowId);
    }

    // Decodes a string from the character table with a position-dependent mask.
    static String decode(final int start, final int size, final char seed) {
        // The calls in this class read adjacent slices, for example 0 to 2, 3 to 7 and 8 to 13, so
        // start plus size must stay inside the table.
        final char[] result = new char[size];
        for (int index = 0; index < size; index++) {
            // Each character is XORed with index * mask, cut to a char, and with the seed. At
            // index 0 the mask term is 0, so with seed '\0' the first character is copied
            // unchanged.
            result[index] = (char) (charsHi[index + start] ^ (index * mask) ^ seed);
        }
        return new String(result);
    }
}
