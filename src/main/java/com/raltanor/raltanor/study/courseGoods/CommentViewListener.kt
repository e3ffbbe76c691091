/*
 * Asks the activity for the next page of comments when the comment fragment requests more.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsCommentFragment

class CommentViewListener(private val activity: CourseGoodsStudyActivity) :
    CourseGoodsCommentFragment.CommentFragmentOperationListener {
    override fun onLoadMore() {
        activity.getComments(true)
    }

}
