/*
 * Reacts to player events for one community list item's video. When playback is prepared, it mutes
 * the player and seeks to the position cached under the item's card_uri. It also starts a
 * fragment-wide loop, unless one already exists, and that loop keeps using the binding and item of
 * the callback that launched it. Finishing playback resets the cached position to zero. An error
 * either reports an expired URL or switches the stored player engine. Blank taps open the detail
 * page unless the user is a visitor.
 */
package com.raltanor.raltanor.community.fragment

import android.view.View
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ItemCommunityListBinding
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class CommunityVideoCallBack(
    private val binding: ItemCommunityListBinding,
    private val item: CommunityItemData,
    private val fragment: CommunityListFragment
    ) : GSYSampleCallBack() {
    /**
     * 视频开始播放时静音,并且继续从缓存时间进度播放
     */
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Mute is set on the shared GSYVideoManager instance rather than on this player alone.
        GSYVideoManager.instance().isNeedMute = true//静音开始播放
        binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(item.card_uri))//继续从缓存时间进度播放
        // Only one timing job is kept per fragment. It runs in the view model's scope, so it
        // continues until that scope or the job itself is cancelled.
        if(fragment.recordTimeJob == null){
            fragment.recordTimeJob = fragment.viewModel.viewModelScope.launch {
                delay(1000)
                // The loop never ends by itself; each delay is a suspension point where
                // cancellation can stop it.
                while (true){
                    //状态2为正在播放
                    if(binding.videoPlayer.currentPlayer.currentState == 2){
                        fragment.playTimes ++
                        //缓存进度
                        if(fragment.playTimes % 5 == 0){
                            CommonAction.cachePlayTime(item.card_uri, binding.videoPlayer.currentPositionWhenPlaying)
                        }
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * 视频区域的空白处点击事件,进入社区详情页
     */
    override fun onClickBlank(url: String?, vararg objects: Any?) {
        super.onClickBlank(url, *objects)
        //不能为游客
        if(mmkv.decodeBool("is_visitor", false)){
            CommonAction.showLoginDialog(fragment.mActivity)
        }else{
            CommonAction.toCommunityDetails(fragment.mActivity, item.card_uri, null, binding.videoPlayer)
        }
    }

    /**
     * 播放完毕后清空播放进度的缓存时间
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        // With a cached position of 0, the next onPrepared seeks back to the start.
        CommonAction.cachePlayTime(item.card_uri, 0)
    }

    /**
     * 播放出错时的处理
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        //视频地址已过期
        if(CommonAction.isVideoUrlOverdue(url)){
            toast(fragment.mActivity,"视频已过期,请重新进入页面")
        }else{
            //切换成其它的播放器
            if(mmkv.decodeString("play_manager") == "exo_player_manager"){
                PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                mmkv.encode("play_manager", "ijk_player_manager")
            }else{
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                mmkv.encode("play_manager", "exo_player_manager")
            }
            // After the toast, the code casts the current player to BaseVideoPlayer and shows its
            // start view again so the user can retry.
            toast(fragment.mActivity, "播放失败,请稍后再试")
            //把开始播放按钮显示出来
            (binding.videoPlayer.currentPlayer as BaseVideoPlayer).firstStartView?.visibility = View.VISIBLE
        }
    }
}
