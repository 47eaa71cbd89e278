/*
 * Reports an operation's outcome: either success, or failure with its Throwable.
 */
package com.fenronor.jedai.core.internal;

public interface ResultCallback {
    void onSuccess();
    void onError(Throwable ex);
}
