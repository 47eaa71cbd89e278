package com.fenronor.jedai.core.internal;

/**
 * A request to queue or send; build() makes the record the executor sends.
 */
public abstract class BaseTask {
    // The URL of the request.
    final String name;

    protected BaseTask(String name) {
        this.name = name;
    }

    public abstract RequestRecord build();
}
