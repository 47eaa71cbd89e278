/*
 * Maps a RequestRecord to the RequestExecutor that handles it.
 */
package com.fenronor.jedai.core.internal;

public interface Processor {
  RequestExecutor process(RequestRecord task);
}
