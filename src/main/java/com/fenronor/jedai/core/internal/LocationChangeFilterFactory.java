/*
 * Shared stateless factory whose get() returns a new LocationChangeFilter on each call; any
 * single-instance scoping must come from whatever wraps it.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class LocationChangeFilterFactory implements Factory<LocationChangeFilter> {
   private static final LocationChangeFilterFactory INSTANCE = new LocationChangeFilterFactory();

   public static LocationChangeFilterFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public final LocationChangeFilter get() {
      return new LocationChangeFilter();
   }
}
