/*
 * Applies an edited comment to LiveDetailsActivity, replacing the adapter row whose id matches and
 * then closing the comment dialog.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData

class CommentUpdateObserver(private val activity: LiveDetailsActivity) : IStateObserver<LiveCommentListData>(activity) {

    override fun onSuccess(data: BaseModel<LiveCommentListData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.apply {
                isHadComment = true
                nowComment = it
                val adapterData = mCommentAdapter.data
                // This is a linear search by id, so if no row matches, the list stays unchanged
                // while nowComment is still updated.
                for (j in adapterData.indices) {
                    if (it.id == adapterData[j].id) {
                        mCommentAdapter.setData(j, it)
                        // Only the first matching row is replaced.
                        break
                    }
                }
                commentDialog?.dismiss()
            }
        }
    }

}
