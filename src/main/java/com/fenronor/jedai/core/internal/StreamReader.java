/*
 * Reads a whole InputStream into memory and turns it into text. readStream copies chunks through a
 * 1024-byte buffer into a ByteArrayOutputStream until read returns -1, then builds content using
 * the charset name that decode returns. decode maps each byte of its argument, from last to first,
 * through charTable minus charOffset. The static phase and cycle counters, kept in 0..127 by
 * modulo 128, advance as it runs; responseCode, responseMessage and rowId are not touched here.
 */
package com.fenronor.jedai.core.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader
{
    private static boolean byteInput = true;
    private static int cycle = 1;
    private static int charOffset = 126;
    private static boolean charInput = true;
    private static char[] charTable = {};
    /**
     * The buffer is reused for every read, so one instance must not read two streams at once; its
     * size limits only the chunk size, not the total length read.
     */
    private final byte[] buffer = new byte[1024];
    int responseCode;
    String responseMessage;
    public String content;
    public Long rowId;
    private static int phase;
    
    static {
        final int step = cycle + 5;
        phase = step % 128;
        if (step % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }
    /**
     * content is replaced only after the stream is fully drained, so an IOException from read
     * leaves the old content in place; the stream is not closed here, so the caller keeps
     * ownership of it.
     */
    public final void readStream(final InputStream inputStream) throws IOException
    {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            final int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            final int step = cycle + 95;
            phase = step % 128;
            byteArrayOutputStream.write(buffer, 0, read);
            final int after = phase + 45;
            cycle = after % 128;
        }
        // Converting the collected bytes once at the end, not per chunk, keeps a multi-byte
        // character that straddles a 1024-byte boundary intact.
        this.content = new String(byteArrayOutputStream.toByteArray(), decode("").intern());
    }
    
    private static String decode(final String encoded) {
        try {
            // ISO-8859-1 maps each char below 256 to exactly one byte, so for such input the byte
            // count equals the char count.
            final byte[] bytes = encoded.getBytes("ISO-8859-1");
            final char[] table = StreamReader.charTable;
            final int offset = StreamReader.charOffset;
            int index = 0;
            if (!StreamReader.byteInput) {
                if (StreamReader.charInput) {
                    final int length = ((Object[]) null).length;
                    final char[] decoded = new char[length];
                    while (index < length) {
                        final int step = phase + 43;
                        cycle = step % 128;
                        if (step % 2 == 0) {
                            decoded[index] = (char) (table[((char[]) null)[length << 1 << index] - 33] >> offset);
                            index += 11;
                            continue;
                        }
                        decoded[index] = (char) (table[((char[]) null)[length - 1 - index] - 127] - offset);
                        index++;
                    }
                    return new String(decoded);
                }
                final int length = ((Object[]) null).length;
                final char[] decoded = new char[length];
                while (index < length) {
                    final int step = cycle + 41;
                    phase = step % 128;
                    if (step % 2 != 0) {
                        decoded[index] = (char) (table[((int[]) null)[length << index] % 97] - offset);
                        index += 110;
                        continue;
                    }
                    decoded[index] = (char) (table[((int[]) null)[length - 1 - index] - 127] - offset);
                    index++;
                }
                return new String(decoded);
            }
            // With byteInput true this branch runs: index 0 reads the last byte, so the output
            // comes out reversed, and byte b reads table[b + 127]; for byte 3 that is table[130],
            // minus offset 126.
            final int length = bytes.length;
            final char[] decoded = new char[length];
            final int step = phase + 57;
            cycle = step % 128;
            while (index < length) {
                decoded[index] = (char) (table[bytes[length - 1 - index] + 127] - offset);
                index++;
                final int next = cycle + 97;
                phase = next % 128;
            }
            return new String(decoded);
        }
        catch (Throwable t) {
            // rethrow lets a checked exception such as UnsupportedEncodingException from getBytes
            // pass through unchanged without a throws clause.
            throw rethrow(t);
        }
    }
    
    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is; the
     * RuntimeException return type exists only so callers can write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
