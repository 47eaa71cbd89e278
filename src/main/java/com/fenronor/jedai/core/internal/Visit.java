/*
 * Holds one visit: its start and end times, a count, position and accuracy, a level, and an
 * optional PoiModel with its id, name and category. toString joins poiId, startTime and endTime
 * with separators produced by decryptString, which XORs slices of the static chars table.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.poi.PoiModel;

public final class Visit {
    private static int state;
    private static long key = -9134071317679711383L;
    private static int counter = 1;
    private static char[] chars = {};
    private long lastSeen;
    public long startTime;
    public long endTime;
    int count;
    public double latitude;
    public double longitude;
    double accuracy;
    int level;
    public PoiModel poi;
    long poiId;
    String name;
    String category;

    public Visit() {
        this.lastSeen = -1L;
    }

    public Visit(long startTime, long endTime, int count, double latitude, double longitude, double accuracy, int level, PoiModel poi, String name, String category) {
        this.lastSeen = -1L;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.level = level;
        this.poi = poi;
        // poiId copies poi.mId, or is -1 when no PoiModel is given, so the id remains available
        // without the object.
        this.poiId = poi != null ? poi.mId : -1L;
        this.name = name;
        this.category = category;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(poiId);
        // The two separators are adjacent slices of chars: two entries from index 99, then one
        // from index 101.
        builder.append(decryptString(99, 2, (char) 0).intern());
        builder.append(startTime);
        builder.append(decryptString(101, 1, (char) 0).intern());
        builder.append(endTime);
        String result = builder.toString();
        int next = counter + 57;
        state = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static String decryptString(int startIndex, int length, char keyChar) {
        int next = counter + 125;
        state = next % 128;
        int mod = next % 2;
        char[] out;
        int i = 0;
        if ((mod != 0 ? 0 : 1) != 0) {
            out = new char[length];
        } else {
            out = new char[length];
            i = 1;
        }
        while ((i < length ? 23 : 13) != 13) {
            // Each output char is chars[startIndex + i] XORed with the low 16 bits of key * i XOR
            // keyChar; when i is 0 the key term vanishes, so that char is just the table entry XOR
            // keyChar.
            out[i] = (char) (chars[startIndex + i] ^ ((key * i) ^ keyChar));
            i++;
        }
        String text = new String(out);
        int i2 = state + 7;
        counter = i2 % 128;
        int mod2 = i2 % 2;
        if (mod2 == 0) {
            int v = ((Object[]) null).length;
        }
        return text;
    }
}
