/*
 * Runs when a Play services task succeeds, cancelling the PendingIntent that
 * TransitionHandler.start created for activity transition updates. It then rebuilds a character
 * sequence from keyTable and shift using the same reverse-reading scheme as FailureHandler, with
 * static flags choosing the input form.
 */
package com.fenronor.jedai.core.internal;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.UnsupportedEncodingException;

public final class PendingIntentCanceller implements OnSuccessListener<Object> {
    private TransitionHandler activity;

    public PendingIntentCanceller(TransitionHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // transitionIntent is assigned only in start on supported devices, so it can be null here.
        if (activity.transitionIntent != null) {
            activity.transitionIntent.cancel();
        }

        byte[] strBytes;
        {
            try {
                strBytes = "".getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        // the decoded message is not used
        char[] baseTable = keyTable;
        int key = shift;
        // useDecodeMode starts true, so the byte branch runs and returns before the other two.
        if (useDecodeMode) {
            int length = strBytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                int b1 = strBytes[length - 1 - i];
                // Same table lookup as FailureHandler, but shift is 65 here rather than 26.
                result[i] = (char) (baseTable[b1 + 127] - key);
            }
            return;
        }
        if (useAltMode) {
            char[] source = null;
            int length = source.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (baseTable[source[length - 1 - i] - 127] - key);
            }
            return;
        }
        int[] source = null;
        int length = source.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (baseTable[source[length - 1 - i] - 127] - key);
        }
    }

    private static boolean useDecodeMode = true;
    private static boolean useAltMode = true;
    private static char[] keyTable = { };
    private static int shift = 65;
}
