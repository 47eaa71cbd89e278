/*
 * Keeps a location report in sync between a fetched result, a cache file and the shared
 * LocationSourceHub. isRunning fetches raw text and, when it passes both string checks, builds a
 * runnable and runs or posts it on the main handler's thread. That runnable parses the text,
 * writes it to the cache file, stores the parsed report in the hub and then notifies every
 * registered listener. stop reloads the report from the same cache file, falls back to an empty
 * ReportJson, and schedules a recurring job. getLocation only reads the hub's field, so what it
 * returns depends on which of these ran last.
 */
package com.fenronor.jedai.core.internal;

import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ConfigStore implements PoiSource {

    // XOR key used by decode(String)
    private static final long STRING_KEY = -4824424816746531649L;
    /**
     * Supplies the raw report text that isRunning checks and caches.
     */
    private final ResultFetcher settings;
    /**
     * Shared holder whose context, logger and locationReport field are used by isRunning and stop;
     * getLocation returns that field as is.
     */
    private final LocationSourceHub state;
    private final MainThreadHandlerHolder handlerHolder;
    /**
     * Receives the recurring job record that stop builds on each call.
     */
    private final JobListener scheduler;
    /**
     * Listeners are read inside the runnable, not when it is built, so one added after the post
     * but before the run is still notified; HashSet keeps no order and ignores an equal listener
     * added twice.
     */
    public Set<Listener> listeners = new HashSet<>();

    @Inject
    public ConfigStore(ResultFetcher settings, JobListener scheduler, LocationSourceHub state, MainThreadHandlerHolder handlerHolder) {
        this.settings = settings;
        this.scheduler = scheduler;
        this.state = state;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public boolean isRunning() {
        // A null result returns false. A non-null result returns true whether or not it passes the
        // checks, and only a passing one updates anything.
        String result = this.settings.fetchResult();
        if (result != null) {
            if (!result.equals("") && !result.equals(decode("").intern())) {
                MainThreadHandlerHolder holder = this.handlerHolder;
                Runnable runnable = () -> {
                    LocationSourceHub hub = state;
                    ReportJson locationReport = ConfigParser.parse(result);
                    // When parsing yields null nothing is written and the hub keeps its old
                    // report, yet the listeners below still run and receive that old report.
                    if (locationReport != null) {
                        File file = CacheFileLocator.getFile(hub.context, LocationSourceHub.decode(0, 6, '\ufe0e').intern());
                        if (file != null) {
                            Writer writer = null;
                            try {
                                writer = new FileWriter(file);
                                writer.write(result);
                                // The hub report is replaced only after the write returns, so a
                                // write that throws leaves the hub on its previous report.
                                hub.locationReport = locationReport;
                            } catch (IOException e) {
                                LocationSourceHub.appLogger.logError(e, LocationSourceHub.decode(113, 40, '\0').intern());
                            } finally {
                                // Closing in finally releases the file whether the write succeeded
                                // or threw.
                                if (writer != null) {
                                    try {
                                        writer.close();
                                    } catch (IOException e) {
                                        LocationSourceHub.appLogger.logError(e, LocationSourceHub.decode(89, 24, '\0').intern());
                                    }
                                }
                            }
                        }
                    }
                    for (Listener listener : ConfigStore.this.listeners) {
                        listener.onLocation(state.locationReport);
                    }
                };
                // Run directly when already on the handler's thread, otherwise post to it
                if (Looper.myLooper() == holder.mainHandler.getLooper()) {
                    runnable.run();
                } else {
                    holder.mainHandler.post(runnable);
                }
                // When the runnable was posted, true comes back before the cache and report
                // change, so an immediate getLocation can still see the old report.
                return true;
            }
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public ReportJson getLocation() {
        return state.locationReport;
    }

    @Override
    public void stop() {
        LocationSourceHub hub = state;
        // Same cache file name that isRunning writes, so this restores the last report cached
        // there.
        File file = CacheFileLocator.getFile(hub.context, LocationSourceHub.decode(0, 6, '\ufe0e').intern());
        if (file == null || !file.exists()) {
            hub.locationReport = new ReportJson();
        } else {
            InputStream stream = null;
            try {
                stream = new FileInputStream(file);
                hub.locationReport = ConfigParser.parse(StreamUtils.readString(stream));
                // Like a missing file or a read error, a failed parse falls back to an empty
                // ReportJson, so every path that returns normally leaves a non-null report for
                // getLocation.
                if (hub.locationReport == null) {
                    LocationSourceHub.appLogger.logger.log(Level.SEVERE, LocationSourceHub.decode(245, 26, '\0').intern(), new Object[0]);
                    hub.locationReport = new ReportJson();
                }
            } catch (FileNotFoundException e) {
                LocationSourceHub.appLogger.logError(e, LocationSourceHub.decode(318, 31, '\u60f7').intern());
                hub.locationReport = new ReportJson();
            } catch (IOException e) {
                LocationSourceHub.appLogger.logError(e, LocationSourceHub.decode(349, 25, '\0').intern());
                hub.locationReport = new ReportJson();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        LocationSourceHub.appLogger.logError(e, LocationSourceHub.decode(292, 26, '\u9238').intern());
                    }
                }
            }
        }
        EntryRecord.RecordBuilder builder = new EntryRecord.RecordBuilder(decode("").intern());
        // 21600000 ms is 6 hours (6 × 60 × 60 × 1000).
        builder.interval = 21600000L;
        builder.enabled = true;
        builder.dirty = false;
        builder.pinned = true;
        builder.expired = true;
        EntryRecord record = builder.build();
        // The job is scheduled on every call, after the report is restored, even when the cache
        // was missing or unreadable.
        this.scheduler.schedule(record);
    }

    @Override
    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    // The first char is the seed; the rest is XOR-encoded with it and STRING_KEY
    private static String decode(String encoded) {
        // Output is one char shorter than the input. For char i, the XOR with i × seed and the
        // long key is narrowed to its low 16 bits. With three input chars the results are chars[1]
        // ^ seed ^ key and chars[2] ^ 2 × seed ^ key.
        char[] chars = encoded.toCharArray();
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            decoded[index - 1] = (char) (int) (chars[index] ^ index * seed ^ STRING_KEY);
        }
        return new String(decoded);
    }
}
