/*
 * Keeps one Netty connection at a time, on a single-threaded event loop group made by each start.
 * connect picks hosts round-robin through hostIndex; on success it publishes the channel, sends
 * the login, starts the heartbeat chain and calls the onConnected hook, while failed attempts and
 * lost links both go through reconnectLater until close2 sets closed. channel, closed, connecting
 * and appStatus are volatile because caller threads and the event loop both read them. send
 * AES-encrypts and wraps a message in a MessageBase before framing, whereas sendMsg and
 * sendBubleMsg frame an already built message as is.
 */
package com.belletor.im.netty;

import com.belletor.im.MsgDispatcher;
import com.belletor.im.interf.IMSClientInterface;
import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;
import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.AES;
import com.belletor.im.utils.MyphpRsa;
import com.belletor.im.utils.Outim;
import com.belletor.im.utils.RsaUtils;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import sdk.xinleim.data.UserInfo;
import sdk.xinleim.im.HeadToByte;

/**
 * TCP client of the main IM channel. A frame is an 8-byte header (action, body length, big-endian,
 * see HeadToByte) followed by a MessageBase. Connects to the hosts in turn, logs in with the
 * handshake message, sends heartbeats and reconnects until close2().
 */
public class NettyTcpClient implements IMSClientInterface {

    // Frame actions, the same on both channels and on the server.
    public static final int ACTION_LOGIN = 1001;     // MessageConnect; the answer carries the cid
    public static final int ACTION_KICK = 1003;      // server: FPMessage, body.param = code
    public static final int ACTION_HEARTBEAT = 1004; // MessageHeartBeat, answered by the server
    public static final int ACTION_CHAT = 1005;      // FPMessage
    public static final int ACTION_OFFLINE = 1006;   // server: FPMessage stored while offline
    public static final int ACTION_RECEIVED = 1009;  // client: FPMessage(msg_id) received report
    public static final int ACTION_SENT = 1010;      // server: FPMessage(msg_id) sent report (ack)

    protected String rsa;
    protected OnEventListener listener;
    protected IMSConnectStatusCallback callback;
    private final MsgDispatcher msgDispatcher = new MsgDispatcher();
    private Vector<String> hosts;
    /**
     * Handed to the first channel initialized after start, then cleared, so later channels build
     * their own decoder.
     */
    private ChannelHandler firstDecoder;
    private EventLoopGroup group;
    private volatile Channel channel;
    /**
     * Starts true so nothing connects before start; connect, reconnectLater and the connect
     * listener all check it after close2 sets it.
     */
    private volatile boolean closed = true;
    /**
     * True while an attempt or scheduled retry is pending, so resetConnect does not start a second
     * attempt alongside it.
     */
    private volatile boolean connecting;
    private volatile int appStatus;
    /**
     * Rises by one per failed attempt and is taken modulo the host count: with 3 hosts, after 4
     * failures the next attempt uses entry 4 % 3 = 1.
     */
    private int hostIndex;

    @Override
    public void init(Vector<String> hosts, String userId, OnEventListener eventListener, IMSConnectStatusCallback connectStatusCallback, MyByteToMessagegDecoder myByteToMessagegDecoder) {
        // The decoder must be non-null here, since the rsa value kept for decoders built on
        // reconnect comes from it.
        start(hosts, myByteToMessagegDecoder.getRsa(), eventListener, connectStatusCallback, myByteToMessagegDecoder);
    }

    protected synchronized void start(Vector<String> hosts, String rsa, OnEventListener eventListener, IMSConnectStatusCallback connectStatusCallback, ChannelHandler decoder) {
        close2();
        this.hosts = hosts;
        this.rsa = rsa;
        this.listener = eventListener;
        this.callback = connectStatusCallback;
        this.firstDecoder = decoder;
        msgDispatcher.setOnEventListener(eventListener);
        hostIndex = 0;
        closed = false;
        // A fresh group per start because close2 shuts the old one down; connects, retries and
        // heartbeats all run on it.
        group = new NioEventLoopGroup(1);
        connect();
    }

