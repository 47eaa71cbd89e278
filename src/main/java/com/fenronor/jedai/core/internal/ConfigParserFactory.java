/*
 * Stateless singleton Dagger factory: getInstance returns the one shared factory, and each get
 * builds a new ConfigParser.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class ConfigParserFactory implements Factory<ConfigParser> {
   private static final ConfigParserFactory INSTANCE = new ConfigParserFactory();

   public static ConfigParserFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public final ConfigParser get() {
      return new ConfigParser();
   }
}
