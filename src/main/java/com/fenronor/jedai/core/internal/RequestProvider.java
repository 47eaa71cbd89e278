/*
 * Gives callers a request task and a URL string through two getters.
 */
package com.fenronor.jedai.core.internal;

public interface RequestProvider {
    BaseTask getRequest();

    String getUrl();
}
