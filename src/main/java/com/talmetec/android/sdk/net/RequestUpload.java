/*
 * Sends a list of events inside one JSON envelope and returns at once. If the request fails or the
 * status is not 2xx, the same events are appended to a JSON array kept in preferences. keep is
 * static and synchronized, so two failing uploads cannot interleave their read and rewrite of that
 * array.
 */
package com.talmetec.android.sdk.net;

import com.google.gson.Gson;
import com.talmetec.android.sdk.Comm;
import com.talmetec.android.sdk.SensorsDataAPI;
import com.talmetec.android.sdk.utils.SPUtilsPoint;
import com.talmetec.android.sdk.utils.VersionUtil;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a batch of events with the device, channel, user and app version to the collector. A batch
 * that can't be sent goes back into the cache that DataUtils uploads on the next start.
 */
public class RequestUpload {
    /**
     * One client for all uploads, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public void upload(final ArrayList<HashMap<String, Object>> events) {
        HashMap<String, Object> batch = new HashMap<>();
        batch.put("deviceId", SensorsDataAPI.deviceId);
        batch.put("channel", SensorsDataAPI.channel);
        batch.put("userId", Comm.user_id);
        batch.put("platform", "android");
        try {
            // A failed version lookup must not stop the upload, so an empty string is sent
            // instead.
            batch.put("appVersion", VersionUtil.getVersionName());
        } catch (Exception e) {
            batch.put("appVersion", "");
        }
        batch.put("events", events);
        Request request = new Request.Builder().url(Comm.UPLOAD_URL)
                .post(RequestBody.create(JSON, new Gson().toJson(batch))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                keep(events);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Non-2xx statuses also keep the events; the response is closed either way to
                // release its connection.
                if (!response.isSuccessful()) keep(events);
                response.close();
            }
        });
    }

    private static synchronized void keep(ArrayList<HashMap<String, Object>> events) {
        try {
            String cached = SPUtilsPoint.getInstance().getString("cache_data");
            // An empty stored value starts a new array; otherwise the events are appended after
            // those already cached.
            JSONArray all = cached == null || cached.isEmpty() ? new JSONArray() : new JSONArray(cached);
            for (HashMap<String, Object> event : events) all.put(new org.json.JSONObject(event));
            SPUtilsPoint.getInstance().put("cache_data", all.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
