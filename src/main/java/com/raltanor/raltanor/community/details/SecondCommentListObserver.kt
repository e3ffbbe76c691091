/*
 * Handles the request for second-level comments on CommunityDetailsActivity. Clicks are switched
 * off in onStart and back on in onCompletion, and any data returned between them is passed to
 * setSecondComment.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCommentListData

class SecondCommentListObserver(private val activity: CommunityDetailsActivity) : IStateObserver<CommunityCommentListData>(activity, false) {
    override fun onStart() {
        super.onStart()

        // Blocks list clicks while second-level comments load; onCompletion re-enables them.
        activity.isCanClick = false
    }

    override fun onSuccess(model: BaseModel<CommunityCommentListData>?) {
        super.onSuccess(model)

        // A null model or data skips setSecondComment and leaves the list as it was.
        model?.data?.let {
            activity.setSecondComment(it)
        }
    }

    override fun onCompletion() {
        super.onCompletion()

        activity.isCanClick = true
    }
}
