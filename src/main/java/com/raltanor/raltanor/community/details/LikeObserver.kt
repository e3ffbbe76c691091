/*
 * Handles the like or unlike response for the post itself. It flips like_status and like_total on
 * the shared topViewData according to the like icon's current selection, may show a points dialog,
 * and then broadcasts the item. isCanClick stays false until completion.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GivePointData
import com.jeremyliao.liveeventbus.LiveEventBus

class LikeObserver(private val activity: CommunityDetailsActivity) :
    IStateObserver<GivePointData>(activity, false) {
    override fun onStart() {
        super.onStart()
        activity.isCanClick = false
    }

    override fun onSuccess(data: BaseModel<GivePointData>?) {
        super.onSuccess(data)
        if (activity.binding.ivCommunityAddLike.isSelected) {
            activity.topViewData!!.like_status = 0
            activity.topViewData!!.like_total--
        } else {
            activity.topViewData!!.like_status = 1
            activity.topViewData!!.like_total++
        }
        // The dialog shows only when the response carries data with a non-zero point. A null body,
        // null data or point 0 shows nothing, because the inner let skips null data.
        if (data != null && (data.data == null || data.data?.point != 0)) {
            data.data?.let {
                CommonAction.showGetPointsDialog(activity, it.point)
            }
        }
        LiveEventBus.get<CommunityItemData?>("community_change_success").post(activity.topViewData)
    }

    override fun onCompletion() {
        super.onCompletion()
        activity.isCanClick = true
    }

}
