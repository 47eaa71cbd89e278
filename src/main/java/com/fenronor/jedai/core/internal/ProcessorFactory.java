/*
 * Dagger factory that returns the Processor from RequestModule.provideService after a null check
 * whose message is built at run time. get copies two seed arrays and changes one character of the
 * state array. For each position it runs CharMixer.mix, then XORs the encoded character with a
 * state character and the static key. create wraps a module in a new factory.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessorFactory implements Factory {
    private static char key = '\u5be1';
    private static int index = 1;
    private static int counter = 0;
    private final RequestModule module;

    @Override
    public final Object get() {
        Processor provideService = this.module.provideService();
        char[] encoded = "".toCharArray();
        char[] stateSeed = "".toCharArray();
        char[] stepSeed = "".toCharArray();
        char[] state = (char[]) stateSeed.clone();
        char[] step = (char[]) stepSeed.clone();
        state[0] = (char) (state[0] ^ 6074);
        step[2] = (char) step[2];
        char[] decoded = new char[encoded.length];
        // Decrypts the null-check message character by character.
        for (int position = 0; position < encoded.length; position++) {
            index = (counter + 77) % 128;
            CharMixer.mix(state, step, position);
            // The state slot is chosen by (position + 3) % 4. Position 0 reads state[3], position
            // 1 reads state[0], and so on.
            decoded[position] = (char) ((int) (((long) (encoded[position] ^ state[(position + 3) % 4])) ^ ((long) key)));
            index = (counter + 81) % 128;
        }
        // If the module returns null, checkNotNull throws NullPointerException with the built
        // message. Otherwise the same Processor is returned.
        Processor processor = Preconditions.checkNotNull(provideService, new String(decoded).intern());
        int next = index + 91;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return processor;
    }

    private ProcessorFactory(RequestModule module) {
        this.module = module;
    }

    public static ProcessorFactory create(RequestModule module) {
        ProcessorFactory factory = new ProcessorFactory(module);
        int next = index + 23;
        counter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return factory;
    }
}
