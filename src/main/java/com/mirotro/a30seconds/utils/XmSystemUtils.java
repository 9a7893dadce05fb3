/*
 * Checks and requests the permission to draw overlay windows. From Android 6.0 on, the check is
 * the public Settings call. Below it, AppOpsManager's hidden checkOp is called by reflection with
 * OP_SYSTEM_ALERT_WINDOW, the calling uid and the package name. applyMiuiPermission opens the
 * permission screen for the app.
 */
package com.mirotro.a30seconds.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Overlay permission on MIUI, where it is an app op with its own settings screen.
 */
public class XmSystemUtils {
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean isBrandXiaoMi() {
        // Manufacturer and brand are both compared without regard to case, and a match on either
        // one is enough.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean checkFloatWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return Settings.canDrawOverlays(context);
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            return (int) check.invoke(ops, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any reflection failure, such as a missing checkOp method, reports the permission as
            // granted.
            return true;
        }
    }

    /** Opens MIUI's permission editor for this app, or the app details page without MIUI. */
    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
