/*
 * Drives the app through logging in a new account with sex "2", checks what the server stored,
 * then taps each bottom tab in turn and checks which page is resumed and visible. Host carries the
 * started activities and taps views by id name, while Host.api reads back the server's record. The
 * tab loop uses onScreen and text to prove that the page, and one label on it, actually show.
 */
package com.mirotro.a30seconds.jobs;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.fragment.appointment.AppointmentFragment;
import com.mirotro.a30seconds.fragment.mine.MineFragment;
import com.mirotro.a30seconds.fragment.nitoficatin.MessageFragment;
import com.mirotro.a30seconds.fragment.planet.MatchPlanetFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Registering and the home screen: a new account registers, the server keeps its sex and birthday, and each of the four tabs shows its own page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Runs once before any test in the class; standIns() is static, so one call serves every Host
     * the test creates.
     */
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void registeringOpensHomeAndEachTabShowsItsPage() {
        Host h = new Host();
        h.loginAs("13860000010", "2");
        assertTrue(h.describe(), h.top() instanceof HomeActivity);
        assertEquals("2", Host.api.userByPhone("13860000010").get("sex").getAsString());
        // Only the shape of the year is checked: four digits, whatever date registering picked.
        assertTrue(Host.api.userByPhone("13860000010").get("birthYear").getAsString().matches("\\d{4}"));
        // Each row holds a tab view id, the fragment class that tab must resume, and a text that
        // page must show.
        Object[][] tabs = {{"ll_appointment", AppointmentFragment.class, "动态"}, {"ll_msg", MessageFragment.class, "星标"},
                {"ll_mine", MineFragment.class, "编辑资料"}, {"ll_match", MatchPlanetFragment.class, "推荐"}};
        // Only these four classes count as pages; any other fragment the activity holds is ignored
        // by the search below.
        List<Object> pages = Arrays.asList(MatchPlanetFragment.class, AppointmentFragment.class, MessageFragment.class, MineFragment.class);
        for (Object[] tab : tabs) {
            h.takeVipGift();
            h.tap((String) tab[0]);
            Fragment shown = null;
            // Exactly one page may be resumed: a second match fails the null check on shown, and
            // no match leaves shown null for the assertion that follows.
            for (Fragment f : ((FragmentActivity) h.top()).getSupportFragmentManager().getFragments())
                if (pages.contains(f.getClass()) && f.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) { assertEquals(tab[0] + " shows one page", null, shown); shown = f; }
            assertNotNull(tab[0] + ": " + h.describe(), shown);
            assertEquals((String) tab[0], tab[1], shown.getClass());
            assertTrue(tab[0] + " is on screen", onScreen(shown.requireView()));
            assertTrue(tab[0] + " shows " + tab[2], onScreen(text(shown.requireView(), (String) tab[2])));
        }
    }


    /**
     * A view counts only if it and all of its ancestors are visible and some part of it lies
     * inside the visible window area; null, from a failed text search, yields false.
     */
    private static boolean onScreen(View v) { return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect()); }

    /**
     * Depth-first search that returns the first TextView whose text equals s exactly, or null if
     * nothing in the tree matches. contentEquals accepts any CharSequence, so styled text matches
     * too.
     */
    private static View text(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }
}
