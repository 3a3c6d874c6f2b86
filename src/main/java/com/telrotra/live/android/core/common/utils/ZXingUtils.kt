/*
 * Renders text as a square QR code bitmap of the given size, painting dark modules in the given
 * color over a transparent background.
 */
package com.telrotra.live.android.core.common.utils

import android.graphics.Bitmap
import android.graphics.Color.TRANSPARENT
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object ZXingUtils {
    fun generateQrCode(content: String, size: Int, color: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A zero margin drops the quiet zone, so the code fills the whole bitmap.
            val hints = mapOf(EncodeHintType.MARGIN to 0)
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until size) {
                    for (y in 0 until size) {
                        setPixel(x, y, if (bitMatrix[x, y]) color else TRANSPARENT)
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure, such as empty content, is printed and the method then returns null.
            e.printStackTrace()
        }
        return bitmap
    }
}
