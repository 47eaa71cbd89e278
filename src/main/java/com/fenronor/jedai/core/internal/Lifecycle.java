package com.fenronor.jedai.core.internal;

public interface Lifecycle {

	void start();

    void stop();
}
