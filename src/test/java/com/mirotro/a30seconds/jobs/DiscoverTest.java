package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.GoldTaskActivity;
import com.mirotro.a30seconds.activity.PersonalPageActivity;
import com.mirotro.a30seconds.activity.WebViewActivity;
import com.mirotro.a30seconds.bean.PersonalDetailInfo;
import com.mirotro.a30seconds.view.planet.view.MatchPlanetsView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Browsing the recommended users (list, planets, banners), searching a user, another user's profile, greeting with a gift. */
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

    /** What the back office's operator does over the API stand-in's port (README); fails unless it is done. */
    static void operate(String route, String json) {
        try { assertEquals(route, 0, Host.api.operate(route, json)); } catch (java.io.IOException e) { throw new AssertionError(e); }
    }

    /** The user of that phone applies to be an anchor and the operator approves her. */
    static void anchor(String phone) {
        Host.api.as(phone, "ext/applyToAnchor", "{}");
        operate("approveAnchor", "{\"userId\":\"" + Host.api.userByPhone(phone).get("id").getAsString() + "\"}");
    }

    @Test
    public void aRecommendedUserOpensTheirProfile() {
        String b = otherUser("13830000202", "2");
        Host h = new Host();
        h.loginAs("13830000201", "1");
        h.takeVipGift();
        ready(h);
        tapItem(h, "用户" + b);
        assertTrue(h.describe(), h.top() instanceof PersonalPageActivity);
        assertNotNull(h.find("ID " + b));
        h.tap("礼物");
        assertEquals(1, ((ViewPager) h.find("view_pager")).getCurrentItem());
    }

    /** The planets spread the recommended users over the view; a tapped planet opens that user's profile. */
    @Test
    public void aTappedPlanetOpensThatUsersProfile() {
        otherUser("13830000208", "2");
        Host h = new Host();
        h.loginAs("13830000207", "1");
        h.takeVipGift();
        ready(h);
        MatchPlanetsView planets = (MatchPlanetsView) h.find("planet_view");
        int n = planets.getChildCount();
        assertTrue(h.describe(), n > 1 && n == planets.getAdapter().getCount());
        for (int i = 0; i < n; i++) {
            View p = planets.getChildAt(i);
            assertTrue("planet " + i + " inside the view", p.getLeft() >= 0 && p.getTop() >= 0 && p.getRight() <= planets.getWidth() && p.getBottom() <= planets.getHeight());
        }
        planets.getChildAt(n - 1).performClick();
        h.settle();
        assertTrue(h.describe(), h.top() instanceof PersonalPageActivity);
        assertEquals(((PersonalDetailInfo) planets.getAdapter().getItem(n - 1)).getId(), h.top().getIntent().getStringExtra("userId"));
    }

    /** The back office's banners page on the match tab; one opens its web page, the gold-task one the task screen. */
    @Test
    public void theMatchBannersOpenTheirPages() {
        operate("banners", "{\"type\":1,\"banners\":[{\"id\":\"1\",\"title\":\"Spring\",\"imageUrl\":\"\",\"targetUrl\":\"http://api.dev.service.example/spring\"},"
                + "{\"id\":\"2\",\"title\":\"Tasks\",\"imageUrl\":\"\",\"targetUrl\":\"GoldTaskList\"}]}");
        try {
            Host h = new Host();
            h.loginAs("13830000209", "2");
            h.takeVipGift();
            ViewPager pager = (ViewPager) ((ViewGroup) h.find("xbanner")).getChildAt(0);
            assertEquals(2, pager.getAdapter().getCount());
            pager.findViewWithTag(0).performClick();
            h.settle();
            assertTrue(h.describe(), h.top() instanceof WebViewActivity);
            assertEquals("http://api.dev.service.example/spring", h.top().getIntent().getStringExtra("url"));
            h.top().finish();
            h.settle();
            pager.setCurrentItem(1);
            h.settle();
            pager.findViewWithTag(1).performClick();
            h.settle();
            assertTrue(h.describe(), h.top() instanceof GoldTaskActivity);
        } finally {
            operate("banners", "{\"type\":1,\"banners\":[]}");
        }
    }

    @Test
    public void searchFindsAUserByIdButNotAnUnknownOne() {
        String b = otherUser("13830000204", "2");
        Host h = new Host();
        h.loginAs("13830000203", "1");
        h.takeVipGift();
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
        assertEquals(Host.app().getString(R.string.app_not_data), ((TextView) h.find("tv_result")).getText().toString());
    }

    /** A rose greets her from her profile; without a chosen gift nothing is sent. */
    @Test
    public void aGiftGreetsAUserFromTheirProfile() {
        String b = otherUser("13830000206", "2");
        Host h = new Host();
        h.loginAs("13830000205", "1");
        h.takeVipGift();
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
