package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultFactory3 implements Factory<LocationChangeFilter> {
   private static final DefaultFactory3 INSTANCE = new DefaultFactory3();

   public static DefaultFactory3 getInstance() {
      return INSTANCE;
   }

   @Override
   public final LocationChangeFilter get() {
      return new LocationChangeFilter();
   }
}
