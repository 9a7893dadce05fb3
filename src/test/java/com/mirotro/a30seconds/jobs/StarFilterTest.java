/*
 * Checks the two VIP icons of the home screen's first tab. On the star tag screen, a like is
 * checked against the collection API and the cards' favour marks. A call there must send an
 * invitation over the chat socket to a peer listening as the star. The match filter's choices are
 * saved and read back through the prefer API. Without VIP, both icons show the purchase offer, and
 * buying a card creates an order yet leaves the user without VIP.
 */
package com.mirotro.a30seconds.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.InvitationWaitActivity;
import com.mirotro.a30seconds.activity.StarTagActivity;
import com.mirotro.a30seconds.utils.LoginHelper;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The super star tag and the match preference filter, the VIP entries of the home's first tab; without VIP, buying it (ends unpaid). */
@RunWith(RobolectricTestRunner.class)
public class StarFilterTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /** Liked cards on the star carousel: their favour mark shows. */
    private static int favoured(Host h) {
        // Only the RecyclerView's current children are counted, so the result covers cards on
        // screen, not every liked user.
        RecyclerView rv = h.top().findViewById(R.id.rv);
        int n = 0;
        // isShown also needs every ancestor visible, so a mark on a hidden card does not count.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(R.id.iv_favor).isShown()) n++;
        return n;
    }

    @Test
    public void aVipLikesUnlikesAndCallsAStar() throws Exception {
        // Another user exists before login, so the carousel has someone to like and call.
        DiscoverTest.otherUser("13870000002", "2");
        Host h = new Host();
        h.loginAs("13870000001", "1");
        h.takeVipGift();
        assertTrue(h.describe(), h.tap("iv_star") instanceof StarTagActivity);
        assertEquals(0, favoured(h));
        // One like must add exactly one collected user; that user's id becomes the call target
        // below.
        h.tap("ll_like");
        JsonObject liked = Host.api.as("13870000001", "UserColt/myColtUserList", "{\"page\":1,\"pageSize\":20}").getAsJsonObject();
        assertEquals(liked.toString(), 1, liked.getAsJsonArray("list").size());
        String star = liked.getAsJsonArray("list").get(0).getAsJsonObject().get("userId").getAsString();
        assertTrue(favoured(h) > 0);
        // A second tap on ll_like removes the like, so the collection total drops to "0" and no
        // mark shows.
        h.tap("ll_like");
        assertEquals("0", Host.api.as("13870000001", "UserColt/findMyColt", "{}").getAsJsonObject().get("totalNum").getAsString());
        assertEquals(0, favoured(h));

        // The peer connects as the star before the call, so the invitation sent on tapping tv_call
        // can be read from it; the finally closes it even when an assertion fails.
        ChatConnectionTest.Peer peer = new ChatConnectionTest.Peer(star);
        try {
            assertTrue(h.describe(), h.tap("tv_call") instanceof InvitationWaitActivity);
            // The wait screen receives the called user in its "data" map extra.
            assertEquals(star, ((Map<?, ?>) h.top().getIntent().getSerializableExtra("data")).get("userId"));
            // The chat message's content is a protobuf FPMessage whose ext field holds JSON. The
            // invitation must have type 7, chatType "1", and the caller's own id in data.obj.
            JsonObject m = JsonParser.parseString(Probufxinleimmessage.FPMessage.parseFrom(peer.next(NettyTcpClient.ACTION_CHAT).getContent()).getExt()).getAsJsonObject();
            assertEquals(7, m.get("type").getAsInt());
            JsonObject call = m.getAsJsonObject("data").getAsJsonObject("obj");
            assertEquals("1", call.get("chatType").getAsString());
            assertEquals(LoginHelper.INSTANCE.loginInfoOf().getId(), call.get("id").getAsString());
        } finally {
            peer.close();
        }
    }

    @Test
    public void aVipsMatchFilterIsSavedAndReadBack() {
        Host h = new Host();
        h.loginAs("13870000003", "1");
        h.takeVipGift();
        h.tap("iv_filter");
        // The defaults are no photo requirement and all sexes selected.
        assertFalse(((CompoundButton) h.find("st_isphoto")).isChecked());
        assertTrue(h.find("all_sex").isSelected());
        h.tap("st_isphoto");
        h.tap("tv_women");
        h.tap("tv_confirm");
        // After confirm, the home screen is on top and Host's screen is its own window's decor
        // view, so the filter's window is gone.
        assertTrue(h.describe(), h.top() instanceof HomeActivity && h.screen() == h.top().getWindow().getDecorView());
        // The two taps must be saved on the server as havePhoto 1 and sex 2.
        JsonObject saved = Host.api.as("13870000003", "user/getUserPrefer", "{}").getAsJsonObject();
        assertEquals(1, saved.get("havePhoto").getAsInt());
        assertEquals(2, saved.get("sex").getAsInt());
        // Reopening the filter loads the saved choice, so the women option is selected and the all
        // option is not.
        h.tap("iv_filter");
        assertTrue(((CompoundButton) h.find("st_isphoto")).isChecked());
        assertTrue(h.find("tv_women").isSelected());
        assertFalse(h.find("all_sex").isSelected());
    }

    @Test
    public void withoutVipBothIconsOfferVipAndBuyingItEndsUnpaid() {
        Host h = new Host();
        h.loginAs("13870000004", "1");
        // settle lets any dialog shown after login appear. Each showing dialog with a tv_submit
        // button is dismissed so the icon taps below reach the home screen.
        h.settle();
        for (Dialog offer : ShadowDialog.getShownDialogs()) if (offer.isShowing() && offer.findViewById(R.id.tv_submit) != null) offer.dismiss();
        for (String icon : new String[]{"iv_star", "iv_filter"}) {
            h.tap(icon);
            // Without VIP, each icon keeps the home screen on top and shows both cards' offer
            // text; iv_close must remove it.
            assertTrue(h.describe(), h.top() instanceof HomeActivity && h.describe().contains("月卡") && h.describe().contains("年卡"));
            h.tap("iv_close");
            assertFalse(h.describe(), h.describe().contains("月卡"));
        }
        h.tap("iv_star");
        // The offer is opened again from iv_star to pick a card and buy it.
        DiscoverTest.tapItem(h, "年卡");
        h.tap("tv_get");
        // The order exists with prepaid 4 (checked as is). The expected toast follows a payment
        // that is not completed, and vip stays "0".
        assertEquals(4, PayTest.lastOrder("13870000004").get("prepaid").getAsInt());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Host.api.userByPhone("13870000004").get("vip").getAsString());
    }
}
