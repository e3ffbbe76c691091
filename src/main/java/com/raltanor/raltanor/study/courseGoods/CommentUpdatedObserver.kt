/*
 * Applies an edited comment from the server: refreshes the score, marks the user as having
 * commented, replaces the matching list entry and closes the dialog.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentUpdatedObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<LiveCommentListData>(activity) {
    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        data?.data?.let { advisoryInfo ->
            activity.getCommentScore()
            activity.isHadComment = true
            activity.nowComment = data.data
            // A linear scan by id replaces only the first match; if no entry matches, the list
            // stays as it is and the dialog still closes.
            for (i in 0 until activity.courseGoodsComment.mCommentAdapter.data.size) {
                if (advisoryInfo.id == activity.courseGoodsComment.mCommentAdapter.data[i].id) {
                    activity.courseGoodsComment.mCommentAdapter.setData(i, advisoryInfo)
                    break
                }
            }
            activity.commentDialog.dismiss()
        }
    }
}
