/*
 * Owns one IM session: the constructor fills the shared UserInfo and connects, and a login reply
 * marks it online and starts HeartService. Kick, exit or connection loss take it offline with a
 * reason code: 0 for exit, 1 for connect failure, 2 for CallbackUnconnect, or the server's kick
 * code. Outgoing text is stored as sending and flips to sent when the server acknowledges its id.
 * Inbound messages are answered with a receipt and update a per-peer conversation. The newest
 * instance becomes the static one.
 */
package sdk.xinleim.imconnect;

import android.content.Context;
import android.content.Intent;

import com.belletor.im.netty.MyByteToMessagegDecoder;
import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import sdk.xinleim.data.MessageType;
import sdk.xinleim.data.UserInfo;
import sdk.xinleim.im.IMSClientBootstrap;
import sdk.xinleim.im.IMSConnectStatusListener;
import sdk.xinleim.im.IMSEventListener;
import sdk.xinleim.im.MessageBuilder;
import sdk.xinleim.im.MessageProcessor;
import sdk.xinleim.netutil.DeviceUuidUtils;
import sdk.xinleim.netutil.OnReviceveMessageLister;
import sdk.xinleim.netutil.OnSendMessageSucessLister;
import sdk.xinleim.roomdata.ConversationDao;
import sdk.xinleim.roomdata.ConversationData;
import sdk.xinleim.roomdata.ConversationDatabase;
import sdk.xinleim.roomdata.MessageContentDao;
import sdk.xinleim.roomdata.MessageContentData;
import sdk.xinleim.roomdata.MessageContentDatabase;
import sdk.xinleim.service.HeartService;

/**
 * The IM SDK facade: connects on creation, logs in, sends and stores chat messages, and reports
 * what arrives to the OnReviceveMessageLister. Callbacks and database work run on one background
 * thread; the getters wait for it.
 */
public class XinleImUitls {

    // The IM server, a setting: in runs and tests the name maps to this machine.
    public static String IM_HOST = "im.dev.service.example";
    /**
     * Host and port are read each time connect() builds the server list, so a change applies to
     * the next connect.
     */
    public static int IM_PORT = 9601;
    // Dev key pair of the IM link; both ends encrypt with the public and decrypt with the private key.
    public static final String RSA_PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDfgZrc+OUZcpQaQ2qiVXl+BfiZksb0WrglJTVHR2Kt3FuwjzMwM33kLhehDy2MR0wS7k1UdHfU02Z8brytzKpFt4Rlbgv0tJvD7QuMfvwqo/A/OnAdPaiEa/Ch0/pMwGbkRx1zM8PJAaSZth//Fqel+6Fuss8oZ8NLkk008HS27wIDAQAB-----END PUBLIC KEY-----";
    /**
     * Given to the inbound frame decoder in connect(); the public key instead goes into
     * UserInfo.Rsakey, which is used when packing outgoing frames.
     */
    public static final String RSA_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgCFDnFXUQ+Igwr89VncsGnBohYZrC3J+JqRmmXtfIMzFCeRHc7fC8OGLbRorzIlC0CYBEpUGSUxGAF2r1DNPgmusD2DerD4nRGwK/J6v6GhM4d+/Zwv1E97wR43cTIe2EPD+btLEjPUUYUjq7lJcZo3G/8Lj0P6kM2lalpso4wMBTEpkFdwAiKEEHRLkIJLe7LBguNlDagoQMeevaoE3Ot/VbBcX2r/+BHdqY5kA5dJtUD+bHpbdjUfS/C8bmgxsH2Hjn2L66YcwZhuC1JK02DBjnh1qVkork++qgxrPzBtYoEgQT4KntP+erhXeiahXl5ow2knzXjL5UQCqSQaOlsbAMGr37AnEY78CHzIpBMGTGW7YoPhROw0uC9Jz/eM0PM0Zv1pysS0Lc4eCS4Rjsk6MiV2Ti7Z0rsk+ZUesWGyo6zOi4nGkHkr59Y+xRVo7JmUYnNS25sBjtMgj3HwGuTdze32eUSlgkZeq6K2RtfjTdBR58NFoaDBvP7ABMv54BUz0jTjYD/Ko/WuHQDflN3TOi0N7ZDEDPRvO4ap7nviCKqgRsB3R4juA4P5EPwbvp40QD5s0YoxDS1Ao1eLhUbPkBSbNu0eLx2fqiCHDlBHrWMBvYCdgE2IKCI8c+dF9RcDJIHmvcl/wQR++zuJxxGKjsgsYig713fBbTMuWBKTq7YywqPvYDYMG1oXiDBwHnPl/bEhbEOfCKAVTP5XBzM7iFkcS5bmYwRi2LYaNH7FkZCqVt+/7r3yqnXxjTCR7QXANQUqHp+a81imVZu/51skoFqOLEEXGvHDQD9=";
    // from of server notifications
    public static final String SYSTEM_SENDER = "system";

