/*
 * Describes comments as nodes in a tree for a node-based list adapter; one type serves both as a
 * paged response whose comments sit in data and as each comment itself.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * childNode defaults to an empty list, so a comment without replies still has a non-null child
 * list to show.
 */
data class CommunityCommentListData(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<CommunityCommentListData>,
    val comment_level: Int,
    val comment_total: Long,
    override var childNode: MutableList<BaseNode> ? = ArrayList(),
    val id: Long,
    val uri: String,
    val result_comment_uri: String? = null,// sent back as second_comment_uri when replying to this comment
    val card_uri: String,
    val content: String,
    val user_id: Long,
    val user_name: String,
    val p_user_name: String,
    val user_img: String,
    val rank: Int,
    val like_num: Int,
    var like_status: Int,
    val comment_num: Int,
    val create_time: String,
    val create_time_txt: String,
    val top_status: Int,
    var page: Int=0,
    val comment:CommunityCommentListData,
    val comment_below:CommunityCommentListData,
    var isCheckMessageComment:Boolean=false,
    val msg:String,
    val point:Int,
): BaseNode()
