/*
 * Builds the comment dialog's view binding from the activity's inflater; each call inflates a new
 * binding with no parent view.
 */
package com.raltanor.raltanor.study.courseGoods

import com.raltanor.libs_base.databinding.ViewCommentDialogBinding

class CommentsDialogBindingFactory(private val activity: CourseGoodsStudyActivity) :
    () -> ViewCommentDialogBinding {
    override fun invoke(): ViewCommentDialogBinding {
        return ViewCommentDialogBinding.inflate(activity.layoutInflater)
    }
}
