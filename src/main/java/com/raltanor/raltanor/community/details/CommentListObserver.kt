/*
 * Delivers a loaded comment list to CommunityDetailsActivity. After the base observer's own
 * success handling, the response data is passed to setCommentList, which receives the whole
 * CommunityCommentListData.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCommentListData

class CommentListObserver(private val activity: CommunityDetailsActivity) : IStateObserver<CommunityCommentListData>(activity, false) {
    override fun onSuccess(model: BaseModel<CommunityCommentListData>?) {
        super.onSuccess(model)

        model?.data?.let {
            // A null model or data leaves the comment list unchanged.
            activity.setCommentList(it)
        }
    }
}
