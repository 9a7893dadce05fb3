/*
 * Collects analytics events as maps, keeps them in an in-memory queue mirrored to preferences
 * storage, and hands batches to RequestUpload. Every public recorder builds a base map with
 * comData (category plus a time in seconds), adds type, name, page and ext fields, and passes it
 * to submitData. Page entry/leave and custom duration events pair a start with an end through
 * historyPage and flagList, adding a duration when a match is found. submitData is synchronized.
 * When online with a user id set, it first replays events cached from an earlier run, then queues
 * the new event or flushes the queue.
 */
package com.talmetec.android.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.talmetec.android.sdk.Comm;
import com.talmetec.android.sdk.SensorsDataAPI;
import com.talmetec.android.sdk.net.PageBean;
import com.talmetec.android.sdk.net.RequestUpload;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    //页面停留时间记录
    public ArrayList<PageBean> historyPage = new ArrayList<>();
    //时间时长数据
    public ArrayList<PageBean> flagList = new ArrayList<>();
    //页面信心数据收集
    private static DataUtils dataUtils = new DataUtils();
    /**
     * Preferences key holding the pending queue as a JSON array string; an empty string means
     * nothing is cached.
     */
    private static final String CACHE_DATA = "cache_data";
    /**
     * Pending events not yet handed to an upload; rewritten to CACHE_DATA on each queued add while
     * online, cleared when a batch is sent.
     */
    private ArrayList arrayList = new ArrayList<HashMap<String, Object>>();
    private WeakReference<RequestUpload> request;
    /**
     * Lets submitData reload CACHE_DATA only on its first online call with a user id; later calls
     * skip the replay.
     */
    private volatile boolean isFirst = true;
    private Gson mGson;

    /**
     * One instance created when the class loads, so historyPage, flagList and the queue are shared
     * by all callers.
     */
    public static DataUtils getInstance() {
        return dataUtils;
    }

    /**
     * On entry, parentPage is the page entered last and not yet left, then this page is pushed
     * with its seconds timestamp. On leave, removePage closes the most recent visit of the same
     * page and adds duration, e.g. entry at 1000 s and leave at 1045 s give 45. activity must be
     * non-null, since currentPage is read from it.
     */
    public void pageData(Activity activity, boolean entry) {
        HashMap<String, Object> comData = comData(activity, Category.PAGE_EVENT);
        if (entry) {
            comData.put("eventType", "entry");
            if (historyPage.size() != 0) {
                comData.put("parentPage", historyPage.get(historyPage.size() - 1).page);
            }
            addPage(comData.get("currentPage").toString(), (Long) comData.get("time"));
        } else {
            comData.put("eventType", "leave");
            removePage(comData.get("currentPage").toString(), (Long) comData.get("time"), comData);
        }
        comData.put("eventName", comData.get("currentPage").toString());
        submitData(comData);
    }

    public void clickComm(String page, String eventName) {
        HashMap<String, Object> comData = comData(null, Category.CLICK_EVENT);
        comData.put("eventType", "click");
        comData.put("eventName", eventName);
        comData.put("currentPage", page);
        submitData(comData);
    }

    public void clickCustomAct(String eventName, Activity activity) {
        HashMap<String, Object> comData = comData(activity, Category.CUSTOM_EVENT);
        comData.put("eventType", "custom");
        comData.put("eventName", eventName);
        comData.put("currentPage", comData.get("currentPage").toString());
        comData.put("ext", "{}");
        submitData(comData);
    }

    public void clickCustom(String eventName, String eventCategory) {
        HashMap<String, Object> comData = comData(null, Category.CUSTOM_EVENT);
        comData.put("eventType", "custom");
        comData.put("eventName", eventName);
        comData.put("currentPage", eventCategory);
        comData.put("ext", "{}");
        submitData(comData);
    }


    /**
     * ext is serialized by Gson into a JSON string, so it is stored and uploaded as text rather
     * than a nested object.
     */
    public void clickCustom(String eventName, String eventCategory, Map ext) {
        HashMap<String, Object> comData = comData(null, Category.CUSTOM_EVENT);
        comData.put("eventType", "custom");
        comData.put("eventName", eventName);
        comData.put("currentPage", eventCategory);
        comData.put("ext", getGson().toJson(ext));
        submitData(comData);
    }

    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }


    /**
     * The PageBean is keyed by eventName with a millisecond timestamp; leaveDuration finds it only
     * when its flagPage argument equals this eventName.
     */
    public void enterDuration(String eventName, String page, String ext) {
        PageBean pb = new PageBean(eventName, System.currentTimeMillis());
        flagList.add(pb);
        HashMap<String, Object> comData = comData(null, Category.CUSTOM_EVENT);
        comData.put("eventType", "custom");
        comData.put("eventName", eventName);
        comData.put("currentPage", page);
        comData.put("ext", ext);
        submitData(comData);
    }

    /**
     * duration is added only if a started entry matches flagPage; without a match the event is
     * still submitted, just without duration.
     */
    public void leaveDuration(String eventName, String page, String flagPage, String ext) {
        HashMap<String, Object> comData = comData(null, Category.CUSTOM_EVENT);
        comData.put("eventType", "custom");
        comData.put("eventName", eventName);
        comData.put("currentPage", page);
        comData.put("ext", ext);
        removeFlagPage(flagPage, comData);
        submitData(comData);
        System.out.println("tracker  ---   " + comData.toString());
    }


    /**
     * time is whole seconds (milliseconds divided by 1000); currentPage is set only when an
     * activity is passed, so callers passing null add it themselves.
     */
    private HashMap<String, Object> comData(Activity activity, String category) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("eventCategory", category);
        hashMap.put("time", System.currentTimeMillis() / 1000);
        if (activity != null)
            hashMap.put("currentPage", activity.getClass().getCanonicalName());
        return hashMap;
    }


    private void addPage(String pageName, long time) {
        PageBean pageBean = new PageBean(pageName, time);
        historyPage.add(pageBean);
    }

    /**
     * Scans from the newest entry so that, when a page is on the list twice, the latest visit is
     * closed and only that entry removed. Both times are in seconds, so duration is in seconds.
     */
    private void removePage(String pageName, long time, HashMap<String, Object> hashMap) {
        try {
            for (int i = historyPage.size() - 1; i >= 0; i--) {
                if (historyPage.get(i).page.equals(pageName)) {
                    hashMap.put("duration", time - historyPage.get(i).time);
                    historyPage.remove(historyPage.get(i));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeFlagPage(String pageName, HashMap<String, Object> hashMap) {
        try {
            for (int i = flagList.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(flagList.get(i).page, pageName)) {
                    // flagList stores milliseconds, hence the division: 90500 ms elapsed gives a
                    // duration of 90.
                    hashMap.put("duration", (System.currentTimeMillis() - flagList.get(i).time) / 1000);
                    flagList.remove(flagList.get(i));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public synchronized void submitData(HashMap<String, Object> hashMap) {
        // Offline or without a user id, the event is only appended to the in-memory queue, not
        // written to the cache; it leaves with a later batch once online.
        if (isNetworkAvailable() && !TextUtils.isEmpty(Comm.user_id)) {
            if (isFirst) {
                isFirst = false;
                // Rebuilds each cached object into a map, copying only the known keys; parentPage,
                // duration and ext are skipped when absent or null.
                String values = SPUtilsPoint.getInstance().getString(CACHE_DATA);
                if (!TextUtils.isEmpty(values)) {
                    try {
                        JSONArray cacheList = new JSONArray(values);
                        ArrayList<HashMap<String, Object>> lists = new ArrayList<>();
                        for (int i = 0; i < cacheList.length(); i++) {
                            JSONObject object = cacheList.getJSONObject(i);
                            HashMap<String, Object> hashMaps = new HashMap<String, Object>();
                            if (!object.isNull("parentPage")) {
                                hashMaps.put("parentPage", object.getString("parentPage"));
                            }
                            hashMaps.put("eventCategory", object.getString("eventCategory"));
                            hashMaps.put("eventName", object.getString("eventName"));
                            hashMaps.put("time", object.getLong("time"));
                            hashMaps.put("eventType", object.getString("eventType"));
                            hashMaps.put("currentPage", object.getString("currentPage"));
                            if (!object.isNull("duration")) {
                                hashMaps.put("duration", object.getLong("duration"));
                            }
                            if (!object.isNull("ext")) {
                                hashMaps.put("ext", object.getString("ext"));
                            }
                            lists.add(hashMaps);
                        }
                        // The cache is emptied before this upload so the same events are not
                        // replayed from storage again.
                        SPUtilsPoint.getInstance().put(CACHE_DATA, "");
                        request = new WeakReference(new RequestUpload());
                        request.get().upload(lists);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Events queue until Comm.REQUEST_COUNT is reached or CustomBuriedPoint.uploadData
            // asks for an immediate upload. With a count of 10, calls keep queueing while 0 to 9
            // events are pending, so the eleventh call sends all 11.
            if (arrayList.size() < Comm.REQUEST_COUNT && !CustomBuriedPoint.uploadData) {
                arrayList.add(hashMap);
                cacheData();
            } else {
                // The immediate-upload flag is one-shot: it is reset here so later events queue
                // normally.
                CustomBuriedPoint.uploadData = false;
                arrayList.add(hashMap);
                // The copy is sent while the live list is cleared, so events arriving afterward
                // start a new batch.
                @SuppressWarnings("unchecked") ArrayList<HashMap<String, Object>> clone = (ArrayList<HashMap<String, Object>>) arrayList.clone();
                arrayList.clear();
                SPUtilsPoint.getInstance().put(CACHE_DATA, "");
                request = new WeakReference(new RequestUpload());
                request.get().upload(clone);
            }
            if (Comm.isDebug)
                System.out.println(" RequestUpload: " + hashMap.toString());
        } else {
            arrayList.add(hashMap);
        }
    }

    /**
     * JSONArray converts each map into a JSON object; any failure is swallowed and the previous
     * cache stays as it was.
     */
    private synchronized void cacheData() {
        try {
            JSONArray jsonArray = new JSONArray(arrayList);
            SPUtilsPoint.getInstance().put(CACHE_DATA, jsonArray.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the application is not
     * set or no connectivity service exists. The state and type of each network checked are
     * logged.
     */
    public boolean isNetworkAvailable() {
        if (SensorsDataAPI.app == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) SensorsDataAPI.app.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }

        NetworkInfo[] info = cm.getAllNetworkInfo();

        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                System.out.println(i + "===状态===" + info[i].getState());
                System.out.println(i + "===类型===" + info[i].getTypeName());
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Serves only as a holder for the string constants written to eventCategory.
     */
    public @interface Category {

        //页面事件记录
        String PAGE_EVENT = "page_event";
        //点击事件
        String CLICK_EVENT = "click_event";
        //自定义事件
        String CUSTOM_EVENT = "custom_event";

    }

}
