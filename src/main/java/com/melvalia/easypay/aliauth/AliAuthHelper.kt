package com.melvalia.easypay.aliauth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.melvalia.easypay.util.ThreadManager

/**
 * Runs Alipay's account authorisation with the server-made authInfo as soon as it is created;
 * the callback gets the granted result on the main thread, anything else as a failure.
 */
class AliAuthHelper(activity: Activity, authInfo: String, callback: AuthCallback) {

    interface AuthCallback {
        fun onSuccess(authResult: AuthResult)
        fun onFail(msg: Any?)
    }

    init {
        val task = AuthTask(activity)
        ThreadManager.execute {
            val result = AuthResult(task.authV2(authInfo, true))
            Handler(Looper.getMainLooper()).post {
                if (result.resultStatus == "9000" && result.resultCode == "200") callback.onSuccess(result)
                else callback.onFail(result)
            }
        }
    }
}
