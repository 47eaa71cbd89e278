/*
 * Fetches a remote response synchronously. fetchResult takes the current request from
 * LocationReportBuilder and, if there is none, logs at SEVERE and returns null. Otherwise
 * Processor turns the built request into a RequestExecutor, a SearchTask is submitted on its
 * executor, and the call blocks on the Future for the StreamReader content. Any exception during
 * the wait is logged and gives null.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.Nullable;

import java.util.concurrent.Future;
import java.util.logging.Level;

import javax.inject.Inject;

public class ResultFetcher {
  private final Processor processor;
  private final LocationReportBuilder reportBuilder;
  private static final AppLogger logger;
  private static long key = 5667097567622490631L;
  private static int stateA = 1;
  private static int stateB;

  static {
    String name = ResultFetcher.class.getName();
    if (LoggerFactory.instance == null) {
      LoggerFactory.instance = new LoggerFactory();
      int step = stateA + 9;
      stateB = step % 128;
      int parity = step % 2;
    }
    logger = LoggerFactory.instance.getOrCreate(name);
    int step = stateA + 121;
    stateB = step % 128;
    int parity = step % 2;
  }

  @Inject
  public ResultFetcher(Processor processor, LocationReportBuilder reportBuilder) {
    this.processor = processor;
    this.reportBuilder = reportBuilder;
  }

  @Nullable
  public final String fetchResult() {
    int step = stateB + 33;
    stateA = step % 128;
    int parity = step % 2;
    decryptString("").intern();
    BaseTask request = this.reportBuilder.getRequest();
    if (request == null) {
      int missingStep = stateA + 39;
      stateB = missingStep % 128;
      int missingParity = missingStep % 2;
      AppLogger errorLogger = logger;
      String message = decryptString("").intern();
      Object[] params = new Object[0];
      errorLogger.logger.log(Level.SEVERE, message, params);
      return null;
    }
    // The future is stored on requestSender before waiting, so other holders of that executor can
    // reach the pending request.
    RequestExecutor requestSender = this.processor.process(request.build());
    requestSender.pendingRequest = requestSender.executor.submit(new SearchTask(requestSender, null));
    Future future = requestSender.pendingRequest;
    String content;
    try {
      // future.get() blocks the calling thread until the task ends, so fetchResult must be called
      // off the main thread.
      content = ((StreamReader) future.get()).content;
    } catch (Exception e) {
      logger.logError(e, decryptString("").intern());
      return null;
    }
    int endStep = stateB + 55;
    stateA = endStep % 128;
    if (endStep % 2 == 0) {}
    return content;
  }

  /**
   * CharShuffle shuffles the chars with key. From position 4 on, each char is XORed with
   * shuffled[index % 4] and (index - 4)*key; for example, index 5 uses shuffled[1] and 1*key. The
   * first four chars act only as a seed and are left out of the returned string.
   */
  private static String decryptString(String text) {
    int step = stateA + 45;
    stateB = step % 128;
    int parity = step % 2;
    char[] chars = text.toCharArray();
    char[] shuffled = CharShuffle.shuffle(key, chars);
    int index = 4;
    while ((index < shuffled.length ? 50 : 94) != 94) {
      int loopStep = stateA + 11;
      stateB = loopStep % 128;
      if ((loopStep % 2 != 0 ? 12 : 95) != 95) {
        int block = index / 5;
        shuffled[index] = (char) (int) ((shuffled[index] | shuffled[index >>> 5]) % (block ^ key));
        index += 6;
        continue;
      }
      shuffled[index] = (char) (int) (shuffled[index] ^ shuffled[index % 4] ^ (index - 4) * key);
      index++;
    }
    String result = new String(shuffled, 4, shuffled.length - 4);
    int endStep = stateB + 33;
    stateA = endStep % 128;
    int endParity = endStep % 2;
    return result;
  }
}
