package com.raltanor.libs_base.net

import android.util.Log
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.net.gsonConverter.MyGsonConverterFactory
import com.raltanor.libs_base.net.interceptor.CacheInterceptor
import com.raltanor.libs_base.net.interceptor.HeaderInterceptor
import com.raltanor.libs_base.utils.getMmkv
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitClient {
    /** The service for the base URL stored now (see getNewRetrofit). */
    val newService: NewApiService
        @Synchronized get() {
            val retrofit = getNewRetrofit()
            return service?.takeIf { serviceRetrofit === retrofit }
                ?: retrofit.create(NewApiService::class.java).also {
                    service = it
                    serviceRetrofit = retrofit
                }
        }

    /**
     * Rebuilt whenever "cha_mi_url" differs from the URL it was built for, so the about page's
     * server switch takes effect on the next request. A URL that does not parse names no server
     * the app can reach: it fails the request with UnknownHostException, which callers report as a
     * network error.
     */
    @Synchronized
    internal fun getNewRetrofit(): Retrofit {
        // A stored URL takes precedence over the default. The default is written back so later
        // reads find a value.
        val url = getMmkv().decodeString("cha_mi_url", "https://api.example") ?: "https://api.example"
        if (retrofit == null || url != retrofitUrl) {
            getMmkv().encode("cha_mi_url", url)
            val httpUrl = url.toHttpUrlOrNull() ?: throw UnknownHostException("cha_mi_url: $url")
            val gson = GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                .setLenient()
                .create()
            retrofit = Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .build()
            retrofitUrl = url
        }
        return retrofit!!
    }

    /** One client (and cache) for every base URL. */
    private val client: OkHttpClient by lazy { getOkHttpClient() }

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        // The logging interceptor is configured but not attached to the client.
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.d("接口log--->", message)
        }).level = HttpLoggingInterceptor.Level.BODY
        // The Long operand makes the whole product Long: 500 * 1024 * 1024 = 524,288,000 bytes
        // (500 MiB).
        val mCache = Cache(File(BaseApplication.context.cacheDir, "cache"), 500 * 1024 * 1024.toLong())
        // Application interceptors run in the order added, so HeaderInterceptor sees each request
        // before CacheInterceptor.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(CacheInterceptor())
        builder.cache(mCache)
        // 60 * 1000 ms is 60 seconds, applied separately to connect, read and write.
        builder.connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
        builder.retryOnConnectionFailure(true)
        return builder.build()
    }

    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null
    private var service: NewApiService? = null
    private var serviceRetrofit: Retrofit? = null
}
