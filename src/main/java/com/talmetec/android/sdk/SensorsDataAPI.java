/*
 * Holds the process-wide application, device id and channel that the upload and preferences code
 * read. It also hooks the activity lifecycle so that each resume and each pause hands the activity
 * to DataUtils.pageData with true or false. Only those two callbacks do anything.
 */
package com.talmetec.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talmetec.android.sdk.utils.DataUtils;

/**
 * Tracker entry: keeps the application, device and channel, and records page entry and leave for
 * every activity.
 */
public class SensorsDataAPI {
    public static Application app;
    public static String deviceId;
    public static String channel;

    /**
     * Must run before any upload or preferences access, since SPUtilsPoint reads app and
     * RequestUpload reads deviceId and channel; each call registers another set of callbacks.
     */
    public static void init(Application application, String deviceUuid, String channelName) {
        app = application;
        deviceId = deviceUuid;
        channel = channelName;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { DataUtils.getInstance().pageData(activity, true); }
            @Override public void onActivityPaused(Activity activity) { DataUtils.getInstance().pageData(activity, false); }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
