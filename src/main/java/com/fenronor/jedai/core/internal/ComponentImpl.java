/*
 * Builds the object graph behind the API wrapper. ComponentBuilderImpl collects an app component,
 * a context, a main handler and an optional alarm module, and build() checks them before
 * constructing ComponentImpl. The constructor creates one provider per dependency, caches the
 * single-instance ones with DoubleCheck, and feeds them all into the engine provider, which
 * inject() hands to the wrapper as a lazy handle. Each nested Provider class forwards one
 * app-component getter through Preconditions.checkNotNull, building the failure message on every
 * call. Their static stateA/stateB counters are shared by every instance and every thread.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. Every field is assigned exactly once, in the private
 * constructor, and is only read after that.
 */
public final class ComponentImpl implements JedAIApiComponent {
    /**
     * InstanceFactory returns the builder's context on every get, so nothing is created here and
     * no caching is needed.
     */
    private Provider<Context> appContextProvider;

    /**
     * Plain provider, not cached: each get asks the app component again.
     */
    private EventBusProvider eventBusProvider;

    /**
     * Wrapped in DoubleCheck, so the AlarmManager factory runs at most once per component and
     * later gets return the cached object.
     */
    private Provider<AlarmManager> alarmManagerProvider;

    private Provider<AlarmHelper> alarmHelperProvider;

    private SettingsStoreProvider settingsStoreProvider;

    private Provider<WatchdogScheduler> watchdogSchedulerProvider;

    private Provider<Scheduler> alarmSchedulerProvider;

    private TrackingStateStoreProvider trackingStateStoreProvider;

    private JobSchedulerProvider jobSchedulerProvider;

    private LocationControllerProvider locationControllerProvider;

    private PoiSourceProvider poiSourceProvider;

    private CompositeFactory compositeFactory;

    private BaseUrlProvider baseUrlProvider;

    private ClockProvider clockProvider;

    private InstallIdStoreProvider installIdStoreProvider;

    private DeviceInfoProvider deviceInfoProvider;

    private DeviceInfoWriterProvider deviceInfoWriterProvider;

    /**
     * Holds the single RequestFactoryImpl of this component. Only the engine provider receives it.
     */
    private Provider<RequestFactoryImpl> visitsWriterProvider;

    private UncaughtExceptionReporterProvider uncaughtExceptionReporterProvider;

    private PoiTrackerProvider poiTrackerProvider;

    private VisitRecorderProvider visitRecorderProvider;

    private PoiRepositoryProvider poiRepositoryProvider;

    private VisitBufferProvider visitBufferProvider;

    private DevToolsProvider devToolsProvider;

    private LocationRecorderProvider locationRecorderProvider;

    private VersionMigratorProvider versionMigratorProvider;

    /**
     * Caches the object built from the POI tracker provider, so the engine and any later get see
     * one instance.
     */
    private Provider<PoiUpdateNotifier> providerWrapperProvider;

    private TransitionHandlerProvider transitionHandlerProvider;

    /**
     * Scoped engine provider. inject() hands it out only through a lazy handle, so the engine is
     * built on first use.
     */
    private Provider<JedAIEngine> engineProvider;

    /**
     * Entry point used by build(). The byte argument only selects this overload and is never read.
     */
    ComponentImpl(ComponentBuilderImpl builder, byte marker) {
        this(builder);
    }

    /**
     * Assignments run in dependency order because each factory receives provider fields that must
     * already be set. Moving a line above a provider it consumes would pass null into that
     * factory. For example, alarmHelperProvider needs alarmManagerProvider, which needs
     * appContextProvider.
     */
    private ComponentImpl(ComponentBuilderImpl builder) {
        // Dagger's InstanceFactory.create rejects a null instance, and build() has already refused
        // a missing context, so this provider never yields null.
        this.appContextProvider = InstanceFactory.create(ComponentBuilderImpl.contextOf(builder));
        this.eventBusProvider = new EventBusProvider(ComponentBuilderImpl.appComponentOf(builder));
        // alarmModuleOf returns either the module the caller supplied or the default AlarmModule
        // that build() creates when none was given.
        this.alarmManagerProvider = DoubleCheck
            .provider(AlarmManagerFactory.create(ComponentBuilderImpl.alarmModuleOf(builder),
                appContextProvider));
        // Built from the context and the cached AlarmManager, so both of those fields must already
        // be assigned.
        this.alarmHelperProvider = DoubleCheck
            .provider(AlarmSchedulerFactory.create(appContextProvider, alarmManagerProvider));
        // One provider object is shared by the watchdog scheduler, the request factory and the
        // engine. Because it is not cached, each of them may receive whatever the app component
        // returns at that moment.
        this.settingsStoreProvider = new SettingsStoreProvider(ComponentBuilderImpl.appComponentOf(builder));
        // The watchdog scheduler combines the alarm helper, the context and the settings store,
        // and is cached so that only one instance exists.
        this.watchdogSchedulerProvider = DoubleCheck
            .provider(WatchdogSchedulerFactory.create(alarmHelperProvider, appContextProvider,
                settingsStoreProvider));
        // The scheduler handed to the engine is made by TokenFactory from the alarm module and the
        // cached watchdog scheduler, so it depends on the whole alarm chain above.
        this.alarmSchedulerProvider = DoubleCheck
            .provider(TokenFactory.create(ComponentBuilderImpl.alarmModuleOf(builder),
                watchdogSchedulerProvider));
        // These thin providers all wrap the same app-component reference. Each get calls the
        // matching getter anew.
        this.trackingStateStoreProvider = new TrackingStateStoreProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.jobSchedulerProvider = new JobSchedulerProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.locationControllerProvider = new LocationControllerProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.poiSourceProvider = new PoiSourceProvider(ComponentBuilderImpl.appComponentOf(builder));
        // Not wrapped in DoubleCheck, so any reuse between gets depends on CompositeFactory. Its
        // two inputs, the location controller and POI source providers, must be assigned first.
        this.compositeFactory = CompositeFactory.create(locationControllerProvider, poiSourceProvider);
        this.baseUrlProvider = new BaseUrlProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.clockProvider = new ClockProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.installIdStoreProvider = new InstallIdStoreProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.deviceInfoProvider = new DeviceInfoProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.deviceInfoWriterProvider = new DeviceInfoWriterProvider(ComponentBuilderImpl.appComponentOf(builder));
        // The request factory is built once from seven providers, including base URL, clock,
        // install id and device info. Its consumers share that one instance.
        this.visitsWriterProvider = DoubleCheck.provider(CacheManagerFactory
            .create(
                appContextProvider,
                baseUrlProvider,
                settingsStoreProvider,
                clockProvider,
                installIdStoreProvider,
                deviceInfoProvider,
                deviceInfoWriterProvider));
        this.uncaughtExceptionReporterProvider = new UncaughtExceptionReporterProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.poiTrackerProvider = new PoiTrackerProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.visitRecorderProvider = new VisitRecorderProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.poiRepositoryProvider = new PoiRepositoryProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.visitBufferProvider = new VisitBufferProvider(
            ComponentBuilderImpl.appComponentOf(builder));
        this.devToolsProvider = new DevToolsProvider(ComponentBuilderImpl.appComponentOf(builder));
        this.locationRecorderProvider = new LocationRecorderProvider(
            ComponentBuilderImpl.appComponentOf(builder));
        this.versionMigratorProvider = new VersionMigratorProvider(ComponentBuilderImpl.appComponentOf(builder));
        // The wrapper takes the POI tracker provider itself rather than a tracker instance, so the
        // tracker is fetched only when the wrapper's factory calls get.
        this.providerWrapperProvider = DoubleCheck.provider(ProviderWrapperFactory.create(poiTrackerProvider));
        this.transitionHandlerProvider = new TransitionHandlerProvider(ComponentBuilderImpl.appComponentOf(builder));
        // Receives 22 providers instead of instances. Each dependency is therefore resolved when
        // the engine factory calls get, and only once, because the result is cached by
        // DoubleCheck.
        this.engineProvider = DoubleCheck.provider(JedAIEngine_Factory
            .create(
                appContextProvider,
                eventBusProvider,
                alarmSchedulerProvider,
                trackingStateStoreProvider,
                jobSchedulerProvider,
                compositeFactory,
                locationControllerProvider,
                visitsWriterProvider,
                deviceInfoProvider,
                settingsStoreProvider,
                uncaughtExceptionReporterProvider,
                poiTrackerProvider,
                visitRecorderProvider,
                poiRepositoryProvider,
                visitBufferProvider,
                clockProvider,
                devToolsProvider,
                locationRecorderProvider,
                versionMigratorProvider,
                providerWrapperProvider,
                poiSourceProvider,
                transitionHandlerProvider));
    }

