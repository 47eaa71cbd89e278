/*
 * Takes the raw text of a finished POI lookup. When the text is non-empty, it resets the mode's
 * failure count, parses the text into POIs and saves them with the lookup location in the mode's
 * PoiStore. It then writes the POIs to a private file and the coordinates to two preference
 * floats, notifies the manager's listener and clears the mode's task. A null or empty result
 * leaves the store, the failure count and the task reference as they were.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.core.poi.PoiModel;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

/**
 * Callback that stores the POIs of a finished lookup and notifies the manager's listener.
 */
final class PoiSaveCallback implements LocationLookupTask.Callback
{
	// Flow counters whose parity picks the branches
	private static int counterB;
	private static int counterA = 1;
	/**
	 * The manager whose parser, listener and last given location this callback uses; it is set
	 * once by the constructor.
	 */
	private PoiLocationManager manager;

	/**
	 * Instantiates a new POI save callback.
	 *
	 * @param parent
	 *            the parent
	 */
	PoiSaveCallback(PoiLocationManager parent)
	{
		this.manager = parent;
	}

	@Override
	public final void onResult(String result,
			Location location,
			ModeState state)
	{
		// A null result falls through to the end and only fetches the logger. Both parity branches
		// below return early on an empty string, before anything is stored.
		if (result != null)
		{
			int step = counterB + 85;
			counterA = step % 128;
			if (step % 2 != 0)
			{
				if (result.equals(""))
				{
					PoiLocationManager.getLog();
					Object[] params = new Object[] { location, state.workMode };
					return;
				}
			}
			else
			{
				boolean empty = result.equals("");
				((PoiSaveCallback) null).superHashCode();
				if (empty)
				{
					PoiLocationManager.getLog();
					Object[] params = new Object[] { location, state.workMode };
					return;
				}
			}

			LocationWindow source = state.source;
			Object[] backoffParams = new Object[] { source.store.prefsName, source.failureCount };
			// A good result undoes the failure that startLocationTask records before it launches
			// each lookup, so backing off only builds up across empty or missing results.
			source.failureCount = 0;
			PoiLocationManager.getPoiParser(manager);
			List<PoiModel> newPois = PoiParser.parsePois(result);
			PoiLocationManager.getLog();
			Object[] resultParams = new Object[] { state.workMode, newPois.size() };

			PoiStore store = state.store;
			// The lookup location is stored first so that the coordinates saved below come from
			// it. The next updateLocation call measures its move distance against this location.
			store.lastLocation = location;
			if (newPois != null)
			{
				int listStep = counterB + 71;
				counterA = listStep % 128;
				if (listStep % 2 == 0)
				{
					store.pois = newPois;
					((PoiSaveCallback) null).superHashCode();
				}
				else
				{
					store.pois = newPois;
				}
				int endStep = counterA + 29;
				counterB = endStep % 128;
			}
			else
			{
				store.pois = Collections.<PoiModel> emptyList();
				int emptyStep = counterB + 37;
				counterA = emptyStep % 128;
			}

			// Persist the POIs and the lookup coordinates
			try
			{
				// Mode 0 is Context.MODE_PRIVATE, so the file in the app's private directory,
				// named after the store's preferences name plus a suffix, is created or
				// overwritten.
				OutputStream stream = store.context.openFileOutput(new StringBuilder().append(store.prefsName)
						.append(PoiStore.decode("")
						.intern()).toString(), 0);
				ObjectOutputStream objectStream = new ObjectOutputStream(stream);
				objectStream.writeObject(store.pois);
				objectStream.close();
				stream.close();
				// apply commits in the background. The coordinates are narrowed to float, which
				// keeps only about seven significant digits.
				store.preferences.edit()
						.putFloat(PoiStore.decode("").intern(),
						(float) store.lastLocation.getLatitude()).apply();
				store.preferences.edit()
						.putFloat(PoiStore.decode("").intern(),
						(float) store.lastLocation.getLongitude()).apply();
			}
			catch (Exception e)
			{
				AppLogger logger = PoiStore.LOG;
				String message = PoiStore.decode("")
						.intern();
				Object[] errorParams = new Object[] { store.prefsName, e.getMessage() };
				logger.logger.log(Level.SEVERE, message, errorParams);
			}

			PoiLocationManager.notifyListener(manager, location, state.workMode);
			// With the task cleared, the next updateLocation call for this mode is free to start a
			// new lookup.
			state.lookupTask = null;
			return;
		}
		PoiLocationManager.getLog();
		Object[] params = new Object[] { location, state.workMode };
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
