/*
 * Handles the delete-post request by showing loading from start to completion. On success it marks
 * the shared post data deleted, broadcasts it and closes the screen.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class DeleteObserver(private val activity: CommunityDetailsActivity) :
    IStateObserver<Any>(activity) {
    override fun onStart() {
        activity.showLoading(false)
    }

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        toast(activity, "删除成功!")
        // The flag is set before posting, so receivers of the event see the item already marked
        // deleted.
        activity.topViewData!!.isDelete = true
        LiveEventBus.get<CommunityItemData?>("community_change_success").post(activity.topViewData)
        activity.finish()
    }

    override fun onCompletion() {
        super.onCompletion()
        activity.hideLoading()
    }
}