    @Override
    public final void inject(JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe) {
        // DoubleCheck.lazy over the already-cached engine provider returns a Lazy whose first get
        // builds the engine. Every injected wrapper of this component then shares that one engine.
        ApiWrapperMembersInjector
            .injectLazy(jedAIApiWrapperThreadSafe, DoubleCheck.lazy(engineProvider));
    }

    // Each provider below hands out one dependency of the app component and fails with a decoded message when it is null.
    static final class TransitionHandlerProvider implements Provider {
        /**
         * The four char keys are passed to TeaCipher.decipher in the order key1, key2, key3, key4.
         * Reordering them changes the decoded message.
         */
        private static char key4 = '\ueff0';

        private static char key1 = '\ucf06';

        private static char key3 = '\uc63b';

        private static char key2 = '\ufe9d';

        /**
         * Static counters shared by all instances. Each get reads one and writes the other reduced
         * mod 128, so both stay in 0..127.
         */
        private static int stateB;

        private static int stateA = 1;

        private final AppComponent appComponent;

        TransitionHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Fetches the handler first, then builds the message, then checks for null. The message is
         * decoded on every call, even when the handler is present.
         */
        @Override
        public final Object get() {
            // The parity of counter selects one of two setups. Both fetch the same handler and
            // allocate a decoded buffer as long as encoded.
            int counter = stateA + 111;
            stateB = counter % 128;
            int parity = counter % 2;
            int zero = 0;
            char[] encoded;
            char[] decoded;
            char[] pair;
            TransitionHandler dispatcher;
            if (parity != 0) {
                dispatcher = appComponent.getTransitionHandler();
                encoded = "".toCharArray();
                decoded = new char[encoded.length];
                pair = new char[5];
            } else {
                dispatcher = appComponent.getTransitionHandler();
                encoded = "".toCharArray();
                decoded = new char[encoded.length];
                pair = new char[2];
            }
            // Decodes encoded two chars at a time. Once index reaches encoded.length, the loop
            // stops and the result is checked.
            int index = 0;
            while (true) {
                if ((index < encoded.length ? 1 : 0) != 1) {
                    // The first decoded char holds the message length, so the text is decoded[1]
                    // through decoded[length]. A buffer of 10 chars whose first char is 9 yields a
                    // 9-char message.
                    char length = decoded[0];
                    TransitionHandler checked = Preconditions.checkNotNull(dispatcher,
                            new String(decoded, 1, length).intern());
                    int next = stateB + 93;
                    stateA = next % 128;
                    if ((next % 2 == 0 ? 1 : zero) != 1) {
                        return checked;
                    }
                    try {
                        int trap = ((Object[]) null).length;
                        return checked;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next = stateB + 29;
                stateA = next % 128;
                if (next % 2 == 0) {
                    pair[1] = encoded[index];
                    pair[1] = encoded[index + 1];
                    TeaCipher.decipher(pair, key1, key2, key3, key4);
                    decoded[index] = pair[0];
                    decoded[index << 1] = pair[0];
                    index += 125;
                    continue;
                }
                // Each pair is copied out, deciphered in place by TeaCipher, and written back to
                // the same two positions. The loop therefore expects an even number of encoded
                // chars.
                pair[0] = encoded[index];
                int following = index + 1;
                pair[1] = encoded[following];
                TeaCipher.decipher(pair, key1, key2, key3, key4);
                decoded[index] = pair[0];
                decoded[following] = pair[1];
                index += 2;
            }
        }
    }

    static final class VersionMigratorProvider implements Provider {
        private static int stateA = 1;

        private static char key4 = '\u7da2';

        private static char key3 = '\ua57e';

        private static char key2 = '\u27ae';

        private static char key1 = '\u2e93';

        private static int stateB;

        private final AppComponent appComponent;

        VersionMigratorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Uses the same pair-wise TeaCipher scheme and length-prefixed layout as
         * TransitionHandlerProvider, with its own four keys.
         */
        @Override
        public final Object get() {
            int counter = stateB + 117;
            stateA = counter % 128;
            VersionMigrator lazyService;
            char[] encoded;
            char[] decoded;
            char[] pair;
            if ((counter % 2 == 0 ? 0 : 1) != 1) {
                lazyService = appComponent.getMigrator();
                encoded = "".toCharArray();
                decoded = new char[encoded.length];
                pair = new char[4];
            } else {
                lazyService = appComponent.getMigrator();
                encoded = "".toCharArray();
                decoded = new char[encoded.length];
                pair = new char[2];
            }
            // The inverted test keeps looping while index < encoded.length. With 6 encoded chars,
            // index takes the values 0, 2 and 4.
            for (int index = 0; (index < encoded.length ? 0 : 1) != 1; index += 2) {
                int next = stateA + 51;
                stateB = next % 128;
                int parity = next % 2;
                pair[0] = encoded[index];
                int following = index + 1;
                pair[1] = encoded[following];
                TeaCipher.decipher(pair, key1, key2, key3, key4);
                decoded[index] = pair[0];
                decoded[following] = pair[1];
            }
            // decoded[0] is the length prefix, so at most decoded.length - 1 chars become the
            // message.
            char length = decoded[0];
            return Preconditions.checkNotNull(lazyService, new String(decoded, 1, length).intern());
        }
    }

    static final class LocationRecorderProvider implements Provider {
        private static int stateB;

        private static int stateA = 1;

        private static long key = -7244602872772830755L;

        private final AppComponent appComponent;

        LocationRecorderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The first encoded char is a seed. Every later char is decoded against its own position,
         * the seed and the static long key.
         */
        @Override
        public final Object get() {
            int counter = stateB + 71;
            stateA = counter % 128;
            char[] encoded;
            int length;
            char seed;
            LocationRecorder reporter;
            if (counter % 2 == 0) {
                reporter = appComponent.getLocationHistoryWriter();
                encoded = "".toCharArray();
                seed = encoded[0];
                length = encoded.length >>> 1;
            } else {
                reporter = appComponent.getLocationHistoryWriter();
                encoded = "".toCharArray();
                seed = encoded[0];
                length = encoded.length - 1;
            }
            char[] decoded = new char[length];
            // Starts at 1 because position 0 holds the seed. Output index is index - 1, so 5
            // encoded chars give 4 message chars from positions 1 to 4.
            int index = 1;
            while (true) {
                if ((index < encoded.length ? 0 : 1) != 0) {
                    LocationRecorder checked = Preconditions.checkNotNull(reporter,
                            new String(decoded).intern());
                    int next = stateA + 105;
                    stateB = next % 128;
                    if ((next % 2 != 0 ? 58 : 92) != 58) {
                        return checked;
                    }
                    try {
                        int trap = ((Object[]) null).length;
                        return checked;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The XOR is computed in long because key is long. The cast to char keeps only the
                // low 16 bits, so an overflowing index * seed product still gives a valid char.
                decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ key);
                index++;
            }
        }
    }

    static final class DevToolsProvider implements Provider {
        private static int stateA = 1;

        private static int stateB;

        private static int[] key = {};

        private final AppComponent appComponent;

        DevToolsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Decodes 28 ints as 14 blocks of four chars, giving the 56-char message passed to
         * checkNotNull.
         */
        @Override
        public final Object get() {
            int counter = stateB + 13;
            stateA = counter % 128;
            int parity = counter % 2;
            DevTools devTools = appComponent.getDevTools();
            int[] encoded = {};
            char[] block = new char[4];
            char[] decoded = new char[56];
            // Each call works on its own clone of the static key array, so the cipher always
            // starts from the same key.
            int[] keyCopy = key.clone();
            int next = stateA + 41;
            stateB = next % 128;
            if (next % 2 != 0) {}
            int index = 0;
            while ((index < 28 ? 1 : 0) != 0) {
                // Each int is split into its high 16 bits and its low 16 bits, so two ints fill
                // one 4-char block.
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int following = index + 1;
                block[2] = (char) (encoded[following] >> 16);
                block[3] = (char) encoded[following];
                BlockCipher.process(block, keyCopy, false);
                // Int index i maps to char offset 2i. For example, ints 4 and 5 fill chars 8 to
                // 11, and the last pair, 26 and 27, fills chars 52 to 55.
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
                int step = stateA + 9;
                stateB = step % 128;
                if (step % 2 != 0) {}
            }
            return Preconditions.checkNotNull(devTools, new String(decoded, 0, 56).intern());
        }
    }

    static final class VisitBufferProvider implements Provider {
        private static int stateB;

        private static int stateA = 1;

        private static int[] key = {};

        private final AppComponent appComponent;

        VisitBufferProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same block scheme as DevToolsProvider: 28 ints become 14 four-char blocks, with its own
         * key array.
         */
        @Override
        public final Object get() {
            int counter = stateB + 15;
            stateA = counter % 128;
            int parity = counter % 2;
            VisitBuffer controller = appComponent.getEventDispatcher();
            int[] encoded = {};
            char[] block = new char[4];
            char[] decoded = new char[56];
            int[] keyCopy = key.clone();
            // The 37/72 comparison is just index < 28. index advances by 2, covering one int pair
            // per pass.
            for (int index = 0; (index < 28 ? 37 : 72) == 37; index += 2) {
                int next = stateB + 25;
                stateA = next % 128;
                int nextParity = next % 2;
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int following = index + 1;
                block[2] = (char) (encoded[following] >> 16);
                block[3] = (char) encoded[following];
                BlockCipher.process(block, keyCopy, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
            }
            return Preconditions.checkNotNull(controller, new String(decoded, 0, 56).intern());
        }
    }

    static final class PoiRepositoryProvider implements Provider {
        private static int stateA = 1;

        private static int stateB;

        private static char[] chars = {};

        private final AppComponent appComponent;

        PoiRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Rebuilds the message from a slice of chars described by layout (start, length, shift,
         * rotation). It then optionally undoes a difference coding, a rotation and a shift, in
         * that order.
         */
        @Override
        public final Object get() {
            try {
                PoiRepository consumer = appComponent.getPoiRepository();
                int[] layout = {};
                byte[] flags = "".getBytes("");
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] source = chars;
                char[] extracted = new char[length];
                // Copies length chars starting at start into a fresh array, so the static chars
                // array is never modified.
                System.arraycopy(source, start, extracted, 0, length);
                char[] decoded;
                // Without flags the slice is used as is. Otherwise it is decoded as a running
                // difference, where each output depends on the previous output.
                if ((flags != null ? 0 : 1) != 0) {
                    decoded = extracted;
                } else {
                    int counter = stateB + 1;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    decoded = new char[length];
                    int next = stateB + 23;
                    stateA = next % 128;
                    if (next % 2 == 0) {}
                    char previous = '\0';
                    for (int index = 0; index < length; index++) {
                        if (flags[index] == 1) {
                            // Output is twice the input, plus one when the flag is set, minus the
                            // previous output. For inputs 3 and 5 with flags 1 and 0, the outputs
                            // are 3*2+1-0 = 7 and 5*2-7 = 3.
                            decoded[index] = (char) ((extracted[index] << 1) + 1 - previous);
                            int step = stateA + 31;
                            stateB = step % 128;
                            int stepParity = step % 2;
                        } else {
                            decoded[index] = (char) ((extracted[index] << 1) - previous);
                        }
                        // The char just produced becomes the previous value for the next position.
                        // Reordering the loop would therefore change every later char.
                        previous = decoded[index];
                    }
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2,
                // [a,b,c,d,e] becomes [c,d,e,a,b].
                if ((rotation > 0 ? 1 : 0) == 1) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, decoded, rest, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, rest);
                }
                // Subtracts the shift in layout[2] from every char. With shift 3, a char of value
                // 70 becomes 67.
                if ((shift > 0 ? 10 : 27) == 10) {
                    int counter = stateA + 19;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                        decoded[index] -= layout[2];
                    }
                }
                return Preconditions.checkNotNull(consumer, new String(decoded).intern());
            } catch (Throwable thrown) {
                // Any Throwable from the decode, including a checked one such as
                // UnsupportedEncodingException from getBytes, is rethrown unchanged.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The unchecked cast to T lets a checked exception leave get() without a throws clause.
         * The throw at the call site tells the compiler that this path ends.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class VisitRecorderProvider implements Provider {
        private static int stateA = 1;

        private static int stateB;

        private static int key = 194;

        private final AppComponent appComponent;

        VisitRecorderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Builds a 56-char message in three passes: per-char offset, rotation, then reversal.
            VisitRecorder writer = appComponent.getVisitRecorder();
            char[] encoded = "".toCharArray();
            char[] shifted = new char[56];
            int counter = stateA + 43;
            stateB = counter % 128;
            int parity = counter % 2;
            int reverseIndex = 0;
            int index = 0;
            while ((index < 56 ? 10 : 8) == 10) {
                int next = stateB + 121;
                stateA = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    shifted[index] = (char) (encoded[index] / 15958);
                    shifted[index] *= key;
                    index += 82;
                    continue;
                }
                // Net change per char is +289 - 194 = +95. For example, an encoded value of 10
                // becomes 105.
                shifted[index] = (char) (encoded[index] + 289);
                shifted[index] -= key;
                index++;
            }
            char[] copy = new char[56];
            // Moves chars 0 to 11 to the end and chars 12 to 55 to the front, which is a left
            // rotation by 12. shifted[12] lands at position 0.
            System.arraycopy(shifted, 0, copy, 0, 56);
            System.arraycopy(copy, 0, shifted, 44, 12);
            System.arraycopy(copy, 12, shifted, 0, 44);
            char[] reversed = new char[56];
            // Reverses the rotated buffer, so position 0 of the message is shifted[55].
            for (; reverseIndex < 56; reverseIndex++) {
                int next = stateB + 85;
                stateA = next % 128;
                int nextParity = next % 2;
                reversed[reverseIndex] = shifted[56 - reverseIndex - 1];
            }
            return Preconditions.checkNotNull(writer, new String(reversed).intern());
        }
    }

    static final class PoiTrackerProvider implements Provider {
        private static int stateB;

        private static int stateA = 1;

        private static long key = -366343255418572702L;

        private final AppComponent appComponent;

        PoiTrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * CharShuffle.shuffle returns the working array. Its first four chars act as a mask and
         * are not part of the message.
         */
        @Override
        public final Object get() {
            int counter = stateB + 77;
            stateA = counter % 128;
            char[] decoded;
            LazyService buffer;
            int index;
            if ((counter % 2 == 0 ? 87 : 25) != 87) {
                buffer = appComponent.getPoiTracker();
                char[] encoded = "".toCharArray();
                decoded = CharShuffle.shuffle(key, encoded);
                index = 4;
            } else {
                buffer = appComponent.getPoiTracker();
                char[] encoded = "".toCharArray();
                decoded = CharShuffle.shuffle(key, encoded);
                index = 2;
            }
            // The 44/34 comparison is just index < decoded.length.
            for (; (index < decoded.length ? 44 : 34) == 44; index++) {
                int next = stateA + 99;
                stateB = next % 128;
                int parity = next % 2;
                // Each char from position 4 on is XORed with mask char index % 4 and with (index -
                // 4) * key, truncated to 16 bits. At index 5, the mask char is decoded[1] and the
                // key multiplier is 1.
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * key);
            }
            // Skips the four mask chars, so the message is decoded.length - 4 chars long.
            return Preconditions.checkNotNull(buffer, new String(decoded, 4, decoded.length - 4).intern());
        }
    }

