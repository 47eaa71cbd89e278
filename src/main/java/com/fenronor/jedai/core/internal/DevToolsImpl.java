package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.SimulatedVisitConfig;

import javax.inject.Inject;

public final class DevToolsImpl implements DevTools {
    private static int previousIndex;
    private static int currentIndex = 1;
    private static int shiftKey = 5;
    private final LocationService visitSimulator;
    private final PoiRepository visitsDatabase;

    @Inject
    public DevToolsImpl(LocationService visitSimulator, PoiRepository visitsDatabase) {
        this.visitSimulator = visitSimulator;
        this.visitsDatabase = visitsDatabase;
    }

    @Override
    public final void setLogLevel(JedAILogLevel level) {
        Log.i(decodeString(6, 8, 107, "").intern(), decodeString(20, 21, 91, "").intern() + level.name());
        if (InstanceRegistry.instance == null) {
            InstanceRegistry.instance = new InstanceRegistry();
            int i = previousIndex + 77;
            currentIndex = i % 128;
        }
        InstanceRegistry.instance.config.logLevel = level;
    }

    @Override
    public final void simulateEvent(SimulatedVisitConfig.Builder builder) {
        int i = previousIndex + 63;
        currentIndex = i % 128;
        this.visitSimulator.startSimulation(builder);
        int i2 = previousIndex + 11;
        currentIndex = i2 % 128;
    }

    @Override
    public final void clearVisitsDatabase() {
        SQLiteDatabase database = this.visitsDatabase.source.getDatabase();
        if ((database != null ? '8' : 20) != 20) {
            int i = previousIndex + 9;
            currentIndex = i % 128;
            try {
                database.beginTransaction();
                database.execSQL(PoiRepository.decode(121, 17, '\u4580').intern());
                database.execSQL(PoiRepository.decode(138, 15, '\0').intern());
                database.execSQL(PoiRepository.decode(153, 17, '\ucef3').intern());
                database.setTransactionSuccessful();
            } catch (Exception e) {
                PoiRepository.tracer.logError(e, PoiRepository.decode(170, 27, '\0').intern());
                return;
            } finally {
                database.endTransaction();
            }
            return;
        }
        int i2 = previousIndex + 101;
        currentIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        // Deliberate null dereference on an even counter value
        ((DevToolsImpl) null).superHashCode();
    }

    // Decodes an encoded string by shifting each char and rotating the result
    private static String decodeString(int rotation, int length, int key, String encoded) {
        char[] charArray = encoded.toCharArray();
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 'C' : 'T') != 'T') {
            int counter = previousIndex + 59;
            currentIndex = counter % 128;
            if ((counter % 2 != 0 ? '^' : 'C') != '^') {
                chars[index] = (char) (key << charArray[index]);
                chars[index] = (char) (chars[index] * shiftKey);
                index += 19;
            } else {
                chars[index] = (char) (charArray[index] + key);
                chars[index] = (char) (chars[index] - shiftKey);
                index++;
            }
        }
        if ((rotation > 0 ? '?' : '\'') != '\'') {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        String decoded = new String(chars);
        int counter = currentIndex + 59;
        previousIndex = counter % 128;
        if ((counter % 2 == 0 ? ')' : (char) 26) != 26) {
            return decoded;
        }
        ((DevToolsImpl) null).superHashCode();
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
