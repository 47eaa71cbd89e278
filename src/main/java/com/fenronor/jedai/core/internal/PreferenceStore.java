package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Interface PreferenceStore.
 */
public interface PreferenceStore {

	/**
	 * Gets the preferences.
	 * 
	 * @param context
	 *            the context
	 * @param preferencesFile
	 *            the preferences file
	 * @return the preferences
	 */
	SharedPreferences getPreferences(Context context, String preferencesFile);
}
