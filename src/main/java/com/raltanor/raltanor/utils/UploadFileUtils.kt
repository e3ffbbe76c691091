package com.raltanor.raltanor.utils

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
 * One UploadManager with fixed settings serves every upload.
 */
object UploadFileUtils {
	private var uploadManager: UploadManager
	/**
	 * Overwritten by each uploadFile call; the token callback uses its own copy.
	 */
	var uploadFileName: String? = null

	init {
		val config = Configuration.Builder()
			.connectTimeout(60)	// 链接超时
			.resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2) // 启用分片 V2。
			.useConcurrentResumeUpload(true) // 使用并发分片上传。
			.concurrentTaskCount(3) // 并发上传线程数量为 3。
			.useHttps(true) // 使用 Https。
			.zone(FixedZone.zone0) // 设置区域
			.responseTimeout(60) // 服务器响应超时
			.build()
		uploadManager = UploadManager(config)
	}

	// 上传文件
	fun uploadFile(context: BaseActivity<*, *>, file: File, type:Int, token: String? = null, upUrl: String? = null, fileName: String? = null, callback: Callback<Any>? = null, percentCallback: Callback<Any>? = null, isVideo: Boolean = false) {
		try {
			if (!file.exists()) {
				toast(context, "文件不存在")
				return
			}
			uploadFileName = fileName
			if (uploadFileName == null) {
				// Random.nextInt(899) gives 0..898, so randomId is 100..998.
				val randomId = Random.nextInt(899) + 100
				// Example: user 12, 1000 seconds, random 345, file "a.jpg" gives
				// "12_1000_345.jpg". The extension is the part after the last dot. A name without
				// a dot throws and lands in the catch below.
				uploadFileName = "${CommonAction.getUserInfo()?.id}_${System.currentTimeMillis() / 1000}_${randomId}.${file.name.split(".").drop(1).last()}"
			}
			val currentFileName = uploadFileName!!
			// Both token and upUrl are needed to skip the token request.
			if (token != null && upUrl != null) {
				// 已传入七牛云上传必要信息
				uploadToQiNiuYun(context, file, upUrl, uploadFileName!!, token, callback, percentCallback)
			} else {
				// 没有七牛云上传必要信息，先获取上传七牛云必要信息
				val viewModel = ViewModelProvider(context).get(context.providerVMClass())
				(viewModel as? CommonViewModel)?.apply {
					var requested = false
					// isVideo selects the video URL and token, otherwise the image ones are used.
					// observeForever: SingleLiveEvent wraps lifecycle observers, so only a forever observer can
					// remove itself.
					getUploadTokenLiveData.observeForever(object : IStateObserver<UploadFileData>(context, false) {
						override fun onSuccess(data: BaseModel<UploadFileData>?) {
							if (!requested) return
							getUploadTokenLiveData.removeObserver(this)
							data?.data?.let { fileModel ->
								val url = if (isVideo) {
									fileModel.video_url
								} else {
									fileModel.img_url
								}
								val token = if (isVideo) {
									fileModel.up_token_video
								} else {
									fileModel.up_token
								}
								uploadToQiNiuYun(context, file, url, currentFileName, token, callback, percentCallback)
							}
						}

						override fun onError(e: Throwable?) {
							if (!requested) return
							getUploadTokenLiveData.removeObserver(this)
							toast(context, "服务器异常,请稍后再试!")
							// On token failure the callback gets false alone, with no second
							// value.
							callback?.call(false)
						}
					})
					requested = true
					this.getUploadToken(mapOf("type" to type))
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
			toast(context, "文件异常")
			callback?.call(false)
		}
	}

	private fun uploadToQiNiuYun(context: BaseActivity<*, *>, file: File, url: String, fileName: String, token: String, callback: Callback<Any>? = null, percentCallback: Callback<Any>? = null) {
		uploadManager?.put(file, fileName, token, { _, info, res -> // 传入 file, 文件名, token, 处理上传结果回调
			if (info.isOK) {// 上传成功
				// On success the callback gets true and the final address, url followed by the
				// returned key.
				callback?.call(true, url + res.getString("key"))
			} else {// 上传失败 error
				toast(context, info.error) // 提示 toast 上传失败
				callback?.call(false, info)
			}
		}, UploadOptions(	// 可选参数
			null,
			null,
			true,
			{ _, percent -> // 上传进度
				val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
				// percent runs 0..1 and is rounded to two decimals, then scaled: 0.4567 becomes
				// "0.46", which becomes 46.
				percentCallback?.call((decimalFormat.format(percent).toFloat() * 100).roundToInt())
			},
			null
		))
	}
}
