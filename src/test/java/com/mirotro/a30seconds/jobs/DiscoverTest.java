package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.PersonalPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J26 browse the recommended users, J27 search a user, J28 another user's profile, J35 greet with a gift. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /** Taps the list row that shows the text, as a person taps a user's card. */
    static void tapItem(Host h, String text) {
        View v = find(h.screen(), text);
        if (v == null) v = find(h.top().getWindow().getDecorView(), text); // under a loading dialog
        if (v == null) throw new AssertionError("no " + text + " on " + h.describe());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        h.settle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Settles until no loading dialog is left over the screen (answers come slowly on a busy machine). */
    static void ready(Host h) {
        for (int i = 0; i < 10; i++) {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing() || d.findViewById(com.mirotro.a30seconds.R.id.iv_loading) == null) return;
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c != h.top()) { d.hide(); return; } // it stays on a covered screen's window, under what the person sees
            h.settle();
        }
    }

    /** Registers a user through the app, then logs the next user in; returns the first one's id. */
    static String otherUser(String phone, String sex) {
        new Host().loginAs(phone, sex);
        return Host.api.userByPhone(phone).get("id").getAsString();
    }

    @Test
    public void aRecommendedUserOpensTheirProfile() {
        String b = otherUser("13830000202", "2");
        Host h = new Host();
        h.loginAs("13830000201", "1");
        ready(h);
        tapItem(h, "用户" + b);
        assertTrue(h.describe(), h.top() instanceof PersonalPageActivity);
        assertNotNull(h.find("ID " + b));
        h.tap("Gifts");
        assertEquals(1, ((ViewPager) h.find("view_pager")).getCurrentItem());
    }

    @Test
    public void searchFindsAUserByIdButNotAnUnknownOne() {
        String b = otherUser("13830000204", "2");
        Host h = new Host();
        h.loginAs("13830000203", "1");
        ready(h);
        h.tap("iv_search");
        h.type("et_content", b);
        h.tap("tv_search");
        tapItem(h, "用户" + b);
        assertTrue(h.describe(), h.top() instanceof PersonalPageActivity);
        h.top().finish();
        h.settle();
        h.type("et_content", "nobody-here");
        h.tap("tv_search");
        assertTrue(h.find("tv_result").isShown());
    }

    /** J35: a rose greets her from her profile; without a chosen gift nothing is sent. */
    @Test
    public void aGiftGreetsAUserFromTheirProfile() {
        String b = otherUser("13830000206", "2");
        Host h = new Host();
        h.loginAs("13830000205", "1");
        h.settle();
        Host.api.grantCoins(Host.api.userByPhone("13830000205").get("id").getAsString(), 100);
        tapItem(h, "用户" + b);
        ready(h);
        h.tap("ll_say_hi");
        h.tap("tv_gift_send");
        assertEquals(h.top().getString(com.mirotro.a30seconds.R.string.app_gift_not_selected), ShadowToast.getTextOfLatestToast());
        tapItem(h, "玫瑰");
        h.tap("tv_gift_send");
        assertEquals(90, Host.api.userByPhone("13830000205").get("goldCoin").getAsInt());
        assertEquals(1, Host.api.as("13830000206", "getMeeting/meetingList", "{}").getAsJsonObject().getAsJsonArray("list").size());
    }
}
