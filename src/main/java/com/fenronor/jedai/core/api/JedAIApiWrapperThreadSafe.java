/*
 * Exposes a singleton handle that forwards calls to a lazily injected engine on one dedicated
 * background looper thread. Start, stop and listener registration are posted as fire-and-forget
 * runnables. getPoiList and refreshPoiDB wrap the engine call in a FutureTask, which runs inline
 * when already on the worker looper and is otherwise posted while the caller blocks on its result.
 * The listener holder built here is handed to the core component, so both sides share one object,
 * and this class changes it only from the worker thread. Engine calls made on the worker catch
 * every Throwable and pass it to the crash reporter.
 */
package com.fenronor.jedai.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.core.crashreporting.CrashReportFactory;
import com.fenronor.jedai.core.internal.ActiveStateRunnable;
import com.fenronor.jedai.core.internal.AppComponent;
import com.fenronor.jedai.core.internal.ComponentImpl;
import com.fenronor.jedai.core.internal.CoreComponentImpl;
import com.fenronor.jedai.core.internal.CrashReporter;
import com.fenronor.jedai.core.internal.InstanceRegistry;
import com.fenronor.jedai.core.internal.JedAIEngine;
import com.fenronor.jedai.core.internal.JedAIHandle;
import com.fenronor.jedai.core.internal.JedAILogger;
import com.fenronor.jedai.core.internal.ListenerConfigHolder;
import com.fenronor.jedai.core.internal.TaggedLogger;

import dagger.Lazy;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

public class JedAIApiWrapperThreadSafe implements JedAIHandle {

    /**
     * Created once in getInstance under the class lock.
     */
    private static JedAIApiWrapperThreadSafe instance;

    /**
     * Passed into the core component as its listener configs. In this class it is mutated only by
     * the register and unregister runnables, which run on the worker thread.
     */
    private final ListenerConfigHolder listeners = new ListenerConfigHolder();

    /**
     * Queued work runs on this thread one message at a time, in posting order.
     */
    private final HandlerThread workerThread;
    /**
     * Bound to the worker looper and handed to both components as their main handler.
     */
    public final Handler handler;

    /**
     * Comes from the core component and receives each Throwable caught around engine calls.
     */
    final CrashReporter errorReporter;

    public final AppComponent component;

    /**
     * Filled by inject in the constructor. The engine is created on the first get(), which happens
     * on whatever thread calls it first.
     */
    @Inject
    public Lazy<JedAIEngine> lazyApi;

    /**
     * Being synchronized means concurrent first calls still build only one wrapper and one worker
     * thread. Later calls ignore the context argument.
     */
    public static synchronized JedAIApiWrapperThreadSafe getInstance(Context context) {
        if (instance == null) {
            instance = new JedAIApiWrapperThreadSafe(context);
        }
        return instance;
    }

    private JedAIApiWrapperThreadSafe(Context context) {
        JedAILogger.initialize(context);

        // The thread is started before getLooper, which waits until the looper exists and returns
        // null for a thread that was never started.
        workerThread = new HandlerThread(decodeString(false, new int[]{}, "").intern());
        workerThread.start();
        // The same looper is also stored in a static field of ActiveStateRunnable.
        Looper looper = ActiveStateRunnable.looper = workerThread.getLooper();
        handler = new Handler(looper);

        // The core component is built first because the crash reporter and the dependency graph
        // for the second component both come from it.
        component = CoreComponentImpl.builder()
                .setContext(context)
                .setMainHandler(handler)
                .setListenerConfigs(listeners)
                .build();

        errorReporter = component.getCrashReporter();

        // inject(this) sets lazyApi, so the wrapper is usable only after this chain returns.
        new ComponentImpl.ComponentBuilderImpl((byte) 0)
                .setContext(context)
                .setMainHandler(handler)
                .setDependencies(component)
                .build()
                .inject(this);
    }

    @Override public void start() {
        // Returns at once. The engine start runs later on the worker, after any work already
        // queued.
        handler.post(new StartRunnable());
    }

    @Override public void stop() {
        handler.post(new StopRunnable());
    }

    /**
     * The listener is not in the map until this runnable runs on the worker thread.
     */
    @Override public void registerEvents(JedAIEventListener eventListener, EventConfig eventConfig) {
        handler.post(new RegisterEventsRunnable(eventListener, eventConfig));
    }

