/*
 * Hashes the string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters, two per byte.
 * If MD5 is unavailable, it instead returns the current time in milliseconds twice, followed by a
 * random six-digit number.
 */
package com.raltanor.libs_base.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/*
 *  MD5加密工具
 */
object MD5Encryption {
    fun encrypt(input: String): String {
        return try {
            // 获取 MD5 加密实例
            val messageDigest = MessageDigest.getInstance("MD5")
            // 执行 MD5 加密
            val digestBytes = messageDigest.digest(input.toByteArray())

            // 将加密后的字节数组转换为 16 进制字符串
            digestBytes.joinToString("") { byte -> "%02x".format(byte) }
        } catch (e: NoSuchAlgorithmException) {
            // 处理加密算法不存在异常
            e.printStackTrace()
            "${System.currentTimeMillis()}${System.currentTimeMillis()}${(100000..999999).random()}"
        }
    }
}