    static final class UncaughtExceptionReporterProvider implements Provider {
        private static int stateA = 1;

        private static long key = 5233382594237938383L;

        private static int stateB;

        private static char[] chars = {};

        private final AppComponent appComponent;

        UncaughtExceptionReporterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Decodes 56 chars of the static chars array position by position. No char depends on
         * another.
         */
        @Override
        public final Object get() {
            UncaughtExceptionReporter recorder = appComponent.getUncaughtExceptionReporter();
            char[] decoded = new char[56];
            int counter = stateA + 33;
            stateB = counter % 128;
            int parity = counter % 2;
            for (int index = 0; (index < 56 ? 0 : 1) != 1; index++) {
                int next = stateB + 115;
                stateA = next % 128;
                int nextParity = next % 2;
                // At index 0 the key term is zero, so the char is just chars[0] ^ 0xbb79. Larger
                // products overflow the long and are cut to 16 bits by the cast.
                decoded[index] = (char) (chars[index] ^ index * key ^ 0xbb79L);
            }
            return Preconditions.checkNotNull(recorder, new String(decoded).intern());
        }
    }

    static final class DeviceInfoWriterProvider implements Provider {
        private static int key = 198;

        private static int stateB;

        private static int stateA = 1;

        private final AppComponent appComponent;

        DeviceInfoWriterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same three passes as VisitRecorderProvider, but with a different rotation.
         */
        @Override
        public final Object get() {
            int counter = stateA + 29;
            stateB = counter % 128;
            char[] encoded;
            char[] shifted;
            DeviceInfoJsonWriter dao;
            int index;
            if (counter % 2 != 0) {
                dao = appComponent.getDeviceInfoWriter();
                encoded = "".toCharArray();
                shifted = new char[16];
                index = 1;
            } else {
                dao = appComponent.getDeviceInfoWriter();
                encoded = "".toCharArray();
                shifted = new char[56];
                index = 0;
            }
            for (; (index < 56 ? 1 : 0) == 1; index++) {
                // Net change per char is +293 - 198 = +95. For example, an encoded value of 0
                // becomes 95.
                shifted[index] = (char) (encoded[index] + 293);
                shifted[index] -= key;
            }
            char[] copy = new char[56];
            // Copies chars 0 to 43 to positions 12 to 55 and chars 44 to 55 to positions 0 to 11.
            // This moves the last 12 chars to the front, a right rotation by 12.
            System.arraycopy(shifted, 0, copy, 0, 56);
            System.arraycopy(copy, 0, shifted, 12, 44);
            System.arraycopy(copy, 44, shifted, 0, 12);
            char[] reversed = new char[56];
            int next = stateB + 5;
            stateA = next % 128;
            int parity = next % 2;
            // Reverses the rotated buffer into a new array of 56 chars.
            for (int reverseIndex = 0; (reverseIndex < 56 ? 1 : 0) != 0; reverseIndex++) {
                reversed[reverseIndex] = shifted[56 - reverseIndex - 1];
            }
            return Preconditions.checkNotNull(dao, new String(reversed).intern());
        }
    }

