/*
 * Keeps a set of stored job entries from a SqlCacheStore and decides which of them are due to run.
 * When it is built, it clears entries still flagged as synced, reschedules the one-shot ones and
 * writes them back. getDueTasks compares a given time with each entry's interval or deadline plus
 * tolerance, and checks charging and network constraints inside the tolerance window. JobRunnable
 * runs a Job and then, on the main thread, deletes, reschedules or updates its entry based on the
 * result and the retry count. Every method rewrites the static counter and sequenceIndex fields
 * modulo 128, and several branches test their parity.
 */
package com.fenronor.jedai.core.internal;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.fenronor.jedai.core.scheduler.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class JobDispatcher {

    static int counter = 1;
    private static char separator = 7;
    private static char[] table = new char[]{};
    static int sequenceIndex;

    /**
     * Shared logger for the class, created in the static block below once the LoggerFactory
     * singleton exists.
     */
    final static AppLogger LOG;

    static {
        String name = JobDispatcher.class.getName();
        // The factory singleton is created on first use, so getOrCreate below never runs against a
        // null instance.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int i = sequenceIndex + 51;
            counter = i % 128;
        }
        LOG = LoggerFactory.instance.getOrCreate(name);
        int i = sequenceIndex + 55;
        counter = i % 128;
    }

    /**
     * Apart from decrypt, this object carries the context, the device info and the lazily cached
     * charging and network constraint objects that checkCapabilities uses.
     */
    private StringDecryptor decryptor;
    JobFinder jobFinder;
    Executor executor;
    final MainThreadHandlerHolder mainThread;
    Clock clock;
    final SqlCacheStore registry;

    @Inject
    public JobDispatcher(
            Clock clock,
            SqlCacheStore registry,
            StringDecryptor decryptor,
            Executor executor,
            MainThreadHandlerHolder mainThread)
    {
        this.clock = clock;
        this.registry = registry;
        this.decryptor = decryptor;
        this.executor = executor;
        this.mainThread = mainThread;
        // This runs during injection, so the registry's entries must already be loaded when this
        // object is built.
        dispatchPending();
    }

    /**
     * Clears the synced flag on every entry that still has it. One-shot entries (interval zero or
     * less) also get scheduleRetry, and each changed entry is saved through updateEntry with its
     * content values.
     */
    private void dispatchPending() {
        int i = sequenceIndex + 99;
        counter = i % 128;
        Iterator<EntryRecord> it;
        if (i % 2 != 0) {
            it = this.registry.entries.values().iterator();
        } else {
            it = this.registry.entries.values().iterator();
            Object[] none = null;
            int length = none.length;
        }
        while (it.hasNext()) {
            EntryRecord record = it.next();
            if (record.synced) {
                record.synced = false;
                if (EntryRecord.RecordBuilder.getInterval(record.builder) <= 0) {
                    int i3 = counter + 55;
                    sequenceIndex = i3 % 128;
                    record.scheduleRetry();
                }
                // Saving after the flag reset keeps the stored row in line with the in-memory
                // record.
                this.registry.updateEntry(record, record.toContentValues());
                int i4 = sequenceIndex + 77;
                counter = i4 % 128;
            }
        }
    }

    
    /**
     * Returns the entries due at the given time, in the registry's iteration order; an empty
     * registry gives an empty list, never null.
     */
    @NonNull
    final List<EntryRecord> getDueTasks(long time) {
        List<EntryRecord> due = new ArrayList<>();
        for (EntryRecord entryRecord : this.registry.entries.values()) {
            int i = sequenceIndex + 121;
            counter = i % 128;
            boolean periodic;
            if (i % 2 == 0) {
                periodic = EntryRecord.RecordBuilder.getInterval(entryRecord.builder) > 1;
            } else {
                periodic = EntryRecord.RecordBuilder.getInterval(entryRecord.builder) > 0;
            }
            if (periodic) {
                int i2 = sequenceIndex + 21;
                counter = i2 % 128;
            }
            if (periodic) {
                int i3 = counter + 87;
                sequenceIndex = i3 % 128;
                long elapsed;
                if (i3 % 2 != 0) {
                    elapsed = time ^ entryRecord.expiresAt;
                } else {
                    // elapsed is the time passed since expiresAt.
                    elapsed = time - entryRecord.expiresAt;
                }
                boolean z;
                // There are three windows. Up to the interval the entry waits; past interval plus
                // tolerance it runs whatever its constraints; in between it runs only if its
                // capabilities are met. For example, with interval 100 and tolerance 50, elapsed
                // 90 waits, 120 depends on constraints and 160 is due.
                if (elapsed <= EntryRecord.RecordBuilder.getInterval(entryRecord.builder)) {
                    z = false;
                } else if (elapsed > EntryRecord.RecordBuilder.getInterval(entryRecord.builder)
                        + EntryRecord.RecordBuilder.getTolerance(entryRecord.builder)) {
                    z = true;
                } else {
                    z = checkCapabilities(EntryRecord.RecordBuilder.getCapabilityMask(entryRecord.builder));
                }
                if (z) {
                    int i4 = counter + 109;
                    sequenceIndex = i4 % 128;
                    due.add(entryRecord);
                }
            }
            // Periodic entries were handled above, so only one-shot entries reach the deadline
            // test.
            if (EntryRecord.RecordBuilder.getInterval(entryRecord.builder) > 0) {
                int i5 = counter + 1;
                sequenceIndex = i5 % 128;
                continue;
            }
            // One-shot entries become due after their deadline
            long deadline = EntryRecord.RecordBuilder.getDeadline(entryRecord.builder);
            boolean z2;
            // The same three windows as the periodic case, measured from the absolute deadline
            // instead of from elapsed time.
            if (time <= deadline) {
                z2 = false;
            } else if (time > deadline + EntryRecord.RecordBuilder.getTolerance(entryRecord.builder)) {
                z2 = true;
            } else {
                z2 = checkCapabilities(EntryRecord.RecordBuilder.getCapabilityMask(entryRecord.builder));
            }
            if (z2) {
                due.add(entryRecord);
            }
        }
        return due;
    }

    
    /**
     * Returns true when every constraint named in the bitmask reports ready; a mask of 0 needs
     * nothing and passes at once.
     */
    private boolean checkCapabilities(long bitmask) {
        int i = counter + 107;
        sequenceIndex = i % 128;
        if (bitmask == 0) {
            return true;
        }
        StringDecryptor helper = this.decryptor;
        List<JobConstraint> checks = new ArrayList<>();
        long[] ids = JobConstraint.defaultIds;
        long matched = 0;
        // Only the first two ids of JobConstraint.defaultIds are examined, so any other bit in the
        // mask stays unmatched.
        for (int k = 0; k < 2; k++) {
            long id = ids[k];
            if ((bitmask & id) != 0) {
                int i2 = counter + 103;
                sequenceIndex = i2 % 128;
                boolean addCharging;
                if (i2 % 2 != 0) {
                    matched ^= id;
                    addCharging = id == 0;
                } else {
                    // matched collects the recognised bits so that unknown ones can be detected
                    // after the loop.
                    matched |= id;
                    addCharging = id == 1;
                }
                if (addCharging) {
                    // Each constraint object is created once and cached on the helper, so later
                    // checks reuse it.
                    if (helper.chargingConstraint == null) {
                        helper.chargingConstraint = new ChargingConstraint(helper.context, helper.deviceInfo);
                    }
                    checks.add(helper.chargingConstraint);
                }
                if (id == 2) {
                    if (helper.networkConstraint == null) {
                        helper.networkConstraint = new NetworkConstraint(helper.context, helper.deviceInfo);
                    }
                    checks.add(helper.networkConstraint);
                }
            }
        }
        // A mask holding bits outside the examined ids is rejected instead of being ignored; for
        // example, mask 5 against ids 1 and 2 leaves matched at 1, which differs from 5.
        if (matched != bitmask) {
            throw new IllegalStateException(StringDecryptor.decrypt("").intern());
        }
        // A single constraint that is not ready makes the whole check fail.
        for (JobConstraint check : checks) {
            if (!check.isReady()) {
                return false;
            }
        }
        return true;
    }

    

    // Decodes a string by digraph substitution over the lookup table
    static String decode(byte oShift, String str, int length) {
        // The table is read as a square grid whose side is separator. A character c sits at row c
        // / size and column c % size, so with size 7 the value 15 is at row 2, column 1.
        int i = counter + 79;
        sequenceIndex = i % 128;
        char[] chars = str.toCharArray();
        char[] grid = JobDispatcher.table;
        char size = separator;
        char[] out = new char[length];
        if (i % 2 != 0) {
            if (length * 5 != 0) {
                length--;
                out[length] = (char) (chars[length] - oShift);
            }
        } else {
            // An odd trailing character is only shifted by oShift, which leaves an even count for
            // the pair loop.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - oShift);
            }
        }
        if (length > 1) {
            for (int k = 0; k < length; k += 2) {
                char first = chars[k];
                int next = k + 1;
                char second = chars[next];
                // Identical pairs are simply shifted by oShift, because they have no two distinct
                // grid positions.
                if (first == second) {
                    out[k] = (char) (first - oShift);
                    out[next] = (char) (second - oShift);
                } else {
                    int row1 = first / size;
                    int col1 = first % size;
                    int row2 = second / size;
                    int col2 = second % size;
                    // Same column: each character is replaced by the one a row above, wrapping
                    // from row 0 to the last row.
                    if (col1 == col2) {
                        int up1 = (row1 + size - 1) % size;
                        int up2 = (row2 + size - 1) % size;
                        out[k] = grid[up1 * size + col1];
                        out[next] = grid[up2 * size + col2];
                    } else if (row1 == row2) {
                        int i2 = sequenceIndex + 35;
                        counter = i2 % 128;
                        int left1 = (col1 + size - 1) % size;
                        int left2 = (col2 + size - 1) % size;
                        out[k] = grid[row1 * size + left1];
                        out[next] = grid[row2 * size + left2];
                    } else {
                        // Otherwise the two swap columns, taking the opposite corners of the
                        // rectangle they span.
                        out[k] = grid[row1 * size + col2];
                        out[next] = grid[row2 * size + col1];
                    }
                }
            }
        }
        String result = new String(out);
        int i3 = counter + 17;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return result;
        }
        int i4 = 5 / 0;
        return result;
    }

    /**
     * Runs one job and hands the outcome to the main thread, where the stored state of the record
     * is updated.
     */
    static final class JobRunnable implements Runnable {
        private JobDispatcher dispatcher;
        private Job job;
        private EntryRecord record;

        JobRunnable(
                JobDispatcher dispatcher,
                Job job,
                EntryRecord record)
        {
            this.dispatcher = dispatcher;
            this.job = job;
            this.record = record;
        }

        @Override
        public final void run() {

            // execute runs on whatever thread calls run; only the bookkeeping below is moved to
            // the main thread.
            final Job.Result result = job.execute();
            MainThreadHandlerHolder holder = dispatcher.mainThread;
            Runnable completion = new Runnable() {
                @Override
                public final void run() {
                    int i = JobDispatcher.sequenceIndex + 97;
                    JobDispatcher.counter = i % 128;
                    Object[] objArr = new Object[]{record.toString(), result};
                    // The synced flag is cleared whatever the result.
                    record.synced = false;
                    // Periodic entries stay stored and only have their status updated; one-shot
                    // entries are removed on SUCCESS or ABORT.
                    if (EntryRecord.RecordBuilder.getInterval(record.builder) > 0) {
                        int i2 = JobDispatcher.counter + 59;
                        JobDispatcher.sequenceIndex = i2 % 128;
                        dispatcher.registry.updateStatus(record, false);
                    }
                    else if ((result == Job.Result.SUCCESS || result == Job.Result.ABORT)) {
                        dispatcher.registry.deleteEntry(EntryRecord.RecordBuilder.getKey(record.builder));
                        int i2 = JobDispatcher.counter + 89;
                        JobDispatcher.sequenceIndex = i2 % 128;
                        if (i2 % 2 != 0) {
                            Object obj = null;
                            obj.hashCode();
                        }
                    }
                    else {
                        // Any other result counts as a failure. scheduleRetry runs first, then the
                        // entry is dropped once retryCount reaches the maximum; with maxRetries 3,
                        // a count of 3 deletes it while 2 saves it for another try.
                        record.scheduleRetry();
                        Object[] objArr3;
                        if (record.retryCount >= EntryRecord.RecordBuilder.getMaxRetries(record.builder)) {
                            objArr3 = new Object[]{record.toString(), record.retryCount};
                            dispatcher.registry.deleteEntry(EntryRecord.RecordBuilder.getKey(record.builder));
                        }
                        else {
                            objArr3 = new Object[]{record.toString(),
                                                   record.retryCount,
                                                   EntryRecord.RecordBuilder.getMaxRetries(record.builder),
                                                   EntryRecord.RecordBuilder.getDeadline(record.builder)};
                            dispatcher.registry.updateEntry(
                                    record,
                                    record.toContentValues());
                        }
                    }
                }};
            // On the main looper already, the completion runs inline; otherwise it is posted to
            // the main handler and runs later.
            if (Looper.myLooper() == holder.mainHandler.getLooper()) {
                int i7 = JobDispatcher.sequenceIndex + 59;
                JobDispatcher.counter = i7 % 128;
                if (i7 % 2 != 0) {
                    completion.run();
                    return;
                }
                completion.run();
                int i8 = 76 / 0;
                return;
            }
            holder.mainHandler.post(completion);
            int i9 = JobDispatcher.sequenceIndex + 99;
            JobDispatcher.counter = i9 % 128;
        }
    }
}
