/*
 * Binds one reply row in a node-based comment tree under view type 1, next to the root (0) and
 * footer (2) providers. convert reads a CommunityCommentListData and fills the avatar, name,
 * content, time, like state and count, delete visibility and an optional highlight animation. Taps
 * on the row and on its registered child views go to the NodeItemClickListener given through
 * setFooterClick. If none is set, the taps are ignored.
 */
package com.raltanor.raltanor.community.commentNode

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.google.android.material.imageview.ShapeableImageView

class ItemNodeCommunityProvider : BaseNodeProvider() {

    private var mFooterClick: NodeItemClickListener? = null

    companion object {
        const val type = 1
    }

    override val layoutId: Int
        get() = R.layout.item_comment_child

    override val itemViewType: Int
        get() = type

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException for any other node class, so the adapter may route
        // only CommunityCommentListData nodes of this view type here.
        val node = ((item as CommunityCommentListData))
        val commentHead = helper.getView<ShapeableImageView>(R.id.item_comment_img)
        val commentLike = helper.getView<ImageView>(R.id.iv_comment_like)

        // The placeholder follows the logged-in user's sex field ("1" picks the girl image), not
        // the comment author's. The avatar is requested at 28dp square.
        GlideUtils.load(
            context,
            node.user_img,
            commentHead,
            placeholder = if (CommonAction.getUserInfo()?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
            viewWidth = DensityUtil.dp2px(context, 28),
            viewHeight = DensityUtil.dp2px(context, 28)
        )
        commentLike.isSelected = node.like_status == 1

        helper.setText(R.id.item_comment_name, node.user_name)
        helper.setText(
            R.id.item_comment_content,
            if (node.rank > 2) {
                val spanString =
                    SpannableString("回复 " + node.p_user_name + ": " + node.content)
                spanString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.subTextColorPrimary)),
                    3,
                    3 + node.p_user_name.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spanString
            } else {
                node.content
            }
        )
        helper.setText(R.id.item_comment_time, CommonAction.covertTime(node.create_time_txt))
        helper.setText(R.id.tv_comment_like_num, node.like_num.toString())
        val deleteView = helper.getView<ImageView>(R.id.item_comment_delete)
        val userInfo = CommonAction.getUserInfo()
        // Delete shows only when a user is logged in and their id, converted to Long, equals the
        // comment's user_id. A null id gives null, which never matches. Every branch sets
        // visibility because a recycled holder keeps the previous row's state.
        if (userInfo != null) {
            if (node.user_id == userInfo.id?.toLong()) {
                deleteView.visibility = View.VISIBLE
            } else {
                deleteView.visibility = View.GONE
            }
        } else {
            deleteView.visibility = View.GONE
        }

        // Fades the row background once from btnBgPrimary to white over 3000 ms. The start is
        // posted to the item view's queue, so it runs after this bind returns.
        if (node.isCheckMessageComment){
            val colorFrom = ContextCompat.getColor(context, R.color.btnBgPrimary)
            val colorTo = ContextCompat.getColor(context, R.color.white) // 白色
            val backgroundColorAnimator = ObjectAnimator.ofObject(
                helper.itemView,
                "backgroundColor",
                ArgbEvaluator(),
                colorFrom,
                colorTo
            )
            backgroundColorAnimator?.duration = 3000
            backgroundColorAnimator?.repeatCount = 0
            helper.itemView.post {
                backgroundColorAnimator?.start()
            }
        }
    }

    /**
     * Registers the like icon, like count, avatar, like container and delete icon, so taps on them
     * reach onChildClick instead of onClick.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        addChildClickViewIds(R.id.iv_comment_like)
        addChildClickViewIds(R.id.tv_comment_like_num)
        addChildClickViewIds(R.id.item_comment_img)
        addChildClickViewIds(R.id.ll_community_add_like)
        addChildClickViewIds(R.id.item_comment_delete)
    }

    fun setFooterClick(footerClick: NodeItemClickListener) {
        mFooterClick = footerClick
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        if (mFooterClick != null) {
            mFooterClick!!.onItemClick(helper, view, data, position)
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (mFooterClick != null) {
            mFooterClick!!.onItemChildClick(helper, view, data, position)
        }
    }
}
