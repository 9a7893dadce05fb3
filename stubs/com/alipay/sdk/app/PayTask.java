// Stand-in for the Alipay payment SDK (PayTask): billing is not rebuilt; every order comes back unpaid, resultStatus 6001 (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", "unpaid: payment is not available in this build");
        result.put("result", "");
        return result;
    }
}
