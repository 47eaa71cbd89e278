package com.fenronor.jedai.core.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A copy of android.os.AsyncTask: doInBackground runs on the given executor, onPostExecute on the
 * main looper, unless the task was cancelled.
 */
public abstract class JedAIAsyncTask {
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();

    public enum Status { PENDING, RUNNING, FINISHED }

    public volatile Status status = Status.PENDING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    private final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final FutureTask future;

    protected JedAIAsyncTask() {
        Callable worker = () -> {
            taskInvoked.set(true);
            Object result = null;
            try {
                result = doInBackground();
            } catch (Throwable t) {
                cancelled.set(true);
                throw t;
            } finally {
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
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = Status.RUNNING;
        executor.execute(future);
        return this;
    }

    private void postResult(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled.get()) {
                onPostExecute(result);
            }
            status = Status.FINISHED;
        });
    }

    // Called by the future when it ends
    static void postResultIfNotInvoked(JedAIAsyncTask task, Object result) {
        if (!task.taskInvoked.get()) {
            task.postResult(result);
        }
    }
}
