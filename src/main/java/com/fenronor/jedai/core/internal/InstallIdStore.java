/*
 * Looks up a per-tag id in preferences. When none exists, it mints a random UUID string and saves
 * it.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps one random id per report tag, made on first use and kept in the preferences.
 */
public final class InstallIdStore {
    private final Context context;
    private final PreferenceStore preferenceStore;

    public InstallIdStore(Context context, PreferenceStore preferenceStore) {
        this.context = context;
        this.preferenceStore = preferenceStore;
    }

    public synchronized String getOrCreateId(String tag) {
        // A single preferences file, named after this class, holds the ids of every tag.
        SharedPreferences preferences = preferenceStore.getPreferences(context, InstallIdStore.class.getName());
        String id = preferences.getString(tag, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() updates the in-memory preferences at once, so later calls see this id before
            // the disk write finishes.
            preferences.edit().putString(tag, id).apply();
        }
        return id;
    }
}
