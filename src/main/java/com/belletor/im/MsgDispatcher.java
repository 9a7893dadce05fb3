/*
 * Forwards each received message to whichever OnEventListener was set last; while none is set,
 * messages are silently dropped.
 */
package com.belletor.im;

import com.belletor.im.listener.OnEventListener;

/**
 * Hands decoded inbound messages to the app layer.
 */
public class MsgDispatcher {

    private OnEventListener mOnEventListener;

    public void setOnEventListener(OnEventListener listener) {
        this.mOnEventListener = listener;
    }

    public void receivedMsg(Object msg) {
        if (mOnEventListener != null) {
            mOnEventListener.dispatchMsg(msg);
        }
    }
}
