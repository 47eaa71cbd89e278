package com.fenronor.jedai.core.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocationStrings
{
    @Inject
    public LocationStrings()
    {
    }

    public static String getPrimaryName()
    {
        String decoded = decode((byte) 117, "", 22);
        return decoded.intern();
    }

    public static String getSecondaryName() {
        String decoded = decode((byte) 49, "", 23) ;
        return decoded.intern();
    }

    private static char[] ptab = {};
    private static char tableSize = '\u0004';

    /**
     * Deciphers pairs of chars over a square table.
     * @param shift offset removed from pairs of equal chars and from a trailing odd char
     * @param tab encoded chars
     * @param hashCode number of chars to decode
     * @return final String
     */
    private static String decode(byte shift, String tab, int hashCode) {
        char[] chars = tab.toCharArray();
        char[] buf = ptab;
        char modulo = tableSize;
        char[] tmp = new char[hashCode];

        int index = hashCode;
        if (index%2 != 0) {
            --index;
            tmp[index] = (char) (chars[index]  - shift);
        }
        if (index > 1) {
            for (int i = 0; i < index; i+=2) {
                if (chars[i] == chars[i+1]) {
                    tmp[i] = ((char) (chars[i]  - shift));
                    tmp[i+1]=(char) (chars[i+1]  - shift);
                } else {
                    char u = chars[i];
                    char v = chars[i + 1];
                    int a = u/modulo;
                    int b = u%modulo;
                    int c = v/modulo;
                    int d = v%modulo;

                    if (b == d) {
                        //same column, then shift upwards
                        a = (a + modulo - 1)%modulo;
                        c = (c + modulo - 1)%modulo;
                        tmp[i] = (buf[b + (a * modulo)]);
                        tmp[i + 1] = (buf[b + (c * modulo)]);
                    } else {
                        if (a != c) {
                            //no same row or column
                            tmp[i] = (buf[d + (a * modulo)]);
                            tmp[i + 1] = (buf[b + (c * modulo)]);
                        } else {
                            //same row, then shift left
                        b = (b + modulo - 1)%modulo;
                        d = (d + modulo - 1)%modulo;
                        tmp[i] = (buf[b + (a * modulo)]);
                        tmp[i + 1] = (buf[d + (a * modulo)]);
                        }
                    }
                }
            }
        }
        return new String(tmp);
    }

}
