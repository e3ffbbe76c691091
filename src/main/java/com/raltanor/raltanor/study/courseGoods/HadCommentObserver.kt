package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class HadCommentObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<LiveCommentListData>(activity, false) {
    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        val isHideComment: Boolean
        // An id of 0 means no comment exists yet; the button is left as it is.
        if (data?.data?.id == 0L) {
            activity.isHadComment = false
            isHideComment = false
        } else {
            activity.isHadComment = true
            // Only a flagged comment (status "-1") is locked against editing.
            isHideComment = data?.data?.status == "-1"
            activity.nowComment = data?.data
        }
        activity.updateSubmitBtn(isHideComment)
    }

    override fun onError(e: Throwable?) {
        // Any failure is treated as having no comment.
        activity.isHadComment = false
    }
}
