/*
 * Does a location lookup off the main thread. doInBackground queries LocationQueryClient with the
 * location's latitude and longitude and the policy's radiusKm. onPostExecute casts the result to
 * String and passes it to the Callback along with the original location and request.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.core.common.JedAIAsyncTask;

final class LocationLookupTask extends JedAIAsyncTask {
   private LocationQueryClient lookup;
   private Location location;
   private ModeState request;
   private Callback callback;

   @Override
   public final void onPostExecute(Object result) {
      // The cast throws ClassCastException if the query returned anything other than a String or
      // null.
      String address = (String) result;
      super.onPostExecute(address);
      this.callback.onResult(address, this.location, this.request);
   }

   public LocationLookupTask(String apiKey, Location location, ModeState request, Callback callback) {
      this.location = location;
      this.request = request;
      this.callback = callback;
      // Reads request.policy.url here, so request and its policy must be non-null when the task is
      // built.
      this.lookup = new LocationQueryClient(new ThreadPoolProvider(), apiKey, request.policy.url);
   }

   @Override
   public final Object doInBackground() {
      return this.lookup.query(this.location.getLatitude(), this.location.getLongitude(), this.request.policy.radiusKm);
   }

   public interface Callback {
      void onResult(String result, Location location, ModeState request);
   }
}
