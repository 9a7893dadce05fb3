package com.mirotro.a30seconds.utils

import com.mirotro.a30seconds.utils.toast.ToastUtils

object ToastUtil {
    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容-字符串
     */
    @JvmStatic
    fun showShort(message: String?) {
        show(message)
    }

    /**
     * 显示Toast中
     *
     * @param message 显示的内容-字符串
     */
    private fun show(message: CharSequence?) {
        // Every message goes through ToastUtils.show. showShort sets no duration of its own.
        ToastUtils.show(message)
    }
}
