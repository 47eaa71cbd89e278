/*
 * Represents a stored job. A RecordBuilder holds its configuration (key, capability mask,
 * tolerance, interval, deadline, retry limit, expired flag, database row id), and the record adds
 * runtime state: expiry time, retry count and sync flag. toContentValues turns a record into a
 * database row and fromCursor rebuilds one; the builder's cursor constructor reads the
 * configuration columns and fromCursor reads the runtime ones. Column names and messages come from
 * decodeString, which slices a shared char table. scheduleRetry moves a one-shot record's deadline
 * forward with growing delays.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

public final class EntryRecord {
    private static long decodeKey = 4713407740515888826L;
    private static int stepState;
    private static int stepCount = 1;
    private static char[] encodedChars = {};
    /**
     * Base time for the retry back-off; scheduleRetry refuses to run while it is 0.
     */
    long expiresAt;
    /**
     * Shared, not copied: the record keeps the builder it was made from, so later writes to the
     * builder's public fields show through the record, and scheduleRetry writes the builder's
     * deadline.
     */
    final RecordBuilder builder;
    /**
     * Counts retries done; scheduleRetry raises it before computing the delay, and nothing here
     * compares it with maxRetries.
     */
    int retryCount;
    boolean synced;

    protected EntryRecord(RecordBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final String toString() {
        // Joins the builder's key and row id with two decoded labels; the row id reads -1 for a
        // record that was never loaded from a cursor.
        String s = "" + decodeString(0, 6, '\0').intern() + builder.key + decodeString(6, 7, '\u5a1e').intern() + builder.rowId;
        int step = stepCount + 1;
        stepState = step % 128;
        int parity = step % 2;
        return s;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof EntryRecord)) {
            int step = stepState + 75;
            stepCount = step % 128;
            return step % 2 == 0;
        }
        EntryRecord other = (EntryRecord) object;
        // Two records count as equal once their hash codes match, and hashCode uses only the class
        // and the row id, so the key, flags and times play no part.
        if (this.hashCode() == other.hashCode()) return true;
        int step = stepCount + 25;
        stepState = step % 128;
        if (step % 2 == 0) return false;
        try {
            ((EntryRecord) null).superHashCode();
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        int step = stepCount + 51;
        stepState = step % 128;
        // The parity of the shared counter picks the sum or the product of the class hash and the
        // row id. The long row id is narrowed to int, so ids that differ by a multiple of 2^32
        // give the same hash.
        return step % 2 == 0 ? this.getClass().hashCode() + (int) builder.rowId : this.getClass().hashCode() * (int) builder.rowId;
    }

    final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // Each column name comes from an (offset, length, key) triple that fromCursor and the
        // builder's cursor constructor must repeat exactly, as (42, 17) and (66, 9) do for the
        // expiry and synced columns; changing a triple on one side breaks the round trip. Row id
        // and deadline are not among the values written.
        contentValues.put(decodeString(13, 3, '\0').intern(), builder.key);
        contentValues.put(decodeString(16, 10, '\u321c').intern(), builder.capabilityMask);
        contentValues.put(decodeString(26, 8, '\uef1e').intern(), builder.tolerance);
        contentValues.put(decodeString(34, 8, '\0').intern(), builder.interval);
        contentValues.put(decodeString(42, 17, '\0').intern(), expiresAt);
        String expiredColumn = decodeString(59, 7, '\0').intern();
        int expiredValue;
        if (builder.expired) {
            int step = stepCount + 57;
            stepState = step % 128;
            int parity = step % 2;
            expiredValue = 1;
        } else {
            expiredValue = 0;
        }
        // Booleans are stored as the integers 1 and 0, which the reading side compares against 1.
        contentValues.put(expiredColumn, expiredValue);
        String syncedColumn = decodeString(66, 9, '\ue94b').intern();
        int syncedValue = 1;
        if (!synced) {
            int step = stepCount + 49;
            stepState = step % 128;
            int parity = step % 2;
            syncedValue = 0;
        }
        contentValues.put(syncedColumn, syncedValue);
        contentValues.put(decodeString(75, 8, '\0').intern(), retryCount);
        contentValues.put(decodeString(83, 8, '\0').intern(), builder.maxRetries);
        return contentValues;
    }

    static EntryRecord fromCursor(Cursor cursor) {
        RecordBuilder recordBuilder = new RecordBuilder(cursor, (byte) 0);
        EntryRecord entryRecord = new EntryRecord(recordBuilder);
        // getColumnIndex gives -1 for a missing column, so a cursor that lacks an expected column
        // cannot be read back.
        entryRecord.expiresAt = cursor.getLong(cursor.getColumnIndex(decodeString(42, 17, '\0').intern()));
        boolean isSynced;
        if (cursor.getLong(cursor.getColumnIndex(decodeString(66, 9, '\ue94b').intern())) == 1L) {
            int step = stepState + 31;
            stepCount = step % 128;
            isSynced = step % 2 != 0;
            int next = stepState + 45;
            stepCount = next % 128;
            int parity = next % 2;
        } else {
            isSynced = false;
        }
        entryRecord.synced = isSynced;
        entryRecord.retryCount = cursor.getInt(cursor.getColumnIndex(decodeString(75, 8, '\0').intern()));
        return entryRecord;
    }

    public final void scheduleRetry() {
        int step = stepCount + 33;
        stepState = step % 128;
        // Both branches test interval > 0, so a periodic record is refused whatever the counter
        // holds.
        boolean periodic = step % 2 != 0 ? builder.interval > 0L : builder.interval > 0L;
        if (!periodic) {
            int next = stepState + 51;
            stepCount = next % 128;
            int parity = next % 2;
        }
        if (periodic) {
            throw new IllegalStateException(decodeString(91, 29, '\0').intern());
        }
        // A record without an expiry time has no base for the back-off and is refused.
        if (this.expiresAt == 0L) {
            throw new IllegalStateException(decodeString(120, 39, '\0').intern());
        }
        // Raised before the delay is computed. From retryCount 0, the first call sets retryCount
        // to 1 and the deadline to expiresAt + 120000, so 1000000 becomes 1120000; the fifth call
        // adds 1920000. Math.pow returns a double, which is cast to long.
        ++this.retryCount;
        // exponential back-off: one minute times 2^retryCount
        builder.deadline = this.expiresAt + 60000L * (long) Math.pow(2.0, this.retryCount);
    }

    /**
     * Rebuilds a string from length chars of encodedChars starting at offset. On the branch that
     * advances index by one, each char is the table char XORed with index times decodeKey and with
     * key, keeping the low 16 bits.
     */
    private static String decodeString(int offset, int length, char key) {
        int step = stepCount + 99;
        stepState = step % 128;
        if (step % 2 != 0) {}
        char[] cArray = new char[length];
        int index = 0;
        while (index < length) {
            int loopStep = stepState + 69;
            stepCount = loopStep % 128;
            if (loopStep % 2 == 0) {
                cArray[index] = (char) ((encodedChars[offset / index] - index / decodeKey) / key);
                index += 107;
                continue;
            }
            cArray[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
        }
        String string = new String(cArray);
        int endStep = stepCount + 103;
        stepState = endStep % 128;
        if (endStep % 2 != 0) {
            try {
                int trap = 93 / 0;
                return string;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return string;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static final class RecordBuilder {
        public boolean dirty;
        public boolean expired;
        public boolean pinned;
        public long capabilityMask;
        public long tolerance;
        public long interval;
        /**
         * Defaults for a builder made from a key: enabled, five retries, and row id -1 until a
         * cursor supplies one.
         */
        public boolean enabled = true;
        String key;
        int maxRetries = 5;
        static int builderStepCount = 1;
        private static long builderDecodeKey = 2166021974237177718L;
        static int builderStepState;
        long deadline;
        long rowId = -1L;

        /**
         * Package-visible entry to the cursor constructor; the byte argument is ignored.
         */
        RecordBuilder(Cursor cursor, byte ignored) {
            this(cursor);
        }

        /**
         * Reads the configuration columns. expired is true only for a stored 1, and deadline is
         * not read, so it stays 0 for a loaded record.
         */
        private RecordBuilder(@NonNull Cursor cursor) {
            this.rowId = cursor.getLong(cursor.getColumnIndex(decodeString("").intern()));
            this.capabilityMask = cursor.getLong(cursor.getColumnIndex(decodeString("").intern()));
            this.tolerance = cursor.getLong(cursor.getColumnIndex(decodeString("").intern()));
            this.interval = cursor.getLong(cursor.getColumnIndex(decodeString("").intern()));
            this.key = cursor.getString(cursor.getColumnIndex(decodeString("").intern()));
            this.expired = cursor.getInt(cursor.getColumnIndex(decodeString("").intern())) == 1;
            this.maxRetries = cursor.getInt(cursor.getColumnIndex(decodeString("").intern()));
        }

        public RecordBuilder(@NonNull String key) {
            this.key = key;
        }

        // Period of a periodic job in ms (0 for a one-shot job).
        static long getInterval(RecordBuilder builder) {
            return builder.interval;
        }

        // How long past its time a job may wait for its capabilities, in ms.
        static long getTolerance(RecordBuilder builder) {
            return builder.tolerance;
        }

        // Capabilities the job waits for (1 = charging, 2 = Wi-Fi).
        static long getCapabilityMask(RecordBuilder builder) {
            return builder.capabilityMask;
        }

        // Time after which a one-shot job is due.
        static long getDeadline(RecordBuilder builder) {
            return builder.deadline;
        }

        static String getKey(RecordBuilder builder) {
            return builder.key;
        }

        static int getMaxRetries(RecordBuilder builder) {
            return builder.maxRetries;
        }

        public final EntryRecord build() {
            int step = builderStepState + 51;
            builderStepCount = step % 128;
            boolean periodic = step % 2 == 0 ? this.interval != 1L : this.interval != 0L;
            // A periodic builder that also carries a deadline is refused with
            // IllegalStateException before any record exists.
            if (periodic && !(this.deadline == 0L)) {
                throw new IllegalStateException(decodeString("").intern());
            }
            EntryRecord entryRecord = new EntryRecord(this);
            int next = builderStepCount + 113;
            builderStepState = next % 128;
            if (next % 2 == 0) return entryRecord;
            try {
                int trap = 99 / 0;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
            return entryRecord;
        }

        /**
         * Takes the first char as a key and XORs each later char with its index times that key and
         * with builderDecodeKey, so on the branch sized length - 1 the output has one char fewer
         * than the input.
         */
        private static String decodeString(String string) {
            int step = builderStepCount + 31;
            builderStepState = step % 128;
            char[] cArray = string.toCharArray();
            char c = cArray[0];
            char[] cArray2 = new char[step % 2 != 0 ? cArray.length >> 0 : cArray.length - 1];
            for (int index = 1; index < cArray.length; index++) {
                int loopStep = builderStepState + 39;
                builderStepCount = loopStep % 128;
                int parity = loopStep % 2;
                cArray2[index - 1] = (char) (cArray[index] ^ index * c ^ builderDecodeKey);
            }
            return new String(cArray2);
        }
    }

}
