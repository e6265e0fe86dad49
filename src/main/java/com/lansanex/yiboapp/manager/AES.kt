/*
 * Encrypts and decrypts strings with AES in CBC mode, using a fixed key and IV. Both methods share
 * one lazily created Cipher, and the ciphertext travels as Base64 text.
 */
package com.lansanex.yiboapp.manager

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {
    private const val ALGORITHM = "AES/CBC/PKCS7Padding"
    private const val KEY = "AES_KEY_PLACEHOLDER"
    private const val IV = "AES_IV_PLACEHOLDER"

    /**
     * One Cipher is reused by both methods and holds state between init and doFinal, which is why
     * each method is synchronized.
     */
    private val cipher: Cipher by lazy { Cipher.getInstance(ALGORITHM) }

    @Synchronized
    fun encrypt(plainText: String): String {
        // The key bytes must be 16, 24 or 32 long and the IV bytes 16 long, or init throws.
        val secretKey = SecretKeySpec(KEY.toByteArray(), "AES")
        val iv = IvParameterSpec(IV.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        // Base64.DEFAULT inserts line breaks; decrypt decodes with the same flag, so the output
        // round-trips.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    @Synchronized
    fun decrypt(encryptedText: String): String {
        val secretKey = SecretKeySpec(KEY.toByteArray(), "AES")
        val iv = IvParameterSpec(IV.toByteArray())
        val decodedBytes = Base64.decode(encryptedText, Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        val decryptedBytes = cipher.doFinal(decodedBytes)
        return String(decryptedBytes)
    }
}
