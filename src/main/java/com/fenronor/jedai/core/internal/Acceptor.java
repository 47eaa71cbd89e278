package com.fenronor.jedai.core.internal;

/**
 * A source request (rate, interval, distance...).
 */
public interface Acceptor {
    // True when this request differs from the other one.
    boolean accept(Acceptor other);
}
