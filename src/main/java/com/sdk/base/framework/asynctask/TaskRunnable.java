/*
 * Tags a Runnable with a fixed priority; run() just runs the wrapped task on the calling thread.
 */
package com.sdk.base.framework.asynctask;

final class TaskRunnable implements Runnable {
    final int priority;
    private final Runnable runnable;

    TaskRunnable(int priority, Runnable runnable) {
        this.priority = priority;
        this.runnable = runnable;
    }

    public void run() {
        runnable.run();
    }
}
