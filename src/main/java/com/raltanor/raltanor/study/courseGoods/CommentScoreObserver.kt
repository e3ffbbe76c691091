/*
 * Passes loaded chapter score data to the comment fragment's summary; a null response or payload
 * leaves the fragment unchanged.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData

class CommentScoreObserver(private val activity: CourseGoodsStudyActivity) :
    IStateObserver<ChapterScoreData>(activity, false) {
    override fun onSuccess(data: BaseModel<ChapterScoreData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.courseGoodsComment.setCommentInfo(it)
        }
    }
}
