/*
 * Process-wide singleton that starts and stops screenshot detection on the internal and external
 * MediaStore image tables. startListen creates one MediaContentObserver per table. Both post to
 * the main looper and share a listener that logs each reported path and records it once in
 * mHasCallbackPaths. stopListen must come after startListen, because it unregisters both observers
 * through non-null assertions. It then drops them and clears the recorded paths.
 */
package com.raltanor.libs_base.utils.shot

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.raltanor.libs_base.base.BaseApplication

class ScreenShotManager private constructor() {
    private var mInternalObserver: ContentObserver? = null
    private var mExternalObserver: ContentObserver? = null

    // 当前截屏路径集合
    private val mHasCallbackPaths: MutableList<String> = ArrayList()
    private var mResolver: ContentResolver? = null

    /**
     * 开启监听
     */
    fun startListen() {
        mResolver = BaseApplication.instance.contentResolver
        val listener = object: OnScreenShotListener {
            override fun onShot(data: String) {
                Log.d("--------------------截屏文件", data)
                // Paths arrive here on the main looper through the observers' handlers; a path
                // already in the list is not added again.
                if (!mHasCallbackPaths.contains(data)) {
                    mHasCallbackPaths.add(data)
                }
            }
        }

        mInternalObserver = MediaContentObserver(Handler(Looper.getMainLooper()), MediaStore.Images.Media.INTERNAL_CONTENT_URI, mResolver!!, listener)
        mExternalObserver = MediaContentObserver(Handler(Looper.getMainLooper()), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mResolver!!, listener)
        // Above SDK 28 changes to descendant URIs also notify the observers; at or below it only
        // notifications for the table URIs themselves do.
        if(Build.VERSION.SDK_INT > 28)
        {
            // 设置数据库变化监听器
            mResolver?.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver!!)
            mResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver!!)
        }
        else
        {
            // 设置数据库变化监听器
            mResolver?.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver!!)
            mResolver?.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver!!)
        }
    }

    /**
     * 停止监听
     */
    fun stopListen() {
        mResolver?.unregisterContentObserver(mInternalObserver!!)

        mResolver?.unregisterContentObserver(mExternalObserver!!)

        // Once these are null, stopListen can only be called again after startListen has recreated
        // the observers.
        mInternalObserver = null
        mExternalObserver = null
        mHasCallbackPaths.clear()
    }

    companion object{// 懒加载单例（线程安全）
        /**
         * Created on first access under a lock, so every caller gets the same instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScreenShotManager()
        }
    }

}
