/*
 * Turns an HTML string into styled text whose links open inside the app. getClickableHtml parses
 * the HTML and hands each URLSpan it finds to setLinkClickable, which lays a ClickableSpan over
 * the same text. The JvmName annotation sets the Java class name for these top-level functions.
 */
@file:JvmName("SystemNotificationAdapterKt")

package com.mirotro.a30seconds.adapter

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.mirotro.a30seconds.activity.WebViewActivity

private fun getClickableHtml(html: String): CharSequence {
    val spannedText = Html.fromHtml(html)
    val clickableHtmlBuilder = SpannableStringBuilder(spannedText)
    // Searching from 0 to the full length collects every link the parsed HTML produced.
    val urls = clickableHtmlBuilder.getSpans(
        0, spannedText.length, URLSpan::class.java
    )
    for (span in urls) {
        setLinkClickable(clickableHtmlBuilder, span)
    }
    return clickableHtmlBuilder
}

private fun setLinkClickable(
    clickableHtmlBuilder: SpannableStringBuilder,
    urlSpan: URLSpan?
) {
    // The new span copies the link's start, end and flags, so it covers exactly the same text. The
    // URLSpan itself stays in place.
    val start = clickableHtmlBuilder.getSpanStart(urlSpan)
    val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
    val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val url = urlSpan?.url
            // A null or empty URL does nothing. Otherwise the URL is passed under the key "url" to
            // WebViewActivity.
            if (TextUtils.isEmpty(url)) {
                return
            }
            val bundle = Bundle()
            bundle.putString("url", url)
            ActivityUtils.startActivity(bundle, WebViewActivity::class.java)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Links are drawn in a fixed color with no underline.
            ds.color = Color.parseColor("#FF9800")
            ds.isUnderlineText = false
        }
    }
    clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
}
