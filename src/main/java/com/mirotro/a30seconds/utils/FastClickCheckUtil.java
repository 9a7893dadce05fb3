/*
 * Decides whether a click comes too soon after the view's last accepted click. It keeps that time
 * in the view's own tag under R.id.view_click_time, so each view is throttled separately.
 */
package com.mirotro.a30seconds.utils;

import android.view.View;

import com.mirotro.a30seconds.R;

public class FastClickCheckUtil {
    /**
     * 防止连续触发
     */
    public static boolean isFastClick(View view, long delayTime) {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if (view.getTag(R.id.view_click_time) == null) {
            flag=false;
            view.setTag(R.id.view_click_time, currentClickTime);
        } else {
            long lastClicKTime = (Long) view.getTag(R.id.view_click_time);
            // A rejected click keeps the old time. With a 1000 ms window, clicks at 0, 600 and
            // 1000 ms give false, true and false.
            if ((currentClickTime - lastClicKTime) >= delayTime) {
                flag = false;
                view.setTag(R.id.view_click_time, currentClickTime);
            } else {
                flag = true;
            }
        }
        return flag;
    }
}
