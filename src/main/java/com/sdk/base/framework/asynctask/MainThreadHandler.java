/*
 * Main-looper handler that delivers task messages: code 1 passes the first value to the task's
 * finish, code 2 passes all values to onProgressUpdate, and other codes are ignored.
 */
package com.sdk.base.framework.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadHandler extends Handler {
    private MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    MainThreadHandler(byte unused) {
        this();
    }

    public final void handleMessage(Message msg) {
        TaskMessage message = (TaskMessage) msg.obj;
        switch (msg.what) {
            case 1:
                message.task.finish(message.values[0]);
                return;
            case 2:
                message.task.onProgressUpdate(message.values);
                return;
        }
    }
}
