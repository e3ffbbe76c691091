/*
 * Loads the post shown at the top of the details screen. On success it stores the post in
 * topViewData, builds the header and logs an analytics event. On a not-found error it shows the
 * empty page and broadcasts a deleted marker item.
 */
package com.raltanor.raltanor.community.details

import android.view.View
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.gsonConverter.DataResultException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class DetailsObserver(private val activity: CommunityDetailsActivity) : IStateObserver<CommunityItemData>(activity) {
    override fun onStart() {
        activity.showLoading(false)
    }

    override fun onSuccess(model: BaseModel<CommunityItemData>?) {
        super.onSuccess(model)

        model?.data?.let { item ->
            activity.apply {
                // Stored before initTopView runs, and reused by the comment observers for
                // browse_total and card_uri.
                topViewData = item
                initTopView()
                val map = HashMap<String, Any>()
                // The event label depends only on whether top_status equals 100.
                val type = if (topViewData?.top_status == 100) "置顶帖子" else "非置顶帖子"
                map["zdttz_is_top_card"] = type
                map["zdttz_card_uri"] = topViewData?.card_uri ?: ""
                MobclickAgent.onEventObject(this, "cm_zdttz", map)
            }
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)

        // Only server code 400002 is handled here; other errors get just the base handling.
        if (e is DataResultException && e.code == 400002) {
            //帖子不存在
            activity.apply {
                binding.toolbar.toolbarSubtitleImage.visibility = View.GONE
                binding.emptyPage.apply {
                    binding.emptyPage.root.visibility = View.VISIBLE
                    tvEmptyTitle.text = "帖子不存在"
                    tvEmptyContent.visibility = View.GONE
                }

                val item = CommunityItemData(0L, topViewDataId?:"", 1, "", null, null, 0L, 0L, 0L, "", "", "", 0, 0, 0)
                // Flagged as deleted and posted on the same event the comment observers use,
                // carrying topViewDataId or an empty string.
                item.isDeleteFromServer = true
                LiveEventBus.get<CommunityItemData>("community_change_success").post(item)
            }
        }
    }
}
