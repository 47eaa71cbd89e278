package com.fenronor.jedai.core.internal;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationSourceHub {
    private final ConfigParser configProvider;
    private final CacheFileLocator settings;
    final Context context;
    ReportJson locationReport;
    static final AppLogger appLogger;

    private static long decodeKey = 1666658649223064481L;
    private static char[] keyChars = new char[]{};
    private static int index = 1;
    private static int counter;

    @Inject
    public LocationSourceHub(Context context, CacheFileLocator sessionState, ConfigParser acceptedPayloadSize) {
        this.context = context;
        settings = sessionState;
        configProvider = acceptedPayloadSize;
    }

    // Decodes len characters of keyChars, starting at start, with decodeKey and the given key
    static String decode(int start, int len, char key) {
        char[] cArr2 = new char[len];
        int i = 0;
        while (i < len) {
            int counterPlusNine = counter + 9;
            index = counterPlusNine % 128;
            if (counterPlusNine % 2 != 0) {
                cArr2[i] = (char) (keyChars[start + i] ^ i * decodeKey ^ key);
                i++;
            } else {
                cArr2[i] = (char) ((keyChars[start >> i] ^ i - decodeKey) % key);
                i += 44;
            }
        }
        String result = new String(cArr2);
        int indexPlus21 = index + 21;
        counter = indexPlus21 % 128;
        if (indexPlus21 % 2 != 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        return result;
    }

    static {
        String str = LocationSourceHub.class.getName();
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            index = (counter + 39) % 128;
        }
        appLogger = LoggerFactory.instance.getOrCreate(str);
        int counterPlus77 = counter + 77;
        index = counterPlus77 % 128;
        if (counterPlus77 % 2 == 0) {
            int zero = 56 / 0;
        }
    }
}
