/*
 * Plays calls between the logged-in app user and a second user, who acts through server calls
 * (Host.api.as) and through a ChatConnectionTest.Peer chat client. Messages reaching the peer are
 * FPMessage frames whose ext holds JSON with a numeric type. The tests read 7 for invitations,
 * with data.subType 3 when the caller cancels and 2 when the callee refuses. Type 4 follows an
 * accepted call and type 3 carries chat text. Each test closes the Peer it opens in a finally
 * block. call() sets the field h, which the first two tests then use.
 */
package com.mirotro.a30seconds.jobs;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;
import com.mirotro.a30seconds.activity.PersonalPageActivity;
import com.mirotro.a30seconds.activity.call.CallPayerActivity;
import com.mirotro.a30seconds.utils.LoginHelper;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Calling a user, the call (chat, end, rating), receiving an invitation: the app user against another user at the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Runs once, before any test, so that Host.api and the chat server are reachable.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /**
     * Set by call(); the tests that do not use call() make their own local Host.
     */
    private Host h;

    /** The next message the other user's IM client gets: the app's JSON of its ext. */
    private static JsonObject next(ChatConnectionTest.Peer p) throws Exception {
        // Takes the peer's next frame for the chat action, parses its content as FPMessage, then
        // parses ext as a JSON object; anything else throws.
        Probufxinleimmessage.FPMessage m = Probufxinleimmessage.FPMessage.parseFrom(p.next(NettyTcpClient.ACTION_CHAT).getContent());
        return JsonParser.parseString(m.getExt()).getAsJsonObject();
    }

    private static JsonObject invitation(ChatConnectionTest.Peer p) throws Exception {
        JsonObject m = next(p);
        // Only type 7 is an invitation. The chatId used by the later server calls lies in
        // data.obj.
        assertEquals(7, m.get("type").getAsInt());
        return m.getAsJsonObject("data").getAsJsonObject("obj");
    }

    /** A man calls an anchor from her profile; the waiting screen rings until she accepts. Returns her IM client. */
    private ChatConnectionTest.Peer call(String herPhone, String hisPhone) throws Exception {
        // She needs an account with role "2" that is marked as an anchor before she shows in his
        // list.
        String her = DiscoverTest.otherUser(herPhone, "2");
        DiscoverTest.anchor(herPhone);
        h = new Host();
        h.loginAs(hisPhone, "1");
        h.takeVipGift();
        Host.api.grantCoins(LoginHelper.INSTANCE.loginInfoOf().getId(), 1000);
        // Her client connects before the tap on ll_take_call, so the invitation that tap sends
        // reaches her.
        ChatConnectionTest.Peer peer = new ChatConnectionTest.Peer(her);
        DiscoverTest.ready(h);
        // Her list entry reads "用户" followed by her id. ready is called again once her profile
        // opens.
        DiscoverTest.tapItem(h, "用户" + her);
        DiscoverTest.ready(h);
        h.tap("ll_take_call");
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
        return peer;
    }

    @Test
    public void anAcceptedCallConnectsTheyChatAndHeRatesHerAtTheEnd() throws Exception {
        ChatConnectionTest.Peer her = call("13830000302", "13830000301");
        try {
            String me = LoginHelper.INSTANCE.loginInfoOf().getId();
            String chatId = invitation(her).get("chatId").getAsString();
            // She accepts at the server with status 1, the invitation's chatId and his id; after
            // settle his paid call screen is open.
            Host.api.as("13830000302", "matching/callInvitStatus", "{\"status\":1,\"chatId\":\"" + chatId + "\",\"uid\":\"" + me + "\"}");
            h.settle();
            assertTrue(h.describe(), h.top() instanceof CallPayerActivity);
            assertEquals(4, next(her).get("type").getAsInt());

            h.type("et_message", "hello anchor");
            ((EditText) h.find("et_message")).onEditorAction(EditorInfo.IME_ACTION_SEND);
            JsonObject said = next(her);
            assertEquals(3, said.get("type").getAsInt());
            assertEquals("hello anchor", said.getAsJsonObject("data").get("content").getAsString());
            // Her reply is addressed to his chat cid, and its ext copies the app's type 3 shape.
            // The app shows it after "：".
            her.chat(ImServer.cidOf(me), "hi there", "{\"type\":3,\"data\":{\"content\":\"hi there\",\"obj\":{\"name\":\"\",\"icon\":\"\",\"id\":\"" + her.uid + "\"}}}");
            h.settle();
            assertTrue(h.describe(), h.describe().contains("：hi there"));

            h.tap("iv_close_call");
            h.tap("ok");
            h.back(); // the end card keeps the back key
            assertTrue(h.describe(), h.describe().contains("消耗金币"));
            BaseRatingBar bar = (BaseRatingBar) h.find("rating_bar");
            int credit = Host.api.userByPhone("13830000302").get("credit").getAsInt();
            // "@4/N" taps the fourth of the bar's N stars, and her credit at the server rises by
            // exactly 4.
            h.tap("rating_bar@4/" + bar.getNumStars());
            assertEquals(credit + 4, Host.api.userByPhone("13830000302").get("credit").getAsInt());
        } finally {
            her.close();
        }
    }

    @Test
    public void cancellingTheCallTellsTheCalledUser() throws Exception {
        ChatConnectionTest.Peer her = call("13830000304", "13830000303");
        try {
            invitation(her);
            android.view.View stop = h.find("tv_stop");
            // The stop button has to be visible and end within its parent's height, so that it is
            // really on screen.
            assertTrue("停止 lies on the screen", stop.isShown() && stop.getBottom() <= ((android.view.View) stop.getParent()).getHeight());
            h.tap("iv_narrow"); // 缩小: her profile shows under the floating window, which keeps the call
            // Narrowing brings back her profile, with a floating window whose text is 等待接通.
            assertTrue(h.describe(), h.top() instanceof PersonalPageActivity && h.describe().endsWith("+ window | 等待接通"));
            h.tap("ll_take_call");
            // A second call while one is waiting is refused with the 通话中 toast, and the profile
            // stays on top.
            assertTrue(h.describe(), h.top() instanceof PersonalPageActivity && "通话中".equals(ShadowToast.getTextOfLatestToast()));
            h.tap("等待接通");
            // Tapping the window reopens the waiting screen and removes the window.
            assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity && Host.windows().isEmpty());
            h.tap("tv_stop");
            assertFalse(h.describe(), h.top() instanceof InvitationWaitActivity);
            JsonObject cancelled = next(her);
            assertEquals(7, cancelled.get("type").getAsInt());
            assertEquals(3, cancelled.getAsJsonObject("data").get("subType").getAsInt());
        } finally {
            her.close();
        }
    }

    /** A woman's invitation rings on his phone; she ends the call just as he accepts it: his call screen opens and ends too. */
    @Test
    public void anInvitationRingsAndAcceptingOpensTheCall() throws Exception {
        String her = DiscoverTest.otherUser("13830000306", "2");
        Host h = new Host();
        h.loginAs("13830000305", "1");
        String me = LoginHelper.INSTANCE.loginInfoOf().getId();
        ChatConnectionTest.Peer caller = new ChatConnectionTest.Peer(her);
        try {
            // She invites him at the server with chatType "4". The answer carries the chatId that
            // the closing thread uses.
            String chatId = Host.api.as("13830000306", "matching/sendInvitMsg", "{\"oppoUserId\":\"" + me + "\",\"chatType\":\"4\"}").getAsJsonObject().get("chatId").getAsString();
            h.settle();
            // Skips her messages until type 4 arrives, which his accept sends, and then ends the
            // conversation at the server, racing his accept.
            Thread ends = new Thread(() -> {
                try {
                    while (next(caller).get("type").getAsInt() != 4) ;
                    Host.api.as("13830000306", "mapp/closeConverse", "{\"chatId\":\"" + chatId + "\"}");
                } catch (Exception e) { throw new RuntimeException(e); }
            });
            ends.start();
            h.tap("accept");
            // Waits at most ten seconds for the closing thread before checking.
            ends.join(10000);
            h.settle();
            // The server records him as joined ("1") although she ended the call.
            assertEquals("1", Host.api.as("13830000306", "chatStatus/checkChatRoomStatus", "{\"chatId\":\"" + chatId + "\"}").getAsJsonObject().get("oppoJoinStatus").getAsString());
            // Passes whether his call screen has already closed or is still up with state 4.
            assertTrue(h.describe(), !(h.top() instanceof CallPayerActivity) || ((CallPayerActivity) h.top()).getCurrentState() == 4);
        } finally {
            caller.close();
        }
    }

    @Test
    public void refusingAnInvitationTellsTheCaller() throws Exception {
        Host h = new Host();
        h.loginAs("13830000307", "2");
        String me = LoginHelper.INSTANCE.loginInfoOf().getId();
        // Fetching the user info first makes sure the caller's account exists before userByPhone
        // reads its id.
        Host.api.as("13830000308", "user/userinfo", "{}");
        ChatConnectionTest.Peer caller = new ChatConnectionTest.Peer(Host.api.userByPhone("13830000308").get("id").getAsString());
        try {
            Host.api.as("13830000308", "matching/sendInvitMsg", "{\"oppoUserId\":\"" + me + "\",\"chatType\":\"4\"}");
            h.settle();
            h.tap("refuse");
            JsonObject refused = next(caller);
            assertEquals(7, refused.get("type").getAsInt());
            // A refusal reaches the caller as type 7 with subType 2.
            assertEquals(2, refused.getAsJsonObject("data").get("subType").getAsInt());
        } finally {
            caller.close();
        }
    }
}
