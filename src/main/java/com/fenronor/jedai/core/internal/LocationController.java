package com.fenronor.jedai.core.internal;

/**
 * Upload queue of the reports (SyncController).
 */
public interface LocationController {
    // Keeps the lookup of the report builders and schedules the daily report job.
    void setCallback(ResourceLookup lookup);

    // Enables the report of the given tag.
    void addTag(String tag);

    void removeTag(String tag);

    // Queues the report of every enabled tag.
    void start();

    // Schedules the job that sends the queue.
    void stop();

    // Queues the report of the given builder.
    void addReporter(RequestProvider reporter);

    // Sends the queued requests; true when the queue is empty afterwards.
    boolean isRunning();
}
