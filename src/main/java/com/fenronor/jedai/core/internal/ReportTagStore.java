/*
 * Singleton that opens a SharedPreferences file whose name is decoded when the object is built.
 * decryptName reorders the characters with CharShuffle.shuffle keyed by nameKey and treats the
 * first four as a key. It XORs each later character with the key entry at i % 4 and with (i - 4) *
 * nameKey. Only the characters after the first four are returned.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ReportTagStore {

    private static long nameKey = -4781293655933390522L;

    static final Boolean enabled = Boolean.TRUE;

    SharedPreferences preferences;

    @Inject
    public ReportTagStore(final Context context) {
        String name = decryptName("").intern();
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(name, 0);
    }

    private static String decryptName(final String encryptedShuffledName) {
        final char[] encryptedName = CharShuffle.shuffle(nameKey, encryptedShuffledName.toCharArray());
        final int unshuffledLength = encryptedName.length - 4;
        for (int i = 4; i < encryptedName.length; i++) {
            final int key = encryptedName[i % 4];
            // Example: i = 5 uses the key character at index 1 and an offset of 1.
            final int keyOffset = (i - 4); encryptedName[i] = (char) (encryptedName[i] ^ key ^ keyOffset * nameKey);
        }
        return new String(encryptedName, 4, unshuffledLength);
    }

}
