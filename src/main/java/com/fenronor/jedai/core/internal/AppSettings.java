/*
 * Persists a POI snapshot in a private SharedPreferences file. save writes a flag, a start time,
 * the serialized POI model and location, and a sync time through one editor, and the getters read
 * those entries back. The file name and every key come from decodeString, and a getter finds what
 * save wrote only when it passes the same decodeString arguments, so key arguments must change in
 * pairs. Each method also steps the static counters flowSeed and flowState; in getLastSyncTime,
 * getLocation and getPoiTime their parity picks the key arguments.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.core.poi.PoiModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores the last POI, location and sync time in shared preferences
 */
@Singleton
public final class AppSettings {
    /**
     * Assigned once in the constructor; every read and write in the class goes through this one
     * preferences file.
     */
    final SharedPreferences prefs;

    @Inject
    public AppSettings(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        String name = decodeString(1, 5, 214, true, "").intern();
        (new Object[1])[0] = name;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void setLastSyncTime(long time) {
        int step = flowSeed + 73;
        flowState = step % 128;
        int parity = step % 2;
        // apply() updates memory at once and writes to disk asynchronously, so this returns
        // without waiting for I/O; the arguments (3, 22, 188, true) match the sync-time key in
        // save.
        this.prefs.edit().putLong(decodeString(3, 22, 188, true, "").intern(), time).apply();
        int next = flowSeed + 93;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final long getLastSyncTime() {
        int step = flowState + 7;
        flowSeed = step % 128;
        SharedPreferences preferences;
        String key;
        long defaultValue;
        // With flowState 0, step is 7 and odd, so the ternary yields 74 and the else branch reads
        // the key setLastSyncTime writes, defaulting to 0 when absent; an even step reads another
        // key with default 1.
        if ((step % 2 == 0 ? 91 : 74) != 74) {
            preferences = this.prefs;
            key = decodeString(3, 98, 6068, false, "").intern();
            defaultValue = 1L;
        } else {
            preferences = this.prefs;
            key = decodeString(3, 22, 188, true, "").intern();
            defaultValue = 0L;
        }
        long time = preferences.getLong(key, defaultValue);
        int next = flowSeed + 7;
        flowState = next % 128;
        int parity = next % 2;
        return time;
    }

    public final void save(PoiModel poiModel, long startTime, JedAILocation location, long syncTime) {
        int step = flowSeed + 75;
        flowState = step % 128;
        int parity = step % 2;
        // All five puts share one editor and a single apply, so they reach the in-memory
        // preferences together.
        SharedPreferences.Editor editor = this.prefs.edit();
        // The flag is written as true on every save; no getter here reads its key.
        editor.putBoolean(decodeString(7, 15, 189, false, "").intern(), true);
        editor.putLong(decodeString(11, 20, 189, false, "").intern(), startTime);
        // ObjectSerializer turns each object into a string for putString; getPoiModel and
        // getLocation reverse it with deserialize and a cast.
        editor.putString(decodeString(10, 13, 190, false, "").intern(), ObjectSerializer.serialize(poiModel));
        editor.putString(decodeString(4, 22, 188, false, "").intern(), ObjectSerializer.serialize(location));
        editor.putLong(decodeString(3, 22, 188, true, "").intern(), syncTime);
        editor.apply();
        int next = flowSeed + 77;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((AppSettings) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JedAILocation getLocation() {
        int step = flowState + 59;
        flowSeed = step % 128;
        SharedPreferences preferences;
        int length;
        int offset;
        // An odd step (flowState 0 gives 59) takes the else branch, whose (4, 22, 188) matches
        // save's location key; getString yields null when the key is absent, and that null goes to
        // deserialize.
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            preferences = this.prefs;
            length = 101;
            offset = 15706;
        } else {
            preferences = this.prefs;
            length = 22;
            offset = 188;
        }
        JedAILocation location = (JedAILocation) ObjectSerializer.deserialize(preferences.getString(decodeString(4, length, offset, false, "").intern(), null));
        int next = flowState + 81;
        flowSeed = next % 128;
        int parity = next % 2;
        return location;
    }

    public final PoiModel getPoiModel() {
        int step = flowSeed + 7;
        flowState = step % 128;
        int parity = step % 2;
        // Uses the same arguments (10, 13, 190) that save used for the serialized model.
        PoiModel model = (PoiModel) ObjectSerializer.deserialize(this.prefs.getString(decodeString(10, 13, 190, false, "").intern(), null));
        int next = flowState + 73;
        flowSeed = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            return model;
        }
        try {
            ((AppSettings) null).baseHashCode();
            return model;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final long getPoiTime() {
        int step = flowSeed + 99;
        flowState = step % 128;
        SharedPreferences preferences;
        int rotation;
        int length;
        int offset;
        // An even step (flowSeed 1 gives 100) reads save's start-time key (11, 20, 189), with 0
        // when absent.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            preferences = this.prefs;
            rotation = 11;
            length = 20;
            offset = 189;
        } else {
            preferences = this.prefs;
            rotation = 39;
            length = 6;
            offset = 12043;
        }
        long time = preferences.getLong(decodeString(rotation, length, offset, false, "").intern(), 0L);
        int next = flowSeed + 43;
        flowState = next % 128;
        if ((next % 2 != 0 ? 23 : 48) != 48) {
            try {
                int size = ((Object[]) null).length;
                return time;
            } catch (Throwable e) {
                throw e;
            }
        }
        return time;
    }

    /**
     * Shared counters kept in 0..127 by % 128; only their parity is ever tested.
     */
    private static int flowSeed = 1;
    private static int flowState;
    private static int charShift = 109;

    /**
     * Adds offset and subtracts charShift from each source char, rotates left by rotation places,
     * and reverses when reverse is set.
     */
    static String decodeString(int rotation, int length, int offset, boolean reverse, String source) {
        int step = flowSeed + 69;
        flowState = step % 128;
        int parity = step % 2;
        char[] sourceChars = source.toCharArray();
        char[] decoded = new char[length];
        int reverseIndex = 0;
        int index = 0;
        while ((index < length ? 0 : 1) != 1) {
            int next = flowSeed + 11;
            flowState = next % 128;
            if (next % 2 != 0) {
                decoded[index] = (char) (offset >>> sourceChars[index]);
                decoded[index] += charShift;
                index += 74;
                continue;
            }
            decoded[index] = (char) (sourceChars[index] + offset);
            decoded[index] -= charShift;
            index++;
        }
        // Rotation example: length 5, rotation 2 gives split 3; chars 0..1 move to 3..4 and chars
        // 2..4 to 0..2, so abcde becomes cdeab.
        if ((rotation > 0 ? 96 : 73) == 96) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        if ((reverse ? 1 : 0) != 0) {
            result = new char[length];
            while (reverseIndex < length) {
                result[reverseIndex] = decoded[length - reverseIndex - 1];
                reverseIndex++;
                int next = flowState + 117;
                flowSeed = next % 128;
                if (next % 2 == 0) {}
            }
            int next = flowSeed + 115;
            flowState = next % 128;
            int nextParity = next % 2;
        } else {
            result = decoded;
        }
        return new String(result);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
