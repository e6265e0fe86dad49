/*
 * decrypt Base64-decodes the text, decrypts it with DES in CBC mode under the fixed key and IV,
 * strips the PKCS5 padding and decodes the bytes as UTF-8. Any failure throws to the caller.
 */
package com.lansanex.yiboapp.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * DES decryption of server replies that are not plain JSON.
 */
object DesUtils {
    private const val ALGORITHM = "DES/CBC/PKCS5Padding"
    private const val KEY = "DES_KEY_PLACEHOLDER"
    private const val IV = "DES_IV_PLACEHOLDER"

    @JvmStatic
    fun decrypt(encryptedText: String): String {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance(ALGORITHM)
        // copyOf(8) cuts or pads the IV bytes to the 8 bytes that DES CBC requires.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(IV.toByteArray().copyOf(8)))
        return String(cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT)))
    }
}
