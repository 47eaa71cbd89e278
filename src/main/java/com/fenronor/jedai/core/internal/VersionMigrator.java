package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VersionMigrator {

    @Inject Context context;

    @Inject Lazy<LazyService> lazyCleaner;

    @Inject DefaultPreferenceStore settingsStore;

    @Inject DeviceIdProvider bindingChecker;

    @Inject
    public VersionMigrator() {
    }

    public final void migrate() {
        String preferencesName = decodeString(new int[]{}, 11).intern();
        int savedVersion = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .getInt(decodeString(new int[]{}, 12).intern(), 0);

        if (savedVersion >= 4002001) {
            return;
        }

        if (savedVersion < 4000005) {
            decodeString(new int[]{}, 37).intern();
            lazyCleaner.get().clear();
        }

        saveVersion();
    }

    public final void saveVersion() {
        String preferencesName = decodeString(new int[]{}, 11).intern();
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
                .putInt(decodeString(new int[]{}, 12).intern(), 4002001)
                .apply();
    }

    private static int[] decodeKey = new int[]{};

    // Decodes pairs of ints into blocks of four chars and deciphers each block.
    private static String decodeString(int[] nums, int length) {
        char[] block = new char[4];
        char[] output = new char[nums.length << 1];
        int[] key = decodeKey.clone();

        for (int i = 0; i < nums.length; i += 2) {
            block[0] = (char) (nums[i] >> 16);
            block[1] = (char) nums[i];
            block[2] = (char) (nums[i + 1] >> 16);
            block[3] = (char) nums[i + 1];
            BlockCipher.process(block, key, false);
            int offset = i << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
        }
        return new String(output, 0, length);
    }
}
