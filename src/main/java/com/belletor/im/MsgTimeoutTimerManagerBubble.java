/*
 * Tracks FPMessages awaiting the server's sent report, keyed by msg id, and resends them from one
 * daemon timer thread. Each add starts a chain of one-shot tasks that resend and reschedule until
 * remove or the count limit takes the id out of the concurrent map, which the timer thread and
 * other threads share.
 */
package com.belletor.im;

import com.belletor.im.interf.IMSClientInterfaceBubble;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resends a message every resend interval until the server's sent report removes it, at most
 * resend-count times.
 */
public class MsgTimeoutTimerManagerBubble {

    private final IMSClientInterfaceBubble imsClient;
    private final Map<Long, Probufxinleimmessage.FPMessage> pending = new ConcurrentHashMap<>();
    private final Timer timer = new Timer("im-resend", true);

    public MsgTimeoutTimerManagerBubble(IMSClientInterfaceBubble imsClient) {
        this.imsClient = imsClient;
    }

    public void add(Probufxinleimmessage.FPMessage msg) {
        // put returns null only for a new id, so re-adding a pending id keeps its running chain
        // rather than starting another.
        if (pending.put(msg.getMsgId(), msg) == null) {
            schedule(msg.getMsgId(), 1);
        }
    }

    private void schedule(long msgId, int times) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Probufxinleimmessage.FPMessage msg = pending.get(msgId);
                if (msg == null) {
                    return;
                }
                // With a resend count of 3, tasks 1 to 3 resend and task 4 gives up, so a message
                // goes out four times counting the first send.
                if (times > imsClient.getResendCount()) {
                    pending.remove(msgId);
                    Outim.out("no sent report for " + msgId);
                    return;
                }
                imsClient.sendMsg(msg, false);
                schedule(msgId, times + 1);
            }
        }, imsClient.getResendInterval());
    }

    public void remove(long msgId) {
        pending.remove(msgId);
    }

    /**
     * After a reconnect, everything still waiting goes out again at once.
     */
    public void onResetConnected() {
        for (Probufxinleimmessage.FPMessage msg : pending.values()) {
            imsClient.sendMsg(msg, false);
        }
    }

    public void clear() {
        pending.clear();
        // The timer cannot schedule after cancel, so a cleared manager must not be reused.
        timer.cancel();
    }
}
