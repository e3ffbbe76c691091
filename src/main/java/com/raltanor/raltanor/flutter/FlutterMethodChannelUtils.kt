package com.raltanor.raltanor.flutter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle

import androidx.lifecycle.LifecycleCoroutineScope

import com.raltanor.raltanor.common.utils.AppDownloadUtils
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.utils.toast
import com.idlefish.flutterboost.FlutterBoost

import io.flutter.plugin.common.MethodChannel

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FlutterMethodChannelUtils {

    /**
     * Must match the channel name used on the Dart side.
     */
    private const val channel = "raltanor.flutter/method_channel"

    //    updateApp
    private const val updateApp = "updateApp"

    //    获取用户id
    private const val getUserId = "getUserId"

    //    获取用户token
    private const val getUserToken = "getUserToken"

    //    获取视频首图
    private const val getVideoFirstFrame = "getVideoFirstFrame"

    //    下载apk
    private const val downloadApk = "downloadApk"

    //    进入社区日志详情
    private const val toCommunityDetails = "toCommunityDetails"

    //    进入webview
    private const val toWebView = "toWebView"

    //    根据消息类型进入页面
    private const val toAppPage = "toAppPage"

    /**
     * Each call replaces the handler on the shared engine's channel. The container that called
     * init last supplies the activity and scope for every later call.
     */
    fun init(activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
        MethodChannel(
            FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
            channel
        ).setMethodCallHandler { methodCall, result ->
            when (methodCall.method) {
                updateApp -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            AboutUsActivity::class.java
                        )
                    )
                }

                getUserId -> {
                    // Sends 0 when no user info is stored.
                    val id = CommonAction.getUserInfo()?.id ?: 0L
                    result.success(id)
                }

                getUserToken -> {
                    // A missing token is sent as an empty string, never null.
                    val token = getMmkv().decodeString("token", "")
                    result.success(token ?: "")
                }

                getVideoFirstFrame -> {
                    val url = methodCall.argument<String>("url")
                    var videoPath: String? = url
                    // Decoding and JPEG encoding run on the IO dispatcher in the caller's
                    // lifecycle scope, so the work is cancelled with that lifecycle.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val retriever = MediaMetadataRetriever()
                        try {
                            if (videoPath.isNullOrEmpty()) {
                                toast(activity, "视频路径不正确")
                                return@launch
                            }
                            if (!videoPath!!.startsWith("http")) {
                                if (!videoPath!!.startsWith("file")) {
                                    videoPath = "file://$videoPath"
                                }
                            }
                            retriever.setDataSource(videoPath)
                            // Takes the sync frame closest to time 0, i.e. the first key frame.
                            val frame =
                                retriever.getFrameAtTime(
                                    0,
                                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                )
                            val outputStream = ByteArrayOutputStream()
                            // If no frame is returned, an empty byte array is sent.
                            frame?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            result.success(outputStream.toByteArray())
                        } catch (ex: IllegalArgumentException) {
                            ex.printStackTrace()
                        } finally {
                            // Runs on every path, including the early return for an empty path.
                            retriever.release()
                        }
                    }
                }

                downloadApk -> {
                    val url = methodCall.argument<String>("url")
                    // Calls without a url are ignored.
                    if (url != null) {
                        AppDownloadUtils.downloadApk(activity, url)
                    }
                }

                toCommunityDetails -> {
                    val id = methodCall.argument<String>("id")
                    if (id != null) {
                        CommonAction.toCommunityDetails(activity, id)
                    }
                }

                toWebView -> {
                    val url = methodCall.argument<String>("url")
                    val id = methodCall.argument<String>("id")
                    // The id is put into the bundle even when it is null.
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    if (url != null) {
                        CommonAction.toWebView(activity, url, bundle)
                    }
                }

                toAppPage -> {
                    // Missing arguments default to empty strings and index 0.
                    val data = MsgSystemItemData(
                        0L,
                        targetUrl = methodCall.argument<String>("url") ?: "",
                        title = methodCall.argument<String>("title") ?: "",
                        targetIndex = methodCall.argument<Int>("index") ?: 0,
                    )
                    val type = methodCall.argument<String>("type") ?: ""
                    CommonAction.pushToPage(activity, data, type)
                }

                else -> result.notImplemented()
            }
        }
    }
}
