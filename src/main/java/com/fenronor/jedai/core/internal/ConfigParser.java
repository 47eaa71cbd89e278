package com.fenronor.jedai.core.internal;

import android.support.annotation.Nullable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigParser {

    @Inject
    public ConfigParser()
    {
    }

    @Nullable
    public static ReportJson parse(final String jsonString) {
        ReportJson ret;
        try {
            ret = new ReportJson();
            final JSONObject jsonObject = new JSONObject(jsonString).getJSONObject(decode("").intern());
            final JSONObject metaObject = jsonObject.getJSONObject(decode("").intern());
            final JSONObject configObject = jsonObject.getJSONObject(decode("").intern());
            final JSONObject locationObject = configObject.getJSONObject(decode("").intern());
            final JSONObject gpsObject = configObject.getJSONObject(decode("").intern());
            ret.names.name = metaObject.getString(decode("").intern());
            ret.names.value = metaObject.getInt(decode("").intern());
            final JSONObject locationParamsObject = locationObject.getJSONObject(decode("").intern());
            ret.config.primary.enabled = locationObject.getBoolean(decode("").intern());
            ret.config.primary.details.enabled = locationParamsObject.getBoolean(decode("").intern());
            final JSONObject gpsParamsObject = gpsObject.getJSONObject(decode("").intern());
            ret.config.secondary.enabled = gpsObject.getBoolean(decode("").intern());
            ret.config.secondary.details.enabled = gpsParamsObject.getBoolean(decode("").intern());

        } catch (final JSONException unused) {
            ret = null;
        }
        return ret;
    }

    private static long key = 3913757622046163691L;

    // The first four chars of the shuffled buffer seed the XOR of the rest.
    private static String decode(String string) {
        char[] src = string.toCharArray();
        char[] buff = CharShuffle.shuffle(key, src);

        for (int i = 4; i < buff.length; ++i) {
            buff[i] ^= buff[i % 4];
            buff[i] ^= key * (i - 4);
        }

        return new String(buff, 4, buff.length - 4);
    }
}
