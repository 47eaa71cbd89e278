/*
 * Logs a failed transition update request through the shared TransitionHandler logger with a
 * message rebuilt at failure time. Input chars are deciphered two at a time by TeaCipher with four
 * fixed keys; the first result char gives the message length.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

final class UpdateFailureListener implements OnFailureListener {
    private static char firstKey = '\u8b2b';
    private static char secondKey = '\uc161';
    private static char thirdKey = '\ub861';
    private static char fourthKey = '\ude91';

    private TransitionHandler activity;

    UpdateFailureListener(TransitionHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        AppLogger logger = TransitionHandler.logger;
        char[] chars = "".toCharArray();
        char[] result = new char[chars.length];
        char[] pair = new char[2];

        // Chars are taken in pairs, so the input length must be even or count + 1 runs past the
        // end.
        for (int count = 0; count < chars.length; count += 2) {
            pair[0] = chars[count];
            pair[1] = chars[count + 1];
            // The same four key chars are used for every pair, so each pair is deciphered
            // independently of the others.
            TeaCipher.decipher(pair, firstKey, secondKey, thirdKey, fourthKey);
            result[count] = pair[0];
            result[count + 1] = pair[1];
        }

        // the first decoded char holds the message length
        char length = result[0];
        // Starting at index 1 keeps the length char out of the logged text; length must be less
        // than the result size.
        logger.logError(e, new String(result, 1, length).intern());
    }
}
