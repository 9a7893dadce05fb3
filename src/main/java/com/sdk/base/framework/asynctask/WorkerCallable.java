/*
 * Worker that marks the task as invoked, lowers its thread to background priority and posts the
 * doInBackground result to the main thread.
 */
package com.sdk.base.framework.asynctask;

import android.os.Process;

final class WorkerCallable<Params, Result> extends PriorityWorker<Params, Result> {
    private PriorityAsyncTask<Params, ?, Result> task;

    WorkerCallable(PriorityAsyncTask<Params, ?, Result> task) {
        super((byte) 0);
        this.task = task;
    }

    public final Result call() {
        this.task.taskInvoked.set(true);
        Process.setThreadPriority(10);
        return this.task.postResult(this.task.doInBackground(params));
    }
}
