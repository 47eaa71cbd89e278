package com.fenronor.jedai.core.internal;

public final class TeaCipher {

    // 16 rounds of TEA-style decryption on a block held in two chars.
    public static void decipher(char[] text, char key0, char key1, char key2, char key3) {
        char s = (char) 0xE370;
        for (int n = 0; n < 16; n++) {
            text[1] -= (text[0] + s) ^ ((text[0] << 4) + key2) ^ ((text[0] >>> 5) + key3);
            char v0 = text[0];
            int mix = (text[1] + s) ^ ((text[1] << 4) + key0);
            text[0] = (char) (v0 - (((text[1] >>> 5) + key1) ^ mix));
            s -= 0x9E37;
        }
    }
}
