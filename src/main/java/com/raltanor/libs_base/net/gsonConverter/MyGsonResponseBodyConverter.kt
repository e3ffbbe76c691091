/*
 * Turns a Retrofit response body into the requested type by first reading it as a BaseModel
 * envelope. A failed envelope raises DataResultException. When the envelope is encrypted, its data
 * field is Base64-decoded, AES-decrypted, parsed again and written back, and the whole envelope is
 * then serialized and parsed as the target type.
 */
package com.raltanor.libs_base.net.gsonConverter

import android.os.Build
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.AESUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.Base64

/**
 * 将响应解析为目标类型。请求失败时抛出 DataResultException；
 * data 加密时先做 AES 解密，再写回 model 后整体解析。
 */
class MyGsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {

    override fun convert(value:ResponseBody): T {
        value.use {
            // The body can be read only once, so this one string feeds both the envelope parse and
            // the plain-path parse.
            val response: String = value.string()
            val model = gson.fromJson(response, BaseModel::class.java)
            if (!model.isSuccess()) {
                throw DataResultException(model.message,model.code)
            }
            val isEncrypt = model.is_encrypt()
            return if (isEncrypt != null && isEncrypt == 1) {
                val decrypt: ByteArray?
                decrypt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AESUtils.decryptAES(
                        Base64.getDecoder().decode(model.data.toString()))
                } else {
                    AESUtils.decryptAES(android.util.Base64.decode(model.data.toString(), android.util.Base64.DEFAULT))
                }
                val s = decrypt?.toString(charset = StandardCharsets.UTF_8)
                try {
                    // Parsing as Any yields generic maps, lists and primitive values, which Gson
                    // can serialize again in the toJson round trip below.
                    val dataType = object : TypeToken<Any>() {}.type
                    val dataResponse: Any? = gson.fromJson(s, dataType)
                    // 通过反射将解密后的内容写回 model 的 data 字段
                    val field = BaseModel::class.java.getDeclaredField("data")
                    field.isAccessible = true
                    field.set(model, dataResponse)
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                gson.fromJson(Gson().toJson(model), type)
            } else{
                gson.fromJson(response, type)
            }
        }
    }
}
