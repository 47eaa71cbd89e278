package com.fenronor.jedai.core.internal;

/**
 * S-box tables of BlockCipher. Their values belonged to the hidden-string data and are not in this
 * code: the tables are empty (all zero), so BlockCipher decodes nothing.
 */
final class CipherTables {
    static final CipherTables INSTANCE = new CipherTables();

    final int[][] sBoxes = new int[4][256];

    private CipherTables() {
    }
}
