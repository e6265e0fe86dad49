/*
 * Encodes a string with ZXing's QRCodeWriter, then copies the returned bit matrix cell by cell
 * into an ARGB_8888 bitmap that is black where a cell is set and white elsewhere.
 */
package com.lansanex.yiboapp.zxing

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a square QR code bitmap, black on white.
 */
object EncodingHandler {

    @JvmStatic
    @Throws(WriterException::class)
    fun createQRCode(str: String, widthAndHeight: Int): Bitmap? {
        // Empty text or a size of zero or less returns null without calling the writer.
        if (str.isEmpty() || widthAndHeight <= 0) return null
        // UTF-8 keeps non-ASCII text intact, and a margin of 1 leaves a one-module quiet zone
        // around the code.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The pixel array is row-major, so in a 300-wide matrix the cell at x=2, y=1 lands
                // at index 1 * 300 + 2 = 302.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
