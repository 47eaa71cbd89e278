/*
 * Contract for a component that can be started and stopped; it sets no required order between the
 * two calls.
 */
package com.fenronor.jedai.core.internal;

public interface Scheduler {

	void start();

    void stop();
}
