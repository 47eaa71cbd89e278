package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

import javax.inject.Inject;

/**
 * Holds the context and alarm manager used for the watchdog alarm, and decodes hidden strings.
 */
public final class AlarmHelper {

    private static int shift = 28;

    final Context context;

    final AlarmManager alarmManager;
    @Inject public AlarmHelper(Context context, AlarmManager alarmManager) {
        this.context = context;
        this.alarmManager = alarmManager;
    }

    static String decodeString(int rotation, int length, int offset, boolean reverse, String input) {
        char[] result = new char[length];
        char[] intput = input.toCharArray();
        for (int i = 0; i < length; i++) {
            result[i] = (char) (intput[i] + offset);
            result[i] = (char) (result[i] - shift);
        }
        if (rotation > 0) {
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - rotation, rotation);
            System.arraycopy(temp, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            char[] temp = new char[length];
            for (int i = 0; i < length; i++) {
                temp[i] = result[length - i - 1];
            }
            result = temp;
        }
        return new String(result);
    }

}
