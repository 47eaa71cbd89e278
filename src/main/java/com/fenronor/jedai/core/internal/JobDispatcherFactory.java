/*
 * Builds a JobDispatcher on each get() from a Clock, a SqlCacheStore, a StringDecryptor, an
 * Executor and a MainThreadHandlerHolder.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class JobDispatcherFactory implements Factory<JobDispatcher> {
  private final Provider<Clock> firstProvider;

  private final Provider<SqlCacheStore> secondProvider;

  private final Provider<StringDecryptor> thirdProvider;

  private final Provider<Executor> executorProvider;

  /**
   * This is the fifth argument, after executorProvider, in the constructor, in create and in
   * get().
   */
  private final Provider<MainThreadHandlerHolder> fourthProvider;

  private JobDispatcherFactory(
      Provider<Clock> firstProvider,
      Provider<SqlCacheStore> secondProvider,
      Provider<StringDecryptor> thirdProvider,
      Provider<Executor> executorProvider,
      Provider<MainThreadHandlerHolder> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.executorProvider = executorProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public JobDispatcher get() {
    // The arguments go in the order Clock, SqlCacheStore, StringDecryptor, Executor,
    // MainThreadHandlerHolder, matching JobDispatcher's constructor. Each provider is read once
    // per call.
    return new JobDispatcher(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        executorProvider.get(),
        fourthProvider.get());
  }

  public static JobDispatcherFactory create(
      Provider<Clock> firstProvider,
      Provider<SqlCacheStore> secondProvider,
      Provider<StringDecryptor> thirdProvider,
      Provider<Executor> executorProvider,
      Provider<MainThreadHandlerHolder> fourthProvider) {
    // This keeps the constructor's order, so the executor provider stays fourth and the handler
    // holder fifth.
    return new JobDispatcherFactory(
        firstProvider, secondProvider, thirdProvider, executorProvider, fourthProvider);
  }
}
