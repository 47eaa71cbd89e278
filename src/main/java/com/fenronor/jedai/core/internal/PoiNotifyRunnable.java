/*
 * Posted by PoiDatabaseListener after it notifies callbacks. run unregisters the notifier's
 * PoiTracker listener from the notifier's poiDatabase.
 */
package com.fenronor.jedai.core.internal;

final class PoiNotifyRunnable implements Runnable {
   private PoiDatabaseListener listener;

   PoiNotifyRunnable(PoiDatabaseListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.outer.poiDatabase.removeListener(this.listener.outer.listener);
   }
}
