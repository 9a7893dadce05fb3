package com.mirotro.a30seconds.jobs;

import com.google.gson.JsonObject;
import com.mirotro.a30seconds.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Background jobs of a start: J48's push client id bound at the server, and analytics events reaching the collector. */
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
}
