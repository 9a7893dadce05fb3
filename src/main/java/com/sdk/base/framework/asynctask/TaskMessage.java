/*
 * Pairs a PriorityAsyncTask with an array of values; both fields are final.
 */
package com.sdk.base.framework.asynctask;

final class TaskMessage {
    final PriorityAsyncTask task;
    final Object[] values;

    TaskMessage(PriorityAsyncTask task, Object[] values) {
        this.task = task;
        this.values = values;
    }
}
