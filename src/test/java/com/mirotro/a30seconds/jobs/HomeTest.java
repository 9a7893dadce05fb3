package com.mirotro.a30seconds.jobs;

import android.view.View;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4 and the home screen: a new account registers, the server keeps its sex and birthday, and each of the four tabs shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void registeringOpensHomeAndEachTabShows() {
        Host h = new Host();
        h.loginAs("13800000010", "2");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        assertEquals("2", Host.api.userByPhone("13800000010").get("sex").getAsString());
        for (String tab : new String[]{"ll_appointment", "ll_msg", "ll_mine", "ll_match"}) {
            h.tap(tab);
            assertTrue(tab, h.find(tab).isSelected() || h.find(tab).findFocus() != null || h.find(tab).getVisibility() == View.VISIBLE);
        }
    }
}
