/*
 * Walks the login paths from SplashActivity: phone and SMS code, one-key login from the SIM
 * number, WeChat login with phone binding, and the register screen. Each test checks both the
 * activity on top and what Host.api says the server stored. loginScreen is the shared start,
 * accepting the privacy dialog. One test expires the token in the middle of registering to check
 * the app ends with a new one, and the last parses a version answer through MGson without any
 * screen.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.EditMobilePhoneActivity;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.LoginActivity;
import com.mirotro.a30seconds.activity.RegisterActivity;
import com.mirotro.a30seconds.activity.SplashActivity;
import com.blankj.utilcode.util.SPUtils;
import com.mirotro.a30seconds.bean.VersionUpdateData;
import com.mirotro.a30seconds.comm.gson.MGson;
import com.mirotro.a30seconds.constant.Constant;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by SMS code, one-key and WeChat, register; and the token refresh and lenient JSON the logins rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /** From the start through the privacy agreement to the login screen. */
    private static Host loginScreen() {
        // Tapping ok on the agreement and asserting LoginActivity gives every caller the same
        // starting screen.
        Host h = new Host();
        h.launch(SplashActivity.class);
        h.tap("ok");
        assertTrue(h.describe(), h.top() instanceof LoginActivity);
        return h;
    }

    @Test
    public void smsCodeLogsAReturningUserInAndKeepsTheLogin() {
        // A separate Host creates the account first, so the login below is that of a returning
        // user.
        new Host().loginAs("13810000001", "1");
        Host h = loginScreen();
        h.type("et_phone", "13810000001");
        h.tap("tv_get_code");
        // The latest dialog at this point is the loading one shown for the code request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("请求中...", ((TextView) loading.findViewById(R.id.tvTip)).getText().toString());
        // By the time tap returns, the answer has come and closed the dialog.
        assertFalse("the answer dismisses the loading dialog", loading.isShowing());
        h.type("et_code", h.smsCode());
        h.tap("cb_agreement");
        h.tap("tv_login");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        assertEquals("13810000001", LoginHelper.INSTANCE.getLoginInfo().getAccount());
        // The login is persisted in the SPUtils file a30s under the key UserInfo.
        assertFalse(SPUtils.getInstance("a30s").getString("UserInfo").isEmpty());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysOnLogin() {
        Host h = loginScreen();
        h.type("et_phone", "13810000002");
        h.tap("tv_get_code");
        // Picks whichever of 0000 and 1111 differs from the issued code, so the typed code is
        // surely wrong.
        h.type("et_code", "0000".equals(h.smsCode()) ? "1111" : "0000");
        h.tap("cb_agreement");
        h.tap("tv_login");
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No account exists for the number afterwards.
        assertNull(Host.api.userByPhone("13810000002"));
    }

    @Test
    public void oneKeyLoginWithTheSimsNumberGoesOnToRegister() {
        Host h = loginScreen();
        // One-key login reads this as the SIM's number.
        shadowOf((TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13810000003");
        h.tap("cb_agreement");
        h.tap("tv_a_key");
        assertTrue(h.describe(), h.top() instanceof RegisterActivity);
        assertEquals("13810000003", Host.api.userByPhone("13810000003").get("account").getAsString());
    }

    @Test
    public void oneKeyLoginWithoutTheAgreementTickedDoesNothing() {
        Host h = loginScreen();
        shadowOf((TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13810000004");
        h.tap("tv_a_key");
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals(Host.app().getString(R.string.app_agreement_not_checked), ShadowToast.getTextOfLatestToast());
        assertNull(Host.api.userByPhone("13810000004"));
    }

    @Test
    public void weChatLoginBindsAPhoneThenRegisters() {
        Host.api.as("13810000005", "user/userinfo", "{}"); // the number has an account already: the WeChat login moves onto it
        Host h = loginScreen();
        h.tap("cb_agreement");
        h.tap("tv_wx");
        assertTrue(h.describe(), h.top() instanceof EditMobilePhoneActivity);
        h.type("et_phone", "13810000005");
        h.tap("tv_get_code");
        h.type("et_code", h.smsCode());
        // Submit is enabled once a phone number and a code are typed.
        assertTrue(h.find("tv_submit").isEnabled());
        h.tap("tv_submit");
        assertTrue(h.describe(), h.top() instanceof RegisterActivity);
        // The account on that number is marked with wxAuth "1".
        assertEquals("1", Host.api.userByPhone("13810000005").get("wxAuth").getAsString());
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        Host h = loginScreen();
        // Removing the package makes the app see WeChat as not installed.
        shadowOf(Host.app().getPackageManager()).deletePackage("com.tencent.mm");
        h.tap("cb_agreement");
        h.tap("tv_wx");
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals(Host.app().getString(R.string.app_not_install, Host.app().getString(R.string.app_wechat)), ShadowToast.getTextOfLatestToast());
    }

    /** Registering, and the 1003 rule: the token expires before Next, so TokenInterceptor refreshes it and replays the request. */
    @Test
    public void registeringStoresSexAndBirthdayEvenWithAnExpiredToken() {
        Host h = loginScreen();
        h.type("et_phone", "13810000006");
        h.tap("tv_get_code");
        h.type("et_code", h.smsCode());
        h.tap("cb_agreement");
        h.tap("tv_login");
        assertTrue(h.describe(), h.top() instanceof RegisterActivity);
        // The old token is kept to show, at the end, that it was replaced.
        String token = Constant.Companion.getTOKEN();
        Host.api.expireToken(token);
        h.tap("iv_woman");
        h.tap("tv_next");
        // Next with a sex but no birthday stays on register.
        assertTrue("no birthday yet: " + h.describe(), h.top() instanceof RegisterActivity);
        // Opening the picker and confirming keeps its default date.
        h.tap("tv_birthday");
        h.tap("tv_confirm");
        h.tap("tv_next");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        assertNotEquals(token, Constant.Companion.getTOKEN());
        assertEquals("2", Host.api.userByPhone("13810000006").get("sex").getAsString());
        assertFalse(Host.api.userByPhone("13810000006").get("birthYear").getAsString().isEmpty());
    }

    @Test
    public void nextWithoutASexStaysOnRegister() {
        Host h = loginScreen();
        h.type("et_phone", "13810000007");
        h.tap("tv_get_code");
        h.type("et_code", h.smsCode());
        h.tap("cb_agreement");
        h.tap("tv_login");
        h.tap("tv_birthday");
        h.tap("tv_confirm");
        h.tap("tv_next");
        assertTrue(h.top() instanceof RegisterActivity);
        // Sex stays "0" on the server, so nothing was saved.
        assertEquals("0", Host.api.userByPhone("13810000007").get("sex").getAsString());
    }

    @Test
    public void malformedNumbersAndNullStringsInAnAnswerReadWithoutFailing() {
        // The answer holds a null string, a non-number and a decimal where ints are read, and a
        // number where a string is read.
        VersionUpdateData d = MGson.getInstance().fromJson(
                "{\"description\":null,\"downloadUrl\":\"u\",\"newest\":\"1x\",\"versionNumber\":\"2.7\",\"totalSize\":12}", VersionUpdateData.class);
        // Null becomes "", "1x" reads as 0, "2.7" is cut to 2, and 12 reads as the string "12".
        assertEquals("", d.getDescription());
        assertEquals(0, d.getNewest());
        assertEquals(2, d.getVersionNumber());
        assertEquals("12", d.getTotalSize());
    }
}
