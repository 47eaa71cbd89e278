package com.fenronor.jedai.core.internal;

import android.content.Context;

import javax.inject.Inject;

public final class StringDecryptor {

    public final Context context;
    public JobConstraint chargingConstraint;
    public JobConstraint networkConstraint;
    public DeviceIdProvider deviceInfo;
    private static long key = 4313530605905384939L;

    @Inject public StringDecryptor(Context context, DeviceIdProvider deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }


    public static String decrypt(String input) {
        char[] chars = input.toCharArray();
        chars = CharShuffle.shuffle(key, chars);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ ((i - 4) * key));
        }
        return new String(chars, 4, chars.length - 4);
    }


}
