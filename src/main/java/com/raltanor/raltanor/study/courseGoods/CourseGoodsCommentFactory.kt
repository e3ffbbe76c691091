/*
 * Supplies the comment fragment on demand; each call returns a new instance from newInstance.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsCommentFragment

object CourseGoodsCommentFactory : () -> CourseGoodsCommentFragment {
    override fun invoke(): CourseGoodsCommentFragment {
        return CourseGoodsCommentFragment.newInstance()
    }
}
