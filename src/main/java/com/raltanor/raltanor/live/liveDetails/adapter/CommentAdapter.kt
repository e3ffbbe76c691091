package com.raltanor.raltanor.live.liveDetails.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.utils.GlideUtils

/**
 * Multi-type adapter: each item reports one of the type codes below, and that code picks the row
 * layout.
 */
class CommentAdapter : BaseMultiItemQuickAdapter<LiveCommentListData, BaseViewHolder>(), LoadMoreModule {

    companion object {
        const val FIRST_COMMENT = 1
        const val SECOND_COMMENT = 2
        const val SECOND_COMMENT_LOAD_MORE = 3
        const val ITEM_LINES = 4
    }

    init {
        //  创建布局与实体类的映射
        addItemType(FIRST_COMMENT, R.layout.item_comment_parent)
        addItemType(SECOND_COMMENT, R.layout.item_comment_child)
        // Both footer types share one layout; convert() toggles which child view is visible.
        addItemType(SECOND_COMMENT_LOAD_MORE, R.layout.item_comment_footer)
        addItemType(ITEM_LINES, R.layout.item_comment_footer)
    }

    override fun convert(holder: BaseViewHolder, item: LiveCommentListData) {

        when (holder.itemViewType) {
            FIRST_COMMENT, SECOND_COMMENT -> {
                holder.setText(R.id.item_comment_name, item.nickname)
                // The item is changed in place, so on a rebind the "回复" check stops the prefix
                // from being added a second time.
                if (item.content != "" && !item.content.contains("回复")) {
                    item.content = "回复${item.content}：${item.content}"
                }
                holder.setText(R.id.item_comment_content, item.content)
                holder.setText(R.id.item_comment_time, item.created_at)
                GlideUtils.load(context, item.avatar, holder.getView<ImageView>(R.id.item_comment_img))
            }
            SECOND_COMMENT_LOAD_MORE -> {
                holder.setGone(R.id.view_live_lines, true)
                holder.setGone(R.id.tv_live_see_more, false)
            }
            ITEM_LINES -> {
                holder.setGone(R.id.view_live_lines, false)
                holder.setGone(R.id.tv_live_see_more, true)
            }
        }
    }
}
