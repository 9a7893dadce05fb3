// Stand-in for the Alipay SDK (AuthTask): account authorisation grants (resultStatus 9000) for this install's Alipay user, for the app and target the authInfo names.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AuthTask {
    private final SharedPreferences prefs;

    public AuthTask(Activity activity) {
        prefs = activity.getSharedPreferences("alipay_account", Context.MODE_PRIVATE);
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> info = new HashMap<>();
        for (String kv : authInfo == null ? new String[0] : authInfo.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) info.put(p[0], p[1]);
        }
        Map<String, String> result = new HashMap<>();
        if (info.get("app_id") == null || info.get("target_id") == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "授权参数错误");
            result.put("result", "");
            return result;
        }
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.format("2088%012d", (new Random().nextLong() & Long.MAX_VALUE) % 1_000_000_000_000L);
            prefs.edit().putString("user_id", userId).apply();
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&app_id=" + info.get("app_id") + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&scope=kuaijie&user_id=" + userId + "&target_id=" + info.get("target_id"));
        return result;
    }
}
