/*
 * Runs when the transition update request succeeds and rebuilds a character sequence with a
 * keystream: CharMixer updates a key and a counter per position, and each input char is XORed with
 * one key char and a fixed mask.
 */
package com.fenronor.jedai.core.internal;

import com.google.android.gms.tasks.OnSuccessListener;

final class UpdateSuccessListener implements OnSuccessListener<Void> {
    private static long mask = -2587791117173652042L;

    private TransitionHandler activity;

    UpdateSuccessListener(TransitionHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {

        char[] seed = "".toCharArray();
        char[] state = "".toCharArray();
        char[] encoded = "".toCharArray();
        // Key and counter are copies, so the mixing never alters the seed and state arrays.
        char[] key = seed.clone();
        char[] counter = state.clone();
        // The first key char is altered before mixing starts, so every later mix step depends on
        // this change.
        key[0] ^= 0xdd3b;
        counter[2] = counter[2];

        // the decoded message is not used
        int length = encoded.length;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            CharMixer.mix(key, counter, i);
            // Position i uses key[(i + 3) % 4], so i = 0 takes key[3] and i = 1 takes key[0]; the
            // XOR with mask is done as a long and cut to 16 bits.
            decoded[i] = (char) (encoded[i] ^ key[(i + 3) % 4] ^ mask);
        }
    }
}
