/*
 * Walks women users through the diamond screens with Host tapping and typing, then checks the
 * server side through Host.api. records(kind) lists what the server logged of one kind, mine()
 * narrows that to one user's id, and as(phone, route, json) calls a route as that phone's user.
 * Money and anchor status are set up over the API (grantCoins, gift giving, DiscoverTest.anchor)
 * rather than through the screens. webView() digs out a page's WebView so a test can call the
 * JavaScript interface that the page uses.
 */
package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.AnchorAuthActivity;
import com.mirotro.a30seconds.activity.CashoutAuthenticationActivity;
import com.mirotro.a30seconds.activity.ConversationProfitActivity;
import com.mirotro.a30seconds.activity.DiamondDataActivity;
import com.mirotro.a30seconds.activity.DiamondHistoryActivity;
import com.mirotro.a30seconds.activity.DiamondTaskActivity;
import com.mirotro.a30seconds.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diamond centre, withdrawal verification (the withdrawal stays pending), the anchor application, the call price, diamond statistics. */
@RunWith(RobolectricTestRunner.class)
public class DiamondTest {
    /**
     * Runs once, before any test in the class builds a Host.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void aWomanVerifiesIdAndFaceBindsAlipayAndHerWithdrawalStaysPending() {
        Host h = new Host();
        h.loginAs("13850000011", "2");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("ll_diamond_center");
        assertTrue(h.describe(), h.top() instanceof DiamondTaskActivity);
        h.tap("tv_withdrawal");
        assertTrue(h.describe(), h.top() instanceof CashoutAuthenticationActivity);
        h.type("et_name", "张三");
        h.type("et_card", "110105199001011234");
        // After this one tap the server already holds a pending idAuth record with the typed
        // number, one faceAuth, a passing faceResult and faceStatus "1".
        h.tap("tv_next");
        List<JsonObject> ids = mine("idAuth", "13850000011");
        assertEquals("110105199001011234", ids.get(0).get("number").getAsString());
        assertEquals("pending", ids.get(0).get("status").getAsString());
        assertEquals(1, mine("faceAuth", "13850000011").size());
        assertTrue(mine("faceResult", "13850000011").get(0).get("result").getAsBoolean());
        assertEquals("1", Host.api.userByPhone("13850000011").get("faceStatus").getAsString());
        // Binding stores an Alipay user id that begins with "2088" and sets ext.isBindAliPay to 1.
        h.tap("ll_bind");
        assertTrue(mine("bindAlipay", "13850000011").get(0).get("alipayUserId").getAsString().startsWith("2088"));
        assertEquals(1, Host.api.userByPhone("13850000011").getAsJsonObject("ext").get("isBindAliPay").getAsInt());
        h.back();
        // With identity, face and Alipay done, the same button now opens a web page instead of the
        // verification screen.
        h.tap("tv_withdrawal");
        assertTrue(h.describe(), h.top() instanceof WebViewActivity);
        // This call as the giver comes before userByPhone looks her up and gives her coins.
        Host.api.as("13850000016", "user/userinfo", "{}");
        Host.api.grantCoins(Host.api.userByPhone("13850000016").get("id").getAsString(), 100);
        // Ten of gift 1 from the giver are what give the woman diamonds to withdraw.
        Host.api.as("13850000016", "gift/giftGiving", "{\"oppoUserId\":\"" + Host.api.userByPhone("13850000011").get("id").getAsString() + "\",\"giftId\":\"1\",\"num\":\"10\"}");
        // The withdrawal answers status "2", and the record it leaves stays pending.
        assertEquals("2", Host.api.as("13850000011", "diamodWithdraw/wtDrawDmod", "{\"diamodId\":\"1\",\"type\":\"1\"}").getAsJsonObject().get("status").getAsString());
        assertEquals("pending", mine("withdrawal", "13850000011").get(0).get("status").getAsString());
    }

    @Test
    public void aMalformedIdNumberIsRefused() {
        Host h = new Host();
        h.loginAs("13850000012", "2");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("ll_diamond_center");
        h.tap("tv_withdrawal");
        h.type("et_name", "张三");
        // Five digits is not a valid ID number.
        h.type("et_card", "12345");
        h.tap("tv_next");
        assertEquals(h.top().getString(R.string.app_auth_id_error), ShadowToast.getTextOfLatestToast());
        // No idAuth record is written, so the refusal happens before any request reaches the
        // server.
        assertEquals(0, mine("idAuth", "13850000012").size());
    }

    @Test
    public void diamondHistoryAndStatisticsOpenFromMine() {
        Host h = new Host();
        h.loginAs("13850000013", "2");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("ll_diamond_center");
        h.tap("tv_diamond_history");
        assertTrue(h.describe(), h.top() instanceof DiamondHistoryActivity);
        // A height of zero would mean the list was squeezed out below the balance.
        assertTrue("the list has room below the balance", h.find("rv_diamond_history").getHeight() > 0);
        h.back();
        // Two backs return from history through the diamond centre to the mine tab.
        h.back();
        h.tap("ll_diamond_data");
        assertTrue(h.describe(), h.top() instanceof DiamondDataActivity);
        // find fails the test if no shown view carries this text.
        h.find("当日数据");
    }

    @Test
    public void applyingAsAnchorWithoutIdPhotosIsRefused() throws Exception {
        Host h = new Host();
        h.loginAs("13850000014", "2");
        h.takeVipGift();
        h.tap("ll_mine");
        h.tap("rl_diamond");
        // The page's JavaScript interface is registered under "android". Calling its
        // authentication() method by reflection does what the page's button would.
        Object js = shadowOf(webView(h.top().getWindow().getDecorView())).getJavascriptInterface("android");
        js.getClass().getMethod("authentication").invoke(js);
        h.settle();
        assertTrue(h.describe(), h.top() instanceof AnchorAuthActivity);
        h.tap("tv_submit");
        assertEquals(h.top().getString(R.string.app_auth_no_cardpic), ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server, so no anchorApply record exists.
        assertEquals(0, mine("anchorApply", "13850000014").size());
    }

    /** A new anchor (level 1) may choose only the tiers her level allows; a higher one names the level it needs. */
    @Test
    public void anApprovedAnchorSetsHerCallPrice() {
        Host h = new Host();
        h.loginAs("13850000015", "2");
        h.takeVipGift();
        // Makes her an approved anchor over the API before she opens the price screen.
        DiscoverTest.anchor("13850000015");
        h.tap("ll_mine");
        h.tap("ll_profit");
        RecyclerView tiers = (RecyclerView) h.find("rv_profit");
        // The second tier is disabled, and its condition text names the level it needs.
        assertFalse(tiers.getChildAt(1).isEnabled());
        assertEquals(h.top().getString(R.string.app_user_level_not_enough, "达人"), ((TextView) tiers.getChildAt(1).findViewById(R.id.tv_condition)).getText().toString());
        tiers.getChildAt(0).performClick();
        h.tap("tv_confirm");
        // Confirming a tier closes the price screen.
        assertFalse(h.describe(), h.top() instanceof ConversationProfitActivity);
        JsonArray prices = Host.api.as("13850000015", "usermisc/getVerifiedList", "{}").getAsJsonArray();
        assertEquals(1, prices.get(0).getAsJsonObject().get("isChoose").getAsInt());
        assertEquals(0, prices.get(1).getAsJsonObject().get("isChoose").getAsInt());
        // Asking the server directly for tier 2 returns JSON null, which the test takes as a
        // refusal.
        assertTrue(Host.api.as("13850000015", "usermisc/setPersonReward", "{\"verifiedId\":\"2\"}").isJsonNull());
    }

    /**
     * Fetches every record of the kind and then removes, in place, those whose userId is not this
     * phone's user id. With records for two users, only this user's records remain.
     */
    private static List<JsonObject> mine(String kind, String phone) {
        String uid = Host.api.userByPhone(phone).get("id").getAsString();
        List<JsonObject> l = Host.api.records(kind);
        l.removeIf(o -> !o.get("userId").getAsString().equals(uid));
        return l;
    }

    /**
     * Searches depth first in child order and returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

}