    static final class DeviceInfoProvider implements Provider {
        private static int stateB;

        private static int key = 53;

        private static int stateA = 1;

        private final AppComponent appComponent;

        DeviceInfoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Offset, rotate, reverse, like the two providers above, with its own constants.
         */
        @Override
        public final Object get() {
            DeviceIdProvider helper = appComponent.getDeviceInfo();
            char[] encoded = "".toCharArray();
            char[] shifted = new char[56];
            int reverseIndex = 0;
            for (int index = 0; (index < 56 ? 1 : 0) == 1; index++) {
                int next = stateA + 41;
                stateB = next % 128;
                int parity = next % 2;
                // Net change per char is +148 - 53 = +95.
                shifted[index] = (char) (encoded[index] + 148);
                shifted[index] -= key;
            }
            char[] copy = new char[56];
            // Copies chars 0 to 37 to positions 18 to 55 and chars 38 to 55 to the front. The last
            // 18 chars now lead.
            System.arraycopy(shifted, 0, copy, 0, 56);
            System.arraycopy(copy, 0, shifted, 18, 38);
            System.arraycopy(copy, 38, shifted, 0, 18);
            char[] reversed = new char[56];
            for (; (reverseIndex < 56 ? 71 : 90) == 71; reverseIndex++) {
                int next = stateA + 55;
                stateB = next % 128;
                int parity = next % 2;
                reversed[reverseIndex] = shifted[56 - reverseIndex - 1];
            }
            return Preconditions.checkNotNull(helper, new String(reversed).intern());
        }
    }

    static final class InstallIdStoreProvider implements Provider {
        private static int stateA = 1;

        private static int lengthBase = 93;

        private static int offset = -1371557631;

        private static int seed = -813913359;

        private static int stateB;

        private static byte[] bytes = {};

        private final AppComponent appComponent;

        InstallIdStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds the message one char at a time as a running sum. The first char comes from seed
         * plus a constant, and each later char adds one transformed table byte to the previous
         * char.
         */
        @Override
        public final Object get() {
            InstallIdStore timeSource = appComponent.getInstallIdStore();
            StringBuilder builder = new StringBuilder();
            // With lengthBase 93 this gives 56. That is not -1, so the length is not read from the
            // table.
            int length = lengthBase - 37;
            int extra = 0;
            int index = 1;
            int lengthInArray;
            if (length == -1) {
                int counter = stateB + 49;
                stateA = counter % 128;
                int parity = counter % 2;
                lengthInArray = 1;
            } else {
                lengthInArray = 0;
            }
            if (lengthInArray != 0) {
                if ((bytes != null ? 78 : 81) != 78) {
                    length = (short) (((short[]) null)[offset + 1371557631] + lengthBase);
                } else {
                    int counter = stateB + 55;
                    stateA = counter % 128;
                    length = (byte) ((counter % 2 == 0 ? bytes[1371557631 - offset] : bytes[offset + 1371557631])
                            + lengthBase);
                }
            }
            if ((length > 0 ? 77 : 63) != 63) {
                // offset cancels the large constant, leaving length - 2. For length 56 the cursor
                // starts at 54 and walks backward.
                int position = 1371557631 + length - 2 + offset;
                if ((lengthInArray != 0 ? 22 : 48) == 22) {
                    int counter = stateB + 17;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    extra = 1;
                }
                int cursor = position + extra;
                char current = (char) (seed + 813913426);
                builder.append(current);
                for (; index < length; index++) {
                    if (bytes != null) {
                        // Each byte has 9 subtracted, is XORed with 0x42, and is added to the
                        // current char. The running value accumulates, so one wrong byte shifts
                        // every char after it.
                        current += (byte) (bytes[cursor] - 9) ^ 0x42;
                        cursor--;
                    } else {
                        current += (short) (((short[]) null)[cursor] - 9) ^ 0x42;
                        cursor--;
                    }
                    builder.append(current);
                }
            }
            // If length is not positive, the builder stays empty and the message is the empty
            // string.
            return Preconditions.checkNotNull(timeSource, builder.toString().intern());
        }
    }

