/*
 * Dagger factory with one shared instance; each get call builds a new PoiParser.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class PoiParserFactory implements Factory {
   private static final PoiParserFactory INSTANCE = new PoiParserFactory();

   public static PoiParserFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new PoiParser();
   }
}
