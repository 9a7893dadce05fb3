/*
 * Tests the lists opened from the Mine tab, each one filled by other users' actions. Those users
 * are registered with other, and their likes, comments, gifts, favourites and calls are posted
 * through call with their own token before the logged-in user opens Mine. The UI is then walked
 * with Host, and server state is read back with call(mine(), ...). call form-encodes its key/value
 * pairs, POSTs them, fails the test unless the reply's code is 0, and returns the whole reply.
 */
package com.mirotro.a30seconds.jobs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.CollectActivity;
import com.mirotro.a30seconds.activity.CommentMineListActivity;
import com.mirotro.a30seconds.activity.GiftInfoActivity;
import com.mirotro.a30seconds.activity.GiftPanelActivity;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;
import com.mirotro.a30seconds.activity.LikedMineListActivity;
import com.mirotro.a30seconds.activity.MyStarMarkActivity;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Labels, skills and the lists the Mine tab opens, with what other people did first. */
@RunWith(RobolectricTestRunner.class)
public class ProfileListsTest {
    /**
     * Runs once before any test in the class, so every test shares what Host.standIns prepares.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void labelsAreSavedAndShowOnTheNextVisit() throws Exception {
        Host h = new Host();
        h.loginAs("13820000101", "2");
        openMine(h);
        h.tap("ll_label");
        // Twelve characters are typed; the server check below expects only the first nine,
        // "TeacherOf".
        h.type("et_value", "TeacherOfArt"); // a label holds 9 characters
        h.tap("tv_next");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads the val of the first entry in the data array that the server returns.
        assertEquals("TeacherOf", call(mine(), "glob/interestLabel").getAsJsonArray("data").get(0).getAsJsonObject().get("val").getAsString());
        h.tap("ll_label");
        // Reopening the label page must show the saved text, so the value is loaded again, not
        // just left on screen.
        assertTrue(h.describe(), h.describe().contains("TeacherOf"));
    }

    @Test
    public void aChosenSkillIsSavedAndShownOnMine() throws Exception {
        Host h = new Host();
        h.loginAs("13820000102", "2");
        openMine(h);
        h.tap("ll_special");
        // tapRow clicks the whole row that holds the text, not the text view itself.
        tapRow(h, "游戏");
        h.tap("tv_confirm");
        assertEquals("游戏", call(mine(), "skillCard/getSpeciality").getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(h.describe(), h.find("mskill_rec").isShown() && h.describe().contains("游戏"));
    }

    @Test
    public void likesAndCommentsOnMyDynamicAreListed() throws Exception {
        Host h = new Host();
        h.loginAs("13820000103", "2");
        // The new dynamic's engageId is the target of the other user's like and comment below.
        String dyn = call(mine(), "engage/pubEngage", "type", "1", "title", "hello").getAsJsonObject("data").get("engageId").getAsString();
        // b[0] is the other user's token, used to act as them; b[1] is their id.
        String[] b = other("13820000104", "1", "Bob");
        call(b[0], "engage/applaudEngage", "engageId", dyn, "type", "1");
        call(b[0], "comments/discussing", "engageId", dyn, "content", "nice one");
        openMine(h);
        // The Mine tab must show the single like as "1点赞".
        assertTrue(h.describe(), h.describe().contains("1点赞"));
        h.tap("tv_like");
        assertTrue(h.top() instanceof LikedMineListActivity);
        assertTrue(h.describe(), h.describe().contains("Bob"));
        call(b[0], "engage/applaudEngage", "engageId", dyn, "type", "2"); // he takes it back, and the list is pulled down
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) h.find("refresh_layout")).autoRefresh();
        // Settling after autoRefresh lets the reload finish before the list is read again.
        h.settle();
        assertFalse(h.describe(), h.describe().contains("Bob"));
        // Closing the like list returns to Mine, where the comment entry is tapped next.
        h.top().finish();
        h.settle();
        h.tap("tv_comment");
        assertTrue(h.top() instanceof CommentMineListActivity);
        assertTrue(h.describe(), h.describe().contains("nice one"));
        // After the comment list has been opened, the server must report 0 unread comments.
        assertEquals(0, call(mine(), "unreadMsg/getUnreadMsgCount").getAsJsonObject("data").get("unreadComments").getAsInt());
    }

    @Test
    public void giftWallShowsTheSenderWhoCanBeCalledBack() throws Exception {
        Host h = new Host();
        h.loginAs("13820000105", "2");
        String[] b = other("13820000106", "1", "Carl");
        // The sender needs coins before the gift can be paid for.
        Host.api.grantCoins(b[1], 100);
        // oppoUserId is the logged-in user's id, so the gift lands on their wall.
        call(b[0], "gift/giftMeeting", "oppoUserId", LoginHelper.INSTANCE.getLoginInfo().getId(), "giftId", "2", "num", "1");
        openMine(h);
        h.tap("ll_gift");
        assertTrue(h.top() instanceof GiftPanelActivity);
        tapRow(h, "爱心");
        assertTrue(h.describe(), h.top() instanceof GiftInfoActivity && h.describe().contains("Carl"));
        h.tap("call");
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
        // Asked from the sender's side, checkInviting must report status "1" once the call back
        // has started.
        assertEquals("1", call(b[0], "matching/checkInviting", "uid", LoginHelper.INSTANCE.getLoginInfo().getId()).getAsJsonObject("data").get("status").getAsString());
    }

    @Test
    public void starMarkedUsersAreListedAndCanBeUnmarked() throws Exception {
        Host h = new Host();
        h.loginAs("13820000107", "1");
        String[] b = other("13820000108", "2", "Dora");
        // The logged-in user marks the other user with type 1; the star-mark list below must show
        // that one entry.
        call(mine(), "UserColt/favor", "collectId", b[1], "type", "1");
        openMine(h);
        h.tap("ll_vip_star");
        assertTrue(h.top() instanceof MyStarMarkActivity);
        assertTrue(h.describe(), h.describe().contains("Dora") && h.describe().contains("/1"));
        h.tap("iv_star");
        // Tapping the star must remove the mark, so the server's total drops to "0".
        assertEquals("0", call(mine(), "UserColt/findMyColt").getAsJsonObject("data").get("totalNum").getAsString());
    }

    @Test
    public void peopleIChattedWithCanBeCalledAgain() throws Exception {
        Host h = new Host();
        h.loginAs("13820000109", "1");
        String[] b = other("13820000110", "2", "Eve");
        // The chatId from opening the conversation ties the rating below to that chat.
        String chat = call(mine(), "mapp/converseConnect", "userId", b[1], "type", "4").getAsJsonObject("data").get("chatId").getAsString();
        call(b[0], "callEvaluation", "userId", LoginHelper.INSTANCE.getLoginInfo().getId(), "starNum", "4", "chatId", chat, "talkTime", "60");
        call(b[0], "chat/bindCid", "cid", "eve-phone");
        openMine(h);
        h.tap("tv_call");
        assertTrue(h.top() instanceof CollectActivity);
        // The delta of 0 demands exactly 4, the value the other user sent as starNum.
        assertEquals(4f, rating(h.top().getWindow().getDecorView()), 0); // the stars she gave him
        h.tap("tv_call");
        assertTrue(h.describe(), h.top() instanceof InvitationWaitActivity);
        assertEquals("1", call(b[0], "matching/checkInviting", "uid", LoginHelper.INSTANCE.getLoginInfo().getId()).getAsJsonObject("data").get("status").getAsString());
    }

    /** Declines the new user's VIP gift offer if Home shows it, then taps the Mine tab. */
    private static void openMine(Host h) {
        // Settling first lets a pending offer dialog appear before the loop looks for it.
        h.settle();
        // Only a dialog that is still showing and holds a tv_submit view counts as the offer and
        // is dismissed.
        for (android.app.Dialog offer : ShadowDialog.getShownDialogs()) if (offer.isShowing() && offer.findViewById(R.id.tv_submit) != null) offer.dismiss();
        h.tap("ll_mine");
    }

