/*
 * Collects named text and file form fields and turns them into OkHttp multipart parts. Callers add
 * fields first, then call getMultipartBody, which builds a form-type multipart body and returns
 * its parts.
 */
package com.raltanor.libs_base.net

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileParts{
    /**
     * Keyed by field name, so adding the same name twice keeps only the last value, while
     * insertion order is kept.
     */
    private val dataMap = mutableMapOf<String,String>()
    private val fileMap = mutableMapOf<String,File>()
    fun addFormDataPart(name:String,value:String){
        dataMap[name] = value
    }
    fun addFormDataPart(name: String, file: File){
        fileMap[name] = file
    }
    fun getMultipartBody():List<MultipartBody.Part>{
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        if(dataMap.isNotEmpty()) {
            for ((key, value) in dataMap) {
                builder.addFormDataPart(key, value)
            }
        }
        // File parts always come after every text part, whatever order they were added in.
        if(fileMap.isNotEmpty()){
            for((key,value) in fileMap){
                val mRequestBody = value.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                builder.addFormDataPart(key, value.name ,mRequestBody)
            }
        }
        val multipartBody = builder.build()
        return multipartBody.parts
    }
}
