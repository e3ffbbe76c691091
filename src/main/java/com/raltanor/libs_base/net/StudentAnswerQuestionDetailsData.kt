/*
 * Models one answer-question thread with poster, images, statuses and comments, as a Parcelable.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentAnswerQuestionDetailsData(
    //答疑id
    var id:Long,
    //内容
    val content: String,
    //图片
    val imgs: List<CommunityItemImageData>,
    //时间
    val answering_time: String,
    //用户id
    val user_id: Long,
    //用户昵称
    val nickname: String,
    //用户头像
    val portrait: String,
    //追问状态
    var answer_status: Int,
    //解决状态
    var solve_status: Int,
    //评论
    var answering_question_comment: MutableList<StudentAnswerQuestionDetailsCommentsData>
) : Parcelable
