/*
 * Checks what a man sees when women reach out: a gift greeting marks the message tab and posts a
 * notification that opens the greetings, an anchor's greeting can be taken to call her back, and a
 * missed call on his appointment card raises a call-back prompt. The other users act only through
 * Host.api calls made as their phone numbers, and h.settle() lets the app react. Several steps
 * settle up to 8 times until a view or dialog appears. missedAppointmentCall is the shared setup
 * of the last two tests.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab's dot, a tapped notification opening its tab, taking and deleting a greeting, the appointment call-back prompt and the 约会 page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void aGreetingNoticeMarksMessagesAndItsNotificationOpensTheGreetings() throws Exception {
        Host h = new Host();
        h.loginAs("13850000031", "1");
        h.takeVipGift();
        // She is set to sex "2" and given 10 coins before sending him gift 1 as a greeting.
        Host.api.as("13850000030", "user/setUserinfo", "{\"sex\":\"2\"}");
        Host.api.grantCoins(Host.api.userByPhone("13850000030").get("id").getAsString(), 10);
        Host.api.as("13850000030", "gift/giftMeeting", "{\"oppoUserId\":\"" + Host.api.userByPhone("13850000031").get("id").getAsString() + "\",\"giftId\":\"1\",\"num\":1}");
        // Settles up to 8 times, stopping as soon as the badge view exists.
        for (int i = 0; i < 8 && ((HomeActivity) h.top()).getMBadgeView() == null; i++) h.settle();
        // The badge must hold -1 rather than a count.
        assertEquals(-1, ((HomeActivity) h.top()).getMBadgeView().getBadgeNumber());
        List<Notification> l = shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The latest notification is the greeting's; sending its PendingIntent records a started
        // activity on the app's shadow.
        l.get(l.size() - 1).contentIntent.send();
        // HomeActivity is singleTask: the system hands the tapped notification's intent to the running one.
        h.stack.get(h.stack.size() - 1).newIntent(shadowOf(Host.app()).getNextStartedActivity());
        h.settle();
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        // The pager must be on item 2, with the 打招呼 filter selected.
        assertEquals(2, ((ViewPager2) h.top().findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(h.find("打招呼").isSelected());
        TextView menu = (TextView) h.find("tv_menu");
        // Tapping tv_menu deletes the greeting: afterwards his meetingList on the server is empty.
        menu.performClick();
        h.settle();
        assertEquals(0, Host.api.as("13850000031", "getMeeting/meetingList", "{}").getAsJsonObject().getAsJsonArray("list").size());
    }

    /** A greeting with a gift is listed on the greetings page; taking an anchor's greeting calls her back. */
    @Test
    public void takingAnAnchorsGreetingCallsHerBack() throws Exception {
        String me = DiscoverTest.otherUser("13850000042", "1");
        Host.api.as("13850000041", "user/setUserinfo", "{\"sex\":\"2\",\"birthYear\":\"1998\",\"birthMonth\":\"5\",\"birthDay\":\"1\"}");
        String her = Host.api.userByPhone("13850000041").get("id").getAsString();
        DiscoverTest.anchor("13850000041");
        // Ten coins are enough for her gift 1 greeting below.
        Host.api.grantCoins(her, 10);
        Host h = new Host();
        h.loginAs("13850000042", "1");
        h.takeVipGift();
        h.tap("ll_msg");
        // her greeting comes while the message tab shows; choosing 打招呼 loads it
        Host.api.as("13850000041", "gift/giftMeeting", "{\"oppoUserId\":\"" + me + "\",\"giftId\":\"1\",\"num\":1}");
        h.settle();
        h.tap("打招呼");
        // Gift 1 sent once is listed as 玫瑰X1.
        assertTrue(h.describe(), h.describe().contains("玫瑰X1"));
        h.tap("get_greeting");
        JsonObject greeting = Host.api.as("13850000042", "getMeeting/meetingList", "{}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        // Taking the greeting sets isReceive to "1" on the server.
        assertEquals("1", greeting.get("isReceive").getAsString());
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
    }

    @Test
    public void callingBackFromTheAppointmentPromptInvitesTheOtherUser() {
        Host h = new Host();
        h.loginAs("13850000033", "1");
        h.takeVipGift();
        missedAppointmentCall(h, "13850000033", "13850000032");
        // The prompt shows the nickname she was given in missedAppointmentCall.
        assertEquals("小红", ((TextView) h.find("nick_name")).getText().toString());
        h.tap("call");
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
        // Asking as her about his uid returns status "1", so his invitation to her is pending.
        assertEquals("1", Host.api.as("13850000032", "matching/checkInviting", "{\"uid\":\"" + Host.api.userByPhone("13850000033").get("id").getAsString() + "\"}")
                .getAsJsonObject().get("status").getAsString());
    }

    /** Cancelling the prompt calls nobody; her asking him out is on his 约会 page and was notified. */
    @Test
    public void cancellingTheCallBackPromptInvitesNobody() {
        Host h = new Host();
        h.loginAs("13850000034", "1");
        h.takeVipGift();
        missedAppointmentCall(h, "13850000034", "13850000035");
        h.tap("cancel");
        assertFalse(h.describe(), h.top() instanceof InvitationWaitActivity);
        boolean notified = false;
        // Any notification whose text is 小红约你 counts; |= keeps the flag once set.
        for (Notification n : shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            notified |= "小红约你".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(notified);
        h.tap("ll_msg");
        h.tap("ll_msg"); // tapping the shown tab again refreshes its page, the 约会 one
        assertTrue(h.describe(), h.describe().contains("小红") && h.describe().contains("约你"));
    }

    /** She calls him from his appointment card and gives up before he answers; settles until the call-back prompt shows. */
    private void missedAppointmentCall(Host h, String hisPhone, String herPhone) {
        // His id is what her invitation and her status change must name.
        String me = Host.api.userByPhone(hisPhone).get("id").getAsString();
        // He publishes a type 3 appointment card; its engageId is what her invitation points at.
        String card = Host.api.as(hisPhone, "engage/pubEngage", "{\"type\":3,\"title\":\"周末见\",\"photos\":[]}").getAsJsonObject().get("engageId").getAsString();
        Host.api.as(herPhone, "user/setUserinfo", "{\"sex\":\"2\",\"nickName\":\"小红\"}");
        // Her invitation names his card; the chatId it returns identifies this call.
        String chatId = Host.api.as(herPhone, "matching/sendInvitMsg", "{\"oppoUserId\":\"" + me + "\",\"appointId\":\"" + card + "\",\"chatType\":\"2\"}")
                .getAsJsonObject().get("chatId").getAsString();
        // Lets his app receive the invitation before she gives up.
        h.settle();
        // Status 3 on the same chatId is her giving up.
        Host.api.as(herPhone, "matching/callInvitStatus", "{\"status\":3,\"chatId\":\"" + chatId + "\",\"uid\":\"" + me + "\"}");
        // Settles up to 8 times, stopping once the latest dialog holds a nick_name view, which
        // marks the call-back prompt.
        for (int i = 0; i < 8 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.nick_name) == null); i++) h.settle();
    }

}
