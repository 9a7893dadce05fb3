/*
 * Uploads media through the UI and checks each stored object byte for byte. The bytes
 * Host.api.object holds at a URL's path are compared with the gallery file or the recorded file.
 * Each test opens Mine with openMine, acts through Host, and reads server data with call. call
 * here always sends the current user's token and returns only the reply's data object. Album
 * checks also scan Host.api's imageAuth records through authsOf.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Activity;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.utils.LoginHelper;
import com.mirotro.a30seconds.activity.AddVoiceSingActivity;
import com.mirotro.a30seconds.activity.PhotoAuthActivity;
import com.mirotro.a30seconds.activity.PrivateAlbumActivity;
import com.mirotro.a30seconds.fragment.mine.MineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A new avatar, a voice signature and the album go up to the object store and the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMediaTest {
    /**
     * Runs once before any test in the class, so every test shares what Host.standIns prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        Host h = new Host();
        h.loginAs("13820000201", "1");
        openMine(h);
        // tap returns the activity left on top, kept to prove the picker returns to the edit
        // screen.
        Activity edit = h.tap("iv_edit");
        h.tap("iv_edit_avatar");
        assertSame(edit, h.choose("photo1.jpg"));
        byte[] photo = Files.readAllBytes(new File(Host.gallery(), "photo1.jpg").toPath());
        String head = Host.api.userByPhone("13820000201").get("headimg").getAsString();
        // Only the URI path is used as the object key, so the scheme and host of the stored URL
        // don't matter.
        assertArrayEquals(photo, Host.api.object(new URI(head).getPath()));
    }

    @Test
    public void aRecordedVoiceIsUploadedAndShownOnMine() throws Exception {
        Host h = new Host();
        h.loginAs("13820000202", "2");
        openMine(h);
        h.tap("iv_add");
        assertTrue(h.top() instanceof AddVoiceSingActivity);
        // A hold of 0 is too short: the toast appears and the save button stays hidden.
        h.hold("iv_record", 0);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, h.top().findViewById(R.id.iv_save).getVisibility());
        // A hold of 8 is expected to produce a stored second value of at least 7.
        h.hold("iv_record", 8);
        Object recordView = h.find("record_view");
        // The recorder keeps its file in a private field, read here by reflection to learn which
        // file was written.
        java.lang.reflect.Field f = recordView.getClass().getDeclaredField("mFilePath");
        f.setAccessible(true);
        byte[] voice = Files.readAllBytes(new File((String) f.get(recordView)).toPath()); // what the microphone wrote
        h.tap("iv_save");
        // Takes the first entry of the voice array in the profile's videoPhoto data.
        JsonObject sent = call("user/videoPhoto").getAsJsonArray("voice").get(0).getAsJsonObject();
        assertTrue(sent.toString(), sent.get("second").getAsInt() >= 7);
        assertArrayEquals(voice, Host.api.object(new URI(sent.get("link_url").getAsString()).getPath()));
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        View play = null;
        for (Fragment m : ((FragmentActivity) h.top()).getSupportFragmentManager().getFragments())
            if (m instanceof MineFragment) play = m.requireView().findViewById(R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void albumPhotosUploadGetVerifiedAndDelete() throws Exception {
        Host h = new Host();
        h.loginAs("13820000203", "2");
        openMine(h);
        Activity album = h.tap("ll_album");
        assertTrue(album instanceof PrivateAlbumActivity);
        h.tap("image_right");
        h.choose("photo2.jpg");
        byte[] photo = Files.readAllBytes(new File(Host.gallery(), "photo2.jpg").toPath());
        // The first item on page 1 is the photo just added; its id and URL are reused below.
        JsonObject media = call("mediaPhoto/getUserMedia", "page", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertArrayEquals(photo, Host.api.object(new URI(media.get("linkUrl").getAsString()).getPath()));
        tapItem(h, "rv_album", 0);
        Activity auth = h.tap("tvUnAuth");
        assertTrue(auth instanceof PhotoAuthActivity);
        h.tap("tv_next");
        // Tapping next before any shot is taken must not create an auth record for the photo.
        assertTrue(authsOf(media).isEmpty());
        h.tap("iv_photo");
        assertSame(auth, h.choose("photo3.jpg")); // the shot on the library's camera screen
        h.tap("tv_next");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, authsOf(media).size());
        tapItem(h, "rv_album", 0);
        h.tap("tvDelete");
        h.tap("ok");
        // After the delete is confirmed, page 1 of the media list is empty.
        assertEquals(0, call("mediaPhoto/getUserMedia", "page", "1").getAsJsonArray("list").size());
    }

    private static List<JsonObject> authsOf(JsonObject media) {
        List<JsonObject> r = new ArrayList<>();
        // Keeps the imageAuth records whose photo_id equals the photo's id, both compared as
        // strings.
        for (JsonObject a : Host.api.records("imageAuth")) if (a.get("photo_id").getAsString().equals(media.get("id").getAsString())) r.add(a);
        return r;
    }

    private static void tapItem(Host h, String list, int position) {
        ((RecyclerView) h.find(list)).getChildAt(position).performClick();
        h.settle();
    }

    private static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.dev.service.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Unlike the other call helpers, this one always sends a token, so a user must be logged
        // in first.
        c.setRequestProperty("access-token", LoginHelper.INSTANCE.getLoginInfo().getToken());
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(path + " " + r, 0, r.get("code").getAsInt());
        // Returns only data, after the code check has passed.
        return r.getAsJsonObject("data");
    }

    /** Declines the new user's VIP gift offer if Home shows it, then taps the Mine tab. */
    private static void openMine(Host h) {
        // Settling first lets a pending offer dialog appear before the loop looks for it.
        h.settle();
        for (android.app.Dialog offer : ShadowDialog.getShownDialogs()) if (offer.isShowing() && offer.findViewById(R.id.tv_submit) != null) offer.dismiss();
        h.tap("ll_mine");
    }
}
