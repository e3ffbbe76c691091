/*
 * Binds a top-level comment row (view type 0) in the comment tree. It follows the reply provider
 * but uses a 32dp avatar, plain content without a reply prefix, and a top marker. convert fills
 * the row from CommunityCommentListData. Row and child-view taps go to the NodeItemClickListener
 * from setFooterClick and are dropped when none is set.
 */
package com.raltanor.raltanor.community.commentNode

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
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
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.material.imageview.ShapeableImageView

class RootNodeCommunityProvider : BaseNodeProvider() {

    private var mFooterClick: NodeItemClickListener? = null

    companion object {
        const val type = 0
    }

    override val layoutId: Int
        get() = R.layout.item_comment_parent

    override val itemViewType: Int
        get() = type

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = ((item as CommunityCommentListData))
        // Once a root has been bound, childNode is a list (empty when it was absent), so code that
        // reads or appends replies through the node tree does not meet null.
        if (node.childNode == null) {
            node.childNode = arrayListOf()
        }
        val commentHead = helper.getView<ShapeableImageView>(R.id.item_comment_img)
        val commentLike = helper.getView<ImageView>(R.id.iv_comment_like)

        // The placeholder follows the logged-in user's sex field, not the author's. The avatar is
        // requested at 32dp square.
        GlideUtils.load(
            context,
            node.user_img,
            commentHead,
            placeholder = if (CommonAction.getUserInfo()?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
            viewWidth = DensityUtil.dp2px(context, 32),
            viewHeight = DensityUtil.dp2px(context, 32)
        )
        commentLike.isSelected = node.like_status == 1

        helper.setText(R.id.item_comment_name, node.user_name)
        helper.setText(R.id.item_comment_content, node.content)
        helper.setText(R.id.item_comment_time, CommonAction.covertTime(node.create_time_txt))
        helper.setText(R.id.tv_comment_like_num, node.like_num.toString())
        val topTagMarkTv = helper.getView<RoundTextView>(R.id.item_comment_top_mark)
        // The top marker shows only when top_status is exactly 100; any other value hides it. Both
        // branches are needed because holders are recycled.
        if (node.top_status == 100) {
            topTagMarkTv.visibility = View.VISIBLE
        } else {
            topTagMarkTv.visibility = View.GONE
        }
        val deleteView = helper.getView<ImageView>(R.id.item_comment_delete)
        val userInfo = CommonAction.getUserInfo()
        // Delete shows only when the logged-in user's id, converted to Long, equals the comment's
        // user_id. A missing user or a null id hides it.
        if (userInfo != null) {
            if (node.user_id == userInfo.id?.toLong()) {
                deleteView.visibility = View.VISIBLE
            } else {
                deleteView.visibility = View.GONE
            }
        } else {
            deleteView.visibility = View.GONE
        }

        // Fades the background once from btnBgPrimary to white over 3000 ms. The start is posted,
        // so it runs after this bind returns.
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
     * Registers the same five child views as the reply row, so taps on likes, avatar and delete
     * reach onChildClick.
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
        // The base handling runs first, then the listener is told, if one is set.
        super.onChildClick(helper, view, data, position)
        if (mFooterClick != null) {
            mFooterClick!!.onItemChildClick(helper, view, data, position)
        }
    }
}
