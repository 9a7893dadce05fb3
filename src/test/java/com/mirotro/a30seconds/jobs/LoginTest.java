package com.mirotro.a30seconds.jobs;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.LoginActivity;
import com.mirotro.a30seconds.activity.RegisterActivity;
import com.mirotro.a30seconds.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: from the start, accept the privacy agreement, log in by phone and SMS code; a new account goes on to register. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void smsCodeLogsInAndANewAccountRegisters() {
        Host h = new Host();
        h.launch(SplashActivity.class);
        h.tap("ok");
        assertTrue(h.top() instanceof LoginActivity);
        h.type("et_phone", "13800000001");
        h.tap("tv_get_code");
        String code = h.smsCode();
        assertNotNull(code);
        h.type("et_code", code);
        h.tap("cb_agreement");
        h.tap("tv_login");
        assertTrue(h.describe(), h.top() instanceof RegisterActivity);
        assertEquals("13800000001", Host.api.userByPhone("13800000001").get("account").getAsString());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStaysOnLogin() {
        Host h = new Host();
        h.launch(SplashActivity.class);
        h.tap("ok");
        h.type("et_phone", "13800000002");
        h.tap("tv_get_code");
        h.type("et_code", "000000".equals(h.smsCode()) ? "111111" : "000000");
        h.tap("cb_agreement");
        h.tap("tv_login");
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Host.api.userByPhone("13800000002"));
    }
}
