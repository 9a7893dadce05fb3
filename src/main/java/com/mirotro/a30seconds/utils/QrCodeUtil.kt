package com.mirotro.a30seconds.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeUtil {
    /**
     * A width x height QR code of content, with logo (if any) drawn at a fifth of the size in the
     * middle; null for empty content or a failed encoding.
     */
    fun createQRImage(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            if (logo != null && logo.width > 0 && logo.height > 0) {
                val scale = width / 5f / logo.width
                Canvas(bitmap).apply {
                    scale(scale, scale, width / 2f, height / 2f)
                    drawBitmap(logo, (width - logo.width) / 2f, (height - logo.height) / 2f, null)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
