package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class HubDefaultsFactory implements Factory<ConfigParser> {
   private static final HubDefaultsFactory INSTANCE = new HubDefaultsFactory();

   public static HubDefaultsFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public final ConfigParser get() {
      return new ConfigParser();
   }
}
