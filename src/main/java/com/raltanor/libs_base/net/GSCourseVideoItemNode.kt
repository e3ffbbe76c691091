/*
 * Tree node for an expandable video list in the BaseRecyclerViewAdapterHelper node adapter,
 * carrying one video's timing, playback and progress fields.
 */
package com.raltanor.libs_base.net

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The node adapter reads childNode, not children, for nested rows; childNode starts empty and
 * nothing here copies children into it.
 */
data class GSCourseVideoItemNode (
        val id :Long,
        val title:String,
        val chapter_id :Long,
        val children:MutableList<GSCourseVideoItemNode>,
        val total_time:Long,
        val study_time:Long,
        val record_live_url:String,
        val file_id:String,
        val practice_id:Int,
        val is_finish:Int,
        var is_default:Boolean = false ,
        var level:Int,
        override var childNode:MutableList<BaseNode>? = arrayListOf(),
        var videoData: GSVideoFileData? = null
):BaseExpandNode()
