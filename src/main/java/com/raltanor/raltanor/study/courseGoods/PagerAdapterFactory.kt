/*
 * Creates the activity's pager adapter; it is an inner class, so each adapter is bound to this
 * activity instance.
 */
package com.raltanor.raltanor.study.courseGoods

class PagerAdapterFactory(private val activity: CourseGoodsStudyActivity) :
    () -> CourseGoodsStudyActivity.CourseGoodsStudyPagerAdapter {
    override fun invoke(): CourseGoodsStudyActivity.CourseGoodsStudyPagerAdapter {
        return activity.CourseGoodsStudyPagerAdapter()
    }
}
