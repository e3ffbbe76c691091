/*
 * Routes calls arriving on one named method channel of the shared FlutterBoost engine to native
 * actions. These include opening screens, returning the user id and token, extracting a video's
 * first frame as JPEG bytes, and downloading an APK. Containers call init, which stacks them in
 * owners and gives the newest one the channel handler. When a container's lifecycle scope is
 * cancelled, a waiting coroutine removes it and hands the handler to the container below, or
 * clears the handler when none remain.
 */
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
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FlutterMethodChannelUtils {

    /**
     * The Dart side must open a channel with this exact name; the constants below are the method
     * names it sends.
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

    // Containers that called init and are not destroyed yet; the last one owns the handler.
    private val owners = mutableListOf<Pair<Activity, LifecycleCoroutineScope>>()

    fun init(activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
        owners += activity to lifecycleScope
        // awaitCancellation never returns normally, so the finally block runs only when this scope
        // is cancelled, which happens when the container's lifecycle ends.
        lifecycleScope.launch {
            try {
                awaitCancellation()
            } finally {
                // This is checked before removal, because afterwards the last entry would be
                // another container. Example: with owners [A, B], destroying B gives the handler
                // back to A. Destroying A first leaves B as the owner, and nothing changes.
                val wasOwner = owners.lastOrNull()?.second === lifecycleScope
                // Entries are matched by scope identity, so every entry added with this scope is
                // removed together.
                owners.removeAll { it.second === lifecycleScope }
                // The container below gets the handler back; with none left it is cleared.
                if (wasOwner) {
                    val below = owners.lastOrNull()
                    if (below != null) {
                        setHandler(below.first, below.second)
                    } else {
                        // Handlers are keyed by channel name on the messenger, so a fresh
                        // MethodChannel with the same name clears the one registered earlier.
                        MethodChannel(
                            FlutterBoost.instance().engine.dartExecutor.binaryMessenger,
                            channel
                        ).setMethodCallHandler(null)
                    }
                }
            }
        }
        // This runs after the append, so the container that called last both owns the handler and
        // sits at the end of owners.
        setHandler(activity, lifecycleScope)
    }

    /**
     * Replaces any handler already on the channel. The lambda captures this activity and scope for
     * every call it serves.
     */
    private fun setHandler(activity: Activity, lifecycleScope: LifecycleCoroutineScope) {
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
                    result.success(null)
                }

                getUserId -> {
                    // Sends 0 when there is no user info.
                    val id = CommonAction.getUserInfo()?.id ?: 0L
                    result.success(id)
                }

                getUserToken -> {
                    // Falls back to an empty string so the Dart side always receives a string.
                    val token = getMmkv().decodeString("token", "")
                    result.success(token ?: "")
                }

                getVideoFirstFrame -> {
                    val url = methodCall.argument<String>("url")
                    var videoPath: String? = url
                    // The frame is extracted on the IO dispatcher, and every reply is posted back
                    // on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val retriever = MediaMetadataRetriever()
                        try {
                            if (videoPath.isNullOrEmpty()) {
                                withContext(Dispatchers.Main) {
                                    toast(activity, "视频路径不正确")
                                    result.error("INVALID_PATH", "视频路径不正确", null)
                                }
                                // The finally block still runs after this return, so the retriever
                                // is released.
                                return@launch
                            }
                            if (!videoPath!!.startsWith("http")) {
                                if (!videoPath!!.startsWith("file")) {
                                    videoPath = "file://$videoPath"
                                }
                            }
                            retriever.setDataSource(videoPath)
                            // Takes the sync frame closest to time 0.
                            val frame =
                                retriever.getFrameAtTime(
                                    0,
                                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                )
                            val outputStream = ByteArrayOutputStream()
                            // If no frame is returned, the stream stays empty and an empty byte
                            // array is sent as success.
                            frame?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            val bytes = outputStream.toByteArray()
                            withContext(Dispatchers.Main) { result.success(bytes) }
                        } catch (ex: IllegalArgumentException) {
                            ex.printStackTrace()
                            withContext(Dispatchers.Main) {
                                result.error("GET_FRAME_FAILED", ex.message, null)
                            }
                        } finally {
                            retriever.release()
                        }
                    }
                }

                // Without a url nothing is downloaded, but success is still returned.
                downloadApk -> {
                    val url = methodCall.argument<String>("url")
                    if (url != null) {
                        AppDownloadUtils.downloadApk(activity, url)
                    }
                    result.success(null)
                }

                toCommunityDetails -> {
                    val id = methodCall.argument<String>("id")
                    if (id != null) {
                        CommonAction.toCommunityDetails(activity, id)
                    }
                    result.success(null)
                }

                toWebView -> {
                    val url = methodCall.argument<String>("url")
                    val id = methodCall.argument<String>("id")
                    val bundle = Bundle()
                    // The id is put into the bundle even when it is null; navigation happens only
                    // when a url is present.
                    bundle.putString("id", id)
                    if (url != null) {
                        CommonAction.toWebView(activity, url, bundle)
                    }
                    result.success(null)
                }

                toAppPage -> {
                    // Missing arguments fall back to defaults; for example, no "index" gives
                    // targetIndex 0. A missing type is sent to pushToPage as an empty string.
                    val data = MsgSystemItemData(
                        0L,
                        targetUrl = methodCall.argument<String>("url") ?: "",
                        title = methodCall.argument<String>("title") ?: "",
                        targetIndex = methodCall.argument<Int>("index") ?: 0,
                    )
                    val type = methodCall.argument<String>("type") ?: ""
                    CommonAction.pushToPage(activity, data, type)
                    result.success(null)
                }

                else -> result.notImplemented()
            }
        }
    }
}
