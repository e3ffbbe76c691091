/*
 * Adds identifying headers to each outgoing request and replaces any request body with an
 * AES-encrypted, Base64 JSON envelope before passing it down the OkHttp chain. Header values are
 * read fresh on every call from device info, the app version and mmkv storage, while the platform
 * value is computed once per process. An exception while encrypting skips the network entirely and
 * returns a locally built 500 response.
 */
package com.raltanor.libs_base.net.interceptor

import android.util.Base64
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.net.BaseParameterModel
import com.raltanor.libs_base.utils.AESUtils
import com.raltanor.libs_base.utils.DeviceInfoUtils
import com.raltanor.libs_base.utils.mmkv
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class HeaderInterceptor: Interceptor {
    companion object {
        private val gson = Gson()
        /**
         * Evaluated once when the companion initializes, so BaseApplication.context must be ready
         * by then; tablets send one code and other devices the other.
         */
        val platform: String = if (DeviceInfoUtils.isTablet(BaseApplication.context)){
            "6"
        }else{
            "2"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val headMaps = mapOf(
            "h_devices_type" to DeviceInfoUtils.getManufacturer(), /*设备类型*/
            "h_version" to BaseApplication.version, /*app更新版本号*/
            "h_token" to (mmkv.decodeString("token", "") ?: ""), /*令牌*/
            "h_user_id" to mmkv.decodeLong("user_id").toString(), /*用户id*/
            "h_platform" to platform /*platform*/
        )
        val request = chain.request()
        val requestBuilder = request.newBuilder().apply {
            // header replaces any caller-set value, so the content type matches the JSON envelope
            // built below.
            header("Content-type", "application/json")
            headMaps.forEach {
                addHeader(it.key, it.value)
            }
        }
        val encrypted = try {
            // Requests without a body, such as GET, skip this block and keep only the added
            // headers.
            request.body?.let {
                val buffer = Buffer()
                it.writeTo(buffer)
                // Thrown inside the try, so an oversized body becomes the synthetic 500 response
                // instead of reaching the server.
                if (buffer.size > 1024 * 1024) { // 1MB limit
                    throw IOException("Request body too large for encryption")
                }
                val encryptedBytes = AESUtils.encryptAES(buffer.readByteArray())
                val encBase64Str = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
                val p = gson.toJson(BaseParameterModel(encBase64Str))
                val body = p.toRequestBody("application/json".toMediaTypeOrNull())
                requestBuilder.method(request.method, body)
            }
            requestBuilder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Encryption failed: ${e.message}")
                .body("Encryption failed: ${e.message}".toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
        }
        // Sent outside the try: a failed connection (refused, unknown host, timeout) reaches the
        // caller as itself, not as an encryption failure.
        return chain.proceed(encrypted)
    }
}
