/*
 * On a successful follow response, flips regard_status on the shared post data, sets
 * isChangeFollow and broadcasts the item. Any regard_status other than 0 becomes 0.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.jeremyliao.liveeventbus.LiveEventBus

class TopFollowObserver(private val activity: CommunityDetailsActivity) :
    IStateObserver<Any>(activity, false) {
    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        if (activity.topViewData?.regard_status == 0) {
            activity.topViewData?.regard_status = 1
        } else {
            activity.topViewData?.regard_status = 0
        }
        // If topViewData is null the safe calls above do nothing, but this line then throws.
        activity.topViewData!!.isChangeFollow = true
        LiveEventBus.get<CommunityItemData?>("community_change_success").post(activity.topViewData)
    }
}