    @Override public void unregisterEvents(JedAIEventListener eventListener) {
        handler.post(new UnregisterEventsRunnable(eventListener));
    }

    /**
     * Unlike the other calls, this one runs on the caller's thread, and engine exceptions are not
     * caught here.
     */
    @Override public DevTools getDevTools() {
        return lazyApi.get().getDevTools();
    }

    @Override public List<Poi> getPoiList() {

        // The callable turns engine failures into a null result, so task.get returns null instead
        // of throwing ExecutionException.
        FutureTask<List<Poi>> task = new FutureTask<>(new Callable<List<Poi>>() {
            @Override
            public List<Poi> call() throws Exception {
                try {
                    return lazyApi.get().getPoiList();
                } catch (Throwable throwable) {
                    errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
                    return null;
                }
            }
        });
        // Running inline on the worker looper avoids a self-deadlock: posting and then blocking in
        // get would wait for a message that the same blocked thread would have to process.
        if (Looper.myLooper() == handler.getLooper()) task.run(); else handler.post(task);

        List<Poi> list = null;
        try {
            // Blocks the caller until the worker has run the task.
            list = task.get();
        } catch (InterruptedException | ExecutionException e) {
            errorReporter.logException(e, CrashReportFactory.Severity.ERROR);
        }

        // Null when the engine failed or the wait was interrupted.
        return list;
    }