    public static final String SEND_STATUS_SENDING = "0";
    public static final String SEND_STATUS_SENT = "1";

    /**
     * Captured by the thread factory so query() can tell when it already runs on the IO thread.
     */
    private static volatile Thread ioThread;
    /**
     * A single daemon thread runs database writes and listener callbacks strictly in queue order.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        ioThread = new Thread(r, "xinleim-io");
        ioThread.setDaemon(true);
        return ioThread;
    });
    private static final AtomicLong SEQ = new AtomicLong();
    /**
     * Set by every constructor, so the newest instance wins; stop() uses it to tell whether this
     * instance still owns the connection.
     */
    private static volatile XinleImUitls instance;

    private final Context context;
    private final String userId;
    private final MessageContentDao messageDao;
    private final ConversationDao conversationDao;
    /**
     * Maps an outgoing id to its row and per-message listener, held until acknowledged; removal in
     * onSent turns a repeated acknowledgment into a no-op.
     */
    private final Map<Long, Object[]> sending = new ConcurrentHashMap<>();
    private volatile OnReviceveMessageLister listener = new OnReviceveMessageLister();
    private volatile String currentChatUserId = "";
    private volatile boolean closed;
    /**
     * True only between a login reply and the next kick, exit, connect failure or
     * CallbackUnconnect.
     */
    private volatile boolean online;
    /**
     * Keeps HeartService to one start per login cycle and stops it only if it was started.
     */
    private boolean heartStarted;

    private final IMSConnectStatusListener connectStatusListener = new IMSConnectStatusListener() {
        @Override
        public void onConnectFailed() {
            // Reports code 1 only on the change from online to offline, so repeated failures while
            // offline stay silent.
            if (online) {
                online = false;
                IO.execute(() -> listener.onImDisConnect(1));
            }
        }
    };

    /**
     * env: 1 release, 0 debug; both use the IM_HOST setting.
     */
    public XinleImUitls(Context context, String appId, String userId, int env) {
        this.context = context.getApplicationContext();
        this.userId = userId;
        // Published before connect() so getInstance() already returns this object while the
        // connection comes up.
        instance = this;
        // Filled before connect(), since the event listener reads uid, appid and imei from
        // UserInfo for the handshake; user_token is not set here, so whatever it already holds is
        // used.
        UserInfo.context = this.context;
        UserInfo.appid = appId;
        UserInfo.uid = userId;
        UserInfo.Rsakey = RSA_PUBLIC_KEY;
        UserInfo.imei = new DeviceUuidUtils(this.context).getDeviceUuid().toString();
        UserInfo.cid = "";
        messageDao = MessageContentDatabase.getInstance(this.context).getMessageConentDao();
        conversationDao = ConversationDatabase.getInstance(this.context).getConversationDao();
        connect();
    }

    public static XinleImUitls getInstance() {
        return instance;
    }

    public void setOnReciveMeesageListener(OnReviceveMessageLister listener) {
        this.listener = listener;
    }

