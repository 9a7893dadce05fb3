// Stand-in for the Alipay SDK (AuthTask): account authorisation is not rebuilt; it always comes back not granted, resultStatus 6001 (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.CANCELLED);
        result.put("memo", "not granted: authorisation is not available in this build");
        result.put("result", "");
        return result;
    }
}
