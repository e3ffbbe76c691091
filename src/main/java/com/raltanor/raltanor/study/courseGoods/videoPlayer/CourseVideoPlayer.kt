/*
 * A video player view that only starts playback once the course is unlocked and has a usable
 * address. The start button's click handler checks the lock flag first, then the URL, and only
 * then hides the button and calls startPlayLogic. setVideoIsLock sets that flag and swaps the
 * button icon between a lock image and a play image, so the icon and click behaviour stay in step.
 */
package com.raltanor.raltanor.study.courseGoods.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.raltanor.libs_video.R

class CourseVideoPlayer :BaseVideoPlayer{
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    private var isVideoLock = false

    override fun init(context: Context?) {
        super.init(context)
        // Visitors (mmkv key is_visitor set to true) get the login dialog and everyone else gets a
        // purchase toast.
        getFirstStartView()?.setOnClickListener {
            if (isVideoLock) {//若没购买课程，则显示未解锁 禁止播放
                if (mmkv.decodeBool("is_visitor", false)) CommonAction.showLoginDialog(context as BaseActivity<*, *>)
                else toast("购买课程后才能观看这节课哦")
                return@setOnClickListener
            }
            // A null or empty URL is rejected before the start view is hidden, so the button stays
            // visible when playback cannot begin.
            if (mUrl == null || mUrl == "") {
                toast("无效播放地址")
                return@setOnClickListener
            }
            getFirstStartView()?.visibility = View.GONE
            startPlayLogic()

        }
    }

    fun setVideoIsLock(isLock: Boolean) {
        isVideoLock = isLock
        if (isLock)getFirstStartView()?.setImageResource(R.mipmap.video_lock)
        else getFirstStartView()?.setImageResource(R.mipmap.live_details_play)
    }

}
