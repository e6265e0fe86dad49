/*
 * Reads the text of a code in an Android Bitmap with ZXing. The pixels are copied into an int
 * array, wrapped as a luminance source, binarized by HybridBinarizer and passed to
 * MultiFormatReader.
 */
package com.lansanex.yiboapp.data

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the text of a QR code in a picture.
 */
object QRCodeDecoder {

    /**
     * Returns null when the picture holds no readable code.
     */
    @JvmStatic
    fun syncDecodeQRCode(bitmap: Bitmap?): String? {
        bitmap ?: return null
        return try {
            // Holds one int per pixel, so this array takes width × height × 4 bytes.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // With no format hint, MultiFormatReader tries every format ZXing reads, not only QR.
            // TRY_HARDER spends more time searching.
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "utf-8")
            ).text
        } catch (e: Exception) {
            // Any failure, including a picture with no code found, becomes null.
            null
        }
    }
}
