/*
 * Gets a ListenerRegistrar from SensorModule.provideSensorEventSource, fed by a
 * SensorLocationRegistry provider. The result is passed through Preconditions.checkNotNull with a
 * message built at call time from a char table and four key chars. Static counters are stepped mod
 * 128 on each create and get().
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListenerRegistrarFactory implements Factory<ListenerRegistrar> {

    private static int counter = 1;
    private static int slot;
    private static char keyOne = '\u549A';
    private static char keyTwo = '\uF0B3';
    private static char keyThree = '\u9643';
    private static char keyFour = '\u6340';

    public static ListenerRegistrarFactory create(SensorModule systemServicesModule, Provider<SensorLocationRegistry> provider) {
        // With counter at 1, this gives slot 102; the % 128 keeps slot in 0..127.
        int i = (counter + 101) % 128;
        slot = i;
        int i2 = i % 2;
        return new ListenerRegistrarFactory(systemServicesModule, provider);
    }

    private final SensorModule module;
    private final Provider<SensorLocationRegistry> handleProvider;

    private ListenerRegistrarFactory(SensorModule systemServicesModule, Provider<SensorLocationRegistry > provider) {
        module = systemServicesModule;
        handleProvider = provider;
    }

    @Override
    public final ListenerRegistrar get() {
        ListenerRegistrar sensorLocationRegistry2;
        char[] src;
        char[] dest;
        // With counter at 1, slot becomes 120, which is even, so the first branch runs. Both
        // branches fetch the registrar the same way and differ only in the size of the scratch
        // buffer.
        int i = (counter + 119) % 128;
        slot = i;
        char[] sb;
        if ((i % 2 != 0 ? 'W' : '/') != 'W') {
            sensorLocationRegistry2 = module.provideSensorEventSource(handleProvider.get());
            src = "".toCharArray();
            dest = new char[src.length];
            sb = new char[2];
        } else {
            sensorLocationRegistry2 = module.provideSensorEventSource(handleProvider.get());
            src = "".toCharArray();
            dest = new char[src.length];
            sb = new char[3];
        }
        int i2 = 0;
        // The loop deciphers src two chars at a time with TeaCipher and the four keys, writing
        // each pair into dest. dest[0] then gives the message length, and the text starts at
        // dest[1].
        while (i2 < src.length) {
            counter = (slot + 57) % 128;
            sb[0] = src[i2];
            sb[1] = src[i2+1];
            TeaCipher.decipher(sb, keyOne, keyThree, keyTwo, keyFour);
            dest[i2] = sb[0];
            dest[i2+1] = sb[1];
            i2 += 2;
        }
        return Preconditions.checkNotNull(sensorLocationRegistry2, new String(dest, 1, dest[0]).intern());
    }
}
