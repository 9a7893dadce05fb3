// Stand-in for PictureSelector's DoubleUtils (served rc10 lacks isFastDoubleClick(long)): both forms.
package com.luck.picture.lib.tools;

public class DoubleUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(800);
    }

    public static boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) return true;
        lastClickTime = now;
        return false;
    }
}
