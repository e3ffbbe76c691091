/*
 * Passes a loaded comment list to LiveDetailsActivity.setLiveCommentsData. A null response or null
 * data is ignored, so the activity keeps its previous comments.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentsLoadedObserver(private val activity: LiveDetailsActivity) : IStateObserver<LiveCommentListData>(activity, false) {

    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.setLiveCommentsData(it)
        }
    }

}
