// Stand-in for SecVerify (SecVerify): no carrier gateway; verify completes on the main thread with a token for this request that
// carries the SIM's number (the API stand-in reads it back), and fails when the device shows no number.
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

import java.util.UUID;

public class SecVerify {
    private static UiSettings uiSettings;
    private static Class<? extends LoginAdapter> adapterClass;

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> cls) {
        adapterClass = cls;
    }

    public static void verify(VerifyCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String number = "";
        try { number = ((TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number(); } catch (Exception ignored) { }
        if (number == null || number.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new VerifyException(6119140, "no SIM number")));
            return;
        }
        VerifyResult result = new VerifyResult("op" + token, number + "-" + token, "CMCC");
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(result));
    }

    public static void finishOAuthPage() {
    }
}
