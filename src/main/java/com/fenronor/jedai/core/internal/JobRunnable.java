package com.fenronor.jedai.core.internal;

import android.os.Looper;

import com.fenronor.jedai.core.scheduler.Job;

    final class JobRunnable implements Runnable {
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

            final Job.Result result = job.execute();
            MainThreadHandlerHolder holder = dispatcher.mainThread;
            Runnable completion = new Runnable() {
                @Override
                public final void run() {
                    int i = JobDispatcher.sequenceIndex + 97;
                    JobDispatcher.counter = i % 128;
                    Object[] objArr = new Object[]{record.toString(), result};
                    record.synced = false;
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
