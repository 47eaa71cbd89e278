/*
 * Sends a location search to a remote service and returns the response body as text. query appends
 * latitude, longitude, radius and the API key to baseUrl as query parameters. It then submits a
 * SearchTask through a RequestExecutor on the executor from ThreadPoolProvider and waits on its
 * Future for a StreamReader. Parameter names and log text come from decode, which runs char pairs
 * through TeaCipher with the four static keys. Any failure while waiting is logged and yields
 * null.
 */
package com.fenronor.jedai.core.internal;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.concurrent.Future;

public class LocationQueryClient {
    private static char key2 = '\u3ccd';
    private static char key0;
    private static char key3;
    private static char key1;
    private static int branchSeed;
    private static final AppLogger logger;
    private static int branchState;

    private final ThreadPoolProvider config;

    private final String baseUrl;
    private final String apiKey;

    static {
        branchSeed = 1;
        key0 = '\u4eba';
        key3 = '\u70b3';
        key1 = '\u12e3';
        String name = LocationQueryClient.class.getName();
        // Creates the shared LoggerFactory if none exists yet, so getOrCreate below has an
        // instance to call.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int i = branchState + 95;
            branchSeed = i % 128;
            if (i % 2 == 0) {}
        }
        logger = LoggerFactory.instance.getOrCreate(name);
        int i = branchSeed + 123;
        branchState = i % 128;
        int i1 = i % 2;
    }

    public LocationQueryClient(ThreadPoolProvider config, String apiKey, String baseUrl) {
        this.config = config;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    @Nullable
    public final String query(double latitude, double longitude, double radius) {
        Uri uri = Uri.parse(this.baseUrl).buildUpon()
                .appendQueryParameter(decode("").intern(), String.valueOf(latitude))
                .appendQueryParameter(decode("").intern(), String.valueOf(longitude))
                .appendQueryParameter(decode("").intern(), String.valueOf(radius))
                .appendQueryParameter(decode("").intern(), this.apiKey)
                .build();
        StringDecoder decoder = new StringDecoder(uri.toString());
        ThreadPoolProvider provider = this.config;
        RequestExecutor request = new RequestExecutor(decoder, provider.executor);
        // The Future is stored on the request before it is read back, so the request keeps a
        // handle to its pending task.
        request.pendingRequest = request.executor.submit(new SearchTask(request, null));
        Future first = request.pendingRequest;
        String content;
        try {
            // get blocks the calling thread until the task finishes, so query ties up whichever
            // thread calls it for the whole round trip.
            content = ((StreamReader) first.get()).content;
        } catch (Exception e) {
            logger.logError(e, decode("").intern());
            return null;
        }
        int i = branchState + 111;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return content;
        }
        int length = ((Object[]) null).length;
        return content;
    }

    // Decodes an encoded string two characters at a time; the first decoded char holds the length
    private static String decode(String str) {
        int i = branchState + 91;
        branchSeed = i % 128;
        int i1 = i % 2;
        // Input must have an even length, since each step also reads input[index + 1]; a 6-char
        // input is deciphered as pairs 0–1, 2–3 and 4–5.
        char[] input = str.toCharArray();
        char[] output = new char[input.length];
        char[] block = new char[2];
        int i2 = branchSeed + 117;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {}
        for (int index = 0; index < input.length; index += 2) {
            int i4 = branchSeed + 85;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            block[0] = input[index];
            int next = index + 1;
            block[1] = input[next];
            TeaCipher.decipher(block, key0, key1, key2, key3);
            output[index] = block[0];
            output[next] = block[1];
        }
        // If output[0] is 3, the result is output[1] through output[3].
        char length = output[0];
        return new String(output, 1, length);
    }
}
