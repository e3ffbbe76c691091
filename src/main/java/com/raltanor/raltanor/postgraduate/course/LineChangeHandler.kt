/*
 * Applies a line picked in LineSwitchPopup: position indexes netList, so both must share order,
 * and the label is stored before the SDK reports through NetSetCallback.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_video.popup.LineSwitchPopup

internal class LineChangeHandler(
    private val courseActivity: GSCourseActivity
) : LineSwitchPopup.LineChangeListener {
    override fun onLineChanged(line: String, position: Int) {
        val operator = courseActivity.netList[position].operators?.firstOrNull()
        courseActivity.selectHtNet = line
        courseActivity.mHtSdk.setNetwork(position, operator, NetSetCallback(courseActivity))
    }
}
