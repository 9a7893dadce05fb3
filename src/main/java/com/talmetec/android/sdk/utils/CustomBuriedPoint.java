package com.talmetec.android.sdk.utils;

import android.app.Activity;

import com.talmetec.android.sdk.Comm;

import java.util.Map;

public class CustomBuriedPoint {
    private static final String TAG = "CustomBuriedPoint: ";
    public static DataUtils dataUtils = DataUtils.getInstance();
    public static final String UNKNOW = "UNKNOWN";
    public static boolean uploadData;

    /**
     * Activity 及 Fragment 接口实现自定义事件埋点
     * <p>
     * 适合事件发生在 Activity或Fragment
     *
     * @param eventName 事件名称
     */
    public static void event(String eventName) {
        // Events without a page are recorded under the page "UNKNOWN" with an empty "{}" ext.
        dataUtils.clickCustom(eventName, UNKNOW);
    }

    /**
     * Activity 及 Fragment 接口实现自定义事件埋点
     * <p>
     * 适合事件发生在 Activity或Fragment
     *
     * @param eventName 事件名称
     * @param ext       事件属性
     */
    public static void event(String eventName, Map ext) {
        // Without the upload flag the event just joins the pending batch.
        event(eventName, ext, false);
    }

    /**
     * Activity 及 Fragment 接口实现自定义事件埋点
     * <p>
     * 适合事件发生在 Activity或Fragment
     *
     * @param eventName 事件名称
     * @param ext       事件属性
     * @param upload    是否立即上传
     */
    public static void event(String eventName, Map ext, boolean upload) {
        // The flag is read and reset by DataUtils.submitData, so this event uploads the pending
        // batch together with itself instead of waiting for Comm.REQUEST_COUNT.
        uploadData = upload;
        dataUtils.clickCustom(eventName, UNKNOW, ext);
    }

    /**
     * @param eventName 事件名称
     * @param pageTitle Activity名称或者Activity名称的唯一标示
     */
    public static void eventActivity(String eventName, String pageTitle) {
        dataUtils.clickCustom(eventName, pageTitle);
    }

    /**
     * @param eventName 事件名称
     * @param pageTitle Activity名称或者Activity名称的唯一标示
     * @param ext       事件属性
     */
    public static void eventActivity(String eventName, String pageTitle, Map ext) {
        dataUtils.clickCustom(eventName, pageTitle, ext);
    }

    /**
     * @param eventName 事件名称
     * @param pageTitle Activity实例
     * @param ext       事件属性
     */
    public static void eventActivity(String eventName, Activity pageTitle, Map ext) {
        // The page is recorded as the activity's canonical class name; pageTitle must not be null.
        dataUtils.clickCustom(eventName, pageTitle.getClass().getCanonicalName(), ext);
    }

    /**
     * @param eventName    事件名称
     * @param pageActivity Activity实例
     */
    public static void eventActivity(String eventName, Activity pageActivity) {
        dataUtils.clickCustomAct(eventName, pageActivity);
    }

    /**
     * @param eventName 事件名称
     * @param pageTitle Fragment实例名称或者Fragment实例名称的唯一标示
     */
    public static void eventFragment(String eventName, String pageTitle) {
        if (Comm.isDebug) {
            System.out.println(TAG + pageTitle + "   " + eventName);
        }
        dataUtils.clickCustom(eventName, pageTitle);
    }

    /**
     * @param eventName 事件名称
     * @param pageClazz Fragment实例
     */
    public static void eventFragment(String eventName, Class pageClazz) {
        dataUtils.clickCustom(eventName, pageClazz.getCanonicalName());
    }

    /**
     * @param eventName        事件名称
     * @param pageTitle        Fragment实例名称或者Fragment实例名称的唯一标示
     * @param timeDuration 标记记事件时间
     */
    public static void enterFragment(String eventName, String pageTitle, boolean timeDuration) {
        if (timeDuration) {
            // A timed start is keyed by eventName, so the matching leaveFragment must pass this
            // same eventName as flagPageTitle to get a duration.
            dataUtils.enterDuration(eventName, pageTitle, "{}");
        } else {
            eventFragment(eventName, pageTitle);
        }
    }

    /**
     * @param eventName        事件名称
     * @param pageTitle        Fragment实例名称或者Fragment实例名称的唯一标示
     * @param flagPageTitle    标注页面Fragment实例名称或者Fragment实例名称的唯一标示
     * @param timeDuration 标记记事件是否设置时长
     */
    public static void leaveFragment(String eventName, String pageTitle, String flagPageTitle, boolean timeDuration) {
        if (timeDuration) {
            // If no start entry matches flagPageTitle, the event is still sent, only without
            // "duration".
            dataUtils.leaveDuration(eventName, pageTitle, flagPageTitle, "{}");
        } else {
            eventFragment(eventName, pageTitle);
        }
    }
}
