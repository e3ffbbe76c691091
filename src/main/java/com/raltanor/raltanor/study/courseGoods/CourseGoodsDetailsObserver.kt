/*
 * Loads course details into the activity: a loading indicator appears when the request starts, and
 * on success the payload goes to setData.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsDetailsData

class CourseGoodsDetailsObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<CourseGoodsDetailsData>(activity) {
    /**
     * Does not call the parent's onStart, so only this call runs when the request starts.
     */
    override fun onStart() {
        activity.showLoading(false)
    }

    override fun onSuccess(data: BaseModel<CourseGoodsDetailsData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.setData(it)
        }
    }
}
