/*
 * Processor that wraps each RequestRecord in a RequestExecutor, all of them sharing one fixed pool
 * of four threads created with this provider.
 */
package com.fenronor.jedai.core.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolProvider implements Processor {
   private static int poolSize = 4;
   public ExecutorService executor = Executors.newFixedThreadPool(ThreadPoolProvider.poolSize);

   @Override
   public final RequestExecutor process(RequestRecord task) {
      return new RequestExecutor(task, this.executor);
   }
}
