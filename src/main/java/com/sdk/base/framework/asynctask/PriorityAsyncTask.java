/*
 * Base for one-shot background tasks: execute hands a FutureTask that wraps a WorkerCallable to a
 * shared SerialExecutor, the worker runs doInBackground, and the result and any progress are
 * posted to a single main-thread handler. The cancelled flag stops progress posts, and taskInvoked
 * lets the future's done callback tell whether the worker already posted the result.
 */
package com.sdk.base.framework.asynctask;

import com.sdk.base.framework.config.DefaultFlags;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PriorityAsyncTask<Params, Progress, Result> {
    final AtomicBoolean cancelled = new AtomicBoolean();
    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private static final MainThreadHandler sHandler = new MainThreadHandler((byte) 0);
    private final PriorityWorker<Params, Result> worker;
    private final FutureTask<Result> future;
    private static Executor sDefaultExecutor = new SerialExecutor();
    private volatile boolean executed = false;
    protected Boolean debug = DefaultFlags.debug;

    Result postResult(Result result) {
        // Message code 1 makes MainThreadHandler call finish with this result on the main thread.
        sHandler.obtainMessage(1,
                new TaskMessage(this, new Object[] { result })).sendToTarget();
        return result;
    }

    // Completion hook on the main thread; it only reads the cancelled state.
    void finish(Result result) {
        this.cancelled.get();
    }

    protected abstract Result doInBackground(Params... uParams);

    protected void onProgressUpdate(Progress... uProgress) {
    }

    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    public void cancel() {
        cancel(true);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.cancelled.set(true);
        // Cancels the future with interruption allowed; if the worker had not started yet,
        // ResultFutureTask then posts a null result.
        return this.future.cancel(true);
    }

    protected final void publishProgress(Progress... values) {
        if (!this.cancelled.get())
            sHandler.obtainMessage(2,
                    new TaskMessage(this, values)).sendToTarget();
    }

    public final PriorityAsyncTask<Params, Progress, Result> execute(Params... params) {
        Executor exec = sDefaultExecutor;
        // A task runs only once; a second execute throws before anything is queued.
        if (this.executed) {
            throw new IllegalStateException("Cannot execute task: the task is already executed.");
        }
        this.executed = true;
        // The parameters are handed to the worker before it is queued, so they are in place when
        // call runs.
        this.worker.params = params;
        exec.execute(new TaskRunnable(0, this.future));
        return this;
    }

    public PriorityAsyncTask() {
        this.worker = new WorkerCallable<Params, Result>(this);
        this.future = new ResultFutureTask<Result>(this, this.worker);
    }
}
