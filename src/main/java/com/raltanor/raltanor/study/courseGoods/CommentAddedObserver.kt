/*
 * Handles a successful comment submission: refreshes the score, marks the user as having
 * commented, puts the new comment first in the list, then closes the dialog.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentAddedObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<LiveCommentListData>(activity) {
    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        // A null response or payload skips every step, so the dialog stays open.
        data?.data?.let {
            activity.getCommentScore()
            activity.isHadComment = true
            activity.updateSubmitBtn()
            activity.nowComment = data.data
            activity.courseGoodsComment.mCommentAdapter.addData(0, it)
            activity.commentDialog.dismiss()
        }
    }
}
