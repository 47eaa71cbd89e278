package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.Location;

import com.fenronor.jedai.core.common.JedAIAsyncTask;
import com.fenronor.jedai.core.poi.WorkMode;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts POI lookup tasks per work mode for location updates and reports the results to a listener.
 */
@Singleton
public class PoiLocationManager
{
	/**
	 * This interface must be implemented as a receiver for location updates.
	 */
	public interface LocationListener
	{
		/**
		 * Called when the location manager returns a location result. If the last location given to the manager has a newer
		 * time stamp than the looked up one, that last location is returned instead.
		 *
		 * @param location
		 *            the location object
		 * @param workMode
		 *            the location service work mode
		 */
		void onLocationUpdate(Location location,
				WorkMode workMode);
	}

	// Flow counters that select the branches
	static int counterB;
	private static int charBase = -1978133656;
	private static int lengthKey = 45;
	private static int keyBase = 1488681387;
	private static byte[] encodedBytes = new byte[] {};
	static int counterA = 1;

	static final AppLogger LOG;

	private static final LocationListener EMPTY_LISTENER = new LocationListener()
	{
		@Override
		public final void onLocationUpdate(Location location,
				WorkMode workMode)
		{
			// ignore
		}
	};

	static
	{
		String name = PoiLocationManager.class.getName();
		if (LoggerFactory.instance == null)
		{
			LoggerFactory.instance = new LoggerFactory();
			int step = counterB + 119;
			counterA = step % 128;
		}
		LOG = LoggerFactory.instance.getOrCreate(name);
		int step = counterB + 21;
		counterA = step % 128;
	}

	/** The last location given to {@link #updateLocation}. */
	Location lastLocation = null;

	/** Maps the working mode with its lookup state. */
	final Map<WorkMode, ModeState> workStates = new HashMap<WorkMode, ModeState>(WorkMode.values().length);

	/** The current listener. */
	LocationListener listener = EMPTY_LISTENER;

	/** The poi lookup callback. */
	private final LocationLookupTask.Callback saveCallback = new PoiSaveCallback(this);

	/** Holds the context object. */
	Context context;

	private String cacheKey;

	/**
	 * Parses POI-locations from the lookup result.
	 */
	PoiParser poiParser;

	static PoiParser getPoiParser(PoiLocationManager manager)
	{
		int step = counterA + 119;
		counterB = step % 128;
		PoiParser parser = manager.poiParser;
		int check = counterB + 33;
		counterA = check % 128;
		if (check % 2 == 0)
		{
			int trap = ((Object[]) null).length;
		}
		return parser;
	}

	static AppLogger getLog()
	{
		int step = counterA + 73;
		counterB = step % 128;
		if (step % 2 != 0)
		{
			((PoiLocationManager) null).superHashCode();
		}
		return LOG;
	}

	/**
	 * Constructor.
	 */
	@Inject
	public PoiLocationManager(Context context, DeviceIdProvider deviceInfo, PoiParser poiParser)
	{
		this.context = context;
		this.cacheKey = new StringBuilder().append(decodeString(1978133733, -1488681340).intern()).append(deviceInfo.getModel())
				.append(decodeString(1978133751, -1488681337).intern()).append(deviceInfo.getPackageName(context)).toString();
		this.poiParser = poiParser;
	}

	/**
	 * Tells whether every work mode has a state and the flag of its POI store is set.
	 */
	public final boolean isReady()
	{
		int step = counterA + 39;
		counterB = step % 128;
		WorkMode[] modes = WorkMode.values();
		for (int index = 0; index < modes.length; index++)
		{
			int loopStep = counterA + 45;
			counterB = loopStep % 128;
			WorkMode mode = modes[index];
			if (this.workStates.get(mode) == null)
			{
				return false;
			}
			if (!this.workStates.get(mode).store.loaded)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Updates the location of the user. This method tries to start a
	 * {@link LocationLookupTask} for the given location.
	 *
	 * @param location
	 *            The location object
	 * @param workMode
	 *            The location service work mode, one of {@link WorkMode}'s
	 *            values
	 * @param push
	 *            whether to look up even when the location is close to the last looked up one
	 * @return False if the location is close to the last looked up one and no push is requested, true otherwise
	 */
	public final boolean updateLocation(Location location,
			WorkMode workMode,
			boolean push)
	{
		int step = counterA + 119;
		counterB = step % 128;
		this.lastLocation = location;
		final ModeState state = this.workStates.get(workMode);
		if (state.source.isBackingOff())
		{
			return true;
		}

		LocationWindow source = state.source;
		Location previous = source.store.lastLocation;
		if ((previous != null) && (previous.distanceTo(location) <= source.minMoveDistance))
		{
			int closeStep = counterA + 81;
			counterB = closeStep % 128;
			if (!push)
			{
				return false;
			}
		}

		JedAIAsyncTask task = state.lookupTask;
		if ((task == null) || (task.status == JedAIAsyncTask.Status.FINISHED))
		{
			startLocationTask(location, state);
		}
		return true;
	}

	/**
	 * Starts a location task for the given location.
	 *
	 * @param location
	 *            Location object.
	 * @param state
	 *            The WorkModeState for this task.
	 */
	private void startLocationTask(Location location,
			ModeState state)
	{
		state.source.recordFailure();
		decodeString(1978133721, -1488681336).intern();
		Object[] paramTypes123 = new Object[] { location, state.store.prefsName };
		LocationLookupTask task = new LocationLookupTask(this.cacheKey, location, state, this.saveCallback);
		state.lookupTask = task;
		Void[] emptyParameters = new Void[0];
		task.executeOnExecutor(JedAIAsyncTask.THREAD_POOL_EXECUTOR, emptyParameters);
		int step = counterB + 3;
		counterA = step % 128;
	}

	/**
	 * Passes the looked up location to the listener, or the last given location if that one is newer.
	 */
	static void notifyListener(PoiLocationManager manager, Location location, WorkMode workMode)
	{
		int step = counterA + 121;
		counterB = step % 128;
		if ((manager.lastLocation != null) && (manager.lastLocation.getTime() > location.getTime()))
		{
			location = manager.lastLocation;
			int newerStep = counterA + 99;
			counterB = newerStep % 128;
		}
		manager.listener.onLocationUpdate(location, workMode);
	}

	/**
	 * Decodes a string from the encoded byte table.
	 */
	static String decodeString(int first, int second)
	{
		StringBuilder sb = new StringBuilder();
		int len = lengthKey - 46;
		int cnt = 1;
		boolean lengthFromTable = len == -1;
		if (lengthFromTable)
		{
			int step = counterA + 23;
			counterB = step % 128;
			if (encodedBytes != null)
			{
				len = (byte) (encodedBytes[keyBase + second] + lengthKey);
			}
			else
			{
				len = (short) (((short[]) null)[keyBase + second] + lengthKey);
				int fallbackStep = counterA + 117;
				counterB = fallbackStep % 128;
			}
		}
		if (len > 0)
		{
			int start1 = second + len - 2 + keyBase + ((lengthFromTable ? 0 : 1) ^ 1);
			char ch = (char) (first + charBase);
			sb.append(ch);
			for (; cnt < len; cnt++)
			{
				if (encodedBytes != null)
				{
					ch += encodedBytes[start1];
					start1--;
					int step = counterA + 75;
					counterB = step % 128;
				}
				else
				{
					ch += ((short[]) null)[start1];
					start1--;
				}
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	private int superHashCode()
	{
		return super.hashCode();
	}
}
