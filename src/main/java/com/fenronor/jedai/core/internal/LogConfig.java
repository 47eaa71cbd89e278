package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.JedAILogLevel;

/**
 * Level of the SDK's tagged log messages, shared by every TaggedLogger; DevTools.setLogLevel changes it.
 */
public final class LogConfig {
    // Quiet until a host asks for more.
    public JedAILogLevel logLevel = JedAILogLevel.ERROR;
}
