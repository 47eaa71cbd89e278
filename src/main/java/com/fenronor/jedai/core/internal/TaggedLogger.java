package com.fenronor.jedai.core.internal;

import android.util.Log;

import com.fenronor.jedai.common.JedAILogLevel;

import java.util.Locale;

/**
 * A Logger that logs to a specific tag.
 */
public final class TaggedLogger {

    public final LogConfig config;

    // The same configuration, under the name other callers use.
    public final LogConfig settings;

    public final String tag;

    TaggedLogger(final LogConfig config, final String tag) {
        this.config = config;
        this.settings = config;
        this.tag = tag;
    }

    public final void log(final String format, final Object... args) {
        if (JedAILogLevel.INFO.ordinal() < config.logLevel.ordinal()) return;
        Log.println(Log.INFO, tag, String.format(Locale.ENGLISH, format, args));
    }

}
