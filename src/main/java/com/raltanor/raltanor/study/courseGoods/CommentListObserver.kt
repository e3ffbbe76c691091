/*
 * Shows a loaded comment page: its total goes into a tab title and the page itself goes to the
 * comment fragment.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentListObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<LiveCommentListData>(activity, false) {
    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        data?.data?.let {
            // Index 2 is the third tab; a total of 12 gives "评价(12)", and a missing tab is
            // skipped.
            activity.binding.tabLayoutCourseGoodsStudy.getTabAt(2)?.text = "评价(" + it.total + ")"
            activity.courseGoodsComment.setCommentsData(it)
        }
    }
}
