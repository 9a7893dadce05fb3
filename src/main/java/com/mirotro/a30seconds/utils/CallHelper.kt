/*
 * Holds call state shared across the whole process in a singleton, namely two stage numbers and
 * the current call user's info, and formats fee hints.
 */
package com.mirotro.a30seconds.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.bean.CallUserInfo

object CallHelper {
    var callStagePayer: Int = 0
    var callStageProfit: Int = 0
    /**
     * JvmName keeps these functions from clashing on the JVM with the property setters Kotlin
     * already generates.
     */
    @JvmName("callStagePayerSet") fun setCallStagePayer(stage: Int) { callStagePayer = stage }
    @JvmName("callStageProfitSet") fun setCallStageProfit(stage: Int) { callStageProfit = stage }
    var callUserInfo: CallUserInfo? = null

    /**
     * Shows type followed by fee, with only the fee colored; for example, type "Fee: " and fee
     * "10" color just the span 0 to 2 of "10".
     */
    fun feeHint(tv: TextView, context: Context, type: String, fee: String) {
        val stringBuilder = SpannableStringBuilder(type)
        val spannableString = SpannableString(fee)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.call_tip)),
            0,
            fee.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        stringBuilder.append(spannableString)
        tv.text = stringBuilder
    }
}
