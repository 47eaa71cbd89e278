package com.fenronor.jedai.core.internal;

/**
 * Columns read from the jobs table of CachedStringStore. The table's column names are hidden data
 * (EntryRecord decodes them), so the query asks for every column (null) and EntryRecord picks its own.
 */
final class CacheColumns {
    static final String[] COLUMNS = null;

    private CacheColumns() {
    }
}
