package com.raltanor.libs_video.cmVideo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {

    /**
     * 检查网络连接
     *
     * @param context [Context]
     * @return true if 网络可用 else false
     */
    fun isConnected(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // Null means no default network; one must also exist and report connected.
        return info != null && info.isConnected
    }

    /**
     * 获取活动网络信息
     *
     * @param context [Context]
     * @return [NetworkInfo]
     */
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    /**
     * 判定网络是否可用
     *
     * 需要 [android.Manifest.permission.ACCESS_NETWORK_STATE] 权限
     *
     * @param context [Context]
     *
     * @see isConnected
     */
    fun isAvailable(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // isAvailable can be true while the link is still connecting, so this may pass where
        // isConnected fails.
        return info != null && info.isAvailable
    }
}
