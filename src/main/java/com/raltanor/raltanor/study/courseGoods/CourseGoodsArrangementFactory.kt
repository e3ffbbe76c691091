/*
 * Supplies the arrangement fragment on demand; each call returns a new instance from newInstance.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsArrangementFragment

object CourseGoodsArrangementFactory : () -> CourseGoodsArrangementFragment {
    override fun invoke(): CourseGoodsArrangementFragment {
        return CourseGoodsArrangementFragment.newInstance()
    }
}
