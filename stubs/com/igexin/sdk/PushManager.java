// Stand-in for the Getui push SDK (PushManager): no push server; initialize makes this install's client id and hands it to the app's GTIntentService as the SDK would.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void initialize(Context context) {
        final Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        log("initialize, clientid = " + cid);
        final GTIntentService receiver = findReceiver(app);
        if (receiver == null) {
            log("no GTIntentService declared in the manifest");
            return;
        }
        final String id = cid;
        new Handler(Looper.getMainLooper()).post(() -> {
            receiver.onReceiveServicePid(app, Process.myPid());
            receiver.onReceiveClientId(app, id);
            receiver.onReceiveOnlineState(app, true);
        });
    }

    private GTIntentService findReceiver(Context app) {
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return null;
            for (ServiceInfo info : services) {
                Class<?> cls = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    GTIntentService service = (GTIntentService) cls.getDeclaredConstructor().newInstance();
                    service.attach(app);
                    return service;
                }
            }
        } catch (Exception e) {
            log("cannot reach the GTIntentService: " + e);
        }
        return null;
    }

    private void log(String message) {
        if (logger != null) logger.log(message);
    }
}
