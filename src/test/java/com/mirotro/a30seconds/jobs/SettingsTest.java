package com.mirotro.a30seconds.jobs;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.FeedbackActivity;
import com.mirotro.a30seconds.activity.LoginActivity;
import com.mirotro.a30seconds.activity.SettingActivity;
import com.mirotro.a30seconds.activity.SplashActivity;
import com.mirotro.a30seconds.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About and the update check, notice switches, feedback with a photo, reporting a user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /**
     * Logs in with the given phone and returns a Host on the settings screen, failing the test if
     * another screen is on top. Each test passes its own phone, so no user's state carries between
     * tests.
     */
    static Host settings(String phone) {
        Host h = new Host();
        h.loginAs(phone, "1");
        // The dialog is tapped only when its button is visible, because find fails the test when
        // the view is absent.
        if (isShown(h, "tv_submit")) h.tap("tv_submit"); // the new member's VIP gift, the dialog's one button
        h.tap("ll_mine");
        h.tap("ll_setting");
        assertTrue(h.describe(), h.top() instanceof SettingActivity);
        // Each listed row's text must be findable on the settings screen; find throws
        // AssertionError otherwise, so a missing row fails here.
        for (int row : new int[]{R.string.app_setting_bind, R.string.app_setting_invite_code, R.string.app_feedback,
                R.string.app_setting_manager, R.string.app_about, R.string.app_user_service}) h.find(Host.app().getString(row));
        return h;
    }

    /**
     * Turns find's AssertionError for an absent view into false, so an optional dialog can be
     * probed without failing the test; a found but hidden view also gives false.
     */
    private static boolean isShown(Host h, String id) {
        try { return h.find(id).isShown(); } catch (AssertionError e) { return false; }
    }

    @Test
    public void aboutOpensTheAgreementAndOffersANewerVersion() {
        // A high published version makes the app see a newer one; the finally below sets it back
        // to zero.
        DiscoverTest.operate("publishVersion", "{\"versionNumber\":100000}");
        try {
            App.Companion.setRequestUpdate(false); // a new process checks the version once, at its first login or home screen
            // A fresh Host launched from the splash screen goes through the once-per-process
            // check, which is why the flag is reset just before; the login screen must then show
            // the update text.
            Host fresh = new Host();
            fresh.launch(SplashActivity.class);
            assertTrue(fresh.describe(), fresh.top() instanceof LoginActivity && fresh.describe().contains("新版本"));
            // The first of two update taps, one on the login screen and one on the about screen.
            fresh.tap("btn_update");
            Host h = settings("13810000200");
            h.tap("ll_about");
            // The agreement link must open a web view; back then returns to the about screen for
            // the version check.
            h.tap("tv_agreement_service");
            assertTrue(h.describe(), h.top() instanceof WebViewActivity);
            h.back();
            h.tap("tv_version");
            assertTrue(h.describe(), h.describe().contains("新版本"));
            h.tap("btn_update");
        } finally {
            DiscoverTest.operate("publishVersion", "{\"versionNumber\":0}");
        }
        // The count is read after the finally has restored the version. Two requests match the two
        // btn_update taps, one per screen.
        DownloadManager dm = (DownloadManager) Host.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(2, shadowOf(dm).getRequestCount());
    }

    @Test
    public void theNewestVersionOffersNoUpdate() {
        // Runs with version zero published, so the about screen's button shows the newest-version
        // text instead of an update offer.
        Host h = settings("13810000201");
        h.tap("ll_about");
        h.tap("tv_version");
        assertEquals(Host.app().getString(R.string.app_setting_newest), ((android.widget.TextView) h.find("btn_update")).getText().toString());
        h.back();
        // The about screen is kept before tv_back is tapped, so its finishing state can still be
        // checked once it leaves the top.
        Activity about = h.top();
        h.tap("tv_back");
        assertTrue("the title bar's back closes the screen", about.isFinishing());
    }

    @Test
    public void aNoticeSwitchIsSavedAndReadBack() {
        // The switch starts checked with the sound label. One tap turns it off, and the server
        // then holds "0" for noticeSound.
        Host h = settings("13810000202");
        h.tap("ll_notifi_privacy");
        assertTrue(((CompoundButton) h.find("st_notice")).isChecked());
        assertEquals(Host.app().getString(R.string.app_setting_notice_sound), ((CompoundButton) h.find("st_notice")).getText().toString());
        h.tap("st_notice");
        // Querying the API as the same user proves the change reached the server, not only the
        // switch's local state.
        assertEquals("0", Host.api.as("13810000202", "usermisc/queryConversionReceiveStatus", "{}").getAsJsonObject().get("noticeSound").getAsString());
        h.back();
        // Reopening after back makes the screen load the value again, so unchecked here shows it
        // was read back.
        h.tap("ll_notifi_privacy");
        assertFalse(((CompoundButton) h.find("st_notice")).isChecked());
    }

    @Test
    public void feedbackWithTwoPhotosIsUploadedAndSent() throws Exception {
        // After submit the screen must finish. The newest feedback record must carry the typed
        // text and two picture keys, each found in the object store.
        Host h = settings("13810000203");
        h.tap("ll_feedback");
        Activity fb = h.top();
        assertTrue(fb instanceof FeedbackActivity);
        pickPhoto(h, fb, 2);
        h.type("et_desc", "the call dropped");
        h.tap("tv_submit");
        assertTrue(fb.isFinishing());
        List<JsonObject> sent = Host.api.records("feedback");
        // The last record is taken because earlier tests may have added feedback records too.
        JsonObject f = sent.get(sent.size() - 1);
        assertEquals("the call dropped", f.get("describes").getAsString());
        assertEquals(2, f.getAsJsonArray("picture").size());
        for (int i = 0; i < 2; i++) {
            String url = f.getAsJsonArray("picture").get(i).getAsString();
            // Prefixing ApiServer.OSS and taking the URI's path turns each sent key into the path
            // the store holds. A non-null object shows each photo was uploaded before the feedback
            // was sent.
            assertNotNull(url, Host.api.object(java.net.URI.create(standin.api.ApiServer.OSS + url).getPath())); // the key the app sends, in the store's bucket
        }
        // The latest dialog is the upload's progress dialog, which must be closed once sending is
        // done.
        assertFalse("the upload dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackWithoutAnyTextIsNotSent() throws Exception {
        // A photo without any description is refused. The screen stays open, the describe hint
        // appears as a toast, and no feedback record is added.
        Host h = settings("13810000204");
        h.tap("ll_feedback");
        // Counted before picking, so only a record made by this test could change the count.
        int before = Host.api.records("feedback").size();
        pickPhoto(h, h.top(), 1);
        h.tap("tv_submit");
        assertTrue(h.top() instanceof FeedbackActivity);
        assertEquals(Host.app().getString(R.string.app_hint_describe), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Host.api.records("feedback").size());
    }

    @Test
    public void aUserIsReportedFromTheirDynamic() throws Exception {
        // The poster's profile is set and a dynamic published through the API; its title is the
        // text the reporter later finds on screen.
        Host.api.as("13810000301", "user/setUserinfo", "{\"sex\":\"2\",\"birthYear\":\"1998\",\"birthMonth\":\"5\",\"birthDay\":\"1\"}");
        JsonObject poster = Host.api.userByPhone("13810000301");
        Host.api.as("13810000301", "engage/pubEngage", "{\"type\":1,\"title\":\"report me 301\",\"photos\":[]}");
        Host h = new Host();
        h.loginAs("13810000302", "2");
        if (isShown(h, "tv_submit")) h.tap("tv_submit");
        h.tap("ll_appointment");
        h.tap("tab_new");
        // find returns the view showing the title. Climbing parents until the parent is the
        // RecyclerView yields the whole list row.
        View row = h.find("report me 301");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The menu button is looked up by resource name inside that row, so the click opens this
        // dynamic's menu rather than another row's; settle lets the menu appear before report is
        // tapped.
        row.findViewById(Host.app().getResources().getIdentifier("menu_btn", "id", Host.app().getPackageName())).performClick();
        h.settle();
        h.tap("report");
        Activity fb = h.top();
        assertTrue(h.describe(), fb instanceof FeedbackActivity);
        pickPhoto(h, fb, 1);
        h.type("et_desc", "spam");
        h.tap("tv_submit");
        List<JsonObject> sent = Host.api.records("feedback");
        JsonObject f = sent.get(sent.size() - 1);
        // A report is recorded as feedback with type 2, the poster's id as reported_user_id and
        // the typed description.
        assertEquals(2, f.get("type").getAsInt());
        assertEquals(poster.get("id").getAsString(), f.get("reported_user_id").getAsString());
        assertEquals("spam", f.get("describes").getAsString());
    }

    /** Taps the add slot, then chooses n of the gallery's photos in the picker. */
    private static void pickPhoto(Host h, Activity fb, int n) {
        // The album list belongs to the feedback screen on top.
        RecyclerView rv = (RecyclerView) h.find("rv_album");
        // Its first child is the add slot; settle lets the picker screen start before choosing.
        rv.getChildAt(0).performClick();
        h.settle();
        String[] photos = new String[n];
        // Names run photo1.jpg up to photoN.jpg; n = 2 gives photo1.jpg and photo2.jpg.
        for (int i = 0; i < n; i++) photos[i] = "photo" + (i + 1) + ".jpg";
        // choose answers the screen on top once the picker closes; it must be the same feedback
        // activity, with the photos returned to it.
        assertEquals(fb, h.choose(photos));
    }
}
