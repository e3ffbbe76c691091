/*
 * Builds and shows the line-switch popup from the SDK's network choices. netList is rebuilt in
 * cdnItems order so popup positions index it, which LineChangeHandler relies on; on error the
 * message is toasted, as "null" when absent.
 */
package com.raltanor.raltanor.postgraduate.course

import android.view.Gravity
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.popup.LineSwitchPopup
import com.talkfun.sdk.event.OnGetNetworkChoicesCallback
import com.talkfun.sdk.module.NetWorkEntity

internal class NetChoicesCallback(
    private val courseActivity: GSCourseActivity
) : OnGetNetworkChoicesCallback {
    override fun onGetChoicesSuccess(entity: NetWorkEntity?) {
        courseActivity.netList.clear()
        courseActivity.netList.addAll(entity?.cdnItems ?: arrayListOf())
        val htNetList = arrayListOf<String>()
        // Labels are 1-based: with three items and the second selected, labels run 线路1 to 线路3,
        // selectHtNet becomes 线路2 and the default is index 1. If none is selected, the earlier
        // selectHtNet stays and indexOf may give -1.
        entity?.cdnItems?.forEachIndexed { index, item ->
            if (item.isSelected) {
                courseActivity.selectHtNet = "线路${index + 1}"
            }
            htNetList.add("线路${index + 1}")
        }
        courseActivity.lineSwitchPopup = LineSwitchPopup(courseActivity, htNetList)
        courseActivity.lineSwitchPopup?.setLineChangeListener(LineChangeHandler(courseActivity))
        courseActivity.lineSwitchPopup?.setDefaultLine(htNetList.indexOf(courseActivity.selectHtNet))
        courseActivity.lineSwitchPopup?.showAtLocation(
            courseActivity.window.decorView, Gravity.END, 0, 0
        )
    }

    override fun onGetChoicesError(error: String?) {
        courseActivity.toast(error.toString())
    }
}
