/*
 * Holds the provider, status and extras of one onStatusChanged call so that
 * LocationListenerDelegate can post it to a handler. When run, it forwards them unchanged to the
 * stored listener.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Bundle;

final class StatusChangedRunnable implements Runnable {
  private LocationListener delegate;
  private LocationListener listener;
  private String provider;
  private int status;
  private Bundle extras;

  StatusChangedRunnable(LocationListener delegate, LocationListener listener, String provider, int status, Bundle extras) {
    this.delegate = delegate;
    this.listener = listener;
    this.provider = provider;
    this.status = status;
    this.extras = extras;
  }

  @Override
  public final void run() {
    this.listener.onStatusChanged(this.provider, this.status, this.extras);
  }
}
