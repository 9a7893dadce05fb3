package com.mirotro.a30seconds.jobs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.http.HttpResponseCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.App;
import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.activity.HomeActivity;
import com.mirotro.a30seconds.activity.SplashActivity;
import com.mirotro.a30seconds.constant.Constant;
import com.mirotro.a30seconds.im.ImManager;
import com.mirotro.a30seconds.utils.LoginHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.api.ApiServer;
import standin.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Background jobs of a start: the push client id bound at the server, analytics events reaching the collector, agreements and
 * global config, the location upload, the chat connection's bind, the opening ad and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    @Test
    public void startingBindsThePushClientIdAndReportsEvents() {
        Host h = new Host();
        h.loginAs("13850000021", "1");
        String uid = Host.api.userByPhone("13850000021").get("id").getAsString();
        List<JsonObject> binds = Host.api.records("pushBind");
        binds.removeIf(b -> !b.get("userId").getAsString().equals(uid));
        assertEquals(Host.app().getSharedPreferences("getui_push", 0).getString("cid", null), binds.get(0).get("cid").getAsString());
        assertTrue(Host.api.events().stream().anyMatch(e -> "App_register".equals(e.get("eventName").getAsString())));
    }

    /**
     * Home fetches the agreements and the global config, uploads the device's position, binds its chat connection and
     * keeps the gifts' effects in its cache.
     */
    @Test
    @Config(shadows = Geocoding.class)
    public void homeFetchesTheConfigAndGiftEffectsAndTellsTheServerWhereAndThatTheUserIs() {
        Host h = new Host();
        Constant.appGlobConfig = Collections.emptyMap();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        h.loginAs("13891000001", "1");
        h.settle();
        assertEquals(ApiServer.H5 + "privacyAgreement", Constant.agreements.get("privacyAgreement"));
        assertEquals(Host.api.as("13891000001", "globConfig/appGlobConfig", "{}").getAsJsonObject().get("cancelAccountQQ").getAsString(),
                Constant.appGlobConfig.get("cancelAccountQQ"));
        String me = LoginHelper.INSTANCE.loginInfoOf().getId();
        assertEquals(ImServer.cidOf(me), ImManager.INSTANCE.getImCid());
        Host.api.as("13891000002", "usermisc/uploadLocation", "{\"lon\":\"121.4737\",\"lat\":\"31.3069\"}");
        JsonObject seen = Host.api.as("13891000002", "ext/personalHome", "{\"uid\":\"" + me + "\"}").getAsJsonObject().getAsJsonObject("basicInformation");
        assertEquals(8506, seen.get("distance").getAsDouble(), 10); // metres, as the lists read it
        assertEquals(1, seen.get("isOnline").getAsInt());
        HttpResponseCache effects = HttpResponseCache.getInstalled();
        assertTrue(effects != null && effects.getNetworkCount() > 0);
    }

    /**
     * The opening ad fetched at one start shows with its countdown at the next, which also checks the version and offers
     * the update; an empty answer clears the ad, and the newest version is not offered.
     */
    @Test
    public void aStartShowsTheOpeningAdFetchedBeforeAndOffersANewVersion() {
        Host h = new Host();
        try {
            DiscoverTest.operate("openingPage", "{\"screenUrl\":\"" + ApiServer.OSS + "/ad/opening.png\",\"jumpUrl\":\"" + ApiServer.H5 + "ad\"}");
            h.loginAs("13891000003", "2");
            DiscoverTest.operate("publishVersion", "{\"versionNumber\":99}");
            h.takeVipGift();
            h.settle();
            assertFalse(counting(h));
            DiscoverTest.operate("openingPage", "{}");
            restart(h);
            assertTrue("the countdown shows on home, under the update's dialog", counting(h));
            h.settle();
            h.settle();
            assertFalse(counting(h));
            assertEquals(h.top().getString(R.string.app_setting_version_name) + "99", shown(R.id.version_code).getText().toString());
            DiscoverTest.operate("publishVersion", "{\"versionNumber\":0}");
            restart(h);
            h.settle();
            assertFalse(counting(h));
            assertNull(shown(R.id.version_code));
        } finally {
            DiscoverTest.operate("openingPage", "{}");
            DiscoverTest.operate("publishVersion", "{\"versionNumber\":0}");
        }
    }

    /** The device's geocoder: an address at whatever position it is asked about. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLatitude(lat);
            a.setLongitude(lon);
            return Collections.singletonList(a);
        }
    }

    /** The view of a showing dialog, wherever it stands among the dialogs shown. */
    private static TextView shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    /** The program starts again with the user still logged in: the splash screen opens home at once. */
    private static void restart(Host h) {
        for (int i = h.stack.size() - 1; i >= 0; i--) h.stack.get(i).pause().stop().destroy();
        h.stack.clear();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        ImManager.INSTANCE.exitIm();
        App.Companion.setRequestUpdate(false);
        h.stack.add(Robolectric.buildActivity(SplashActivity.class).setup());
        Intent home = shadowOf(Host.app()).getNextStartedActivity();
        h.stack.add(Robolectric.buildActivity(HomeActivity.class, home).setup());
    }

    /** Whether home shows the opening ad's countdown. */
    private static boolean counting(Host h) { return counting(h.top().getWindow().getDecorView()); }

    private static boolean counting(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("跳过")) return v.isShown();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (counting(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }
}
