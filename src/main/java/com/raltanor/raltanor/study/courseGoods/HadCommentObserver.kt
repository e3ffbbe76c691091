package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class HadCommentObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<LiveCommentListData>(activity, false) {
    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        val btnEnabled: Boolean
        // An id of 0 means no comment exists yet, so submitting stays disabled.
        if (data?.data?.id == 0L) {
            activity.isHadComment = false
            btnEnabled = false
        } else {
            activity.isHadComment = true
            // The button is enabled unless the existing comment's status is "1".
            btnEnabled = data?.data!!.status != "1"
            activity.nowComment = data?.data
        }
        activity.updateSubmitBtn(btnEnabled)
    }

    override fun onError(e: Throwable?) {
        // Any failure is treated as having no comment.
        activity.isHadComment = false
    }
}
