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

/** J44 the message tab's dot, J48 a tapped notification opening its tab, J45 taking a greeting, J46 the appointment call-back prompt. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void aGreetingNoticeMarksMessagesAndItsNotificationOpensTheGreetings() throws Exception {
        Host h = new Host();
        h.loginAs("13850000031", "1");
        h.takeVipGift();
        notice("13850000031", "{\"type\":8,\"data\":{\"content\":\"hello\",\"ext\":\"{}\",\"subType\":6,\"obj\":{\"icon\":\"\",\"oppoUserId\":\"\"}}}");
        for (int i = 0; i < 8 && ((HomeActivity) h.top()).getMBadgeView() == null; i++) h.settle();
        assertEquals(-1, ((HomeActivity) h.top()).getMBadgeView().getBadgeNumber());
        List<Notification> l = shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        l.get(l.size() - 1).contentIntent.send();
        // HomeActivity is singleTask: the system hands the tapped notification's intent to the running one.
        h.stack.get(h.stack.size() - 1).newIntent(shadowOf(Host.app()).getNextStartedActivity());
        h.settle();
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        assertEquals(2, ((ViewPager2) h.top().findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(h.find("打招呼").isSelected());
    }

    /** J45: a greeting with a gift is listed on the greetings page; taking an anchor's greeting calls her back. */
    @Test
    public void takingAnAnchorsGreetingCallsHerBack() throws Exception {
        String me = DiscoverTest.otherUser("13850000042", "1");
        Host.api.as("13850000041", "user/setUserinfo", "{\"sex\":\"2\",\"birthYear\":\"1998\",\"birthMonth\":\"5\",\"birthDay\":\"1\"}");
        String her = Host.api.userByPhone("13850000041").get("id").getAsString();
        Host.api.approveAnchor(her);
        Host.api.grantCoins(her, 10);
        Host.api.as("13850000041", "gift/giftMeeting", "{\"oppoUserId\":\"" + me + "\",\"giftId\":\"1\",\"num\":1}");
        Host h = new Host();
        h.loginAs("13850000042", "1");
        h.takeVipGift();
        h.tap("ll_msg");
        h.tap("打招呼");
        assertTrue(h.describe(), h.describe().contains("玫瑰X1"));
        h.tap("get_greeting");
        JsonObject greeting = Host.api.as("13850000042", "getMeeting/meetingList", "{}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", greeting.get("isReceive").getAsString());
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
    }

    @Test
    public void callingBackFromTheAppointmentPromptInvitesTheOtherUser() {
        Host.api.as("13850000032", "user/userinfo", "{}");
        Host h = new Host();
        h.loginAs("13850000033", "1");
        h.takeVipGift();
        callBackPrompt(h, "13850000033", "13850000032");
        assertEquals("小红", ((TextView) h.find("nick_name")).getText().toString());
        h.tap("call");
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
    }

    @Test
    public void cancellingTheCallBackPromptInvitesNobody() {
        Host h = new Host();
        h.loginAs("13850000034", "1");
        h.takeVipGift();
        callBackPrompt(h, "13850000034", "13850000034");
        h.tap("cancel");
        assertFalse(h.describe(), h.top() instanceof InvitationWaitActivity);
    }

    private void callBackPrompt(Host h, String to, String from) {
        String oppo = Host.api.userByPhone(from).get("id").getAsString();
        String ext = "{\\\"age\\\":\\\"20\\\",\\\"appointId\\\":\\\"\\\",\\\"appoint_time\\\":0,\\\"credit\\\":\\\"100\\\",\\\"epithet\\\":\\\"\\\",\\\"name\\\":\\\"小红\\\","
                + "\\\"price\\\":\\\"10\\\",\\\"region\\\":\\\"\\\",\\\"reward\\\":\\\"\\\",\\\"sex\\\":\\\"2\\\",\\\"skillsList\\\":[]}";
        notice(to, "{\"type\":1,\"data\":{\"content\":\"\",\"ext\":\"" + ext + "\",\"subType\":6,\"obj\":{\"icon\":\"\",\"oppoUserId\":\"" + oppo + "\"}}}");
        for (int i = 0; i < 8 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.nick_name) == null); i++) h.settle();
    }

    private static void notice(String phone, String json) {
        Host.im.notifyUser(Host.api.userByPhone(phone).get("id").getAsString(), json);
    }

}