    static final class ClockProvider implements Provider {
        private static int stateB;

        private static int stateA = 1;

        private static char[] chars = {};

        private final AppComponent appComponent;

        ClockProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Decodes like PoiRepositoryProvider, with an extra reversal before the shift. The order
         * is difference decode, rotation, reversal, then shift.
         */
        @Override
        public final Object get() {
            try {
                Clock store = appComponent.getTimeSource();
                int[] layout = {};
                byte[] flags = "".getBytes("");
                int shiftIndex = 0;
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] source = chars;
                char[] extracted = new char[length];
                System.arraycopy(source, start, extracted, 0, length);
                char[] decoded;
                if ((flags != null ? 1 : 0) != 0) {
                    int counter = stateB + 57;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    decoded = new char[length];
                    char previous = '\0';
                    // Running difference decode: twice the input, plus one when flagged, minus the
                    // previous output. Each output feeds the next position.
                    for (int index = 0; index < length; index++) {
                        if (flags[index] == 1) {
                            int next = stateB + 35;
                            stateA = next % 128;
                            if (next % 2 == 0) {
                                decoded[index] = (char) (extracted[index] / 1 * 0 << previous);
                            } else {
                                decoded[index] = (char) ((extracted[index] << 1) + 1 - previous);
                            }
                        } else {
                            decoded[index] = (char) ((extracted[index] << 1) - previous);
                        }
                        previous = decoded[index];
                    }
                    int next = stateB + 101;
                    stateA = next % 128;
                    if (next % 2 == 0) {}
                } else {
                    decoded = extracted;
                }
                // Moves the first rotation chars to the end of decoded. With length 4 and rotation
                // 1, [a,b,c,d] becomes [b,c,d,a].
                if (rotation > 0) {
                    int counter = stateA + 91;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, decoded, rest, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, rest);
                }
                // Reverses into a new array, so [b,c,d,a] becomes [a,d,c,b].
                char[] reversed = new char[length];
                for (int index = 0; index < length; index++) {
                    reversed[index] = decoded[length - index - 1];
                }
                // Subtracts layout[2] from each char after the reversal. Doing it before the
                // reversal would give the same result only because the shift is uniform.
                if (shift > 0) {
                    for (; shiftIndex < length; shiftIndex++) {
                        int counter = stateB + 17;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        reversed[shiftIndex] -= layout[2];
                    }
                }
                return Preconditions.checkNotNull(store, new String(reversed).intern());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same unchecked-cast rethrow as in PoiRepositoryProvider. It lets checked exceptions
         * escape get() as they are.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class BaseUrlProvider implements Provider {
        private static char key = '\ufd2a';

        private static int stateB;

        private static int stateA = 1;

        private final AppComponent appComponent;

        BaseUrlProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The dependency here is a String. checkNotNull returns the base URL itself when it is
         * present.
         */
        @Override
        public final Object get() {
            int counter = stateB + 3;
            stateA = counter % 128;
            int parity = counter % 2;
            String baseUrl = appComponent.getBaseUrl();
            char[] seedChars = "".toCharArray();
            char[] encoded = "".toCharArray();
            char[] stateChars = "".toCharArray();
            // Clones seed and state so that CharMixer.mix can update them without touching any
            // shared array.
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            seed[0] ^= 0x46db;
            state[2] = (char) state[2];
            int length = encoded.length;
            char[] decoded = new char[length];
            int next = stateA + 87;
            stateB = next % 128;
            if (next % 2 != 0) {}
            int index = 0;
            while (index < length) {
                int step = stateB + 97;
                stateA = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    CharMixer.mix(seed, state, index);
                    // Each output char XORs its input with seed[(index + 3) % 4] and with key.
                    // index 0 uses seed[3] and index 1 uses seed[0], and the seed is remixed
                    // before every char.
                    decoded[index] = (char) ((long) (encoded[index] ^ seed[(index + 3) % 4]) ^ key);
                    index++;
                    continue;
                }
                CharMixer.mix(seed, state, index);
                decoded[index] = (char) ((long) (encoded[index] | seed[index / 4 + 2]) * key);
                index += 6;
            }
            return Preconditions.checkNotNull(baseUrl, new String(decoded).intern());
        }
    }

    static final class PoiSourceProvider implements Provider {
        private static char key = '\ua9ee';

        private static int stateB;

        private static int stateA = 1;

        private final AppComponent appComponent;

        PoiSourceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same CharMixer scheme as BaseUrlProvider, with its own seed constant and key.
         */
        @Override
        public final Object get() {
            int counter = stateB + 55;
            stateA = counter % 128;
            int parity = counter % 2;
            PoiSource serverApi = appComponent.getConfigSource();
            char[] seedChars = "".toCharArray();
            char[] encoded = "".toCharArray();
            char[] stateChars = "".toCharArray();
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            seed[0] ^= 0x8221;
            state[2] = (char) state[2];
            int length = encoded.length;
            char[] decoded = new char[length];
            int next = stateB + 93;
            stateA = next % 128;
            if (next % 2 == 0) {}
            // One char per pass. CharMixer.mix runs before each char, so the seed used depends on
            // how many chars were decoded before.
            for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
                CharMixer.mix(seed, state, index);
                decoded[index] = (char) ((long) (encoded[index] ^ seed[(index + 3) % 4]) ^ key);
            }
            return Preconditions.checkNotNull(serverApi, new String(decoded).intern());
        }
    }

    static final class LocationControllerProvider implements Provider {
        private static int stateA = 1;

        private static int offset = -1371069661;

        private static int seed = -1428023423;

        private static int lengthBase = 120;

        private static int stateB;

        private static byte[] bytes = {};

        private final AppComponent appComponent;

        LocationControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds the message as a running sum of table bytes. Whether the length comes from the
         * table depends on lengthBase and on the parity of a counter.
         */
        @Override
        public final Object get() {
            LocationController logger = appComponent.getUploadQueue();
            StringBuilder builder = new StringBuilder();
            // With lengthBase 120 this is -1, which is the marker for reading the real length from
            // bytes.
            int length = lengthBase - 121;
            int lengthInArray;
            if (length == -1) {
                int counter = stateB + 121;
                stateA = counter % 128;
                if (counter % 2 == 0) {
                    lengthInArray = 0;
                } else {
                    lengthInArray = 1;
                }
                int next = stateB + 119;
                stateA = next % 128;
                int parity = next % 2;
            } else {
                lengthInArray = 0;
            }
            if (lengthInArray != 0) {
                if ((bytes != null ? 0 : 1) != 0) {
                    length = (short) (((short[]) null)[offset + 1371069661] + lengthBase);
                } else {
                    int counter = stateA + 13;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    // offset + 1371069661 is 0, so the length is bytes[0] plus 120, narrowed to a
                    // byte.
                    length = (byte) (bytes[offset + 1371069661] + lengthBase);
                }
            }
            // When no length was read, length stays -1. The loop is skipped and the message is
            // empty.
            if (length > 0) {
                int counter = stateB + 71;
                stateA = counter % 128;
                int position;
                int extra;
                if ((counter % 2 == 0 ? 1 : 0) != 0) {
                    position = (length >> 1371069661) + 3 + offset;
                    if ((lengthInArray != 0 ? 0 : 1) != 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                } else {
                    // offset cancels the constant, so position is length - 2. Adding extra 1, when
                    // the length came from the table, gives cursor length - 1. For length 10,
                    // cursor starts at 9.
                    position = 1371069661 + length - 2 + offset;
                    if ((lengthInArray != 0 ? 0 : 1) == 1) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                }
                int cursor = position + extra;
                char current = (char) (seed + 1428023490);
                builder.append(current);
                for (int index = 1; index < length; index++) {
                    if ((bytes != null ? 1 : 0) != 0) {
                        // XOR with 0xffffffd6 works on the sign-extended byte. The result is added
                        // to the running char and truncated to 16 bits.
                        current += (byte) bytes[cursor] ^ 0xffffffd6;
                        cursor--;
                    } else {
                        current += (short) ((short[]) null)[cursor] ^ 0xffffffd6;
                        cursor--;
                    }
                    builder.append(current);
                }
            }
            // The counter update after the check does not affect the returned object.
            LocationController checked = Preconditions.checkNotNull(logger, builder.toString().intern());
            int counter = stateA + 87;
            stateB = counter % 128;
            int parity = counter % 2;
            return checked;
        }
    }

    static final class JobSchedulerProvider implements Provider {
        private static int stateB;

        private static int stateA = 1;

        private static long key = 1437268512816343566L;

        private final AppComponent appComponent;

        JobSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Seed-first scheme like LocationRecorderProvider: encoded[0] is the seed, and the rest is
         * decoded position by position against it and the long key.
         */
        @Override
        public final Object get() {
            int counter = stateB + 23;
            stateA = counter % 128;
            char[] encoded;
            int length;
            char seed;
            JobListener cache;
            if ((counter % 2 == 0 ? 95 : 30) != 30) {
                cache = appComponent.getJobScheduler();
                encoded = "".toCharArray();
                seed = encoded[0];
                length = encoded.length % 1;
            } else {
                cache = appComponent.getJobScheduler();
                encoded = "".toCharArray();
                seed = encoded[0];
                length = encoded.length - 1;
            }
            char[] decoded = new char[length];
            int index = 1;
            while (index < encoded.length) {
                int next = stateB + 31;
                stateA = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    decoded[index + 0] = (char) ((encoded[index] | index << seed) & key);
                    index += 64;
                } else {
                    // Output index is index - 1, so the message is one char shorter than encoded.
                    // The XOR is done in long and cut to 16 bits.
                    decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ key);
                    index++;
                }
                int step = stateB + 13;
                stateA = step % 128;
                int parity = step % 2;
            }
            return Preconditions.checkNotNull(cache, new String(decoded).intern());
        }
    }

    static final class TrackingStateStoreProvider implements Provider {
        private static int stateB;

        private static int key = -1481325450;

        private static int stateA = 1;

        private final AppComponent appComponent;

        TrackingStateStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Same CharMixer scheme as BaseUrlProvider, with an int key, so the XOR widens key to long
         * before the cast back to char.
         */
        @Override
        public final Object get() {
            int counter = stateA + 117;
            stateB = counter % 128;
            int parity = counter % 2;
            TrackingStateStore sender = appComponent.getTrackingToggle();
            char[] seedChars = "".toCharArray();
            char[] encoded = "".toCharArray();
            char[] stateChars = "".toCharArray();
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            int index = 0;
            seed[0] ^= 0x8b5b;
            state[2] = (char) state[2];
            int length = encoded.length;
            char[] decoded = new char[length];
            while ((index < length ? 13 : 40) == 13) {
                int next = stateA + 63;
                stateB = next % 128;
                int nextParity = next % 2;
                CharMixer.mix(seed, state, index);
                // index 2 uses seed[1]. The seed has already been remixed for that index before
                // this line.
                decoded[index] = (char) ((long) (encoded[index] ^ seed[(index + 3) % 4]) ^ key);
                index++;
                int step = stateA + 41;
                stateB = step % 128;
                int stepParity = step % 2;
            }
            return Preconditions.checkNotNull(sender, new String(decoded).intern());
        }
    }

    static final class SettingsStoreProvider implements Provider {
        private static long key = -7636443230717741931L;

        private static int stateB;

        private static int stateA = 1;

        private static char[] chars = {};

        private final AppComponent appComponent;

        SettingsStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Decodes each char on its own from the static chars array: chars[i] ^ i * key ^ 0xee88,
         * truncated to 16 bits.
         */
        @Override
        public final Object get() {
            int counter = stateA + 7;
            stateB = counter % 128;
            char[] decoded;
            SettingsStore store;
            int index;
            if (counter % 2 != 0) {
                store = appComponent.getTimeStore();
                decoded = new char[102];
                index = 1;
            } else {
                store = appComponent.getTimeStore();
                decoded = new char[56];
                index = 0;
            }
            // The inverted test keeps looping while index < 56.
            while ((index < 56 ? 0 : 1) != 1) {
                int next = stateB + 69;
                stateA = next % 128;
                int parity = next % 2;
                decoded[index] = (char) (chars[index] ^ index * key ^ 0xee88L);
                index++;
                int step = stateB + 27;
                stateA = step % 128;
                if (step % 2 == 0) {}
            }
            return Preconditions.checkNotNull(store, new String(decoded).intern());
        }
    }

    static final class EventBusProvider implements Provider {
        private static int stateA = 1;

        private static char key = '\u43fa';

        private static int stateB;

        private final AppComponent appComponent;

        EventBusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * CharMixer scheme like BaseUrlProvider. The counter update after the null check does not
         * change the result.
         */
        @Override
        public final Object get() {
            EventBus parser = appComponent.getTicker();
            char[] seedChars = "".toCharArray();
            char[] encoded = "".toCharArray();
            char[] stateChars = "".toCharArray();
            char[] seed = seedChars.clone();
            char[] state = stateChars.clone();
            seed[0] ^= 0x62c;
            state[2] = (char) state[2];
            int length = encoded.length;
            char[] decoded = new char[length];
            int index = 0;
            while ((index < length ? 91 : 99) == 91) {
                CharMixer.mix(seed, state, index);
                decoded[index] = (char) ((long) (encoded[index] ^ seed[(index + 3) % 4]) ^ key);
                index++;
                int next = stateB + 93;
                stateA = next % 128;
                if (next % 2 == 0) {}
            }
            EventBus checked = Preconditions.checkNotNull(parser, new String(decoded).intern());
            int next = stateA + 101;
            stateB = next % 128;
            int parity = next % 2;
            return checked;
        }
    }

    public static final class ComponentBuilderImpl implements JedAIApiComponent.Builder {
        private static int stateA = 1;

        private static long key = 4486072400136858824L;

        private static int stateB;

        private static char[] chars = {};

        /**
         * Required by build(), which throws if this is unset.
         */
        private Handler handler;

        /**
         * Required. Every thin provider in ComponentImpl is built on this reference.
         */
        private AppComponent appComponent;

        /**
         * Optional. build() installs a default AlarmModule when this is null.
         */
        private AlarmModule alarmModule;

        /**
         * Required. It becomes the instance returned by appContextProvider.
         */
        private Context context;

        private ComponentBuilderImpl() {}

        /**
         * Public way to create a builder. The byte argument only selects this overload.
         */
        public ComponentBuilderImpl(byte marker) {
            this();
        }

        /**
         * Static accessor that ComponentImpl's constructor uses to read the builder's app
         * component.
         */
        static AppComponent appComponentOf(ComponentBuilderImpl builder) {
            int counter = stateA + 29;
            stateB = counter % 128;
            AppComponent component;
            if ((counter % 2 == 0 ? 24 : 29) != 24) {
                component = builder.appComponent;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                component = builder.appComponent;
            }
            return component;
        }

        /**
         * Static accessor for the alarm module. It is read twice in ComponentImpl's constructor,
         * and both reads see the same module.
         */
        static AlarmModule alarmModuleOf(ComponentBuilderImpl builder) {
            int counter = stateA + 47;
            stateB = counter % 128;
            int parity = counter % 2;
            AlarmModule module = builder.alarmModule;
            int next = stateA + 63;
            stateB = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return module;
            }
            try {
                ((ComponentBuilderImpl) null).superHashCode();
                return module;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Static accessor for the context, used once to create appContextProvider.
         */
        static Context contextOf(ComponentBuilderImpl builder) {
            int counter = stateA + 99;
            stateB = counter % 128;
            Context builderContext;
            if ((counter % 2 != 0 ? 0 : 1) != 0) {
                builderContext = builder.context;
            } else {
                builderContext = builder.context;
                try {
                    ((ComponentBuilderImpl) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return builderContext;
        }

        @Override
        public final JedAIApiComponent build() {
            int counter = stateB + 101;
            stateA = counter % 128;
            int parity = counter % 2;
            if (alarmModule == null) {
                alarmModule = new AlarmModule();
                int next = stateA + 3;
                stateB = next % 128;
                if (next % 2 != 0) {}
            }
            if (appComponent == null) {
                throw new IllegalStateException(new StringBuilder().append(AppComponent.class.getCanonicalName())
                        .append(decodeSuffix().intern()).toString());
            }
            if (context == null) {
                throw new IllegalStateException(new StringBuilder().append(Context.class.getCanonicalName())
                        .append(decodeSuffix().intern()).toString());
            }
            if (handler == null) {
                throw new IllegalStateException(new StringBuilder().append(Handler.class.getCanonicalName())
                        .append(decodeSuffix().intern()).toString());
            }
            return new ComponentImpl(this, (byte) 0);
        }

        @Override
        public final JedAIApiComponent.Builder setDependencies(AppComponent appComponent) {
            int counter = stateB + 85;
            stateA = counter % 128;
            int parity = counter % 2;
            this.appComponent = Preconditions.checkNotNull(appComponent);
            int next = stateA + 19;
            stateB = next % 128;
            if ((next % 2 != 0 ? 45 : 82) != 82) {
                try {
                    int trap = 43 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        @Override
        public final JedAIApiComponent.Builder setMainHandler(Handler handler) {
            int counter = stateB + 3;
            stateA = counter % 128;
            int parity = counter % 2;
            this.handler = Preconditions.checkNotNull(handler);
            int next = stateA + 41;
            stateB = next % 128;
            int nextParity = next % 2;
            return this;
        }

        @Override
        public final JedAIApiComponent.Builder setContext(Context context) {
            int counter = stateA + 71;
            stateB = counter % 128;
            int parity = counter % 2;
            this.context = Preconditions.checkNotNull(context);
            int next = stateB + 85;
            stateA = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = ((Object[]) null).length;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        // Decodes the text appended to a missing dependency's class name.
        private static String decodeSuffix() {
            // Decodes 12 chars independently, each as chars[i] ^ i * key ^ 0x79e4, truncated to 16
            // bits. The result is built anew on every failed build().
            char[] decoded = new char[12];
            int index = 0;
            while (true) {
                int one = 1;
                if ((index < 12 ? 1 : 6) != 6) {
                    int next = stateA + 125;
                    stateB = next % 128;
                    if (next % 2 != 0) {
                        decoded[index] = (char) ((chars[index] & (index | key)) - 31204L);
                        index += 43;
                        continue;
                    }
                    decoded[index] = (char) (chars[index] ^ index * key ^ 0x79e4L);
                    index++;
                    continue;
                }
                String suffix = new String(decoded);
                int next = stateA + 95;
                stateB = next % 128;
                if ((next % 2 != 0 ? 0 : one) != 0) {
                    return suffix;
                }
                try {
                    int trap = 6 / 0;
                    return suffix;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
