package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.fenronor.jedai.core.scheduler.Job;

import java.util.List;
import java.util.logging.Level;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class JobScheduler2 implements JobListener, EventBus.LocationCallback {
  private final Clock clock;

  private final ProviderWrapper jobStore;

  private final JobDispatcher jobDispatcher;

  private final EventBus ticker;

  private long lastRunMillis;

  @Inject
  public JobScheduler2(Clock clock, ProviderWrapper jobStore, JobDispatcher jobDispatcher, EventBus ticker) {
    this.clock = clock;
    this.jobStore = jobStore;
    this.jobDispatcher = jobDispatcher;
    this.ticker = ticker;
    ticker.addListener(this);
  }

  @Override
  public void onTick() {
    // Runs due jobs at most once every 15 seconds.
    if (clock.getTimestamp() - lastRunMillis < 15_000) return;
    lastRunMillis = clock.getTimestamp();
    if (jobDispatcher.jobFinder == null) {
      JobDispatcher.LOG.logger.log(Level.SEVERE, JobDispatcher.decode((byte) 112, "", 49).intern(), new Object[0]);
      return;
    }
    List<EntryRecord> dueTasks = jobDispatcher.getDueTasks(jobDispatcher.clock.getTimestamp());
    for (EntryRecord record : dueTasks) {
      long now = jobDispatcher.clock.getTimestamp();
      final Job job = jobDispatcher.jobFinder.findJob(record.getTag());
      if (job != null) {
        record.expiresAt = now;
        record.synced = true;
        jobDispatcher.registry.updateStatus(record, true);

        if (record.asyncExecution()) {
          jobDispatcher.executor.execute(new Runnable() {
            @Override
            public void run() {
              final Job.Result result = job.execute();
              jobDispatcher.mainThread.handler.post(new Runnable() {
                @Override
                public void run() {
                  jobDispatcher.registry.deleteEntry(record);
                  jobDispatcher.queue.remove(record.getTag());
                  if (!jobDispatcher.isEntryPeriodic(record.meta) || result == null) {
                    return;
                  }
                  record.touch(result.getStartAt() > 0 ? 0 : jobDispatcher.clock.getTimestamp());
                  jobDispatcher.registry.insertEntry(record);
                }
              });
            }
          });
          continue;
        }
        final Job.Result result = job.execute();
        Runnable runnable = new Runnable() {
          @Override
          public void run() {
            jobDispatcher.registry.deleteEntry(record);
            jobDispatcher.queue.remove(record.getTag());
            if (!jobDispatcher.isEntryPeriodic(record.meta) || result == null) {
              return;
            }
            record.touch(result.getStartAt() > 0 ? 0 : jobDispatcher.clock.getTimestamp());
            jobDispatcher.registry.insertEntry(record);
          }
        };
        if (Looper.myLooper() != jobDispatcher.mainThread.handler.getLooper()) {
          jobDispatcher.mainThread.handler.post(runnable);
          continue;
        }
        runnable.run();

      } else {
        JobDispatcher.LOG.logger.log(Level.SEVERE, JobDispatcher.decode((byte) 31, "", 29).intern(),
            new Object[] { record.getTag() });
        jobDispatcher.registry.deleteEntry(record.getTag());
      }
    }
  }

  @Override
  public void schedule(EntryRecord entry) {
    if (jobStore.entries.get(entry.getTag()) != null) {
      return;
    }
    if (!entry.isEnabled()) {
      return;
    }
    if (entry.isPeriodic()) {
      boolean isAbsolute = entry.getStartAt() > 0;
      if (isAbsolute) {
        entry.expiresAt = 0;
      } else {
        entry.setStartAt(0);
      }
    } else {
      entry.expiresAt = clock.getTimestamp();
    }

    SQLiteDatabase database = jobStore.dbHelper.getDatabase();
    if (database != null) {
      long insert = database.insert(ProviderWrapper.decode("").intern(), null, entry.toContentValues());
      entry.setRowId(insert);
      jobStore.entries.put(entry.getTag(), entry);
    }
  }

  @Override
  public void setCallback(JobFinder finder) {
    jobDispatcher.jobFinder = finder;
  }
}
