/*
 * Covers two flows between a man and a woman created through the API. In the first, he unlocks her
 * private album photo: with no coins granted the unlock prompt stays and the photo stays locked.
 * After 50 coins are granted, the unlock moves 20 from his coins to her diamonds and the photo
 * opens in the browser. In the second, a random match is stopped, which leaves her waiting alone.
 * Then his filter, a woman with photos, pairs them only after she uploads one, ending on his call
 * screen with the room connected on the server.
 */
package com.mirotro.a30seconds.jobs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.MatchingActivity;
import com.mirotro.a30seconds.activity.PersonalAlbumActivity;
import com.mirotro.a30seconds.activity.PhotoBrowseActivity;
import com.mirotro.a30seconds.activity.call.CallPayerActivity;
import com.mirotro.a30seconds.bean.MatchBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unlocking another user's private photo, and a random match. */
@RunWith(RobolectricTestRunner.class)
public class UnlockMatchTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /**
     * Reads the owner's media as the viewer, so "unlock" reflects that viewer's purchase; the list
     * must have an entry, or get(0) throws.
     */
    private static JsonObject firstMedia(String viewerPhone, String uid) {
        return Host.api.as(viewerPhone, "mediaPhoto/getUserMedia", "{\"uid\":\"" + uid + "\"}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void aPrivatePhotoUnlocksForCoinsButNotWithoutThem() {
        String her = DiscoverTest.otherUser("13880000002", "2");
        Host.api.as("13880000002", "mediaPhoto/uploadPhoto", "{\"photos\":[\"/album/a.jpg\"]}");
        Host h = new Host();
        h.loginAs("13880000001", "1");
        h.takeVipGift();
        DiscoverTest.ready(h);
        DiscoverTest.tapItem(h, "用户" + her);
        DiscoverTest.ready(h);
        h.tap("tv_more");
        assertTrue(h.describe(), h.top() instanceof PersonalAlbumActivity);
        // Tapping the price opens the unlock prompt. Before any coins are granted, the prompt
        // stays and the media entry is still locked.
        h.tap("20金币解锁");
        assertTrue(h.describe(), h.find("tv_unlock").isShown());
        assertFalse(firstMedia("13880000001", her).get("unlock").getAsBoolean());

        String me = Host.api.userByPhone("13880000001").get("id").getAsString();
        Host.api.grantCoins(me, 50);
        // Her diamonds are read just before the unlock, so the rise is measured from that value.
        long gems = Host.api.userByPhone("13880000002").get("diamond").getAsLong();
        h.tap("tv_unlock");
        assertFalse(h.describe(), h.describe().contains("金币解锁"));
        // 50 granted minus the 20 unlock price leaves 30 coins, and her diamonds rise by the same
        // 20.
        assertEquals(30, Host.api.userByPhone("13880000001").get("goldCoin").getAsInt());
        assertEquals(gems + 20, Host.api.userByPhone("13880000002").get("diamond").getAsLong());
        assertTrue(firstMedia("13880000001", her).get("unlock").getAsBoolean());
        ((RecyclerView) h.find("rv_album")).getChildAt(0).performClick();
        // Once unlocked, clicking the first album item must open the photo browser.
        h.settle();
        assertTrue(h.describe(), h.top() instanceof PhotoBrowseActivity);
    }

    /** His filter (a woman with photos) keeps him waiting beside her until she has a photo. */
    @Test
    public void aRandomMatchStopsWhenLeftAndConnectsWhenPaired() {
        DiscoverTest.otherUser("13880000004", "2");
        Host h = new Host();
        h.loginAs("13880000003", "1");
        h.takeVipGift();
        Host.api.grantCoins(Host.api.userByPhone("13880000003").get("id").getAsString(), 1000);
        DiscoverTest.ready(h);
        h.tap("ll_start");
        assertTrue(h.describe(), h.top() instanceof MatchingActivity);
        // Stopping must close the matching screen, taking him out of the match.
        h.tap("tv_stop");
        assertFalse(h.describe(), h.top() instanceof MatchingActivity);
        // he left, so she finds nobody and waits
        assertEquals("waiting", Host.api.as("13880000004", "mapping/begin", "{}").getAsJsonObject().get("status").getAsString());

        // With this filter she, still without a photo, cannot pair with him; her upload and a new
        // begin make the match.
        Host.api.as("13880000003", "user/setUserPrefer", "{\"sex\":2,\"havePhoto\":1}");
        h.tap("ll_start");
        assertTrue(h.describe(), h.top() instanceof MatchingActivity);
        Host.api.as("13880000004", "mediaPhoto/uploadPhoto", "{\"photos\":[\"/album/b.jpg\"]}");
        Host.api.as("13880000004", "mapping/begin", "{}");
        h.settle();
        assertTrue(h.describe(), h.top() instanceof CallPayerActivity);
        // The chat id comes from the call screen's MatchBean extra; "connected" for it, asked as
        // her, shows both sides share the room.
        String chatId = ((MatchBean) h.top().getIntent().getSerializableExtra("match_bean")).getChatId();
        assertEquals("connected", Host.api.as("13880000004", "chatStatus/checkChatRoomStatus", "{\"chatId\":\"" + chatId + "\"}").getAsJsonObject().get("status").getAsString());
    }
}
