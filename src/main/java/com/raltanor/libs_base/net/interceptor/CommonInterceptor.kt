package com.raltanor.libs_base.net.interceptor

import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.utils.mmkv
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

// region 添加公共参数，包括token之类的
class CommonInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Built on every call, so time_stamp is fresh per request; a missing token is sent as an
        // empty string and a missing user_id as 0, as HeaderInterceptor sends them.
        val params = mapOf(
            "time_stamp" to System.currentTimeMillis().toString(),
            "channel_id" to "CMEDU",
            "version" to BaseApplication.version,
            "token" to mmkv.decodeString("token", "").orEmpty(),
            "user_id" to mmkv.decodeLong("user_id").toString(),
        )

        val originRequest = chain.request()
        val originBody = originRequest.body
        val newRequestBody = when (originBody) {


            is FormBody -> {
                val builder = FormBody.Builder()

                (originRequest.body as FormBody).let { formBody ->
                    for (i in 0 until formBody.size) {
                        // Original fields are copied first, in order and still encoded; common
                        // params are appended after them.
                        builder.addEncoded(
                            formBody.encodedName(i), formBody.encodedValue(i)
                        )
                    }
                }

                if (params.isNotEmpty()) {
                    for (key in params.keys) {
                        val value = params[key] ?: continue
                        // Values are treated as already percent-encoded here, unlike add() in the
                        // other branch.
                        builder.addEncoded(key, value)
                    }
                }

                builder.build()
            }

            is MultipartBody -> {
                // Multipart bodies pass through untouched and get none of the common params.
                originRequest.body as MultipartBody
            }

            else -> {
                // GET and HEAD without a body cannot carry one, so they pass through untouched.
                if (originBody == null && (originRequest.method == "GET" || originRequest.method == "HEAD")) {
                    return chain.proceed(originRequest)
                }
                // Any other body, or none on other methods, is replaced by a form of only the common params.
                val builder = FormBody.Builder()

                if (params.isNotEmpty()) {
                    for (key in params.keys) {
                        val value = params[key] ?: continue
                        builder.add(key, value)
                    }
                }

                builder.build()
            }
        }

        val newRequest = originRequest
            .newBuilder()
            .method(originRequest.method, newRequestBody)
            .build()
        return chain.proceed(newRequest)
    }
}
