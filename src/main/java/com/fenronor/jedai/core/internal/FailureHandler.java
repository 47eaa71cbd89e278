/*
 * Logs a failed Play services task through the shared TransitionHandler logger, attaching a
 * message rebuilt from a character table each time a failure arrives. The message is made by
 * reading encoded input from last element to first, mapping each value through keyTable and
 * subtracting shift. Two static flags pick which input form is read; as initialised, the byte
 * branch runs.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.UnsupportedEncodingException;

public final class FailureHandler implements OnFailureListener {
    private TransitionHandler activity;

    public FailureHandler(TransitionHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        AppLogger logger = TransitionHandler.logger;
        byte[] strBytes;
        {
            // ISO-8859-1 is a charset every Java platform must support, so this catch only rewraps
            // the checked exception as unchecked.
            try {
                strBytes = "".getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        char[] baseTable = keyTable;
        int key = shift;
        String errMsg;
        // useReverseMode starts true and nothing here reassigns it, so this branch builds the
        // message.
        if (useReverseMode) {
            int length = strBytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                int b1 = strBytes[length - 1 - i];
                // Adding 127 moves a signed byte toward a non-negative table index, so byte 0
                // reads keyTable[127]; output position i takes the byte at length - 1 - i,
                // reversing the order.
                result[i] = (char) (baseTable[b1 + 127] - key);
            }
            errMsg = new String(result);
        } else if (!useForwardMode) {
            int[] source = null;
            int length = source.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (baseTable[source[length - 1 - i] - 127] - key);
            }
            errMsg = new String(result);
        } else {
            char[] source = null;
            int length = source.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (baseTable[source[length - 1 - i] - 127] - key);
            }
            errMsg = new String(result);
        }

        // The rebuilt text is interned and logged together with the original exception.
        logger.logError(exception, errMsg.intern());
    }

    private static boolean useReverseMode = true;
    private static boolean useForwardMode = true;
    private static char[] keyTable = { };
    private static int shift = 26;
}
