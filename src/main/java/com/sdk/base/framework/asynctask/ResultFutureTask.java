/*
 * Future whose completion hook posts a result only when the worker never started; otherwise the
 * worker has already posted its own.
 */
package com.sdk.base.framework.asynctask;

import com.sdk.base.framework.utils.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

final class ResultFutureTask<Result> extends FutureTask<Result> {
    private PriorityAsyncTask owner;

    ResultFutureTask(PriorityAsyncTask owner, Callable callable) {
        super(callable);
        this.owner = owner;
    }

    protected final void done() {
        try {
            if (!this.owner.taskInvoked.get()) {
                this.owner.postResult(get());
            }
        } catch (Exception e) {
            if (!this.owner.taskInvoked.get()) {
                // get throws when the future was cancelled before running, so the owner still
                // receives a null result.
                this.owner.postResult(null);
            }
            Logger.error("PriorityAsyncTask", e.getMessage(), this.owner.debug);
        }
    }
}
