/*
 * Exercises the feed screens. Dynamics are created on the server as some phone's user through
 * post(), the viewing user is logged in with home(), and each test taps inside list rows. It then
 * checks both the server (dynamic, comments, mine) and what is shown. row() walks up from a shown
 * TextView to the RecyclerView's direct child, and in() finds a view by resource-id name inside
 * that row, failing when it is absent. home() closes every activity left by earlier tests and
 * backs out of the gift dialog, so each test starts from a fresh home screen.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.DynamicDetailActivity;
import com.mirotro.a30seconds.activity.FeedbackActivity;
import com.mirotro.a30seconds.utils.AppManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dynamic feed, the short-video feed, a dynamic's comments, my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Runs once, before any test in the class builds a Host.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void feedFiltersLikesOnceAndReports() {
        // One user posts and a second one views and likes, so the like comes from someone other
        // than the author.
        String id = post("13840000101", "{\"type\":1,\"title\":\"coffee later?\",\"photos\":[]}");
        Host h = home("13840000102");
        h.tap("ll_appointment");
        View star = in(row(h.find("coffee later?")), "star_btn");
        star.performClick();
        star.performClick(); // a quick second tap is ignored
        h.settle();
        // Two taps still leave the server's count at 1.
        assertEquals("1", dynamic("13840000101", id).get("likeNum").getAsString());
        assertEquals("1", ((TextView) in(row(h.find("coffee later?")), "star_num")).getText().toString());
        h.tap("tab_heart_tag"); // only people I follow
        // shows() turns find's failure into false, so the post must be absent under this tab.
        assertFalse(shows(h, "coffee later?"));
        h.tap("tab_new");
        in(row(h.find("coffee later?")), "menu_btn").performClick();
        h.settle();
        h.tap("report");
        assertTrue(h.describe(), h.top() instanceof FeedbackActivity);
        // The default of 0 makes the check fail when the extra is missing.
        assertEquals(2, h.top().getIntent().getIntExtra("type", 0));
    }

    @Test
    public void myOwnDynamicIsDeletedFromTheFeed() {
        String id = post("13840000103", "{\"type\":1,\"title\":\"my old post\",\"photos\":[]}");
        Host h = home("13840000103");
        h.tap("ll_appointment");
        h.tap("tab_new");
        // The list is kept before deleting because the row itself is about to disappear.
        View feed = (View) row(h.find("my old post")).getParent();
        in(row(h.find("my old post")), "iv_delete").performClick();
        h.settle();
        h.tap("ok");
        assertFalse(mine("13840000103").contains(id));
        // text() returns null once no shown view in the list has the title.
        assertNull(text(feed, "my old post"));
    }

    @Test
    public void commentAndReplyShowInTheFeed() {
        String id = post("13840000104", "{\"type\":1,\"title\":\"new haircut\",\"photos\":[]}");
        Host h = home("13840000105");
        h.tap("ll_appointment");
        row(h.find("new haircut")).performClick();
        h.settle();
        assertTrue(h.describe(), h.top() instanceof DynamicDetailActivity);
        h.tap("comments_send"); // nothing typed
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        h.type("comments_content", "looks great");
        h.tap("comments_send");
        // Scrolls so the new comment's row is shown, because find and text skip views that are not
        // shown.
        scrollDown(h);
        // The comment row's edit button starts a reply, so the next send answers "looks great".
        in(row(h.find("looks great")), "edit").performClick();
        h.type("comments_content", "thanks!");
        h.tap("comments_send");
        scrollDown(h);
        h.find("thanks!");
        // the comment just posted shows first, the older ones in order below
        java.util.List<com.mirotro.a30seconds.bean.CommentData> shown = ((com.mirotro.a30seconds.adapter.CommentAdapter) ((RecyclerView) h.find("rec_list")).getAdapter()).getData();
        assertEquals("thanks!", shown.get(0).getContent());
        assertEquals("looks great", shown.get(1).getContent());
        // The server lists oldest first, the opposite of the screen. The reply's replyDissId is
        // the first comment's id.
        JsonObject first = comments("13840000104", id).get(0).getAsJsonObject(), reply = comments("13840000104", id).get(1).getAsJsonObject();
        assertEquals("looks great", first.get("content").getAsString());
        assertEquals(first.get("id").getAsString(), reply.get("replyDissId").getAsString());
        h.back();
        // The feed's count includes both the comment and the reply.
        assertEquals("2", ((TextView) in(row(h.find("new haircut")), "comment_num")).getText().toString());
    }

    @Test
    public void videoFeedPlaysMutesLikesAndAsksVipToCollect() {
        // Type 2 posts a video instead of photos.
        String id = post("13840000106", "{\"type\":2,\"title\":\"dance\",\"video\":{\"url\":\"/video/d.mp4\",\"times\":\"\"}}");
        Host h = home("13840000107");
        h.tap("ll_appointment");
        h.tap("视频");
        // player() finds the VideoView inside the vvp page.
        VideoView<?> player = player(h.find("vvp"));
        assertTrue(player.isPlaying());
        h.tap("voice");
        assertTrue(player.isMute());
        in(h.find("vvp"), "star_btn").performClick();
        h.settle();
        assertEquals("1", dynamic("13840000106", id).get("likeNum").getAsString());
        h.tap("collect"); // not a VIP: the VIP offer instead
        // A description starting with this text means a dialog is over the home screen.
        assertTrue(h.describe(), h.describe().startsWith("HomeActivity + dialog"));
        // isFocus stays 0, so the post was not collected.
        assertEquals(0, dynamic("13840000107", id).get("isFocus").getAsInt());
        // The offer is cancelled so the comment button below it can be tapped.
        ShadowDialog.getLatestDialog().cancel();
        in(h.find("vvp"), "comment_btn").performClick();
        h.settle();
        assertTrue(h.describe(), h.top() instanceof DynamicDetailActivity);
        h.find("dance");
    }

    @Test
    public void myDynamicsAreLikedAndDeleted() {
        String id = post("13840000108", "{\"type\":1,\"title\":\"weekend hike\",\"photos\":[]}");
        Host h = home("13840000108");
        h.tap("ll_mine");
        View list = h.find("rv_publish");
        in(row(text(list, "weekend hike")), "iv_star").performClick();
        h.settle();
        assertEquals("1", dynamic("13840000108", id).get("likeNum").getAsString());
        assertEquals("1", ((TextView) in(row(text(list, "weekend hike")), "tv_star_num")).getText().toString());
        // A second tap withdraws the like: the server goes from 1 back to 0, and so does the row.
        in(row(text(list, "weekend hike")), "iv_star").performClick();
        h.settle();
        assertEquals("0", dynamic("13840000108", id).get("likeNum").getAsString());
        assertEquals("0", ((TextView) in(row(text(list, "weekend hike")), "tv_star_num")).getText().toString());
        in(row(text(list, "weekend hike")), "iv_delete").performClick();
        h.settle();
        // Cancelling keeps the dynamic on the server; only "ok" below deletes it.
        h.tap("cancel");
        assertTrue(mine("13840000108").contains(id));
        in(row(text(list, "weekend hike")), "iv_delete").performClick();
        h.settle();
        h.tap("ok");
        assertFalse(mine("13840000108").contains(id));
        assertNull(text(list, "weekend hike"));
    }

    /**
     * Searches depth first in child order and returns the first VideoView, or null when the tree
     * has none.
     */
    private static VideoView<?> player(View v) {
        if (v instanceof VideoView) return (VideoView<?>) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            VideoView<?> p = player(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Scrolls the detail's list to its end, below the dynamic, as a person swipes up to the comments. */
    private static void scrollDown(Host h) {
        RecyclerView rv = (RecyclerView) h.find("rec_list");
        // The last position is below the dynamic itself, where the comments are.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        h.settle();
    }

    /** Logs in as a woman and declines the new user's VIP gift with back if it shows. */
    private static Host home(String phone) {
        AppManager.Companion.getAppManager().finishAllActivity(); // an earlier run's screens are gone
        Host h = new Host();
        h.loginAs(phone, "2");
        // Iterates over a copy because back() can change the shown dialogs. A shown dialog holding
        // tv_submit is treated as the gift offer, and the assertion checks that back closed it.
        for (Dialog gift : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) if (gift.isShowing() && gift.findViewById(R.id.tv_submit) != null) {
            h.back();
            assertFalse(gift.isShowing());
        }
        return h;
    }

    /** Another phone's user (a woman) posts a dynamic through the server; its id. */
    private static String post(String phone, String json) {
        // Gives the posting user sex 2 and a birth date, then publishes. The engageId in the
        // answer is the new dynamic's id.
        Host.api.as(phone, "user/setUserinfo", "{\"sex\":\"2\",\"birthYear\":\"1998\",\"birthMonth\":\"5\",\"birthDay\":\"1\"}");
        return Host.api.as(phone, "engage/pubEngage", json).getAsJsonObject().get("engageId").getAsString();
    }

    private static JsonObject dynamic(String phone, String id) {
        return Host.api.as(phone, "engage/engageDetail", "{\"engageId\":\"" + id + "\"}").getAsJsonObject();
    }

    private static com.google.gson.JsonArray comments(String phone, String id) {
        return Host.api.as(phone, "comments/commentsList", "{\"engageId\":\"" + id + "\"}").getAsJsonObject().getAsJsonArray("list");
    }

    /** Ids of the user's dynamics the server still holds. */
    private static java.util.List<String> mine(String phone) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Collects the id of each entry in the answer's list.
        Host.api.as(phone, "engage/getMyEngage", "{}").getAsJsonObject().getAsJsonArray("list").forEach(d -> ids.add(d.getAsJsonObject().get("id").getAsString()));
        return ids;
    }

    /** The shown TextView under root with that text, or null. */
    private static View text(View root, String t) {
        // A hidden view hides its whole subtree, so text under it counts as absent.
        if (!root.isShown()) return null;
        if (root instanceof TextView && t.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), t);
            if (v != null) return v;
        }
        return null;
    }

    private static boolean shows(Host h, String text) {
        // find signals a missing text with an AssertionError, which becomes false here.
        try { h.find(text); return true; } catch (AssertionError e) { return false; }
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View in(View root, String id) {
        // Resolves the id name in the app's package. An unknown name finds no view, and the
        // assertion fails with that name as its message.
        View v = root.findViewById(Host.app().getResources().getIdentifier(id, "id", Host.app().getPackageName()));
        assertNotNull(id, v);
        return v;
    }
}
