/*
 * Sets a bitmap of the video's first frame on an ImageView; the video URL passed in is null when
 * the item has no video.
 */
package com.raltanor.raltanor.community.fragment

import android.widget.ImageView
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.CommunityItemData

/**
 * 加载视频第一帧到View上,不阻塞
 */
suspend fun loadVideoFirstFrame(imageView: ImageView, item: CommunityItemData) {
    imageView.setImageBitmap(CommonAction.getFirstFrameFromVideo(item.video?.video_url))
}
