package com.raltanor.libs_base.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every call is a POST, whose answers are not cached: the request goes on unchanged and the
 * answer is marked no-store.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
            .newBuilder()
            .header("Cache-Control", "no-store")
            .build()
    }
}
