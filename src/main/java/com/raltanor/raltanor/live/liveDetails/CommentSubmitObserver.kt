/*
 * Applies a newly submitted comment to LiveDetailsActivity by marking it commented, refreshing the
 * submit button, storing the comment and closing the dialog.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentSubmitObserver(private val activity: LiveDetailsActivity) : IStateObserver<LiveCommentListData>(activity) {

    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.apply {
                isHadComment = true
                updateSubmitBtn()
                nowComment = it
                // The new comment is inserted at index 0, the top of the list.
                mCommentAdapter.addData(0, it)
                commentDialog?.dismiss()
            }
        }
    }

}
