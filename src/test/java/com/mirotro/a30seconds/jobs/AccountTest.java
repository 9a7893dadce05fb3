/*
 * Drives a logged-in user through the account parts of settings, using Host's tap, type, find and
 * settle, and then checks the screens and the server's own records through Host.api. The tests
 * each use their own phone numbers, so accounts, bound codes and messages left on the server by
 * one test do not change what another reads. Some helpers read the server directly: inviter makes
 * an account and takes its id, and boundCode reads what a phone has bound. bridge finds the page's
 * WebView and calls its registered JavaScript object the way the page would. imHolds reads the
 * chat server's private storage by reflection.
 */
package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.InviteCodeActivity;
import com.mirotro.a30seconds.activity.LoginActivity;
import com.mirotro.a30seconds.activity.SettingActivity;
import com.mirotro.a30seconds.activity.ShareActivity;
import com.mirotro.a30seconds.activity.WebViewActivity;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite code, invite poster, bindings and phone, log out, unregister, customer service chat. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once, before any test, so that Host.api and Host.im are there for the tests and
     * helpers.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /**
     * Every test here starts from the Host returned for its own phone number.
     */
    private static Host settings(String phone) { return SettingsTest.settings(phone); }

    /**
     * Casts to TextView, so it works only for ids whose view shows text.
     */
    private static String text(Host h, String id) { return ((TextView) h.find(id)).getText().toString(); }

    /** Another phone's account, made at the server; its id is the invite code it hands out. */
    private static String inviter(String phone) { return Host.api.as(phone, "user/userinfo", "{}").getAsJsonObject().get("id").getAsString(); }

    /**
     * A phone that has bound nothing reads as the empty string, which is what
     * aCodeNoOneHasIsNotBound expects.
     */
    private static String boundCode(String phone) { return Host.api.as(phone, "agent/queryMyBindInviteCode", "{}").getAsJsonObject().get("bindCode").getAsString(); }

    @Test
    public void bindingAnInvitersCodeShowsIt() {
        // The inviter's account has to exist at the server before its id is a code that can be
        // bound.
        String code = inviter("13810000100");
        Host h = settings("13810000101");
        h.tap("ll_code_mine");
        assertTrue(h.top() instanceof InviteCodeActivity);
        h.type("et_invite_code", code);
        h.tap("tv_next");
        assertEquals(Host.app().getString(R.string.app_bind_bind_success), text(h, "tv_success"));
        // Uses the catching helper because after binding the input may not be found at all, and a
        // plain find would then fail.
        assertFalse(isShown(h, "et_invite_code"));
        assertEquals(code, boundCode("13810000101"));
    }

    @Test
    public void aCodeNoOneHasIsNotBound() {
        Host h = settings("13810000102");
        h.tap("ll_code_mine");
        h.type("et_invite_code", "99999999");
        h.tap("tv_next");
        // Nobody owns this code, so the input screen stays open and the server records an empty
        // bound code.
        assertTrue(h.find("et_invite_code").isShown());
        assertEquals("", boundCode("13810000102"));
    }

    @Test
    public void theInvitePagesPosterIsSharedToWeChat() throws Exception {
        String code = inviter("13810000103");
        // Binding at the server beforehand changes what ll_code_mine opens: the web invite page,
        // where an unbound user gets InviteCodeActivity.
        Host.api.as("13810000104", "agent/bindInviteCode", "{\"inviteCode\":\"" + code + "\"}");
        Host h = settings("13810000104");
        h.tap("ll_code_mine");
        assertTrue(h.describe(), h.top() instanceof WebViewActivity);
        // Calls the page's poster request with a path and the code; the share screen shows that
        // code in tv_code_image.
        bridge(h, "sharePosters", "{\"path\":\"http://h5.dev.service.example/invite\",\"code\":\"" + code + "\"}");
        assertTrue(h.describe(), h.top() instanceof ShareActivity);
        assertEquals(code, text(h, "tv_code_image"));
        h.tap("iv_wc_1");
        // Sharing shows the success toast and closes the share screen, which leaves the web page
        // on top.
        assertEquals(Host.app().getString(R.string.app_sahre_success), ShadowToast.getTextOfLatestToast());
        assertTrue(h.top() instanceof WebViewActivity);
    }

    @Test
    public void aMalformedShareRequestFromThePageOpensNothing() throws Exception {
        String code = inviter("13810000105");
        Host.api.as("13810000106", "agent/bindInviteCode", "{\"inviteCode\":\"" + code + "\"}");
        Host h = settings("13810000106");
        h.tap("ll_code_mine");
        // Passes a cut-off JSON string. If the bridge threw, Method.invoke would wrap the
        // exception and fail the test, so the page has to stay on top without one.
        bridge(h, "shareLink", "{path:");
        assertTrue(h.top() instanceof WebViewActivity);
    }

    @Test
    public void weChatIsBoundThenUnbound() {
        Host h = settings("13810000107");
        // On the bindings screen the same button binds and then unbinds, and the server's wxAuth
        // flag goes from "1" to "0".
        h.tap("ll_bind");
        h.tap("tv_bind_wechat");
        assertEquals(Host.app().getString(R.string.app_bind_bound), text(h, "tv_wecaht"));
        assertEquals("1", Host.api.userByPhone("13810000107").get("wxAuth").getAsString());
        h.tap("tv_bind_wechat");
        assertEquals(Host.app().getString(R.string.app_bind_unbound), text(h, "tv_wecaht"));
        assertEquals("0", Host.api.userByPhone("13810000107").get("wxAuth").getAsString());
    }

    @Test
    public void thePhoneNumberIsChanged() {
        Host h = settings("13810000108");
        h.tap("ll_bind");
        h.tap("tv_change");
        // Changing the number takes two codes: first one sent to the old number, then one for the
        // new number, which is read from the server's last SMS.
        h.tap("tv_get_code");
        h.type("et_code", h.smsCode());
        h.tap("tv_submit");
        h.type("et_phone_new", "13810000109");
        h.tap("tv_get_code_new");
        h.type("et_code_new", Host.api.lastSmsCode("13810000109"));
        assertTrue(h.find("tv_submit_new").isEnabled());
        h.tap("tv_submit_new");
        // Both the locally stored login and the server move to the new number, and the old number
        // no longer finds a user.
        assertEquals("13810000109", LoginHelper.INSTANCE.getLoginInfo().getAccount());
        assertNotNull(Host.api.userByPhone("13810000109"));
        assertNull(Host.api.userByPhone("13810000108"));
    }

    @Test
    public void aWrongCodeForTheOldNumberDoesNotLetTheNewOneIn() {
        Host h = settings("13810000110");
        h.tap("ll_bind");
        h.tap("tv_change");
        h.tap("tv_get_code");
        // Types a code that always differs from the real one: "1111" if the code sent was "0000",
        // otherwise "0000".
        h.type("et_code", "0000".equals(h.smsCode()) ? "1111" : "0000");
        h.tap("tv_submit");
        assertTrue(h.find("ll_old").isShown());
        assertFalse("the new number waits for the old one's code", isShown(h, "et_phone_new"));
        // nor can the new number be set straight away with its own code
        Host.api.as("13810000110", "user/sms", "{\"phone\":\"13810000119\"}");
        Host.api.as("13810000110", "user/changeMobile", "{\"mobile\":\"13810000119\",\"code\":\"" + Host.api.lastSmsCode("13810000119") + "\"}");
        assertNull(Host.api.userByPhone("13810000119"));
        assertNotNull(Host.api.userByPhone("13810000110"));
    }

    @Test
    public void loggingOutClearsTheLoginAndShowsLogin() {
        Host h = settings("13810000111");
        h.tap("tv_exit");
        // "ok" confirms the logout dialog.
        h.tap("ok");
        assertTrue(h.describe(), h.top() instanceof LoginActivity);
        assertNull(LoginHelper.INSTANCE.getLoginInfo());
        // After logout the "a30s" preferences hold no UserInfo; getString returns "" whether the
        // key was emptied or removed.
        assertEquals("", SPUtils.getInstance("a30s").getString("UserInfo"));
    }

    @Test
    public void cancellingTheLogoutKeepsTheLogin() {
        Host h = settings("13810000112");
        h.tap("tv_exit");
        h.tap("cancel");
        assertTrue(h.top() instanceof SettingActivity);
        assertEquals("13810000112", LoginHelper.INSTANCE.getLoginInfo().getAccount());
    }

    @Test
    public void unregisteringCancelsTheAccount() {
        Host h = settings("13810000113");
        h.tap("ll_about");
        h.tap("tv_unregister");
        h.tap("tv_confirm");
        // The confirm dialog's question has to be on screen before it is cancelled.
        assertTrue(h.describe(), h.describe().contains("确定注销该账号？"));
        // Cancelling keeps the account at the server. The second confirm followed by ok is what
        // deletes it.
        h.tap("cancel");
        assertNotNull(Host.api.userByPhone("13810000113"));
        h.tap("tv_confirm");
        h.tap("ok");
        assertTrue(h.describe(), h.top() instanceof LoginActivity);
        assertNull(LoginHelper.INSTANCE.getLoginInfo());
        assertNull(Host.api.userByPhone("13810000113"));
    }

    @Test
    public void aMessageToCustomerServiceReachesTheImServer() throws Exception {
        Host h = settings("13810000114");
        h.tap("ll_customer_service");
        h.tap("tv_contact");
        h.type("content", "hello service 114");
        h.tap("msg_send");
        // The sent text has to show in the chat screen and also be stored by the chat server.
        assertTrue(h.describe().contains("hello service 114"));
        assertTrue(imHolds("hello service 114"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        Host h = settings("13810000115");
        h.tap("ll_customer_service");
        h.tap("tv_contact");
        h.tap("msg_send");
        // Tapping send with an empty input gives only this toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    private static boolean isShown(Host h, String id) {
        // find fails with an AssertionError when no view has the id, and that case counts as not
        // shown.
        try { return h.find(id).isShown(); } catch (AssertionError e) { return false; }
    }

    /** Calls the JS bridge the page registered, as the page's script would. */
    private static void bridge(Host h, String method, String arg) throws Exception {
        // Takes the first WebView in the top window and, from its Robolectric shadow, the object
        // registered under the name "android".
        Object js = shadowOf(webView(h.top().getWindow().getDecorView())).getJavascriptInterface("android");
        // The bridge method has to be public and take one String. settle then lets any activity it
        // starts come up.
        js.getClass().getMethod(method, String.class).invoke(js, arg);
        h.settle();
    }

    private static WebView webView(View v) {
        // Searches depth first, the view itself before its children, and returns null when no
        // WebView is in the tree.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Whether the IM stand-in holds, for the service account, a message with that text. */
    private static boolean imHolds(String text) throws Exception {
        // "stored" is a map keyed by account; the value under the fixed key below is the service
        // account's map of messages.
        Field f = Host.im.getClass().getDeclaredField("stored");
        f.setAccessible(true);
        Map<?, ?> m = (Map<?, ?>) ((Map<?, ?>) f.get(Host.im)).get("939620db128ae5cce6092a85179a47205a740f6713a1d21c927787def4943fe4");
        // A message matches when its toString contains the text. When the key has no entry the
        // answer is false.
        if (m != null) for (Object msg : m.values()) if (msg.toString().contains(text)) return true;
        return false;
    }
}
