/*
 * Renders a flat live-stream comment list that mixes top-level comments, replies and two kinds of
 * footer rows, choosing a layout per row from the item type through the multi-item adapter. Each
 * LiveCommentListData must report one of the four type constants so that the init mapping applies.
 * convert then either fills the name, content, time and avatar of a comment row or toggles the two
 * views of a footer row. Replies look up their parent among the rows already loaded so they can
 * prefix the answered nickname.
 */
package com.raltanor.raltanor.live.liveDetails.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.utils.GlideUtils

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
        addItemType(SECOND_COMMENT_LOAD_MORE, R.layout.item_comment_footer)
        // ITEM_LINES reuses the footer layout, and convert tells the two footer types apart only
        // by which footer view it hides.
        addItemType(ITEM_LINES, R.layout.item_comment_footer)
    }

    override fun convert(holder: BaseViewHolder, item: LiveCommentListData) {

        when (holder.itemViewType) {
            FIRST_COMMENT, SECOND_COMMENT -> {
                holder.setText(R.id.item_comment_name, item.nickname)
                // A reply names the user it answers: the loaded comment whose id is its parent_id.
                // Top-level comments show their text alone, and the item itself is not changed.
                val parent = if (holder.itemViewType == SECOND_COMMENT) data.find { it.id == item.parent_id } else null
                // If the parent is not among the loaded rows, or the content is empty, the raw
                // content is shown with no reply prefix; the parent lookup scans the whole list on
                // every bind.
                holder.setText(
                    R.id.item_comment_content,
                    if (item.content != "" && parent != null) "回复${parent.nickname}：${item.content}" else item.content
                )
                holder.setText(R.id.item_comment_time, item.created_at)
                GlideUtils.load(context, item.avatar, holder.getView<ImageView>(R.id.item_comment_img))
            }
            // The load-more footer shows only the "see more" text, while ITEM_LINES shows only the
            // divider line.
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
