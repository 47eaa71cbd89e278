package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.zip.GZIPOutputStream;

/**
 * Execute and handle network operations
 */
public class RequestExecutor {

  @SuppressWarnings("unused")
  final private static AppLogger log;

  static {
    if (LoggerFactory.instance == null) {
      LoggerFactory.instance = new LoggerFactory();
    }
    log = LoggerFactory.instance.getOrCreate(RequestExecutor.class.getName());
  }

  public ExecutorService executor;
  public Future pendingRequest;
  private final int gzipThreshold = 150;
  private RequestRecord request;

  public RequestExecutor(@NonNull RequestRecord request, @NonNull ExecutorService executor) {
    this.request = request;
    this.executor = executor;
  }

  final StreamReader executeRequest(@Nullable ResultCallback callback) throws IOException {
    HttpURLConnection connection = null;
    try {
      // message and arguments are built but not used
      decodeString(false, new int[]{}, "").intern();
      (new Object[1])[0] = request;
      connection = (HttpURLConnection) request.toUrl().openConnection();
      connection.setRequestMethod(request.getType());
      connection.setRequestProperty(decodeString(true, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern());
      for (Map.Entry<String, String> pair : request.extras.entrySet()) {
        connection.addRequestProperty(pair.getKey(), pair.getValue());
      }
      if (request.getType().equals(decodeString(false, new int[]{}, "").intern())) {
        final DecodedText postRequest = (DecodedText) request;
        if (postRequest.label != null) {
          connection.setDoOutput(true);
          if (postRequest.label.length() >= gzipThreshold) {
            connection.addRequestProperty(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "\u0001\u0001\u0001\u0001").intern());
          }
          OutputStream output = connection.getOutputStream();
          if (!(postRequest.label.length() < gzipThreshold)) {
            output = new GZIPOutputStream(output);
          }
          final Writer writer = new BufferedWriter(new OutputStreamWriter(output, decodeString(true, new int[]{}, null).intern()));
          writer.write(postRequest.label);
          writer.flush();
          writer.close();
          output.close();
        }
      }
      final StreamReader response = new StreamReader();
      response.rowId = request.rowId;
      response.responseCode = connection.getResponseCode();
      response.responseMessage = connection.getResponseMessage();

      InputStream rawStream = connection.getInputStream();
      response.readStream(rawStream);
      rawStream.close();
      // message and arguments are built but not used
      decodeString(false, new int[]{}, "").intern();
      (new Object[1])[0] = request;
      if (callback != null) {
        callback.onSuccess();
      }
      return response;
    } catch (Exception ex) {
      log.logger.log(Level.SEVERE, decodeString(true, new int[]{}, "").intern(), new Object[]{request});
      if (callback == null) {
        throw ex;
      } else {
        callback.onError(ex);
      }
      return null;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private static String decodeString(boolean isLabel, int[] codes, String key) throws UnsupportedEncodingException {
    Object keyBytes = key;
    if (key != null) {
      keyBytes = key.getBytes("");
    }
    int i = 0;
    byte[] b_key = (byte[]) keyBytes;
    int xor_key = codes[i++];
    int len = codes[i++];
    int cap = codes[i++];
    int type = codes[i++];
    char[] b_code = new char[len];
    System.arraycopy(charTable, xor_key, b_code, 0, len);
    if (b_key != null) {
      char[] buf = new char[len];
      char p_chr;
      p_chr = (char) 0;
      for (int j = 0; j < len; j++) {
        if (b_key[j] == 1) {
          buf[j] = (char) ((b_code[j] << 1) + 1 - p_chr);
        } else {
          buf[j] = (char) ((b_code[j] << 1) - p_chr);
        }
        p_chr = buf[j];
      }
      b_code = buf;
    }
    if ((type > 0)) {
      char[] buf = new char[len];
      System.arraycopy(b_code, 0, buf, 0, len);
      System.arraycopy(buf, 0, b_code, (len - type), type);
      System.arraycopy(buf, type, b_code, 0, (len - type));
    }
    if (isLabel) {
      final char[] buf = new char[len];
      for (int j = 0; j < len; j++) {
        buf[j] = b_code[len - j - 1];
      }
      b_code = buf;
    }
    if (cap > 0) {
      for (int j = 0; j < len; j++) {
        b_code[j] = (char) (b_code[j] - codes[2]);
      }
    }
    return new String(b_code);
  }

  static int sequence = 1;
  static int opCounter;
  private static char[] charTable = {};

}
