/*
 * Runs a subclass's doInBackground on an executor the caller picks and hands the result to
 * onPostExecute on the main thread. The constructor wraps the work in a Callable inside an
 * AsyncTaskFuture, and executeOnExecutor moves status from PENDING to RUNNING before it submits
 * that future. The Callable posts its result from a finally block. The future's done() posts again
 * only when the Callable never started, so a result reaches the main thread whether or not the
 * work ran. The posted runnable skips onPostExecute when cancelled is set and then marks the task
 * FINISHED.
 */
package com.fenronor.jedai.core.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A copy of android.os.AsyncTask: doInBackground runs on the given executor, onPostExecute on the
 * main looper, unless the task was cancelled.
 */
public abstract class JedAIAsyncTask {
    /**
     * Cached pool: it creates threads as needed, reuses idle ones and has no upper bound on the
     * thread count.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

    public enum Status { PENDING, RUNNING, FINISHED }

    /**
     * volatile, so the FINISHED write made on the main thread is seen by any thread that later
     * calls executeOnExecutor.
     */
    public volatile Status status = Status.PENDING;
    /**
     * Set by the Callable when doInBackground throws. The runnable from postResult checks it
     * before it calls onPostExecute.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Records that the Callable started, which tells done() that the finally block has already
     * posted a result.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final FutureTask future;

    protected JedAIAsyncTask() {
        Callable worker = () -> {
            // Set before doInBackground runs, so a task that throws still counts as invoked and
            // done() does not post a second time.
            taskInvoked.set(true);
            Object result = null;
            try {
                result = doInBackground();
            } catch (Throwable t) {
                // Marking the task cancelled makes the null result, posted from finally, skip
                // onPostExecute. The rethrow then completes the future exceptionally.
                cancelled.set(true);
                throw t;
            } finally {
                // Runs on success and on throw alike. After a throw, result is still null.
                postResult(result);
            }
            return result;
        };
        future = new AsyncTaskFuture(this, worker);
    }

    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    public final JedAIAsyncTask executeOnExecutor(Executor executor, Void... params) {
        // A task runs at most once: a second call finds RUNNING or FINISHED and gets
        // IllegalStateException.
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = Status.RUNNING;
        executor.execute(future);
        return this;
    }

    private void postResult(Object result) {
        // Each post makes a Handler on the main looper, so onPostExecute and the FINISHED write
        // run on the main thread, whatever worker produced the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled.get()) {
                onPostExecute(result);
            }
            // Set even when onPostExecute was skipped, so a cancelled task also ends in FINISHED.
            status = Status.FINISHED;
        });
    }

    // Called by the future when it ends
    static void postResultIfNotInvoked(JedAIAsyncTask task, Object result) {
        // Posts only when the Callable never ran, for example when the future was cancelled before
        // it started. Otherwise the Callable's finally block has already posted.
        if (!task.taskInvoked.get()) {
            task.postResult(result);
        }
    }

    /**
     * FutureTask whose done() hook, which FutureTask calls once the run completes or is cancelled,
     * forwards the outcome to the owning task.
     */
    static final class AsyncTaskFuture extends FutureTask
    {
      private static int opaqueState = 1;
      private static int lengthSeed = 41;
      private static int firstCharBase = -897918308;
      private static int indexBase = 878728048;
      private static int opaqueMirror;
      private static byte[] deltas = {};
      private JedAIAsyncTask task;

      AsyncTaskFuture(JedAIAsyncTask task, Callable callable)
      {
        super(callable);
        this.task = task;
      }

      @Override 
      protected final void done()
      {
          int state = opaqueState + 59;
          opaqueMirror = state % 128;
          int v0;
          if (state % 2 != 0)
          {
              v0 = 75;
          }
          else
          {
              v0 = 47;
          }
          try
          {
              if (v0 == 47)
              {
                  // done() runs after completion, so get() returns at once. On a normal finish the
                  // result is passed on, but postResultIfNotInvoked ignores it because the
                  // Callable ran.
                  JedAIAsyncTask.postResultIfNotInvoked(this.task, this.get());
                  return;
              }
              JedAIAsyncTask.postResultIfNotInvoked(this.task, this.get());
              // integrity trap: always fails with ArithmeticException
              int v4 = 29 / 0;
          }
          catch (InterruptedException e)
          {
              return;
          }
          catch (ExecutionException e)
          {
              // A throwable from doInBackground arrives wrapped in ExecutionException. Its cause
              // is rethrown inside a RuntimeException from done(), on the thread that ran the
              // future.
              throw new RuntimeException(decodeMessage().intern(), e.getCause());
          }
          catch (CancellationException e)
          {
              // For a cancelled future, get() throws, and a null result is posted only if the
              // Callable never started.
              JedAIAsyncTask.postResultIfNotInvoked(this.task, null);
          }
      }

      /**
       * Rebuilds the error message from the encoded delta table.
       */
      private static String decodeMessage()
      {
          StringBuilder builder = new StringBuilder();
          int length = lengthSeed + 9;
          int count = 1;
          int lengthFromTable;
          if ((length == -1 ? 0 : 1) != 1)
          {
              lengthFromTable = 1;
          }
          else
          {
              lengthFromTable = 0;
          }
          if ((lengthFromTable != 0 ? 1 : 0) != 0)
          {
              int state = opaqueMirror + 65;
              opaqueState = state % 128;
              if ((deltas != null ? 0 : 1) != 1)
              {
                  length = (byte) (deltas[indexBase - 878728048] + lengthSeed);
              }
              else
              {
                  length = (short) (((short[]) null)[indexBase - 878728048] + lengthSeed);
                  int nullState = opaqueMirror + 9;
                  opaqueState = nullState % 128;
              }
          }
          if (length > 0)
          {
              int index = -878728048 + length - 2 + indexBase + ((lengthFromTable == 0 ? 1 : 0) ^ 1);
              char c = (char) (firstCharBase + 897918373);
              builder.append(c);
              while (count < length)
              {
                  if (deltas != null)
                  {
                      int state = opaqueState + 87;
                      opaqueMirror = state % 128;
                      int nextIndex;
                      int next;
                      if (state % 2 != 0)
                      {
                          byte[] table = deltas;
                          nextIndex = index + 114;
                          next = c << (byte) table[index];
                      }
                      else
                      {
                          byte[] table = deltas;
                          nextIndex = index - 1;
                          next = c + (byte) table[index];
                      }
                      c = (char) next;
                      index = nextIndex;
                  }
                  else
                  {
                      c += (short) ((short[]) null)[index];
                      index--;
                  }
                  builder.append(c);
                  count++;
                  int afterState = opaqueMirror + 71;
                  opaqueState = afterState % 128;
              }
          }
          return builder.toString();
      }

    }
}
