package com.mirotro.a30seconds.net

import android.content.Intent
import com.google.gson.JsonParseException
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.activity.LoginActivity
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.LoginHelper
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

object ExceptionHandle {
    /**
     * An AppException (a server code) passes through unchanged; any other failure becomes the
     * matching client-side Error.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException, is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
        is JsonParseException, is JSONException, is ParseException -> AppException(Error.PARSE_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        // SocketTimeoutException is an InterruptedIOException too.
        is InterruptedIOException -> AppException(Error.TIMEOUT_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }

    /**
     * Logs out: clears the stored login and token, leaves IM, closes every screen and opens login.
     */
    fun exitAccount() {
        LoginHelper.saveUserInfo(null)
        ImManager.exitIm()
        AppManager.getAppManager().finishAllActivity()
        App.instance.startActivity(
            Intent(App.instance, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
