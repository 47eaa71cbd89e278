/*
 * Dagger factory for PersistentJobScheduler. create captures providers for a Clock, a
 * SqlCacheStore, a JobDispatcher and an EventBus, and get resolves all four and hands them to the
 * scheduler's constructor in that order.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSchedulerFactory implements Factory<PersistentJobScheduler> {
  private final Provider<Clock> clock;

  private final Provider<SqlCacheStore> jobStore;

  private final Provider<JobDispatcher> jobDispatcher;

  /**
   * Supplies the EventBus that becomes the scheduler's fourth constructor argument.
   */
  private final Provider<EventBus> ticker;

  private JobSchedulerFactory(
      Provider<Clock> clock,
      Provider<SqlCacheStore> jobStore,
      Provider<JobDispatcher> jobDispatcher,
      Provider<EventBus> ticker) {
    this.clock = clock;
    this.jobStore = jobStore;
    this.jobDispatcher = jobDispatcher;
    this.ticker = ticker;
  }

  /**
   * Each call yields a new scheduler; any sharing of one instance has to come from whatever holds
   * this factory.
   */
  @Override
  public PersistentJobScheduler get() {  return new PersistentJobScheduler(clock.get(), jobStore.get(), jobDispatcher.get(), ticker.get());  }

  public static JobSchedulerFactory create(
      Provider<Clock> clock,
      Provider<SqlCacheStore> jobStore,
      Provider<JobDispatcher> jobDispatcher,
      Provider<EventBus> ticker) {  return new JobSchedulerFactory(clock, jobStore, jobDispatcher, ticker);  }
}
