package com.mirotro.a30seconds.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore

/**
 * Shares an image saved in the gallery to QQ through the system share intent.
 */
class QQHelper {
    private var activity: Activity? = null

    fun initTencent(activity: Activity) {
        this.activity = activity
    }

    /** path is a gallery file, as SimpleUtils.save2Album returns it. */
    fun shareImage(path: String) {
        val act = activity ?: return
        val resolver = act.contentResolver
        val uri = resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(path), null
        )?.use { if (it.moveToFirst()) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) else null }
        if (uri == null) {
            ToastUtil.showShort("图片保存失败")
            return
        }
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").setPackage(QQ_PACKAGE)
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            act.startActivityForResult(intent, REQUEST_QQ_SHARE)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showShort("请先安装QQ")
        }
    }

    /** The share screen's result: the share is over, so the screen is let go. */
    fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_QQ_SHARE) activity = null
    }

    companion object {
        private const val QQ_PACKAGE = "com.tencent.mobileqq"
        private const val REQUEST_QQ_SHARE = 10103
    }
}
