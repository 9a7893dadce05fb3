/*
 * Checks what the Mine tab shows for the logged-in user, editing the nickname and birthday, and
 * the heartbeat value built from other users' ratings. Server state is prepared through Host.api
 * or through call acting as a second user from other. The result is read from Mine's views through
 * mineView, or by id and text through Host. openMine settles, dismisses the new user's VIP offer
 * and taps the Mine tab before any of that. call POSTs form data and fails unless the reply's code
 * is 0.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.fragment.mine.MineFragment;
import com.mirotro.a30seconds.activity.HeartBeatValueActivity;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.NicknameActivity;
import com.mirotro.a30seconds.utils.LoginHelper;
import com.mirotro.a30seconds.view.date.WheelDatePicker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Mine tab shows my profile and stats; I edit my nickname and birthday; my heartbeat value and its record. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs once before any test in the class, so every test shares what Host.standIns prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void mineShowsMyProfileAndCoins() throws Exception {
        Host h = new Host();
        h.loginAs("13820000001", "1");
        String id = LoginHelper.INSTANCE.getLoginInfo().getId();
        Host.api.grantCoins(id, 120);
        // The interestLabel value is itself a JSON string, {"job":"pilot"}, nested inside the
        // request body.
        Host.api.as("13820000001", "glob/setLabel", "{\"interestLabel\":\"{\\\"job\\\":\\\"pilot\\\"}\"}");
        openMine(h);
        // h.find throws when the text is missing, so this line alone is the assertion.
        h.find("职业：pilot"); // my interest label drifts in the barrage
        // The 120 granted coins must appear as "120".
        assertEquals("120", ((TextView) mineView(h, R.id.tv_gold)).getText().toString());
        // The ID line is "ID " followed by the server's idCode.
        assertEquals("ID " + Host.api.userByPhone("13820000001").get("idCode").getAsString(), ((TextView) mineView(h, R.id.tv_id)).getText().toString());
        assertEquals(Host.api.userByPhone("13820000001").get("nickName").getAsString(), ((TextView) mineView(h, R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, mineView(h, R.id.tv_add).getVisibility());
        mineView(h, R.id.rl_voice).performClick(); // no voice yet: the tap is ignored
        h.settle();
        assertTrue(h.top() instanceof HomeActivity);
        assertEquals(View.GONE, mineView(h, R.id.iv_play).getVisibility());
    }

    @Test
    public void editingNicknameAndBirthdayReachesTheServer() {
        Host h = new Host();
        h.loginAs("13820000002", "2");
        openMine(h);
        Activity edit = h.tap("iv_edit");
        assertTrue(h.tap("ll_nickname") instanceof NicknameActivity);
        // An empty nickname must leave the next button disabled.
        h.type("et_nickname", "");
        assertFalse(h.find("tv_next").isEnabled());
        h.type("et_nickname", "Ann !7");
        // Typing "Ann !7" leaves "Ann7": the space and '!' are dropped from the input.
        assertEquals("Ann7", text(h, "et_nickname"));
        // Saving returns to the same edit activity instance.
        assertSame(edit, h.tap("tv_next"));
        assertEquals("Ann7", Host.api.userByPhone("13820000002").get("nickName").getAsString());
        assertTrue(h.describe(), h.describe().contains("Ann7"));
        h.tap("ll_age");
        // The picker's preselected year is what gets saved, because nothing is scrolled.
        int year = ((WheelDatePicker) h.find("wp_date")).getCurrentYear();
        assertSame(edit, h.tap("tv_next"));
        assertEquals(String.valueOf(year), Host.api.userByPhone("13820000002").get("birthYear").getAsString());
        // The edit screen must show the age the server derived from the saved birthday.
        assertTrue(h.describe(), h.describe().contains(Host.api.userByPhone("13820000002").get("age").getAsString()));
    }

    @Test
    public void heartbeatValueShowsTheRatingsOthersGaveMe() throws Exception {
        Host h = new Host();
        h.loginAs("13820000003", "2");
        String peer = other("13820000004", "1", "Finn");
        // The second user rates the logged-in user 5 stars, the value expected in the heartbeat
        // text.
        call(peer, "callEvaluation", "userId", LoginHelper.INSTANCE.getLoginInfo().getId(), "starNum", "5");
        openMine(h);
        assertEquals("心动值5", text(h, "tv_heart_beat"));
        h.tap("tv_heart_beat");
        assertTrue(h.top() instanceof HeartBeatValueActivity);
        assertEquals("心动值5", text(h, "tv_value"));
        assertTrue(h.describe(), h.describe().contains("通话评价"));
        // The record must contain "| " followed by a date and time written as yyyy-MM-dd HH:mm:ss.
        assertTrue(h.describe(), h.describe().matches(".*\\| \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*"));
    }

    private static String text(Host h, String id) { return ((TextView) h.find(id)).getText().toString(); }

    /** A view on the Mine tab itself (the other tabs use the same ids). */
    private static View mineView(Host h, int id) {
        // Searches the top activity's fragments for the Mine fragment and looks up the id only
        // inside its view.
        for (Fragment f : ((FragmentActivity) h.top()).getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return f.requireView().findViewById(id);
        // Reached when the top activity has no Mine fragment; the message includes the screen's
        // description.
        throw new AssertionError("no Mine tab on " + h.describe());
    }

    /** Declines the new user's VIP gift offer if Home shows it, then taps the Mine tab. */
    private static void openMine(Host h) {
        h.settle();
        // Only a dialog that is still showing and holds a tv_submit view counts as the offer and
        // is dismissed.
        for (android.app.Dialog offer : ShadowDialog.getShownDialogs()) if (offer.isShowing() && offer.findViewById(R.id.tv_submit) != null) offer.dismiss();
        h.tap("ll_mine");
    }

    /** Another person, registered straight at the API stand-in; returns the token. */
    private static String other(String phone, String sex, String name) throws Exception {
        // Requests an SMS code, logs in with the last code Host.api recorded, then sets a fixed
        // profile.
        call(null, "user/sms", "phone", phone, "scene", "1");
        String t = call(null, "login", "mobile", phone, "code", Host.api.lastSmsCode(phone)).getAsJsonObject("data").get("token").getAsString();
        call(t, "user/setUserinfo", "sex", sex, "nickName", name, "birthYear", "2000", "birthMonth", "1", "birthDay", "1");
        return t;
    }

    private static JsonObject call(String token, String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        // Pairs are read two at a time, so kv must have an even length; URLEncoder writes a space
        // as '+'.
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.dev.service.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The access-token header is sent only when a token is given.
        if (token != null) c.setRequestProperty("access-token", token);
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(path + " " + r, 0, r.get("code").getAsInt());
        return r;
    }
}
