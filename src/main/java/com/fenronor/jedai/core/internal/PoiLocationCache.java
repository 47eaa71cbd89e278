/*
 * Keeps the latest point of interest, its score, the time it last changed and the location seen
 * with it in private SharedPreferences, so they outlive the process. The constructor opens the
 * preference file and calls restore, which deserializes the stored values with ObjectSerializer.
 * update changes the fields in memory and then calls persist to write all of them back. Preference
 * keys and the file name come from decryptString, and the static fields rotation and counter are
 * rewritten by most methods and shared by every instance.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.core.poi.PoiModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PoiLocationCache {
    /**
     * While true, decryptString takes its table lookup branch.
     */
    private static boolean encodeEnabled = true;
    private static boolean decodeEnabled = true;
    private static int rotation = 1;
    /**
     * Subtracted from each value looked up in keyChars to give an output char.
     */
    private static int charOffset = 249;
    /**
     * Lookup table that decryptString indexes with each input byte plus 127.
     */
    private static char[] keyChars = {};
    /**
     * Current point of interest, or null when none is stored.
     */
    PoiModel model = null;
    float score = 0.0f;
    /**
     * Each method adds a constant to one of rotation and counter and stores the sum modulo 128 in
     * the other.
     */
    private static int counter;

    static {
        // With rotation at 1, counter starts at 98, because 1 + 97 = 98 and 98 % 128 = 98.
        int next = rotation + 97;
        counter = next % 128;
        next = next % 2;
    }
    SharedPreferences prefs;

    /**
     * A value of -1 means no time is stored, which matches the default that restore reads.
     */
    private long timestamp = -1;
    private JedAILocation location;

    @Inject
    public PoiLocationCache(Context context) {
        String variable = decryptString("");
        prefs = context.getSharedPreferences(
                variable.intern(),
                Context.MODE_PRIVATE
        );
        // Restoring here fills the fields before any update can compare against them.
        restore();
    }

    /**
     * Loads all four values. A stored POI that has no location makes it clear the whole file and
     * read again. Since apply changes the in-memory map at once, the second pass reads a null POI
     * and exits.
     */
    final void restore() {

        while (true) {
            model = (PoiModel) ObjectSerializer.deserialize(
                    prefs.getString(decryptString("").intern(), null)
            );
            score = prefs.getFloat(decryptString("").intern(), 0);
            timestamp = prefs.getLong(decryptString("").intern(), -1);
            location = (JedAILocation) ObjectSerializer.deserialize(
                    prefs.getString(decryptString("").intern(), null)
            );
            // With no POI, the loop stops and keeps whatever was read for the other fields.
            boolean flag = model != null ? true : false;
            if (!(flag == true)) {
                break;
            }

            // a stored POI without its location is discarded
            flag = location == null ? true : false;
            if (!(flag == true)) {
                break;
            }

            // clear removes every key in this preference file, not only the four used here.
            prefs.edit().clear().apply();
            int next1 = counter + 63;
            rotation = next1 % 128;
            next1 = next1 % 2;
        }
        int next = counter + 19;
        rotation = next % 128;
        next = next % 2;
    }

    /**
     * Writes the POI, score, timestamp and location under their keys and commits them with apply,
     * which updates memory at once and disk in the background.
     */
    private void persist() {
        int next1 = counter + 57;
        rotation = next1 % 128;

        SharedPreferences.Editor editor;
        String data;

        // The branch depends on the parity of counter plus 57. For example, counter 98 gives 155,
        // which is odd, so the else branch runs and rotation becomes 27.
        if (next1 % 2 == 0) {
            editor = prefs.edit();

            boolean flag = model != null ? true : false;
            boolean flag1 = !(flag == true);
            try {
                // always throws NullPointerException
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }

            if (!flag1) {
                data = ObjectSerializer.serialize(model);
                editor = editor.putString(decryptString("").intern(), data);
            } else {
                editor.putString(decryptString("").intern(), null);
            }

        } else {
            editor = prefs.edit();

            boolean flag2 = model == null;
            int value = flag2 ? 42 : 77;

            // 77 marks a present POI. Writing null in the other branch removes the key, so restore
            // later reads null.
            if (value == 77) {
                data = ObjectSerializer.serialize(model);
                editor.putString(decryptString("").intern(), data);
            } else {
                editor.putString(decryptString("").intern(), null);
            }
        }

        editor.putFloat(decryptString("").intern(), score);

        editor.putLong(decryptString("").intern(), timestamp);

        boolean nullCheck = location == null ? true : false;

        // A missing location removes its entry instead of storing serialized data.
        if (nullCheck != false) {
            editor.putString(decryptString("").intern(), null);
        } else {
            String locData = ObjectSerializer.serialize(location);
            editor.putString(decryptString("").intern(), locData);

            int next2 = counter + 73;
            rotation = next2 % 128;

            if (next2 % 2 == 0) {
                // no-op
            }
        }

        editor.apply();
    }

    /**
     * Returns without writing when the new POI has the same mId and the same score as the stored
     * one, or when there was no POI and none is given. In every other case it stores all four
     * values and persists them.
     */
    public final void update(PoiModel poi, float currentScore, long currentTimeMillis, JedAILocation currentLocation) {

        boolean skip = false;

        boolean oldAvailable = model != null;
        boolean newAvailable = poi != null;

        if (oldAvailable && newAvailable) {
            int next1 = rotation + 19;
            counter = next1 % 128;
            next1 = next1 % 2;

            // For example, a stored id 5 with score 0.8 and a new id 5 with score 0.8 returns
            // early, while score 0.9 goes on to be written.
            skip = poi.mId == model.mId;
            boolean scoreFlag = score == currentScore;
            boolean isEqual = skip && scoreFlag;
            boolean shouldContinue = isEqual;
            if (shouldContinue) {
                return;
            }
        }

        if (model == null) {
            int next1 = rotation + 43;
            counter = next1 % 128;

            if (next1 % 2 != 0) {
                try {
                    // always throws NullPointerException
                    Object[] objArr = null;
                    int length = objArr.length;
                } catch (Throwable t) {
                    throw t;
                }

                if (poi == null) {
                    return;
                }
            } else {
                skip = poi == null;
                if (skip == true) {
                    return;
                }
            }
        }

        skip = model != null;
        // The timestamp moves only when there was no POI or the new one is not equal to the old
        // one, so it records when the POI last changed. Score and location updates alone keep the
        // old time.
        if (skip == false || !model.equals(poi)) {
            timestamp = currentTimeMillis;
        }

        // The location is replaced on every write, even when the timestamp is kept.
        location = currentLocation;
        model = poi;
        score = currentScore;

        decryptString("").intern();

        Object[] values = {model, score, timestamp};

        // Called only after all fields are set, so the stored values agree with each other.
        persist();
    }

    /**
     * Turns input bytes into chars through keyChars and charOffset. Any exception is rethrown
     * unchanged through sneakyThrow.
     */
    private static String decryptString(String input) {
        try {
            int base = rotation + 21;
            counter = base % 128;
            base = base % 2;

            byte[] src = input.getBytes("");

            if (encodeEnabled) {
                int next3 = rotation + 111;
                counter = next3 % 128;
                next3 = next3 % 2;

                char[] output = new char[src.length];

                for (int i = 0; i < src.length; i++) {
                    int idxStep = counter + 17;
                    rotation = idxStep % 128;
                    idxStep = idxStep % 2;

                    // Bytes are read from last to first, so for a three-byte input output[0] comes
                    // from src[2].
                    int key = keyChars[src[src.length - 1 - i] + 127];
                    char ch = (char) (key - charOffset);
                    output[i] = ch;
                }

                String result = new String(output);

                int tail = counter + 29;
                rotation = tail % 128;
                tail = tail % 2;

                return result;
            }

            if (decodeEnabled != true) {
                // always throws NullPointerException
                Object[] empty = null;
                int length = empty.length;
                char[] res = new char[length];

                for (int i = 0; i < length; i++) {
                    int[] indices = null;
                    res[i] = (char) (keyChars[indices[length - 1 - i] - 127] - charOffset);
                }

                return new String(res);
            }

            int alt = rotation + 113;
            counter = alt % 128;

            // always throws NullPointerException
            int start = 0;
            int length;
            char[] output;
            if (alt % 2 != 0) {
                Object[] empty = null;
                length = empty.length;
                output = new char[length];
                start = 1;
            } else {
                Object[] empty = null;
                length = empty.length;
                output = new char[length];
            }

            for (int i = start; i < length; i++) {
                char[] indices = null;
                output[i] = (char) (keyChars[indices[length - 1 - i] - 127] - charOffset);
            }

            return new String(output);

        } catch (Throwable t) {
            // Lets checked exceptions such as an unsupported charset from getBytes escape without
            // a throws clause.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
