package com.fenronor.jedai.common.contracts;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Base of the contracts of JedAIContentProvider, whose authority is the host's package name
 * followed by ".jedai.provider" (the host declares it so in its manifest).
 */
public class JedAIContract implements BaseColumns {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".jedai.provider";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context));
    }
}
