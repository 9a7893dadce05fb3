/*
 * Drives the app as a freshly logged-in user through Host and checks what reached the server
 * through Host.api. Every test first takes the new user's VIP gift. It then moves around by
 * tapping view ids or visible text. The pay tests reach a WebView page, call its "android"
 * JavaScript object directly through bridge, and read that user's newest order with lastOrder.
 * Each outcome is checked on both sides: the latest toast on screen, and the user record on the
 * server, such as coins, VIP flag or VIP time.
 */
package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.GoldTaskActivity;
import com.mirotro.a30seconds.activity.GoldcoinHistoryActivity;
import com.mirotro.a30seconds.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP (renewed from the VIP centre) and gold coins are ordered at the server, go to the pay SDK and come back unpaid; free VIP; gold tasks. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Runs once before any test in the class, so every test shares what Host.standIns prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void rechargingGoldCoinsFromTheRechargePageEndsUnpaid() throws Exception {
        Host h = new Host();
        h.loginAs("13850000001", "1");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("rl_gold");
        // The argument is the JSON the page's script would pass. In these tests the order's
        // prepaid value matches the id: id "2" gives prepaid 2 here, and id "4" gives prepaid 4 in
        // the renewal test.
        bridge(h, "openVips", "{\"type\":1,\"id\":\"2\"}");
        JsonObject order = lastOrder("13850000001");
        assertEquals(2, order.get("prepaid").getAsInt());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // The balance is still "0" after the cancelled payment, so ordering alone credits nothing.
        assertEquals("0", Host.api.userByPhone("13850000001").get("goldCoin").getAsString());
        h.tap("金币记录");
        assertTrue(h.describe(), h.top() instanceof GoldcoinHistoryActivity);
        // A height above zero shows the list was laid out with space under the balance, not
        // squeezed to nothing.
        assertTrue("the list has room below the balance", h.find("rv_goldcoin_history").getHeight() > 0);
    }

    @Test
    public void payingByWeChatWithoutWeChatInstalledFails() throws Exception {
        Host h = new Host();
        h.loginAs("13850000002", "1");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("rl_gold");
        // Type 2 is expected to become payType 2 on the order, the path that ends in the
        // not-installed toast.
        bridge(h, "openVips", "{\"type\":2,\"id\":\"1\"}");
        assertEquals(2, lastOrder("13850000002").get("payType").getAsInt());
        assertEquals("Wechat is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewingVipFromTheVipCentreEndsUnpaid() throws Exception {
        Host h = new Host();
        h.loginAs("13850000003", "1");
        h.takeVipGift();
        h.tap("ll_mine");
        // The Mine tab may show either of two VIP entries; shown picks whichever one exists.
        h.tap(shown(h, "ll_vip_mine") ? "ll_vip_mine" : "ll_vip");
        // VIP time is read before ordering, so the later comparison proves the unpaid renewal left
        // it unchanged.
        String vipTime = Host.api.userByPhone("13850000003").get("vipTime").getAsString();
        bridge(h, "openVips", "{\"type\":1,\"id\":\"4\"}");
        JsonObject order = lastOrder("13850000003");
        assertEquals(4, order.get("prepaid").getAsInt());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(vipTime, Host.api.userByPhone("13850000003").get("vipTime").getAsString());
    }

    @Test
    public void aNewManClaimsFreeVip() {
        Host h = new Host();
        h.loginAs("13850000005", "1");
        h.takeVipGift();
        // The expected text comes from the top activity's own string resource rather than a
        // literal.
        assertEquals(h.top().getString(R.string.app_vip_got), ShadowToast.getTextOfLatestToast());
        assertEquals("1", Host.api.userByPhone("13850000005").get("vip").getAsString());
        h.tap("ll_mine");
        assertEquals("三天", ((TextView) h.find("tv_vip_type")).getText().toString());
    }

    @Test
    public void anUnfinishedGoldTaskLeadsToWhereItIsDone() {
        Host h = new Host();
        h.loginAs("13850000006", "1");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("ll_gold_task");
        h.tap("去完成");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        // Each element of h.stack wraps an activity through get(); none of them may still be the
        // task list.
        assertTrue("home, started again, ends the task list", h.stack.stream().noneMatch(c -> c.get() instanceof GoldTaskActivity));
        // Page index 1 of the home pager is where the task's button is expected to land.
        assertEquals(1, ((ViewPager2) h.top().findViewById(R.id.view_pager)).getCurrentItem());
        // The coins stay "0" because the task was only opened, not done.
        assertEquals("0", Host.api.userByPhone("13850000006").get("goldCoin").getAsString());
    }

    /**
     * h.find signals a missing view by throwing AssertionError, and that is turned into false. A
     * null result also gives false.
     */
    private static boolean shown(Host h, String id) {
        try { return h.find(id) != null; } catch (AssertionError e) { return false; }
    }

    /** Calls the JS bridge the recharge page registered, as the page's script would. */
    private static void bridge(Host h, String method, String arg) throws Exception {
        // Searches the top activity's whole view tree for the first WebView. It takes the object
        // registered under "android", invokes the named single-String method by reflection, and
        // then settles so work the call posted can run.
        Object js = shadowOf(webView(h.top().getWindow().getDecorView())).getJavascriptInterface("android");
        js.getClass().getMethod(method, String.class).invoke(js, arg);
        h.settle();
    }

    /**
     * Walks the tree depth-first and returns the first WebView it finds, checking a group's
     * children in index order, or null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static JsonObject lastOrder(String phone) {
        // Orders are matched by the user's server id, not the phone, so the phone is turned into
        // an id first.
        String uid = Host.api.userByPhone(phone).get("id").getAsString();
        List<JsonObject> l = Host.api.records("order");
        // Filters the list that records returned, in place, down to this user's orders.
        l.removeIf(o -> !o.get("userId").getAsString().equals(uid));
        // The last remaining entry counts as the newest order; the result is null when the user
        // has none.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

}
