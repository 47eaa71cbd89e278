/*
 * Turns a named task into a DecodedText record. Any headers become extras, one fixed extra built
 * from decoded constants is added after them, and the url becomes the label. The static counters
 * change on each build and decode but play no part in the result.
 */
package com.fenronor.jedai.core.internal;

import java.util.Iterator;
import java.util.Map;

public final class HttpRequest extends BaseTask {

    private static int[] cipherKey = {};

    private static int primaryCounter = 1;

    private static int secondaryCounter = 0;

    /**
     * Read only in build, so it must be set before build or the label is null.
     */
    public String url;

    private Map<String, String> headers;

    public HttpRequest(String name) {
        super(name);
    }

    public HttpRequest(String name, Map<String, String> headers) {
        super(name);
        // headers stays null with the one-argument constructor, and build then skips the copy
        // loop.
        this.headers = headers;
    }

    @Override
    public final RequestRecord build() {
        DecodedText decoded = new DecodedText(this.name);
        if (this.headers != null) {
            int counter = primaryCounter + 79;
            secondaryCounter = counter % 128;
            Iterator<String> iterator = this.headers.keySet().iterator();
            counter = secondaryCounter + 117;
            primaryCounter = counter % 128;
            while (iterator.hasNext()) {
                counter = primaryCounter + 87;
                secondaryCounter = counter % 128;
                String key = iterator.next();
                decoded.extras.put(key, this.headers.get(key));
            }
        }
        // Put after the header copy, so a header with the same key is overwritten by this value.
        decoded.extras.put(decode(new int[]{}, 12).intern(), decode(new int[]{}, 16).intern());
        decoded.label = this.url;
        return decoded;
    }

    // Decrypts pairs of ints as 4-char blocks and keeps the first `length` chars
    private static String decode(int[] encoded, int length) {
        int counter = secondaryCounter + 25;
        primaryCounter = counter % 128;
        char[] block = new char[4];
        // Each pair of ints yields four chars, so four ints give eight chars before the result is
        // cut to length. The loop reads index + 1, so it expects an even count.
        char[] chars = new char[encoded.length << 1];
        // BlockCipher.process receives this copy rather than the shared static array.
        int[] key = cipherKey.clone();
        int index = 0;
        while (index < encoded.length) {
            counter = primaryCounter + 57;
            secondaryCounter = counter % 128;
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            BlockCipher.process(block, key, false);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        String result = new String(chars, 0, length);
        counter = secondaryCounter + 77;
        primaryCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }
}
