package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncController implements LocationController {

    private static long xorKey = -2545380170339456200L;
    private static char[] encodedChars = new char[]{};

    private static final AppLogger log;

    static {
        String name = SyncController.class.getName();
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        log = LoggerFactory.instance.getOrCreate(name);
    }

    private ResourceLookup lookup;
    private Processor processor;
    private ReportTagStore preferences;
    private final JobListener scheduler;
    private SettingsStore settingsStore;
    private Clock clock;
    private SensorRecordStore recordStore;

    @Inject
    public SyncController(Processor processor, ReportTagStore preferences, JobListener scheduler,
                   SettingsStore settingsStore, Clock clock, SensorRecordStore recordStore) {
        this.processor = processor;
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.settingsStore = settingsStore;
        this.clock = clock;
        this.recordStore = recordStore;
    }

    @Override
    public final void setCallback(@NonNull ResourceLookup lookup) {
        this.lookup = lookup;
        EntryRecord.RecordBuilder builder = new EntryRecord.RecordBuilder(decode(0, 13, '\0').intern());
        builder.interval = 86400000L;
        builder.enabled = true;
        builder.dirty = false;
        builder.pinned = true;
        builder.capabilityMask = 3L;
        builder.tolerance = 3600000L;
        EntryRecord entry = builder.build();
        scheduler.schedule(entry);
    }

    @Override
    public final void addTag(@NonNull String key) {
        if (!preferences.preferences.contains(key)) {
            preferences.preferences.edit().putBoolean(key, ReportTagStore.enabled).apply();
        }
    }

    @Override
    public final void removeTag(@NonNull String key) {
        if (preferences.preferences.contains(key)) {
            preferences.preferences.edit().remove(key).apply();
        }
    }

    @Override
    public final void start() {
        for (String key : preferences.preferences.getAll().keySet()) {
            RequestProvider provider = lookup.find(key);
            if (provider == null)
                throw new IllegalStateException(decode(154, 25, '\u7035').intern() + key);

            BaseTask request = provider.getRequest();
            if (request == null) {
                continue;
            } else {
                if (key.equals(decode(113, 22, '\u53c6').intern())) {
                    settingsStore.clearAll();
                    settingsStore.putLong(decode(135, 19, '\ufc5d').intern(), clock.getTimestamp());
                }
                recordStore.save(request.build());
            }
        }
    }

    @Override
    public final void addReporter(RequestProvider reporter) {
        BaseTask r = reporter.getRequest();
        if(r == null)
            return;
        recordStore.save(r.build());
    }

    @Override
    public final boolean isRunning() {
        Collection<RequestRecord> tasks = recordStore.getAllRecords();
        Map<Future<StreamReader>, RequestRecord> fresh = new HashMap<>();
        for (RequestRecord task : tasks) {
            RequestExecutor runner = processor.process(task);
            runner.pendingRequest = runner.executor.submit(new SearchTask(runner, null));
            fresh.put(runner.pendingRequest, task);
        }
        for (Map.Entry<Future<StreamReader>, RequestRecord> tEntry : fresh.entrySet()) {
            try {
                Future<StreamReader> responseFuture = tEntry.getKey();
                StreamReader response = responseFuture.get();
                recordStore.deleteRecord(response.rowId);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                log.logError(e, decode(229, 48, '\0').intern(), tEntry.getValue());
            } catch (ExecutionException e) {
                log.logError(e, decode(277, 37, '\0').intern(), tEntry.getValue());
            }
        }

        return !(recordStore.getAllRecords().size() > 0);
    }

    @Override
    public final void stop() {
        EntryRecord.RecordBuilder builder = new EntryRecord.RecordBuilder(decode(356, 10, '\udfc6').intern());
        builder.pinned = true;
        builder.dirty = false;
        builder.enabled = true;
        builder.expired = true;
        scheduler.schedule(builder.build());
    }

    // Decodes a string from the encoded character table.
    private static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
