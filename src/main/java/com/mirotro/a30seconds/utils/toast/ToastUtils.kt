/*
 * Shows short messages as toasts. init must be called with the application first, or each show
 * returns without doing anything, while initStyle is optional and swaps in a custom view. Each
 * show posts to the main-thread handler, which cancels the current toast and keeps the new one in
 * toast.
 */
package com.mirotro.a30seconds.utils.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.mirotro.a30seconds.utils.toast.style.DefaultToastStyle

/**
 * One toast at a time, shown on the main thread from any thread; a new text replaces the old.
 * Long texts stay longer.
 */
object ToastUtils {
    private var app: Application? = null
    private var style: DefaultToastStyle? = null
    private var toast: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    fun init(application: Application) {
        app = application
    }

    fun initStyle(style: DefaultToastStyle) {
        this.style = style
    }

    fun show(@StringRes id: Int) {
        // The resource becomes text through the application and then takes the text path.
        app?.let { show(it.getText(id)) }
    }

    fun show(text: CharSequence?) {
        val context = app ?: return
        if (text.isNullOrEmpty()) return
        handler.post {
            toast?.cancel()
            // Example: a text of 21 characters is shown long, and one of 20 characters is shown
            // short.
            val duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast = Toast.makeText(context, text, duration).apply {
                style?.let { s -> @Suppress("DEPRECATION") view = s.createView(context).also { it.text = text } }
                show()
            }
        }
    }
}
