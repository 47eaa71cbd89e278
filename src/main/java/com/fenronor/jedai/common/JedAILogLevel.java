package com.fenronor.jedai.common;

/**
 * Log levels from most to least verbose; a message is printed when its level is at or above the
 * configured one.
 */
public enum JedAILogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