    /**
     * The decoder keeps per-channel state: the one given to init serves the first connection.
     */
    protected ChannelHandler[] handlers(ChannelHandler decoder) {
        return new ChannelHandler[]{decoder != null ? decoder : new MyByteToMessagegDecoder(rsa),
                new MyMessageToByteEncoder(), new MyClientHandler(this), receiver()};
    }

    protected ChannelHandler receiver() {
        return new Receiver();
    }

    private synchronized void connect() {
        if (closed) {
            return;
        }
        // Without network no attempt is made and hostIndex stays put; it waits one reconnect
        // interval and checks again.
        if (!listener.isNetworkAvailable()) {
            reconnectLater();
            return;
        }
        callback.onConnecting();
        // The host list must be non-empty, or the modulo divides by zero, and each entry needs a
        // space before a numeric port.
        String[] host = hosts.get(hostIndex % hosts.size()).split(" ");
        Outim.out("connect " + host[0] + ":" + host[1]);
        connecting = true;
        new Bootstrap().group(group).channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, listener.getConnectTimeout())
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        // Reading and clearing firstDecoder here gives the init decoder to one
                        // channel only; later channels get null.
                        ChannelHandler decoder = firstDecoder;
                        firstDecoder = null;
                        ch.pipeline().addLast(handlers(decoder));
                    }
                })
                .connect(host[0], Integer.parseInt(host[1]))
                .addListener((ChannelFutureListener) future -> {
                    // A failed attempt advances to the next host, reports the failure, then waits
                    // for a retry.
                    if (!future.isSuccess()) {
                        Outim.out("connect failed: " + future.cause());
                        hostIndex++;
                        callback.onConnectFailed();
                        reconnectLater();
                    } else if (closed) {
                        future.channel().close();
                    } else {
                        // The channel must be published before the login, because write reads this
                        // field; resends from onConnected likewise need it, and heartbeats start
                        // right after the login.
                        channel = future.channel();
                        connecting = false;
                        callback.onConnected();
                        sendMyMsg(listener.getHandshakeMsg().build());
                        heartbeatLater(channel);
                        onConnected();
                    }
                });
    }

    /**
     * Empty hook for subclasses, called on the event loop once a link is up and the login queued.
     */
    protected void onConnected() {
    }

    /**
     * Marks connecting so resetConnect leaves the pending retry alone; the task clears it and
     * calls connect under the same lock after the reconnect interval.
     */
    private synchronized void reconnectLater() {
        if (!closed) {
            connecting = true;
            group.schedule(() -> {
                synchronized (this) {
                    connecting = false;
                    connect();
                }
            }, listener.getReconnectInterval(), TimeUnit.MILLISECONDS);
        }
    }

    private void heartbeatLater(Channel ch) {
        // appStatus is read when each beat is scheduled, so a change applies after the beat
        // already waiting, which keeps its old delay.
        int interval = appStatus == 0 ? listener.getForegroundHeartbeatInterval() : listener.getBackgroundHeartbeatInterval();
        ch.eventLoop().schedule(() -> {
            // The chain stops on its own once this channel is replaced, cleared or inactive; each
            // new connection starts its own.
            if (ch == channel && ch.isActive()) {
                sendHeartMsg(listener.getHeartbeatMsg(), false);
                heartbeatLater(ch);
            }
        }, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Closes the link and connects again; true starts again from the first host.
     */
    public void resetConnect(boolean fromFirstHost) {
        if (fromFirstHost) {
            hostIndex = 0;
        }
        resetConnect();
    }

    public synchronized void resetConnect() {
        // Closing the current channel fires Receiver.channelInactive, which schedules the
        // reconnect; without a channel, connect runs now unless an attempt is pending.
        boolean pending = connecting;
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        } else if (!pending) {
            connect();
        }
    }

    protected void received(Object msg) {
        msgDispatcher.receivedMsg(msg);
    }

    private class Receiver extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            received(msg);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            synchronized (NettyTcpClient.this) {
                // Only the current channel counts: a channel that close2 already cleared or a
                // newer connection replaced closes without triggering a reconnect.
                if (ctx.channel() == channel) {
                    channel = null;
                    Outim.out("link lost");
                    callback.onConnectFailed();
                    reconnectLater();
                }
            }
        }
    }

    @Override
    public void sendMsg(Probufxinleimmessage.MessageBase messageBase, int id) throws IOException {
        write(id, messageBase.toByteArray());
    }

    @Override
    public void sendBubleMsg(Probufbubblemessage.BCBase messageBase, int id) throws IOException {
        write(id, messageBase.toByteArray());
    }

    private void write(int action, byte[] body) throws IOException {
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            throw new IOException("IM not connected");
        }
        ch.writeAndFlush(frame(action, body));
    }

    /**
     * Encrypts the inner message with the server key in UserInfo and sends it; false when that
     * fails or the link is down.
     */
    protected boolean send(int action, byte[] inner) {
        try {
            write(action, pack(inner, UserInfo.Rsakey, UserInfo.appid).toByteArray());
            return true;
        } catch (Exception e) {
            Outim.out("send " + action + " failed: " + e);
            return false;
        }
    }

    public void sendMyMsg(Probufxinleimmessage.MessageConnect messageConnect) {
        send(ACTION_LOGIN, messageConnect.toByteArray());
    }

    public void sendHeartMsg(Probufxinleimmessage.MessageHeartBeat messageHeartBeat, boolean b) {
        send(ACTION_HEARTBEAT, messageHeartBeat.toByteArray());
    }

    /**
     * 0 is foreground; anything else uses the background heartbeat interval from the next beat.
     */
    @Override
    public void setAppStatus(int newAppStatus) {
        appStatus = newAppStatus;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close2() {
        // closed goes first so a pending connect listener or retry task that runs afterwards stops
        // instead of reconnecting.
        closed = true;
        connecting = false;
        Channel ch = channel;
        // Clearing channel before closing it makes channelInactive see a mismatch, so no failure
        // callback or reconnect follows.
        channel = null;
        if (ch != null) {
            ch.close();
        }
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            group = null;
        }
    }

    public MsgDispatcher getMsgDispatcher() {
        return msgDispatcher;
    }

    /**
     * Header (HeadToByte) followed by the body.
     */
    public static byte[] frame(int action, byte[] body) {
        HeadToByte head = new HeadToByte();
        head.setAction(action);
        head.setBodyLength(body.length);
        // copyOf pads the 8-byte header out to 8 plus the body length, leaving room for the body;
        // a 100-byte body gives 108 bytes.
        byte[] out = Arrays.copyOf(head.toBinay(), 8 + body.length);
        System.arraycopy(body, 0, out, 8, body.length);
        return out;
    }

    /**
     * MessageBase with the inner message AES-256-CBC encrypted under a fresh key (iv = its first
     * 16 chars) and that key RSA encrypted with the peer's public key (PEM or its Base64 body).
     */
    public static Probufxinleimmessage.MessageBase pack(byte[] inner, String rsaPublicKey, String appId) throws Exception {
        // The key is ASCII alphanumeric, so getBytes yields exactly 32 bytes for AES-256 and 16
        // for the IV in any platform charset.
        String aesKey = RsaUtils.randomStr(32);
        byte[] content = AES.AES_cbc_encrypt(inner, aesKey.getBytes(), aesKey.substring(0, 16).getBytes());
        String body = rsaPublicKey.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
        return Probufxinleimmessage.MessageBase.newBuilder()
                .setContent(ByteString.copyFrom(content))
                .setKey(ByteString.copyFrom(MyphpRsa.encryptData(aesKey, MyphpRsa.getPublicKey(body))))
                .setAppId(appId)
                .setPlatform("android")
                .build();
    }
}
