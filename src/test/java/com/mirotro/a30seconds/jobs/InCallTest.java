/*
 * Checks the paid side of a call from the caller's screen: unlocking the free 30 seconds, muting
 * the mic, the low-balance pause with its recharge page, and sending gifts. call() makes her an
 * anchor, logs him in with a coin grant, places the call from her profile and accepts it as her
 * through Host.api. It returns a ChatConnectionTest.Peer that reads what her IM connection
 * receives. next() pulls from that peer and drops other message types, so each assertion sees the
 * next message of one type in arrival order. coins() reads balances back from the server.
 */
package com.mirotro.a30seconds.jobs;


import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.WebViewActivity;
import com.mirotro.a30seconds.activity.call.CallPayerActivity;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc.RtcEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying in a call (unlock, mute, balance prompt) and a gift in a call: a man in a call with an anchor whose IM side is a raw client. */
@RunWith(RobolectricTestRunner.class)
public class InCallTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /**
     * Set by call() and read by micMuted() and the tests; each test builds a new Host.
     */
    private Host h;

    /** The next message of the type the anchor's IM client gets, as the app's JSON; logs what the IM stand-in delivers. */
    private static JsonObject next(ChatConnectionTest.Peer p, int type) throws Exception {
        // Loops until a message of the wanted type comes; every skipped message is consumed, so a
        // later call cannot see it again.
        while (true) {
            // The chat payload is a protobuf FPMessage whose ext field holds the app's JSON.
            String ext = Probufxinleimmessage.FPMessage.parseFrom(p.next(NettyTcpClient.ACTION_CHAT).getContent()).getExt();
            System.out.println("[peer] " + ext);
            JsonObject m = JsonParser.parseString(ext).getAsJsonObject();
            if (m.get("type").getAsInt() == type) return m;
        }
    }

    /** A man with the coins calls an anchor from her profile and she accepts: his call screen opens. Returns her IM client. */
    private ChatConnectionTest.Peer call(String herPhone, String hisPhone, int coins) throws Exception {
        // her holds what otherUser returns; it is used both to open her IM client and to find her
        // list item, labelled 用户 followed by that value.
        String her = DiscoverTest.otherUser(herPhone, "2");
        DiscoverTest.anchor(herPhone);
        h = new Host();
        h.loginAs(hisPhone, "1");
        h.takeVipGift();
        // His id is needed for the coin grant and for her acceptance message below.
        String me = LoginHelper.INSTANCE.loginInfoOf().getId();
        Host.api.grantCoins(me, coins);
        // Her client connects before he calls, so it receives the invitation sent when
        // ll_take_call is tapped.
        ChatConnectionTest.Peer peer = new ChatConnectionTest.Peer(her);
        DiscoverTest.ready(h);
        DiscoverTest.tapItem(h, "用户" + her);
        DiscoverTest.ready(h);
        h.tap("ll_take_call");
        // A type 7 message carries the invitation, and its chatId is what her acceptance must
        // name.
        String chatId = next(peer, 7).getAsJsonObject("data").getAsJsonObject("obj").get("chatId").getAsString();
        // Status 1 accepts on her side; settle then lets his app react and open the call screen.
        Host.api.as(herPhone, "matching/callInvitStatus", "{\"status\":1,\"chatId\":\"" + chatId + "\",\"uid\":\"" + me + "\"}");
        h.settle();
        assertTrue(h.describe(), h.top() instanceof CallPayerActivity);
        return peer;
    }

    private int coins(String phone) { return Host.api.userByPhone(phone).get("goldCoin").getAsInt(); }

    /**
     * Reads RtcEngine's private audioMuted field by reflection, from the engine that the call
     * activity exposes.
     */
    private boolean micMuted() throws Exception {
        java.lang.reflect.Field f = RtcEngine.class.getDeclaredField("audioMuted");
        f.setAccessible(true);
        return f.getBoolean(((CallPayerActivity) h.top()).getMRtcEngine());
    }

    @Test
    public void unlockingTheFreeCallChargesHimAndTellsHerAndMutingTellsHerToo() throws Exception {
        // With 100 coins the unlock goes through and leaves 90, so unlocking costs 10, the same
        // figure as the per-second price shown.
        ChatConnectionTest.Peer her = call("13892000002", "13892000001", 100);
        try {
            h.tap("tv_unlock");
            // The 30-second card hides once the call is unlocked.
            assertFalse(h.describe(), h.top().findViewById(R.id.card_30s).isShown());
            assertEquals(90, coins("13892000001"));
            assertEquals("10金币/秒", ((android.widget.TextView) h.find("tv_time_price")).getText().toString());
            // Type 3 messages carry data.subType; 102 follows the unlock.
            assertEquals(102, next(her, 3).getAsJsonObject("data").get("subType").getAsInt());

            h.tap("switch_mic");
            assertTrue(micMuted());
            // Muting sends her a type 3 message whose content is the app's own mic-closed string.
            assertEquals(h.top().getString(R.string.app_call_mic_close), next(her, 3).getAsJsonObject("data").get("content").getAsString());
        } finally {
            her.close();
        }
    }

    @Test
    public void withTooFewCoinsTheCallPausesForRechargeAndGoesOnAfterIt() throws Exception {
        // Five coins are below the 10 the unlock takes, so tapping unlock opens the recharge page
        // and charges nothing.
        ChatConnectionTest.Peer her = call("13892000004", "13892000003", 5);
        try {
            h.tap("tv_unlock");
            assertTrue(h.describe(), h.top() instanceof WebViewActivity);
            assertEquals(5, coins("13892000003"));
            // h.stack holds one controller per started activity, top last, so index size minus 2
            // is the activity directly under the recharge page.
            android.app.Activity paused = h.stack.get(h.stack.size() - 2).get(); // the call under the recharge page
            assertTrue(paused.findViewById(R.id.card_balance).isShown());
            assertFalse(paused.findViewById(R.id.switch_mic).isEnabled());
            // Coins are granted on the server while he is on the recharge page; back then returns
            // him to the call.
            Host.api.grantCoins(Host.api.userByPhone("13892000003").get("id").getAsString(), 100);
            h.tap("tv_back");
            assertTrue(h.describe(), h.top() instanceof CallPayerActivity);
            // These three type 3 messages must arrive in this order, since next() drops anything
            // it passes over.
            assertEquals(102, next(her, 3).getAsJsonObject("data").get("subType").getAsInt());
            assertEquals(h.top().getString(R.string.app_call_mic_close), next(her, 3).getAsJsonObject("data").get("content").getAsString());
            assertEquals(101, next(her, 3).getAsJsonObject("data").get("subType").getAsInt());
            assertTrue(h.find("switch_mic").isEnabled());
        } finally {
            her.close();
        }
    }

    @Test
    public void aGiftInTheCallCostsHimCoinsAndSheIsToldButNotWhenHeCannotAffordIt() throws Exception {
        // With 100 coins the 跑车 gift is refused with the balance toast and costs nothing; 啤酒 then
        // costs 20, taking 100 to 80.
        ChatConnectionTest.Peer her = call("13892000006", "13892000005", 100);
        try {
            h.tap("iv_gift");
            DiscoverTest.tapItem(h, "跑车");
            h.tap("tv_gift_send");
            assertEquals(h.top().getString(R.string.app_balance_not_enough), ShadowToast.getTextOfLatestToast());
            assertEquals(100, coins("13892000005"));
            DiscoverTest.tapItem(h, "啤酒");
            h.tap("tv_gift_send");
            assertEquals(80, coins("13892000005"));
            // A type 8 message carries the gift; data.obj.ext.id names the gift sent, 3 for 啤酒.
            JsonObject gift = next(her, 8).getAsJsonObject("data").getAsJsonObject("obj").getAsJsonObject("ext");
            assertEquals("3", gift.get("id").getAsString());
        } finally {
            her.close();
        }
    }
}
