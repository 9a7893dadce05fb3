// Stand-in for the IM server the app connects to (not available): see the class comment below.
package standin.im;

import com.belletor.im.netty.MyByteToMessagegDecoder;
import com.belletor.im.netty.MyMessageToByteEncoder;
import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.google.protobuf.MessageLite;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;
import sdk.xinleim.imconnect.XinleImUitls;

/**
 * Stand-in for the IM server. Same framing, crypto and actions as the client (NettyTcpClient):
 * login answered with the user's cid (SHA-256 of the uid), heartbeats answered, chat messages
 * acknowledged (sent report) and relayed to the recipient's cid. Messages stay stored until the
 * recipient's received report, and go out again (offline action) when it logs in. A second login of
 * a user from another device (imei) kicks the older connection (code 1); from the same device it
 * replaces the older link, closed without a notice. Links silent for 90 s are dropped.
 */
public class ImServer {

    private static final AttributeKey<String> CID = AttributeKey.valueOf("cid");
    private static final AttributeKey<String> IMEI = AttributeKey.valueOf("imei");
    private static final AttributeKey<Long> SEEN = AttributeKey.valueOf("seen");
    private static volatile ImServer running;

    private final Map<String, Channel> online = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Probufxinleimmessage.FPMessage>> stored = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    private ChannelGroup channels;
    private EventLoopGroup group;
    private Channel server;

    /**
     * The server started last, for the API stand-in.
     */
    public static ImServer getRunning() {
        return running;
    }

    public static void main(String[] args) throws Exception {
        ImServer imServer = new ImServer().start(args.length > 0 ? Integer.parseInt(args[0]) : XinleImUitls.IM_PORT);
        imServer.server.closeFuture().sync();
    }

