package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TrackingStateStore {
    private static int xorKey = 193380252;
    private static int rotation = 1;
    private static int counter;

    private SharedPreferences prefs;

    @Inject
    public TrackingStateStore(Context context) {
        String name = decryptString(
                -107479577,
                "\u0000\u0000\u0000\u0000",
                '\u1ae8',
                "",
                ""
        );
        (new Object[1])[0] = name;
        prefs = context.getSharedPreferences(name.intern(), 0);
    }

    public final void setEnabled(boolean enabled) {

        int next = rotation + 87;
        counter = next % 128;

        SharedPreferences.Editor edit;
        boolean condition = (next % 2) != 0;
        if (condition == true) {
            edit = prefs.edit();

            String key = decryptString(
                    1,
                    "\u0000\u0000\u0000\u0000",
                    (char) 0,
                    "",
                    ""
            );

            edit.putBoolean(key.intern(), enabled).apply();
        } else {
            edit = prefs.edit();

            String key = decryptString(
                    0,
                    "\u0000\u0000\u0000\u0000",
                    (char) 0,
                    "",
                    ""
            );

            edit.putBoolean(key.intern(), enabled).apply();
        }
    }

    public final boolean isEnabled() {

        int next = counter + 111;
        rotation = next % 128;
        next = next % 2;

        String key = decryptString(
                0,
                "\u0000\u0000\u0000\u0000",
                (char) 0,
                "",
                ""
        );

        boolean enabled = prefs.getBoolean(key.intern(), false);

        int out = rotation + 49;
        counter = out % 128;
        out = out % 2;

        return enabled;
    }

    private static String decryptString(int padLength, String keyPrimary, char firstChar, String keySecond, String input) {
        char[] chars = input.toCharArray();
        char[] key1 = keySecond.toCharArray();
        char[] key0 = keyPrimary.toCharArray();

        char[] derived1 = key1.clone();
        final char[] derived0 = key0.clone();

        derived1[0] = (char) (firstChar ^ derived1[0]);
        derived0[2] = (char) (derived0[2] + padLength);

        int len = chars.length;
        char[] result = new char[len];

        int seed = counter + 3;
        rotation = seed % 128;

        for (int i = 0; i < len; i++) {
            CharMixer.mix(derived1, derived0, i);

            char c = chars[i];
            char k = derived1[(i + 3) % 4];

            long xored = c ^ k;
            long mixed = xored ^ (long) xorKey;

            result[i] = (char) mixed;
        }

        String out = new String(result);

        int patch = rotation + 61;
        counter = patch % 128;
        patch = patch % 2;

        return out;
    }
}
