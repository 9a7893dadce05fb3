package com.mirotro.a30seconds.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * Lower-case hex MD5; a null input hashes as empty.
 */
object MD5Utils {
    fun md5(bytes: ByteArray?): String =
        MessageDigest.getInstance("MD5").digest(bytes ?: ByteArray(0)).joinToString("") { "%02x".format(it) }

    fun md5(text: String?): String = md5(text?.toByteArray())

    /** Hashes the bitmap's PNG encoding. */
    fun md5(bitmap: Bitmap?): String =
        md5(bitmap?.let { ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }.toByteArray() })
}
