/*
 * Handles the share dialog's choices for a community post. Each handler first closes the
 * activity's share dialog. It then shares or copies using the activity's topViewData, and uses an
 * empty string when the share link or head image is missing.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.dialog.CommonShareDialog
import com.umeng.analytics.MobclickAgent

class CommunityDetailsShareClickListener(val activity: CommunityDetailsActivity) :
    CommonShareDialog.ShareDialogClick {
    override fun toWechat() {
        activity.shareDialog.dismiss()
        // The two WeChat handlers send the same content. They differ only in the last argument,
        // which is 0 here and 1 in toWechatFriends.
        CommonAction.shareContent(activity, "【示例应用】的社区也太有意思了~",
            "来自 @" + activity.topViewData?.user_name + " 的帖子",
            "url",
            1,
            activity.topViewData?.share_link ?: "", "", null, activity.topViewData?.head_sculpture
                ?: "", 0)
    }

    override fun toWechatFriends() {
        activity.shareDialog.dismiss()
        CommonAction.shareContent(activity, "【示例应用】的社区也太有意思了~",
            "来自 @" + activity.topViewData?.user_name + " 的帖子",
            "url",
            1,
            activity.topViewData?.share_link ?: "", "", null, activity.topViewData?.head_sculpture
                ?: "", 1)
    }

    /**
     * Choosing download has no effect.
     */
    override fun download() {
    }

    override fun toLink() {
        activity.shareDialog.dismiss()
        CommonAction.copyText(activity, activity.topViewData?.share_link ?: "")
        val map = HashMap<String, Any?>()
        map["fxptr_type"] = "链接"
        map["fxptr_url"] = activity.topViewData?.share_link
        map["fxptr_scene"] = "复制链接"
        map["fxptr_scene_type"] = "帖子"
        // Logs the copy as an analytics event. The link in the map may be null, while the copied
        // text falls back to an empty string.
        MobclickAgent.onEventObject(activity, "cm_fxptr",map)
    }
}
