/*
 * Applies a successful collect or uncollect response to the detail screen's shared post data, then
 * broadcasts the changed item. isCanClick stays false from the request's start until its
 * completion.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.jeremyliao.liveeventbus.LiveEventBus

class CollectObserver(private val activity: CommunityDetailsActivity) :
    IStateObserver<Any>(activity, false) {
    override fun onStart() {
        super.onStart()
        activity.isCanClick = false
    }

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        // A selected icon counts as collected, so success sets status 0 and a total of 5 drops to
        // 4; otherwise it becomes status 1 and 6.
        if (activity.binding.ivCommunityCollect.isSelected) {
            activity.topViewData!!.collect_status = 0
            activity.topViewData!!.collect_total--
        } else {
            activity.topViewData!!.collect_status = 1
            activity.topViewData!!.collect_total++
        }
        // Observers of the community_change_success key receive the updated item.
        LiveEventBus.get<CommunityItemData?>("community_change_success")
            .post(activity.topViewData)
    }

    override fun onCompletion() {
        super.onCompletion()
        activity.isCanClick = true
    }
}