    public synchronized ImServer start(int port) throws InterruptedException {
        group = new NioEventLoopGroup(2);
        channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.attr(SEEN).set(System.currentTimeMillis());
                        channels.add(ch);
                        ch.pipeline().addLast(new MyByteToMessagegDecoder(XinleImUitls.RSA_PRIVATE_KEY), new MyMessageToByteEncoder(), new Handler());
                    }
                })
                .bind(port).sync().channel();
        group.scheduleAtFixedRate(() -> {
            for (Channel ch : channels) {
                if (System.currentTimeMillis() - ch.attr(SEEN).get() > 90 * 1000) {
                    ch.close();
                }
            }
        }, 30, 30, TimeUnit.SECONDS);
        running = this;
        log("listening on port " + port);
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.close().syncUninterruptibly();
            channels.close().syncUninterruptibly();
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
            server = null;
            online.clear();
        }
        if (running == this) {
            running = null;
        }
    }

    public static String cidOf(String uid) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Server notification to a user: an interaction message from XinleImUitls.SYSTEM_SENDER whose
     * ext is the app's JSON (ImNotifiMessage); stored while the user is offline.
     */
    public void notifyUser(String uid, String extJson) {
        deliver(Probufxinleimmessage.FPMessage.newBuilder()
                .setMsgId(ids.incrementAndGet())
                .setType(Probufxinleimmessage.MessageType.INTERACTION)
                .setFrom(XinleImUitls.SYSTEM_SENDER)
                .setTo(cidOf(uid))
                .setTimestamp(String.valueOf(System.currentTimeMillis()))
                .setExt(extJson)
                .build());
    }

    private void deliver(Probufxinleimmessage.FPMessage msg) {
        stored.computeIfAbsent(msg.getTo(), k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .put(msg.getFrom() + "/" + msg.getMsgId(), msg);
        Channel ch = online.get(msg.getTo());
        if (ch != null) {
            send(ch, NettyTcpClient.ACTION_CHAT, msg);
        }
    }

    private static ChannelFuture send(Channel ch, int action, MessageLite inner) {
        try {
            return ch.writeAndFlush(NettyTcpClient.frame(action, NettyTcpClient.pack(inner.toByteArray(), XinleImUitls.RSA_PUBLIC_KEY, "standin").toByteArray()));
        } catch (Exception e) {
            log("send " + action + " failed: " + e);
            return ch.newFailedFuture(e);
        }
    }

    private static void log(String msg) {
        System.out.println("[im-standin] " + msg);
    }

    private class Handler extends SimpleChannelInboundHandler<Probufxinleimmessage.MessageBase> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Probufxinleimmessage.MessageBase base) throws Exception {
            Channel ch = ctx.channel();
            ch.attr(SEEN).set(System.currentTimeMillis());
            String cid = ch.attr(CID).get();
            switch (base.getAction()) {
                case NettyTcpClient.ACTION_LOGIN:
                    login(ch, Probufxinleimmessage.MessageConnect.parseFrom(base.getContent()));
                    break;
                case NettyTcpClient.ACTION_HEARTBEAT:
                    send(ch, NettyTcpClient.ACTION_HEARTBEAT, Probufxinleimmessage.MessageHeartBeat.newBuilder().setTime((int) (System.currentTimeMillis() / 1000)).build());
                    break;
                case NettyTcpClient.ACTION_CHAT:
                    if (cid != null) {
                        Probufxinleimmessage.FPMessage msg = Probufxinleimmessage.FPMessage.parseFrom(base.getContent()).toBuilder()
                                .setFrom(cid).setTimestamp(String.valueOf(System.currentTimeMillis())).build();
                        send(ch, NettyTcpClient.ACTION_SENT, Probufxinleimmessage.FPMessage.newBuilder().setMsgId(msg.getMsgId()).setTo(msg.getTo()).setTimestamp(msg.getTimestamp()).build());
                        deliver(msg);
                    }
                    break;
                case NettyTcpClient.ACTION_RECEIVED:
                    if (cid != null && stored.containsKey(cid)) {
                        Probufxinleimmessage.FPMessage report = Probufxinleimmessage.FPMessage.parseFrom(base.getContent());
                        stored.get(cid).remove(report.getFrom() + "/" + report.getMsgId());
                    }
                    break;
                default:
                    log("unknown action " + base.getAction());
            }
        }

        private void login(Channel ch, Probufxinleimmessage.MessageConnect connect) {
            if (connect.getUid().isEmpty()) {
                ch.close();
                return;
            }
            String cid = cidOf(connect.getUid());
            ch.attr(CID).set(cid);
            ch.attr(IMEI).set(connect.getImei());
            Channel older = online.put(cid, ch);
            if (older != null && older != ch && connect.getImei().equals(older.attr(IMEI).get())) {
                log("replace older link of " + connect.getUid() + " from the same device");
                older.close();
            } else if (older != null && older != ch) {
                log("kick older login of " + connect.getUid());
                send(older, NettyTcpClient.ACTION_KICK, Probufxinleimmessage.FPMessage.newBuilder()
                        .setType(Probufxinleimmessage.MessageType.CMD).setFrom(XinleImUitls.SYSTEM_SENDER).setTo(cid)
                        .setBody(Probufxinleimmessage.MessageBody.newBuilder().setAct("kickout").setParam("1").setText("logged in elsewhere"))
                        .build()).addListener(ChannelFutureListener.CLOSE);
            }
            log("login " + connect.getUid() + " cid " + cid);
            send(ch, NettyTcpClient.ACTION_LOGIN, connect.toBuilder().setCid(cid).setToken("").build());
            Map<String, Probufxinleimmessage.FPMessage> backlog = stored.get(cid);
            if (backlog != null) {
                synchronized (backlog) {
                    for (Probufxinleimmessage.FPMessage msg : new ArrayList<>(backlog.values())) {
                        send(ch, NettyTcpClient.ACTION_OFFLINE, msg);
                    }
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String cid = ctx.channel().attr(CID).get();
            if (cid != null) {
                online.remove(cid, ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            log("closing link: " + cause);
            ctx.close();
        }
    }
}
