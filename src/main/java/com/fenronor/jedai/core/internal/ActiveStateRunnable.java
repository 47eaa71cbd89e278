/*
 * Wraps a boolean for delivery to the activity source's setPaused call, so
 * TransitionHandler.setActive can run it directly or post it to the main thread handler.
 */
package com.fenronor.jedai.core.internal;

import android.os.Looper;

public final class ActiveStateRunnable implements Runnable {
	public static Looper looper;

	private TransitionHandler activity;
	private boolean active;

	ActiveStateRunnable(TransitionHandler activity, boolean active) {
		this.activity = activity;
		this.active = active;
	}

	public ActiveStateRunnable() {}

	@Override
	public void run() {
		// The stored flag goes straight to setPaused, so a true passed to setActive pauses the
		// source.
		activity.activitySource.setPaused(active);
	}
}
