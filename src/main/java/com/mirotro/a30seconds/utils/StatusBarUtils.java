/*
 * Puts an activity's content under a see-through status bar and sets the shade of its icons.
 * transparentStatusBar and setStatusBarLightMode each read the decor view's system UI flags, add
 * or remove their own bits and write them back, so they can run in either order without undoing
 * each other. isStatusBarLightMode reads the same bit back. getStatusBarHeight gives the height
 * that content must leave free once it draws under the bar.
 */
package com.mirotro.a30seconds.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: content drawn under a transparent bar, with dark or light icons.
 */
public class StatusBarUtils {
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would lay its own tint over the bar, and without the
        // draw-backgrounds flag setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Light mode means dark icons on a light background. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // The light-status-bar flag exists from Android 6.0 (API 23) on, so older systems are left
        // as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        vis = isLightMode ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(vis);
    }

    public static boolean isStatusBarLightMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static int getStatusBarHeight(Context context) {
        // A null context falls back to the system resources, which still hold the framework
        // dimension.
        android.content.res.Resources res = context == null ? android.content.res.Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height is then 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