    public void connect() {
        closed = false;
        // For example, host h and port 9601 give [{"host":"h","port":9601}].
        String servers = "[{\"host\":\"" + IM_HOST + "\",\"port\":" + IM_PORT + "}]";
        IMSClientBootstrap bootstrap = IMSClientBootstrap.getInstance();
        bootstrap.setisNotActive();
        bootstrap.init(userId, UserInfo.user_token, servers, 0, new IMSEventListener(this), connectStatusListener, new MyByteToMessagegDecoder(RSA_PRIVATE_KEY));
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Connected and logged in.
     */
    public boolean isAlive() {
        return online;
    }

    /**
     * Marks closed and offline first; TCP is closed only while this is the current instance, so a
     * replaced object cannot drop a newer one's connection.
     */
    private void stop() {
        closed = true;
        online = false;
        if (instance == this && IMSClientBootstrap.getInstance().isActive()) {
            IMSClientBootstrap.getInstance().CloseTcp();
        }
        if (heartStarted) {
            heartStarted = false;
            try {
                context.stopService(new Intent(context, HeartService.class));
            } catch (Exception e) {
                Outim.out("stop HeartService: " + e);
            }
        }
    }

    public void exitIm() {
        // Returns if already closed, so exit code 0 is reported at most once per connect, and not
        // at all after a kick.
        if (closed) {
            return;
        }
        stop();
        IO.execute(() -> listener.onImDisConnect(0));
    }

    /**
     * Unlike the connect-failure path, this reports code 2 even when already offline.
     */
    public void CallbackUnconnect() {
        online = false;
        IO.execute(() -> listener.onImDisConnect(2));
    }

    public void onLogin(String cid) {
        // This cid becomes the from of later sends and the to of receipts.
        UserInfo.cid = cid;
        online = true;
        if (!heartStarted) {
            heartStarted = true;
            try {
                context.startService(new Intent(context, HeartService.class));
            } catch (Exception e) {
                Outim.out("start HeartService: " + e);
            }
        }
        IO.execute(() -> listener.onConectCommlete(cid));
    }

    public void onKick(long code) {
        stop();
        IO.execute(() -> listener.onKickOut(code));
    }

    public void onSent(long msgId) {
        // An id not registered by sendTextMessage, or already acknowledged, finds nothing and is
        // ignored.
        Object[] sent = sending.remove(msgId);
        if (sent == null) {
            return;
        }
        IO.execute(() -> {
            MessageContentData row = (MessageContentData) sent[0];
            row.setSendStatus(SEND_STATUS_SENT);
            // The row already carries its database id, because save was queued before the message
            // went out and runs first on the single IO thread.
            messageDao.update(row);
            if (sent[1] != null) {
                ((OnSendMessageSucessLister) sent[1]).onSendSucess(row);
            }
            listener.onSendMessageSucess(row);
        });
    }

    /**
     * Stores a message once (by id and sender), reports it and answers with a received report.
     */
    public void onMessage(Probufxinleimmessage.FPMessage fpMessage, boolean offLine) {
        try {
            // The receipt is sent on the caller's thread before the duplicate check, so the server
            // gets one even for a message already stored.
            Probufxinleimmessage.FPMessage report = Probufxinleimmessage.FPMessage.newBuilder()
                    .setMsgId(fpMessage.getMsgId()).setFrom(fpMessage.getFrom()).setTo(UserInfo.cid).build();
            MessageProcessor.getInstance().sendMsg(NettyTcpClient.pack(report.toByteArray(), UserInfo.Rsakey, UserInfo.appid), NettyTcpClient.ACTION_RECEIVED);
        } catch (Exception e) {
            Outim.out("received report failed: " + e);
        }
        IO.execute(() -> {
            // A duplicate is a message with the same id, sender and owner; it is neither stored
            // nor reported again. The check and the insert share the IO thread, so two copies
            // cannot both pass.
            if (messageDao.getMessageByMsgId(String.valueOf(fpMessage.getMsgId()), fpMessage.getFrom(), userId) != null) {
                return;
            }
            MessageContentData row = new MessageContentData();
            row.setMsg_id(String.valueOf(fpMessage.getMsgId()));
            row.setFromid(fpMessage.getFrom());
            // Inbound rows put the peer who wrote here and outbound rows put the recipient, so in
            // both cases it names the other party and keys the conversation.
            row.setSenderId(fpMessage.getFrom());
            row.setOwenid(userId);
            row.setChatType("chat");
            row.setMessageType(fpMessage.getTypeValue());
            row.setTextContent(fpMessage.getBody().getText());
            row.setAct(fpMessage.getBody().getAct());
            row.setParam(fpMessage.getBody().getParam());
            row.setExt(fpMessage.getExt());
            try {
                row.setTime(Long.parseLong(fpMessage.getTimestamp()));
            } catch (NumberFormatException e) {
                row.setTime(System.currentTimeMillis());
            }
            row.setIsread(fpMessage.getFrom().equals(currentChatUserId));
            row.setSendStatus(SEND_STATUS_SENT);
            save(row);
            // Live messages split on interaction or not; offline interaction splits further on the
            // system sender.
            boolean interaction = fpMessage.getType() == Probufxinleimmessage.MessageType.INTERACTION;
            if (!offLine) {
                if (interaction) {
                    listener.onReciveInteraction(row);
                } else {
                    listener.onReciveMessage(row);
                }
            } else if (!interaction) {
                listener.onReciveOffLineMessage(row);
            } else if (SYSTEM_SENDER.equals(fpMessage.getFrom())) {
                listener.onReciveOffLineInteractionForSystem(row);
            } else {
                listener.onReciveOffLineInteraction(row);
            }
        });
    }

    /**
     * Stores the message and updates its conversation (unread count unless it is the open chat).
     */
    private void save(MessageContentData row) {
        // Runs only inside IO tasks; the id returned by the insert is stored on the row so later
        // updates hit the same record.
        row.setId(messageDao.insert(row));
        List<ConversationData> list = conversationDao.getConverstaionByFromId(row.getSenderId(), userId);
        ConversationData conversation = list.isEmpty() ? new ConversationData() : list.get(0);
        conversation.setSenderId(row.getSenderId());
        conversation.setOwenid(userId);
        conversation.setContent(row.getTextContent());
        conversation.setExt(row.getExt());
        conversation.setTime(row.getTime());
        conversation.setType(row.getMessageType());
        conversation.setIsmysend(row.isMysend() ? "1" : "0");
        // For example, an unread count of 2 becomes 3 for a message not on screen; outgoing rows
        // are marked read, so they don't raise the count.
        if (!row.isIsread()) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        if (list.isEmpty()) {
            conversationDao.insert(conversation);
        } else {
            conversationDao.update(conversation);
        }
    }

    /**
     * Sends a text message to toCid; the listener hears of it once the server acknowledges it.
     */
    public void sendTextMessage(String text, String toCid, String ext, OnSendMessageSucessLister lister) {
        // Milliseconds times 1000 plus the counter mod 1000; for example, 1234 ms with counter
        // 1005 gives 1234000 + 5 = 1234005.
        long msgId = System.currentTimeMillis() * 1000 + SEQ.incrementAndGet() % 1000;
        MessageContentData row = new MessageContentData();
        row.setMsg_id(String.valueOf(msgId));
        row.setLocalmsgId(UUID.randomUUID().toString());
        row.setFromid(UserInfo.cid);
        row.setSenderId(toCid);
        row.setOwenid(userId);
        row.setChatType("chat");
        row.setMessageType(MessageType.TEXT);
        row.setTextContent(text);
        row.setExt(ext);
        row.setTime(System.currentTimeMillis());
        row.setMysend(true);
        row.setIsread(true);
        row.setSendStatus(SEND_STATUS_SENDING);
        // Registered before the send so an acknowledgment cannot arrive for an unknown id.
        sending.put(msgId, new Object[]{row, lister});
        IO.execute(() -> save(row));
        // The from is UserInfo.cid, which stays empty until a login reply arrives.
        MessageProcessor.getInstance().sendMsg(MessageBuilder.buildAppMessage(String.valueOf(msgId), MessageType.TEXT, MessageType.TEXT, UserInfo.cid, toCid, ext, text));
    }

    public String getCurrentChatUserId() {
        return currentChatUserId;
    }

    /**
     * The chat on screen: its messages count as read.
     */
    public void setCurrentChatUserId(String currentChatUserId) {
        // Only messages arriving afterwards are affected; unread counts already stored need
        // setHaveReadMessage.
        this.currentChatUserId = currentChatUserId;
    }

    public List<ConversationData> getInteractionConversition() {
        return query(() -> conversationDao.getInteractionConversition(userId));
    }

    public List<MessageContentData> getMessageByChatUserId(String chatUserId) {
        return query(() -> messageDao.getMessagesForOne(chatUserId, userId));
    }

    public void setHaveReadMessage(String senderId) {
        // Runs later on the IO thread and resets only conversation unread counts; stored message
        // rows keep their read flag.
        IO.execute(() -> {
            for (ConversationData conversation : conversationDao.getConverstaionByFromId(senderId, userId)) {
                conversation.setUnreadCount(0);
                conversationDao.update(conversation);
            }
        });
    }

    private <T> List<T> query(Callable<List<T>> task) {
        try {
            // On the IO thread the task runs inline, since waiting on that thread's own queue
            // would never return; elsewhere the caller blocks until all earlier tasks and this one
            // finish.
            return Thread.currentThread() == ioThread ? task.call() : IO.submit(task).get();
        } catch (Exception e) {
            Outim.out("query failed: " + e);
            // Any failure, including interruption, yields an empty list, so an empty result can
            // also mean the query failed.
            return Collections.emptyList();
        }
    }
}
