package com.raltanor.libs_base.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the wire: AES/CBC/PKCS5Padding with a fixed 16-byte key and IV (UTF-8). Request bodies
 * are encrypted by HeaderInterceptor; responses with is_encrypt == 1 are decrypted by
 * MyGsonResponseBodyConverter. The backend uses the same key and IV.
 */
object AESUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val key = SecretKeySpec("RaltanorAesKey16".toByteArray(Charsets.UTF_8), "AES")
    private val iv = IvParameterSpec("RaltanorAesIv016".toByteArray(Charsets.UTF_8))

    /** Encrypts the bytes of [content]. */
    @JvmStatic
    fun encryptAES(content: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return cipher.doFinal(content)
    }

    /** Decrypts [content]; null when it is not valid ciphertext for this key. */
    @JvmStatic
    fun decryptAES(content: ByteArray): ByteArray? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            cipher.doFinal(content)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