    private static void tapRow(Host h, String text) {
        // Starts at the view that shows the text and climbs parents until it reaches the direct
        // child of a RecyclerView, the row. That row is clicked, and settling lets the next screen
        // open.
        View v = h.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        h.settle();
    }

    /**
     * Walks the tree depth-first and returns the first rating bar's value. It returns -1 when none
     * is found, and a child result below 0 means keep searching.
     */
    private static float rating(View v) {
        if (v instanceof com.willy.ratingbar.BaseRatingBar) return ((com.willy.ratingbar.BaseRatingBar) v).getRating();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { float r = rating(((ViewGroup) v).getChildAt(i)); if (r >= 0) return r; }
        return -1;
    }

    /**
     * The token is read on every call, so it always belongs to whoever logged in last.
     */
    private static String mine() { return LoginHelper.INSTANCE.getLoginInfo().getToken(); }

    /** Another person, registered straight at the API stand-in: {token, id}. */
    private static String[] other(String phone, String sex, String name) throws Exception {
        // Requests an SMS code, logs in with the last code Host.api recorded for that phone, then
        // sets sex, name and a fixed birth date.
        call(null, "user/sms", "phone", phone, "scene", "1");
        JsonObject u = call(null, "login", "mobile", phone, "code", Host.api.lastSmsCode(phone)).getAsJsonObject("data");
        String t = u.get("token").getAsString();
        call(t, "user/setUserinfo", "sex", sex, "nickName", name, "birthYear", "2000", "birthMonth", "1", "birthDay", "1");
        return new String[]{t, u.get("id").getAsString()};
    }

    /**
     * Pairs are read two at a time, so kv must have an even length. For example ("a","1","b","x
     * y") becomes "a=1&b=x+y", because URLEncoder writes a space as '+'.
     */
    private static JsonObject call(String token, String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.dev.service.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The access-token header is sent only when a token is given; the SMS and login steps send
        // none.
        if (token != null) c.setRequestProperty("access-token", token);
        try (OutputStream o = c.getOutputStream()) { o.write(b.toString().getBytes(StandardCharsets.UTF_8)); }
        JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // The failure message holds the path and the full reply, so a nonzero code shows what the
        // server said.
        assertEquals(path + " " + r, 0, r.get("code").getAsInt());
        return r;
    }
}
