package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsInformationFragment

/**
 * Supplies the information fragment on demand; each call returns a new instance from newInstance.
 */
object CourseGoodsInformationFactory : () -> CourseGoodsInformationFragment {
    override fun invoke(): CourseGoodsInformationFragment {
        return CourseGoodsInformationFragment.newInstance()
    }
}
