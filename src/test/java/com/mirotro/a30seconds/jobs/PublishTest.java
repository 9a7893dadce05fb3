/*
 * Publishes dynamics and appointment cards through PublishActivity and reads them back from the
 * server with mine. publishPage closes screens left from earlier tests, logs in and opens the
 * chosen publish page. pick and choose each tap the last tile of a RecyclerView and then settle.
 * Each test uses its own phone number, so the first entry of the user's list is the item just
 * published. Uploaded files are compared byte for byte with the object stored at the URL's path.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.PublishActivity;
import com.mirotro.a30seconds.utils.AppManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Publishing a dynamic with photos or a trimmed video, and an appointment card. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void photosArePublishedAndShowInTheFeed() throws Exception {
        Host h = publishPage("13840000001", "dynamic");
        // The publish button stays disabled until a photo or video is picked.
        assertFalse("nothing picked yet", h.find("publish_btn").isEnabled());
        pick(h, "photo1.jpg");
        byte[] jpeg = Files.readAllBytes(new File(Host.gallery(), "photo1.jpg").toPath());
        assertTrue(h.find("publish_btn").isEnabled());
        h.type("et_desc", "sunny day");
        h.tap("publish_btn");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        JsonObject d = mine("13840000001").get(0).getAsJsonObject();
        assertEquals("1", d.get("type").getAsString());
        assertEquals("sunny day", d.get("title").getAsString());
        String url = d.getAsJsonArray("photos").get(0).getAsString();
        assertArrayEquals(jpeg, Host.api.object(url.replaceFirst("^https?://[^/]+", "")));
        h.tap("tab_new");
        // Finding the description in the new-dynamics tab is itself the check that it shows in the
        // feed.
        h.find("sunny day");
    }

    @Test
    public void aTrimmedVideoIsPublished() throws Exception {
        Host h = publishPage("13840000002", "dynamic");
        pick(h, "video1.mp4");
        byte[] mp4 = Files.readAllBytes(new File(Host.gallery(), "video1.mp4").toPath());
        assertNotNull(((BitmapDrawable) ((ImageView) h.find("cover")).getDrawable()).getBitmap()); // the video's frame
        h.tap("cover");
        // The trim screen must show this range; h.find fails if it doesn't.
        h.find("已选取 0s - 5s");
        Activity trim = h.top();
        h.tap("完成");
        // Settles at most 50 times while waiting for the trim screen to finish, so the wait is
        // bounded.
        for (int i = 0; i < 50 && !trim.isFinishing(); i++) h.settle();
        h.tap("publish_btn");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        JsonObject d = mine("13840000002").get(0).getAsJsonObject();
        // Type "2" marks a video dynamic, where photos gave "1".
        assertEquals("2", d.get("type").getAsString());
        assertArrayEquals(mp4, Host.api.object(d.get("video").getAsString().replaceFirst("^https?://[^/]+", "")));
    }

    @Test
    public void anAppointmentCardNeedsSkillsTimesAndTitles() {
        Host h = publishPage("13840000003", "appoint");
        // Two skills are chosen, and the server list below must hold both.
        choose(h, "target_list", "唱歌", "聊天");
        choose(h, "time_list", "周末");
        assertFalse("titles not chosen yet", h.find("publish_btn").isEnabled());
        choose(h, "cognizant_list", "学生");
        h.tap("publish_btn");
        JsonObject d = mine("13840000003").get(0).getAsJsonObject();
        // Type "3" marks an appointment card.
        assertEquals("3", d.get("type").getAsString());
        assertEquals(2, d.getAsJsonArray("skillsList").size());
        assertEquals("周末", d.getAsJsonArray("choiceTime").get(0).getAsJsonObject().get("timing").getAsString());
        assertEquals("学生", d.getAsJsonArray("wannaMeetList").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Logs in, opens the dynamics tab, taps the centre button and the sheet's "dynamic" or "appoint". */
    private static Host publishPage(String phone, String kind) {
        AppManager.Companion.getAppManager().finishAllActivity(); // an earlier run's screens are gone
        Host h = new Host();
        h.loginAs(phone, "2");
        for (Dialog gift : ShadowDialog.getShownDialogs()) if (gift.isShowing() && gift.findViewById(R.id.tv_submit) != null) gift.cancel(); // the new user's VIP offer, closed
        h.tap("ll_appointment");
        h.tap("iv_publish");
        // Finding the option's word waits for the sheet and confirms it shows the expected text
        // before the tap.
        h.find(Host.app().getString("dynamic".equals(kind) ? R.string.app_appoint_dynamic : R.string.app_tab_date)); // the option's word
        h.tap(kind);
        // The test fails early, with the screen's description, if the tap didn't open the publish
        // page.
        assertTrue(h.describe(), h.top() instanceof PublishActivity);
        return h;
    }

    /** Taps the add tile and chooses the gallery's file in the picker. */
    private static void pick(Host h, String file) {
        RecyclerView grid = (RecyclerView) h.find("photo_list");
        // The add tile is the last child laid out in the grid.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        h.settle();
        h.choose(file);
    }

    /** Taps a tag list's edit tile, picks the named entries in the sheet and confirms. */
    private static void choose(Host h, String list, String... names) {
        RecyclerView r = (RecyclerView) h.find(list);
        // The edit tile is the last child laid out in the tag list.
        r.getChildAt(r.getChildCount() - 1).performClick();
        h.settle();
        // Each name is tapped in the sheet in turn, then tv_confirm saves the selection.
        for (String n : names) h.tap(n);
        h.tap("tv_confirm");
    }

    private static JsonArray mine(String phone) {
        // Reads the list field of the object Host.api returns for this phone's getMyEngage call.
        return Host.api.as(phone, "engage/getMyEngage", "{}").getAsJsonObject().getAsJsonArray("list");
    }
}