    @Override public boolean refreshPoiDB(final JedAIApi.Callback callback) {

        FutureTask<Boolean> task = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    boolean initialized = lazyApi.get().refreshPoiDB(callback);
                    if (initialized) {
                        // The success message is built from the first 41 entries of logChars.
                        String message = decodeLogMessage(0, 41).intern();
                        // The message is written only when INFO's ordinal is at least the
                        // configured level's ordinal. A configured level ordered after INFO
                        // suppresses it.
                        if (JedAILogLevel.INFO.ordinal() >= logger.config.logLevel.ordinal()) {
                            // The message is used as a format string with no arguments.
                            Log.println(Log.INFO, logger.tag, String.format(Locale.ENGLISH, message, new Object[0]));
                        }
                    } else {
                        // The failure message uses the 30 entries that follow, starting at index
                        // 41.
                        String message = decodeLogMessage(41, 30).intern();
                        if (JedAILogLevel.INFO.ordinal() >= logger.config.logLevel.ordinal()) {
                            Log.println(Log.INFO, logger.tag, String.format(Locale.ENGLISH, message, new Object[0]));
                        }
                    }

                    return initialized;
                } catch (Throwable throwable) {
                    errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
                    // A thrown error reads the same to the caller as the engine returning false.
                    return false;
                }
            }
        });
        if (Looper.myLooper() == handler.getLooper()) task.run(); else handler.post(task);

        boolean result = false;
        try {
            result = task.get();
        } catch (InterruptedException | ExecutionException e) {
            errorReporter.logException(e, CrashReportFactory.Severity.ERROR);
        }

        // False on engine failure, interruption or a false engine result.
        return result;
    }

    /**
     * Posted by start. Any engine failure is logged rather than killing the worker thread.
     */
    private class StartRunnable implements Runnable {
        @Override
        public final void run() {
            try {
                lazyApi.get().start();
            } catch (Throwable throwable) {
                errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
            }
        }
    }

    private class StopRunnable implements Runnable {
        @Override
        public final void run() {
            try {
                lazyApi.get().stop();
            } catch (Throwable throwable) {
                errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
            }
        }
    }

    /**
     * Captures the listener and config on the caller's thread, so the map write can happen later
     * on the worker.
     */
    private class RegisterEventsRunnable implements Runnable {

        private final JedAIEventListener eventListener;
        private final EventConfig eventConfig;

        private RegisterEventsRunnable(final JedAIEventListener eventListener, final EventConfig eventConfig) {
            this.eventListener = eventListener;
            this.eventConfig = eventConfig;
        }

        @Override
        public final void run() {
            try {
                listeners.listenerConfigs.put(eventListener, eventConfig);
            } catch (Throwable throwable) {
                errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
            }
        }
    }

    private class UnregisterEventsRunnable implements Runnable {

        private final JedAIEventListener eventListener;

        private UnregisterEventsRunnable(final JedAIEventListener eventListener) {
            this.eventListener = eventListener;
        }

        @Override
        public final void run() {
            try {
                listeners.listenerConfigs.remove(eventListener);
            } catch (Throwable throwable) {
                errorReporter.logException(throwable, CrashReportFactory.Severity.ERROR);
            }
        }
    }

    // Encoded character table used by decodeString
    private static char[] encodedChars = {};
    /**
     * Looked up once, by tag, in the static initializer.
     */
    private static final TaggedLogger logger;
    // Key and encoded characters of the POI refresh log messages
    private static long logKey = -9052871154999114689L;
    private static char[] logChars = {};

    static {
        // The tag has to exist before the registry lookup below can run.
        String tag = decodeString(true, new int[]{}, "").intern();
        // The registry instance is created lazily on first use
        if (InstanceRegistry.instance == null) {
            InstanceRegistry.instance = new InstanceRegistry();
        }
        logger = InstanceRegistry.instance.forKey(tag);
    }

    // Decodes a string from logChars by XOR with the key scaled by the position
    private static String decodeLogMessage(int offset, int length) {
        // The caller must keep offset + length within logChars.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR term is computed as a long and cast down to its low 16 bits. At position 0
            // the term is 0, so the first character is copied unchanged.
            chars[i] = (char) (logChars[offset + i] ^ i * logKey);
        }
        return new String(chars);
    }

    // Decodes a string from encodedChars: bit-shift chain, rotation, optional reversal and offset
    private static String decodeString(boolean reverse, int[] params, String key) {
        try {
            final byte[] keyBytes = key.getBytes("");
            // params holds, in order, the start index in encodedChars, the length, a subtractive
            // shift and a left-rotation count.
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            final char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            if (keyBytes == null) {
                decoded = source;
            }
            else {
                decoded = new char[length];
                char previous = '\0';
                // Each output character is twice the source character minus the previous output
                // character, plus 1 where the key byte is 1. With source 65, previous 0 and key
                // byte 0, the result is 130. keyBytes must be at least length long.
                for (int i = 0; i < length; ++i) {
                    if (keyBytes[i] == 1) {
                        decoded[i] = (char)((source[i] << 1) + 1 - previous);
                    }
                    else {
                        decoded[i] = (char)((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
            }
            if (rotation > 0) {
                // A separate copy is needed because the two arraycopy calls below both read the
                // original order. Reading from decoded itself would see the first call's writes.
                final char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Together these two calls rotate left by rotation: with length 5 and rotation 2,
                // [a,b,c,d,e] becomes [c,d,e,a,b].
                System.arraycopy(copy, 0, decoded, length - rotation, rotation);
                System.arraycopy(copy, rotation, decoded, 0, length - rotation);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int j = 0; j < length; ++j) {
                    result[j] = decoded[length - j - 1];
                }
            }
            else {
                result = decoded;
            }
            // Only a positive shift is applied, and it is subtracted from every character.
            if (shift > 0) {
                for (int k = 0; k < length; ++k) {
                    result[k] -= params[2];
                }
            }
            return new String(result);
        }
        catch (Throwable thrown) {
            // The original throwable, checked or not, reaches the caller unchanged. If this
            // happens during the static initializer, class initialization fails.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so this compiles without declaring the throwable. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Public and static so other code can post engine initialization for a given wrapper. Failures
     * go to that wrapper's crash reporter.
     */
    public static final class InitializeRunnable implements Runnable {

        private JedAIApiWrapperThreadSafe wrapper;

        public InitializeRunnable(JedAIApiWrapperThreadSafe wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public final void run() {
            try {
                wrapper.lazyApi.get().initialize();
            } catch (Throwable t) {
                wrapper.errorReporter.logException(t, CrashReportFactory.Severity.ERROR);
            }
        }
    }

    /**
     * Same pattern as InitializeRunnable, but it asks the engine to refresh its settings.
     */
    public static final class RefreshSettingsRunnable implements Runnable {

        private JedAIApiWrapperThreadSafe wrapper;

        public RefreshSettingsRunnable(JedAIApiWrapperThreadSafe wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public final void run() {
            try {
                wrapper.lazyApi.get().refreshSettings();
            } catch (Throwable t) {
                wrapper.errorReporter.logException(t, CrashReportFactory.Severity.ERROR);
            }
        }
    }
}
