/*
 * Uploads a local file to Qiniu cloud storage through one shared UploadManager, which is
 * configured once when the object is first used. uploadFile checks the file, builds a key name if
 * none is given, and then branches. If both token and upUrl are given, it uploads at once.
 * Otherwise it asks the activity's CommonViewModel for a token and uploads from the observer.
 * uploadToQiNiuYun reports success with the URL prefix joined to the returned key, reports failure
 * otherwise, and turns progress into a whole-number percentage. The file and name fields are
 * shared object state that each call overwrites.
 */
package com.raltanor.raltanor.common.utils

import androidx.lifecycle.ViewModelProvider
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * 文件上传
 */
object UploadFileUtils {

    private var uploadFile: File? = null // 要上传的文件
    private var uploadFileName: String? = null // 上传文件名字
    /**
     * Set in init, so it is non-null before any upload runs.
     */
    private var uploadManager: UploadManager? = null // 上传管理器

    init {
        // Uses resumable v2 uploads with up to 3 concurrent chunk tasks, 60-second connect and
        // response timeouts and a fixed zone.
        val configuration = Configuration
            .Builder()
            .connectTimeout(60)// 链接超时
            .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
            .useConcurrentResumeUpload(true)
            .concurrentTaskCount(3)
            .useHttps(true) // 是否使用https上传域名
            .zone(FixedZone.zone0)
            .responseTimeout(60)// 服务器响应超时
            .build()
        uploadManager = UploadManager(configuration)
    }


    /**
     * <h1>上传文件</h1>
     *
     * <p>
     *     [file] : 要上传的文件
     *     [type] : 上传文件类型
     *     [token] : 不为空则是已获取到七牛云token
     *     [upUrl] : 不为空则是已获取到七牛云upUrl
     *     [fileName] : 上传文件名字，为空则自动生成
     *     [callback] : 上传完成回调，包含返回文件的链接
     *     [percentCallback] : 上传百分比
     *     [isVideo] : 是否为视频
     * </p>
     *
     */
    fun uploadFile(
        context: BaseActivity<*, *>,
        file: File,
        type: Int,
        token: String? = null,
        upUrl: String? = null,
        fileName: String? = null,
        callback: Callback<Any>? = null,
        percentCallback: Callback<Any>? = null,
        isVideo: Boolean = false
    ) {
        try {
            if (!file.exists()) {
                toast(context, "文件不存在")
                return
            }

            uploadFile = file
            uploadFileName = fileName


            if (fileName == null) {
                // nextInt(899) gives 0..898, so the suffix is always three digits, from 100 to
                // 998.
                val random = Random.nextInt(899) + 100
                val time = (System.currentTimeMillis() / 1000)
                var userId = CommonAction.getUserInfo()?.id
                // Takes the text after the first dot, so "a.b.jpg" gives "b". A name without a dot
                // throws, and the catch below reports it as a file error. With user 42, time 1000
                // and random 512, "photo.jpg" becomes "42_1000_512.jpg"; a null user id becomes
                // "null_1000_512.jpg".
                val fileType = uploadFile!!.name.split(".")[1]
                uploadFileName = "$userId" + "_" + "$time" + "_" + "$random" + "." + "$fileType"
            }


            // Copied to a local so the token observer uploads under this call's name even if a
            // later call changes the field.
            val upFileName = uploadFileName!!

            // Both values are needed to skip the token request; if only one is given, a fresh
            // token is fetched.
            if (token != null && upUrl != null) {
                uploadToQiNiuYun(
                    context,
                    uploadFile!!,
                    upUrl,
                    uploadFileName!!,
                    token,
                    callback,
                    percentCallback
                )
            } else {
                (ViewModelProvider(context).get(context.providerVMClass()) as? CommonViewModel)?.apply {
                    // Stays false while the observer is registered, so any value the LiveData
                    // already holds and delivers on registration is ignored.
                    var requested = false
                    // observeForever: SingleLiveEvent wraps lifecycle observers, so only a
                    // forever observer can be removed again by itself.
                    getUploadTokenLiveData.observeForever(
                        object : IStateObserver<UploadFileData>(context, false) {
                            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                                if (!requested) return
                                // The observer removes itself, so it handles only one response
                                // after the request is sent.
                                getUploadTokenLiveData.removeObserver(this)
                                data?.data?.also {
                                    uploadToQiNiuYun(
                                        context,
                                        file,
                                        if (isVideo) it.video_url else it.img_url,
                                        upFileName,
                                        if (isVideo) it.up_token_video else it.up_token,
                                        callback,
                                        percentCallback
                                    )
                                }
                            }

                            override fun onError(e: Throwable?) {
                                if (!requested) return
                                getUploadTokenLiveData.removeObserver(this)
                                toast(context, "服务器异常,请稍后再试!")
                                callback?.call(false)
                            }
                        })
                    requested = true
                    getUploadToken(mapOf("type" to type))
                }
            }
        } catch (e: Exception) {
            // Catches a missing extension, a failed ViewModel lookup and other setup errors, and
            // reports each as a failure.
            e.printStackTrace()
            toast(context, "文件异常")
            callback?.call(false)
        }
    }


    /**
     * 上传文件到七牛云
     */
    private fun uploadToQiNiuYun(
        context: BaseActivity<*, *>,
        file: File,
        url: String,
        fileName: String,
        token: String,
        callback: Callback<Any>? = null,
        percentCallback: Callback<Any>? = null
    ) {
        uploadManager?.put(
            file,
            fileName,
            token,
            { key, info, response ->
                if (info.isOK) {
                    // The result is the URL prefix plus the key from the response JSON, for
                    // example prefix + "42_1000_512.jpg".
                    callback?.call(true, "${url}${response.getString("key")}")
                } else {
                    toast(context, info.error)
                    callback?.call(false, info)
                }
            },
            UploadOptions(null, null, true, { key, percent ->
                val format = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
                // percent is a fraction. 0.4567 formats as "0.46" and becomes 46. Locale.US keeps
                // the decimal point, so toFloat can parse the text.
                percentCallback?.call((format.format(percent).toFloat() * 100).roundToInt())
            }, null)
        )
    }


}
