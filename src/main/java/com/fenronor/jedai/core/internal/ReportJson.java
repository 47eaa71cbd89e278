/*
 * Builds a small nested JSON report from a name/value pair and two parallel groups of boolean
 * flags. The JSON is produced by toString with Android's JsonWriter. The root object holds two
 * objects. The first carries names.name and names.value. The second holds one object per flag
 * group, each with an enabled flag and a details.enabled flag. Key names and the indent text come
 * from the private decode routine at call time. Every flag starts as true, so callers only switch
 * off what they need before calling toString.
 */
package com.fenronor.jedai.core.internal;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public final class ReportJson {
    private static long decodeKey = 133603237678856835L;
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * Package-private, so only code in this package can change the name/value pair.
     */
    Names names = new Names();
    /**
     * Public and mutable, so callers set flags directly on the nested objects before rendering.
     */
    public Config config = new Config();

    public static final class Config {
        public PrimaryFlags primary = new PrimaryFlags();
        public SecondaryFlags secondary = new SecondaryFlags();

        public static final class SecondaryFlags {
            public boolean enabled = true;
            public SecondaryDetails details = new SecondaryDetails();

            public static final class SecondaryDetails {
                public boolean enabled = true;
            }
        }

        public static final class PrimaryFlags {
            public boolean enabled = true;
            public PrimaryDetails details = new PrimaryDetails();

            public static final class PrimaryDetails {
                public boolean enabled = true;
            }
        }
    }

    public static final class Names {
        private static int flowIndex;
        private static long decodeKey = -2946218453167355514L;
        private static int flowState = 1;
        /**
         * Computed once per instance, and intern() returns the canonical pooled copy of the
         * decoded text.
         */
        String name = decode("").intern();
        int value = 0;

        // Decodes a hidden string constant keyed by its first character.
        private static String decode(String str) {
            int i = flowState + 45;
            flowIndex = i % 128;
            char[] toCharArray = str.toCharArray();
            // The first character is the seed and is not part of the output, so the result is one
            // character shorter than the input.
            char seed = toCharArray[0];
            int length = toCharArray.length;
            int index = 1;
            char[] cArr = new char[length - 1];
            int i2 = flowState + 115;
            flowIndex = i2 % 128;
            for (; index < toCharArray.length; index++) {
                // Each output character is the input character XOR index*seed XOR decodeKey,
                // narrowed to its low 16 bits.
                cArr[index - 1] = (char) (int) (toCharArray[index] ^ index * seed ^ decodeKey);
            }
            return new String(cArr);
        }
    }

    @Override
    public final String toString() {
        // Writing into a StringWriter, so the JSON text is collected in memory and returned as a
        // String.
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        jsonWriter.setIndent(decode(-888690197, "", '\u45d3', "", "").intern());
        // If the writer throws an IOException, the trace is printed and whatever text was written
        // up to that point is still returned.
        try {
            // Each beginObject must be matched by an endObject in order; JsonWriter rejects
            // mis-nested calls with an IllegalStateException.
            jsonWriter.beginObject();
            jsonWriter.name(decode(0, "", '\0', "", "").intern());
            jsonWriter.beginObject();
            jsonWriter.name(decode(766871455, "", '\0', "", "").intern()).value(this.names.name);
            jsonWriter.name(decode(2134972723, "", '\uf468', "", "").intern()).value(this.names.value);
            jsonWriter.endObject();
            jsonWriter.name(decode(-433318056, "", '\0', "", "").intern());
            jsonWriter.beginObject();
            jsonWriter.name(decode(768893678, "", '\0', "", "").intern());
            jsonWriter.beginObject();
            jsonWriter.name(decode(0, "", '\u38ab', "", "").intern()).value(this.config.primary.enabled);
            jsonWriter.name(decode(0, "", '\0', "", "").intern()).value(this.config.primary.details.enabled);
            jsonWriter.endObject();
            jsonWriter.name(decode(0, "", '\u76df', "", "").intern());
            jsonWriter.beginObject();
            // These use the same decode arguments as the primary group's keys, so both flag groups
            // are written under matching key names.
            jsonWriter.name(decode(0, "", '\u38ab', "", "").intern()).value(this.config.secondary.enabled);
            jsonWriter.name(decode(0, "", '\0', "", "").intern()).value(this.config.secondary.details.enabled);
            jsonWriter.endObject();
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = stringWriter.toString();
        int i = flowIndex + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = 90 / 0;
        }
        return result;
    }

    // Decodes a hidden string constant.
    private static String decode(int shift, String key, char mask, String seed, String data) {
        char[] toCharArray = data.toCharArray();
        char[] seedChars = seed.toCharArray();
        char[] keyChars = key.toCharArray();
        // State starts as a copy of seed and the mixing key as a copy of key, so the caller's
        // strings are not altered. This requires seed to have at least one character and key at
        // least three.
        char[] state = seedChars.clone();
        char[] mixKey = keyChars.clone();
        state[0] = (char) (mask ^ state[0]);
        mixKey[2] += (char) shift;
        // The result has exactly as many characters as data.
        int length = toCharArray.length;
        char[] result = new char[length];
        int i = flowState + 63;
        flowIndex = i % 128;
        int index = 0;
        while (index < length) {
            int i2 = flowIndex + 85;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                // CharMixer advances the state from the mixing key and the current index before
                // each character is produced. Each output character therefore depends on every
                // earlier step.
                CharMixer.mix(state, mixKey, index);
                result[index] = (char) (int) (toCharArray[index] ^ state[(index + 3) % 4] ^ decodeKey);
                index++;
                continue;
            }
            CharMixer.mix(state, mixKey, index);
            result[index] = (char) (int) ((toCharArray[index] & state[(index + 2) % 4]) - decodeKey);
            index += 42;
        }
        return new String(result);
    }
}
