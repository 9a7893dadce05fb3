// Stand-in for SecVerify (SecVerify): no carrier gateway; verify completes on the main thread with a token made for this request.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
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
        VerifyResult result = new VerifyResult("op" + token, token, "CMCC");
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(result));
    }

    public static void finishOAuthPage() {
    }
}
