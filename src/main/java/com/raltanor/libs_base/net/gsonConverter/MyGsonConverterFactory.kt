package com.raltanor.libs_base.net.gsonConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes request bodies as Gson JSON (HeaderInterceptor then encrypts them) and reads responses
 * with MyGsonResponseBodyConverter.
 */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(gson: Gson): MyGsonConverterFactory = MyGsonConverterFactory(gson)

        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = MyGsonResponseBodyConverter<Any>(gson, type)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<Any, RequestBody> { value ->
            @Suppress("UNCHECKED_CAST")
            (adapter as com.google.gson.TypeAdapter<Any>).toJson(value).toRequestBody(MEDIA_TYPE)
        }
    }
}
