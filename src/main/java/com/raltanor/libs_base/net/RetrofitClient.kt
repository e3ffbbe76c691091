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
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitClient {
    val newService: NewApiService by lazy {
        val retrofit: Retrofit = getNewRetrofit()
        retrofit.create(NewApiService::class.java)
    }

    internal fun getNewRetrofit(): Retrofit {
        // Built once and cached, so changing "cha_mi_url" after the first call has no effect on
        // this client.
        if (retrofit == null) {
            // A stored URL takes precedence over the default. The default is written back so later
            // reads find a value.
            val url = getMmkv().decodeString("cha_mi_url", "https://api.example") ?: "https://api.example"
            getMmkv().encode("cha_mi_url", url)
            val gson = GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                .setLenient()
                .create()
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(getOkHttpClient())
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .build()
        }
        return retrofit!!
    }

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
}
