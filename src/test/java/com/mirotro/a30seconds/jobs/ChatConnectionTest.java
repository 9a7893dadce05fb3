/*
 * Drives the app's chat link end to end: each test logs the app in through Host, then opens a bare
 * Netty client (Peer) against the same IM host and port that logs in with a uid and queues every
 * decoded frame. Peer.send wraps a protobuf body with NettyTcpClient.pack and frame. Peer.next
 * drains the queue until a frame of the wanted action arrives, dropping frames of any other
 * action. On the app side, incoming chats are seen through an EventBus subscriber (Chats) and
 * through the IM utility's stored messages. h.settle() follows each network step so the app's
 * pending work has run before anything is asserted.
 */
package com.mirotro.a30seconds.jobs;

import com.belletor.im.netty.MyByteToMessagegDecoder;
import com.belletor.im.netty.MyMessageToByteEncoder;
import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.LoginActivity;
import com.mirotro.a30seconds.bean.SingleChatMessageEvent;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.im.ImManager;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import sdk.xinleim.data.UserInfo;
import sdk.xinleim.imconnect.XinleImUitls;
import sdk.xinleim.roomdata.MessageContentData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The chat channel between an app user and another user (a second IM client of the stand-in's framing). */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {
    /**
     * Runs once for the class, before any Host or Peer is made.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /** The other user: a bare client of the IM framing that logs in as uid (from the device imei). */
    static class Peer {
        /**
         * Holds frames in arrival order and is filled on the event-loop thread. next() consumes
         * from it, so a frame skipped while waiting for another action is gone.
         */
        final BlockingQueue<Probufxinleimmessage.MessageBase> in = new LinkedBlockingQueue<>();
        /**
         * One event-loop thread serves this single channel; close() shuts it down.
         */
        final NioEventLoopGroup group = new NioEventLoopGroup(1);
        final Channel ch;
        /**
         * uid is what the peer logs in with; cid is read from the server's login reply and is the
         * address other clients send to.
         */
        final String cid, uid;

        /**
         * Logs in with an empty imei, so it does not share a device with the app.
         */
        Peer(String uid) throws Exception { this(uid, ""); }

        Peer(String uid, String imei) throws Exception {
            this.uid = uid;
            // Inbound bytes pass the decoder, which uses the private key, and then the handler
            // that queues each MessageBase; outbound frames pass the encoder.
            ch = new Bootstrap().group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<Channel>() {
                @Override protected void initChannel(Channel c) {
                    c.pipeline().addLast(new MyByteToMessagegDecoder(XinleImUitls.RSA_PRIVATE_KEY), new MyMessageToByteEncoder(),
                            new SimpleChannelInboundHandler<Probufxinleimmessage.MessageBase>() {
                                // Called on the event-loop thread; the blocking queue hands each
                                // message across to the test thread waiting in next().
                                @Override protected void channelRead0(ChannelHandlerContext ctx, Probufxinleimmessage.MessageBase m) { in.add(m); }
                            });
                }
            }).connect(XinleImUitls.IM_HOST, XinleImUitls.IM_PORT).sync().channel();
            // The login frame is sent first, and the constructor blocks until the login reply
            // arrives. If no frame comes within 30 s, next() throws and the Peer is never built.
            send(NettyTcpClient.ACTION_LOGIN, Probufxinleimmessage.MessageConnect.newBuilder().setUid(uid).setImei(imei).build().toByteArray());
            cid = Probufxinleimmessage.MessageConnect.parseFrom(next(NettyTcpClient.ACTION_LOGIN).getContent()).getCid();
        }

        void send(int action, byte[] inner) throws Exception {
            // The inner bytes are packed with the public key under the sender tag "peer", then
            // framed with the action code. sync() waits until the write has finished.
            ch.writeAndFlush(NettyTcpClient.frame(action, NettyTcpClient.pack(inner, XinleImUitls.RSA_PUBLIC_KEY, "peer").toByteArray())).sync();
        }

        Probufxinleimmessage.MessageBase next(int action) throws InterruptedException {
            // Each poll waits up to 30 s and a frame of another action restarts the wait, so the
            // total wait can run longer while other frames keep arriving. The first frame with the
            // matching action is returned.
            for (Probufxinleimmessage.MessageBase m; (m = in.poll(30, TimeUnit.SECONDS)) != null; ) if (m.getAction() == action) return m;
            // Reached only when 30 s pass with no frame at all.
            throw new AssertionError("no action " + action);
        }

        void chat(String toCid, String text, String ext) throws Exception {
            // System.nanoTime gives each call its own message id. The text goes both in the body
            // and, through chatExt, in ext.
            send(NettyTcpClient.ACTION_CHAT, Probufxinleimmessage.FPMessage.newBuilder().setMsgId(System.nanoTime()).setTo(toCid)
                    .setBody(Probufxinleimmessage.MessageBody.newBuilder().setText(text)).setExt(ext).build().toByteArray());
        }

        /**
         * Closes the channel first, then stops the event loop with no quiet period and a 1 s
         * timeout.
         */
        void close() { ch.close().syncUninterruptibly(); group.shutdownGracefully(0, 1, TimeUnit.SECONDS); }
    }

    public static class Chats {
        final List<SingleChatMessageEvent> got = new ArrayList<>();
        @Subscribe public void on(SingleChatMessageEvent e) { got.add(e); }
    }

    /**
     * Builds the ext JSON the app reads for a text chat: type 3, the text in data.content and
     * again in obj.content, and the sender's id in obj.id. For example, chatExt("hi", "u1") puts
     * "hi" in both content fields and "u1" in obj.id.
     */
    private static String chatExt(String text, String fromUid) {
        return "{\"type\":3,\"data\":{\"content\":\"" + text + "\",\"ext\":\"\",\"subType\":0,\"obj\":{\"id\":\"" + fromUid + "\",\"name\":\"\",\"content\":\"" + text + "\"}}}";
    }

    @Test
    public void twoUsersExchangeATextMessage() throws Exception {
        Host h = new Host();
        h.loginAs("13830000101", "2");
        // ImServer_cidOf(me) turns this id into the cid the peer must address.
        String me = LoginHelper.INSTANCE.loginInfoOf().getId();
        Chats chats = new Chats();
        EventBus.getDefault().register(chats);
        Peer peer = new Peer("peer-13830000102");
        try {
            peer.chat(ImServer_cidOf(me), "hello there", chatExt("hello there", "peer-13830000102"));
            // The server's SENT frame to the peer shows the chat was accepted before the app side
            // is checked.
            assertEquals(NettyTcpClient.ACTION_SENT, peer.next(NettyTcpClient.ACTION_SENT).getAction());
            // Lets the app handle the incoming frame and post its event.
            h.settle();
            assertEquals(1, chats.got.size());
            assertEquals("hello there", chats.got.get(0).getMsg().getData().getContent());
            assertEquals("hello there", ImManager.INSTANCE.imUtils().getMessageByChatUserId(peer.cid).get(0).getTextContent());

            // A one-element array lets the anonymous listener store its result, since captured
            // locals must be effectively final.
            MessageContentData[] acked = new MessageContentData[1];
            ImManager.INSTANCE.imUtils().sendTextMessage("hi back", peer.cid, chatExt("hi back", me), new sdk.xinleim.netutil.OnSendMessageSucessLister() {
                @Override public void onSendSucess(MessageContentData m) { acked[0] = m; }
            });
            Probufxinleimmessage.FPMessage got = Probufxinleimmessage.FPMessage.parseFrom(peer.next(NettyTcpClient.ACTION_CHAT).getContent());
            assertEquals("hi back", got.getBody().getText());
            // The server stamps the sender's cid on the message, so the peer sees the app user's
            // cid as from.
            assertEquals(ImServer_cidOf(me), got.getFrom());
            // Lets the app handle its own SENT ack, which is what calls onSendSucess.
            h.settle();
            assertNotNull(acked[0]);
            assertEquals(XinleImUitls.SEND_STATUS_SENT, acked[0].getSendStatus());
        } finally {
            // Unregistering stops this subscriber from collecting events in later tests; both
            // steps run even when an assertion fails.
            EventBus.getDefault().unregister(chats);
            peer.close();
        }
    }

    /** A message sent while its recipient is offline arrives when the recipient logs in. */
    @Test
    public void aMessageWaitsForItsOfflineRecipient() throws Exception {
        Peer sender = new Peer("peer-13830000104");
        Host h = new Host();
        String text = "while you were away";
        try {
            h.loginAs("13830000103", "1");
            String me = LoginHelper.INSTANCE.loginInfoOf().getId();
            // Drops the app's IM link so the chat that follows finds its recipient offline.
            ImManager.INSTANCE.exitIm();
            h.settle();
            sender.chat(ImServer_cidOf(me), text, chatExt(text, "peer-13830000104"));
            // The sender still gets a SENT ack while the recipient is away.
            sender.next(NettyTcpClient.ACTION_SENT);
            // Reconnecting is what brings the held message to the app; settle() lets it be stored.
            ImManager.INSTANCE.imUtils().connect();
            h.settle();
            assertEquals(text, ImManager.INSTANCE.imUtils().getMessageByChatUserId(sender.cid).get(0).getTextContent());
        } finally {
            sender.close();
        }
    }

    @Test
    public void aSecondLoginKicksTheFirstOut() throws Exception {
        Host h = new Host();
        h.loginAs("13830000105", "1");
        // A newer link from the same device replaces the older without a notice; the app's link comes back and replaces it.
        Peer samePhone = new Peer(LoginHelper.INSTANCE.loginInfoOf().getId(), UserInfo.imei);
        // await returns true only if the server closed this same-device link within 30 s.
        assertTrue(samePhone.ch.closeFuture().await(30, TimeUnit.SECONDS));
        h.settle();
        assertFalse(ImManager.INSTANCE.imUtils().isClosed());
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        // A login under the same uid from a different imei.
        Peer second = new Peer(LoginHelper.INSTANCE.loginInfoOf().getId(), "another-phone");
        try {
            h.settle();
            // This time it is the app's link that stays closed, and the kick-out notice is shown.
            assertTrue(ImManager.INSTANCE.imUtils().isClosed());
            h.find(Host.app().getString(R.string.app_kickout));
            h.tap("ok");
            assertTrue(h.describe(), h.top() instanceof LoginActivity);
        } finally {
            second.close();
        }
    }

    private static String ImServer_cidOf(String uid) { return standin.im.ImServer.cidOf(uid); }
}
