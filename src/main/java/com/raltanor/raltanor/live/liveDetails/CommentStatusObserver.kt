/*
 * Reads the user's existing comment for the live session and updates LiveDetailsActivity's
 * isHadComment, nowComment and submit button mode.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentStatusObserver(private val activity: LiveDetailsActivity) : IStateObserver<LiveCommentListData>(activity, false) {

    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        val isEdit: Boolean
        val dataTemp = data?.data
        // A missing body or an id of 0 both count as no comment, which also makes isEdit false.
        if (dataTemp != null && dataTemp.id != 0L) {
            activity.isHadComment = true
            // isEdit is true for any status other than "1".
            isEdit = data?.data!!.status != "1"
            activity.nowComment = data.data
        } else {
            isEdit = false
            activity.isHadComment = false
        }
        activity.updateSubmitBtn(isEdit)
    }

    /**
     * On failure the comment counts as absent and the dialog check still runs.
     */
    override fun onError(e: Throwable?) {
        activity.isHadComment = false
        activity.showCommentDialogCheck()
    }

}
