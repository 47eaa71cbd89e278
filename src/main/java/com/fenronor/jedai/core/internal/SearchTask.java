/*
 * Runs one RequestExecutor call as a Callable for an executor, returning its response, or null
 * when the callback takes the error.
 */
package com.fenronor.jedai.core.internal;

import java.util.concurrent.Callable;

public final class SearchTask implements Callable {
  private RequestExecutor owner;
  private ResultCallback callback;

  public SearchTask(RequestExecutor owner, ResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final Object call() throws Exception {
    return owner.executeRequest(callback);
  }
}
