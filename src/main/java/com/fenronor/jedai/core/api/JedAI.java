/*
 * Lazily creates one process-wide instance that forwards every JedAIApi call to a thread-safe
 * wrapper built from the stored application context. setup() must run first: until it does,
 * getInstance() returns null, and each forwarding method throws IllegalStateException from
 * initIfNeeded(). Once a context is stored, initIfNeeded() obtains the delegate on the first call
 * and reuses it afterwards.
 */
package com.fenronor.jedai.core.api;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.poi.Poi;

import java.util.List;

public class JedAI implements JedAIApi {
    private JedAIApi mJedAIApi;

    private static JedAI sInstance;

    private static Context mAppContext;

    @Nullable
    synchronized public static JedAI getInstance() {

        if (mAppContext == null) {
            return null;
        }

        if (sInstance == null) {
            sInstance = new JedAI();
        }

        return sInstance;
    }

    public static void setup(Context context) {
        // Keeping the application context rather than the caller's context ties the stored
        // reference to the process lifetime.
        mAppContext = context.getApplicationContext();
    }

    private JedAI() {
    }

    /**
     * Every public method calls this before touching the delegate, so the delegate is fetched only
     * after a context exists.
     */
    private void initIfNeeded() {
        validate();

        if (mJedAIApi == null) {
            mJedAIApi = JedAIApiWrapperThreadSafe.getInstance(mAppContext);
        }
    }

    @Override
    public void start() {
        initIfNeeded();
        mJedAIApi.start();
    }

    @Override
    public void stop() {
        initIfNeeded();
        mJedAIApi.stop();
    }

    @Override
    public void registerEvents(JedAIEventListener listener, EventConfig config) {
        initIfNeeded();
        mJedAIApi.registerEvents(listener, config);
    }

    @Override
    public void unregisterEvents(JedAIEventListener listener) {
        initIfNeeded();
        mJedAIApi.unregisterEvents(listener);
    }

    @Override
    public List<Poi> getPoiList() {
        initIfNeeded();
        return mJedAIApi.getPoiList();
    }

    @Override
    public boolean refreshPoiDB(Callback callback) {
        initIfNeeded();
        return mJedAIApi.refreshPoiDB(callback);
    }

    @Override
    public DevTools getDevTools() {
        initIfNeeded();
        return mJedAIApi.getDevTools();
    }

    private void validate() {
        if (mAppContext == null) {
            throw new IllegalStateException(decodeMessage().intern());
        }
    }

    private static byte[] sMessageBytes = {112, 58, 8, -82, 108, 115, 19, -80, 112, 68, 113, 105, 20, -82, 118, 70, 64, 72, 70, 5, -85, 106, 112, 71, 62, 105, 6, -82, 70, 5, -85, 111, 114, 65, 66, 116, 22, -75, 106, 65, 116, 88, 116, 112, 58, 1, 114, -76, 107, 86, 120, 65, 106, 27, 78, -81, 110, 72, 58, 117, 4, 100, 63, -116, 106, 78, 0};
    private static int sIndexBase = 819224111;
    private static int sLengthSeed = 81;
    private static int sCharSeed = -148253378;

    // Decodes the message thrown when setup() was not called; bytes are read backwards
    private static String decodeMessage() {
        StringBuilder builder = new StringBuilder();
        // With the seed at 81, length is 67, which is not -1, so the block that reads the length
        // from the data is skipped.
        int length = sLengthSeed - 14;
        boolean lengthInData = length == -1;
        if (lengthInData) {

            length = (byte) (sMessageBytes[sIndexBase - 819224111] + sLengthSeed);
        }

        if (length > 0) {

            // The index base cancels out, so the index starts at 67 - 2 = 65 and the loop reads
            // indices 65 down to 0.
            int index = -819224111 + length - 2 + sIndexBase + (lengthInData ? 1 : 0);

            // The first character comes from the char seed alone, not from the byte table.
            char current = (char) (sCharSeed + 148253452);
            builder.append(current);
            for (int j = 1; j < length; j++) {
                // Each later character is the previous one plus a delta: the byte plus 39,
                // truncated to a byte, then XOR 0x6e.
                current += (byte) (sMessageBytes[index] + 39) ^ 0x6e;
                builder.append(current);
                index--;
            }
        }
        return builder.toString();
    }
}
