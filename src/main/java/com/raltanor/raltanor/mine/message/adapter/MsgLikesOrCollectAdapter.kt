/*
 * Builds one message row saying another user collected or liked the reader's post or comment.
 * convert fills the top half with that user's avatar, name, time and action text, then fills the
 * bottom half with the target post's author, text and a thumbnail. createViewBinding inflates the
 * ItemMsgLikesBinding that convert receives. LoadMoreModule lets the list load further pages.
 */
package com.raltanor.raltanor.mine.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemMsgLikesBinding
import com.raltanor.libs_base.net.MsgCommunityItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView
import com.raltanor.libs_base.views.expandTextView.LinkType

/**
 * type sets the action text for every row: 0 gives the collect text, and any other value gives the
 * like text.
 */
class MsgLikesOrCollectAdapter(
    private val activity: BaseActivity<*, *>,
    private val type: Int, //0 收藏 1 点赞
    list: MutableList<MsgCommunityItemData> = mutableListOf()
) :
    CommonBaseAdapter<ItemMsgLikesBinding, MsgCommunityItemData>(list), LoadMoreModule {


    override fun convert(binding: ItemMsgLikesBinding, item: MsgCommunityItemData) {
        binding.userItem.rtvMsgCommentReply.visibility = View.GONE
        when (type) {
            0 -> {
                binding.userItem.tvContent.text = "收藏了你的瞬间"
            }

            else -> {
                // For likes, like_type 1 names the post, and any other value names a comment, so a
                // like_type of 2 reads as a comment like.
                binding.userItem.tvContent.text =
                    "赞了你的${if (item.like_type == 1) "瞬间" else "评论"}"
            }
        }


        binding.userItem.tvUserName.text = item.source_user_name
        binding.userItem.tvTime.text = CommonAction.covertTime(item.create_time_txt)
        GlideUtils.load(
            activity, item.source_user_portrait, binding.userItem.ivHeadImg,
            placeholder = if (CommonAction.getUserInfo()?.sex == "1") R.mipmap.head_img_girl_bg
            else R.mipmap.head_img_boys_bg,
            width = DensityUtil.dp2px(activity, 40),
            height = DensityUtil.dp2px(activity, 40)
        )
        //底部原 评论或者状态
        binding.originalUserItem.tvOriginalUserName.text = "@${item.card.user_name}"


        // A card_status other than 100 swaps the text for a fixed deleted-post notice, so the
        // hidden branch below is reached only by a status-100 card with empty content.
        val content =
            if (item.card_status == 100) item.card.content
            else "该帖子已删除"


        val lp =
            binding.originalUserItem.tvOriginalUserName.layoutParams as RelativeLayout.LayoutParams
        // When there is no text line, a 10 dp top margin on the author name keeps the spacing. The
        // else branch sets it back to zero because the same params object is changed in place.
        if (content == "") {
            binding.originalUserItem.tvOriginalContent.visibility = View.GONE

            lp.setMargins(0, DensityUtil.dp2px(activity, 10), 0, 0)
        } else {

            binding.originalUserItem.tvOriginalContent.visibility = View.VISIBLE
            binding.originalUserItem.tvOriginalContent.apply {
                visibility = View.VISIBLE
                setMLimitLines(1)
                setLinkClickListener(object : ExpandableTextView.OnLinkClickListener {
                    override fun onLinkClickListener(
                        type: LinkType,
                        content: String?,
                        selfContent: String?
                    ) {
                        // Taps that isInvalidClick flags are dropped; other taps open the post
                        // through card_uri.
                        if (binding.originalUserItem.tvOriginalContent.isInvalidClick()) return
                        CommonAction.toCommunityDetails(activity, item.card_uri)
                    }

                })
                setContent(content)
            }
            lp.setMargins(0, 0, 0, 0)
        }
        //底部图片或者视频
        if (!item.card.video?.video_url.isNullOrEmpty()) {
            binding.originalUserItem.flImg.visibility = View.VISIBLE
            binding.originalUserItem.ivVideoIcon.visibility = View.VISIBLE

            GlideUtils.load(
                activity,
                item.card.video?.cover_img,
                binding.originalUserItem.ivOriginalHeadImg,
                placeholder = if (CommonAction.getUserInfo()?.sex == "1") R.mipmap.head_img_girl_bg
                else R.mipmap.head_img_boys_bg,
                width = DensityUtil.dp2px(activity, 40),
                height = DensityUtil.dp2px(activity, 40)
            )

        } else {
            if (!item.card.imgs.isNullOrEmpty()) {
                binding.originalUserItem.flImg.visibility = View.VISIBLE
                binding.originalUserItem.ivVideoIcon.visibility = View.GONE

                // The isNullOrEmpty check above ensures there is at least one image. Only the
                // first is shown, and it gets no placeholder.
                val imgUrl = item.card.imgs!![0].path
                GlideUtils.load(
                    activity, imgUrl, binding.originalUserItem.ivOriginalHeadImg,
                    width = DensityUtil.dp2px(activity, 40),
                    height = DensityUtil.dp2px(activity, 40)
                )
            } else {
                // Every branch sets both views, so a reused row keeps nothing from the item bound
                // before.
                binding.originalUserItem.ivVideoIcon.visibility = View.GONE
                binding.originalUserItem.flImg.visibility = View.GONE
            }
        }

        // The avatar and the name both open the source user's profile.
        binding.userItem.ivHeadImg.setOnClickListener {
            CommonAction.toPersonalInfo(activity, item.source_user_id)
        }
        binding.userItem.tvUserName.setOnClickListener {
            CommonAction.toPersonalInfo(activity, item.source_user_id)
        }


    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMsgLikesBinding {
        // Passing false leaves attaching the row to the list.
        return ItemMsgLikesBinding.inflate(inflater, parent, false)

    }
}
