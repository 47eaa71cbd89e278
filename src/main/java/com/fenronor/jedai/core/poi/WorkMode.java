package com.fenronor.jedai.core.poi;

/**
 * POI lookup modes; each has its own lookup policy and POI cache, named after the mode.
 */
public enum WorkMode {
    DEFAULT,
    SECONDARY
}
