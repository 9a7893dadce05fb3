/*
 * Connects the TCP client to the IM facade: frames are decoded by action and passed on. The
 * remaining methods answer the client's questions about handshake, heartbeat, timeouts, resends,
 * and which actions mark receipts and acknowledgments. Handshake fields are read from UserInfo on
 * each call.
 */
package sdk.xinleim.im;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belletor.im.listener.OnEventListener;
import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import sdk.xinleim.data.UserInfo;
import sdk.xinleim.imconnect.XinleImUitls;

/**
 * Settings of the main TCP client and the routing of what the server sends (see the actions in
 * NettyTcpClient) to XinleImUitls. Every inbound frame counts as a sign of life (UserInfo.nettime).
 */
public class IMSEventListener implements OnEventListener {

    private final XinleImUitls imUitls;

    public IMSEventListener(XinleImUitls imUitls) {
        this.imUitls = imUitls;
    }

    @Override
    public void dispatchMsg(Object remoteImsmessage) {
        // Frames that aren't a MessageBase are dropped without touching the liveness time.
        if (!(remoteImsmessage instanceof Probufxinleimmessage.MessageBase)) {
            return;
        }
        // Set before parsing, so a frame that then fails to parse still counts as a sign of life.
        UserInfo.nettime = System.currentTimeMillis();
        Probufxinleimmessage.MessageBase base = (Probufxinleimmessage.MessageBase) remoteImsmessage;
        try {
            switch (base.getAction()) {
                case NettyTcpClient.ACTION_LOGIN:
                    imUitls.onLogin(Probufxinleimmessage.MessageConnect.parseFrom(base.getContent()).getCid());
                    break;
                case NettyTcpClient.ACTION_CHAT:
                case NettyTcpClient.ACTION_OFFLINE:
                    // Live and offline chat share one parse; the flag tells the facade which one
                    // arrived.
                    imUitls.onMessage(Probufxinleimmessage.FPMessage.parseFrom(base.getContent()), base.getAction() == NettyTcpClient.ACTION_OFFLINE);
                    break;
                case NettyTcpClient.ACTION_SENT:
                    imUitls.onSent(Probufxinleimmessage.FPMessage.parseFrom(base.getContent()).getMsgId());
                    break;
                case NettyTcpClient.ACTION_KICK:
                    // The kick code arrives as text in the body's param; non-numeric text throws
                    // into the catch below.
                    imUitls.onKick(Long.parseLong(Probufxinleimmessage.FPMessage.parseFrom(base.getContent()).getBody().getParam()));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Parse errors and handler exceptions alike are logged with the action; the frame is
            // dropped and nothing reaches the client.
            Outim.out("bad frame " + base.getAction() + ": " + e);
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        if (UserInfo.context == null) {
            // With no context yet, the network is taken to be up.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) UserInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public Probufxinleimmessage.MessageHeartBeat getHeartbeatMsg() {
        // Whole seconds as an int; for example 90500 ms gives 90.
        return Probufxinleimmessage.MessageHeartBeat.newBuilder().setTime((int) (System.currentTimeMillis() / 1000)).build();
    }

    @Override
    public Probufxinleimmessage.MessageConnect.Builder getHandshakeMsg() {
        // Left unbuilt; a null UserInfo field here throws, since protobuf string setters reject
        // null.
        return Probufxinleimmessage.MessageConnect.newBuilder()
                .setUid(UserInfo.uid)
                .setToken(UserInfo.user_token)
                .setAppId(UserInfo.appid)
                .setImei(UserInfo.imei)
                .setPlatform("android");
    }

    @Override
    public int getForegroundHeartbeatInterval() {
        return 30 * 1000;
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return 45 * 1000;
    }

    @Override
    public int getConnectTimeout() {
        return 10 * 1000;
    }

    @Override
    public int getReconnectInterval() {
        return 3 * 1000;
    }

    @Override
    public int getClientReceivedReportMsgType() {
        // The facade's receipts use the received action; server acknowledgments use the sent
        // action routed above.
        return NettyTcpClient.ACTION_RECEIVED;
    }

    @Override
    public int getServerSentReportMsgType() {
        return NettyTcpClient.ACTION_SENT;
    }

    @Override
    public int getResendCount() {
        return 3;
    }

    @Override
    public int getResendInterval() {
        return 8 * 1000;
    }
}
