// Stand-in for the chat module's AES helper (com.example.anuo.immodule), not served by any registry.
// encrypt(plain, key, iv): AES/CBC/PKCS5Padding over the UTF-8 bytes of plain, result Base64
// (no line breaks). The key and IV are the UTF-8 bytes of the strings the caller passes, whatever
// their length: the key is zero-padded to the next valid AES key size (16, 24 or 32 bytes) or cut
// to 32 bytes; the IV is zero-padded or cut to 16 bytes. A server reading it back must derive the
// key and IV the same way.
package com.example.anuo.immodule.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static String encrypt(String plain, String key, String iv) {
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            int size = k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, size), "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
