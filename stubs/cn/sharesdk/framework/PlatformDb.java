// Stand-in for ShareSDK (PlatformDb): the platform user of this install, made on first sign-in and kept.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

public class PlatformDb {
    private final String platformName;
    private String userId;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    synchronized String getUserId() {
        if (userId != null) return userId;
        Context context = MobSDK.getContext();
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences("sharesdk_db", Context.MODE_PRIVATE);
        userId = prefs == null ? null : prefs.getString(platformName, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) prefs.edit().putString(platformName, userId).apply();
        }
        return userId;
    }

    HashMap<String, Object> userInfo() {
        String id = getUserId();
        HashMap<String, Object> info = new HashMap<>();
        info.put("openid", id);
        info.put("unionid", "u" + id);
        info.put("userID", id);
        info.put("nickname", platformName + "_" + id.substring(0, 6));
        info.put("sex", "0");
        info.put("icon", "");
        return info;
    }

    public String exportData() {
        try {
            JSONObject json = new JSONObject();
            for (java.util.Map.Entry<String, Object> e : userInfo().entrySet()) json.put(e.getKey(), e.getValue());
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
