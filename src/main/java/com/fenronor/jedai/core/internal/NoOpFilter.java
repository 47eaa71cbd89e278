/*
 * Acceptor whose accept rejects every key, including null, by always returning false.
 */
package com.fenronor.jedai.core.internal;

public final class NoOpFilter implements Acceptor {

    @Override
    public boolean accept(Acceptor key) {
        return false;
    }
}
