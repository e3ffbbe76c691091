/*
 * Forwards a tapped lesson in the arrangement fragment to the activity, which switches the player
 * to that lesson's data.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsArrangementFragment
import com.raltanor.libs_base.net.CourseGoodsHourData

class ArrangementViewListener(private val activity: CourseGoodsStudyActivity) :
    CourseGoodsArrangementFragment.ArrangementFragmentOperationListener {
    override fun onItemClick(data: CourseGoodsHourData) {
        activity.setVideoData(data)
    }
}
