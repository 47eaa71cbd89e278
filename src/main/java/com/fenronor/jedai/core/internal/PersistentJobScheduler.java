/*
 * Runs stored jobs when the event bus ticks, and writes new jobs into a SQLite table and an
 * in-memory map. The constructor adds this object to the ticker as a listener. onTick runs only if
 * at least 15 seconds have passed since the last run. It asks the dispatcher for due records, then
 * either marks a record and queues it on the dispatcher's executor, or deletes it when no job
 * matches its key. schedule stores each key only once. setCallback must supply a finder before any
 * tick does work.
 */
package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.fenronor.jedai.core.scheduler.Job;

import java.util.List;
import java.util.logging.Level;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PersistentJobScheduler implements JobListener, EventBus.LocationCallback {
  private final Clock clock;

  private final SqlCacheStore jobStore;

  private final JobDispatcher jobDispatcher;

  private final EventBus ticker;

  /**
   * Starts at 0, so the first run needs a clock timestamp of at least 15000.
   */
  private long lastRunMillis;

  @Inject
  public PersistentJobScheduler(Clock clock, SqlCacheStore jobStore, JobDispatcher jobDispatcher, EventBus ticker) {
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
    // The time is recorded before the finder check, so a tick that finds no finder still uses up
    // the 15-second window.
    lastRunMillis = clock.getTimestamp();
    if (jobDispatcher.jobFinder == null) {
      JobDispatcher.LOG.logger.log(Level.SEVERE, JobDispatcher.decode((byte) 112, "", 49).intern(), new Object[0]);
      return;
    }
    // Due records are chosen using the dispatcher's own clock, not this class's clock.
    List<EntryRecord> dueTasks = jobDispatcher.getDueTasks(jobDispatcher.clock.getTimestamp());
    for (EntryRecord record : dueTasks) {
      long now = jobDispatcher.clock.getTimestamp();
      final Job job = jobDispatcher.jobFinder.findJob(record.builder.key);
      if (job != null) {
        // The record is stamped with the current time and marked synced, and that status goes
        // through the registry before the run is queued.
        record.expiresAt = now;
        record.synced = true;
        jobDispatcher.registry.updateStatus(record, true);

        jobDispatcher.executor.execute(new JobDispatcher.JobRunnable(jobDispatcher, job, record));

      } else {
        // The record's key is logged as the message argument. The entry is then deleted, so a key
        // without a job is dropped rather than found again.
        JobDispatcher.LOG.logger.log(Level.SEVERE, JobDispatcher.decode((byte) 31, "", 29).intern(),
            new Object[] { record.builder.key });
        jobDispatcher.registry.deleteEntry(record.builder.key);
      }
    }
  }

  @Override
  public void schedule(EntryRecord entry) {
    // A key already in the map leaves the existing entry and the table untouched.
    if (jobStore.entries.get(entry.builder.key) != null) {
      return;
    }
    if (!entry.builder.enabled) {
      return;
    }
    // Example: an interval of 60000 sets expiresAt to 0, while an interval of 0 sets expiresAt to
    // the current time.
    if (entry.builder.interval > 0) {
      entry.expiresAt = 0;
    } else {
      entry.expiresAt = clock.getTimestamp();
    }

    SQLiteDatabase database = jobStore.dbHelper.getDatabase();
    // With no database, the entry is neither inserted nor cached, so a later call for the same key
    // can try again.
    if (database != null) {
      long insert = database.insert(SqlCacheStore.decodeString("").intern(), null, entry.toContentValues());
      entry.builder.rowId = insert;
      jobStore.entries.put(entry.builder.key, entry);
    }
  }

  @Override
  public void setCallback(JobFinder finder) {
    // This is the finder that onTick needs before it runs any job.
    jobDispatcher.jobFinder = finder;
  }
}
