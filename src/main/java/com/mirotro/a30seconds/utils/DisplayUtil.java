package com.mirotro.a30seconds.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and dp conversion; a null context uses the system metrics.
 */
public class DisplayUtil {
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getScreenContentWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenContentHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The laid-out width, or the measured one for a view not laid out yet. */
    public static int getWidgetWidth(View view) {
        if (view.getWidth() > 0) return view.getWidth();
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
