package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unparcelling makes a new object, so later edits to the var status or count fields stay on one
 * copy.
 */
@Parcelize
data class StudentAnswerQuestionItemData(
    //答疑id
    val id: Long,
    //创建日期描述文字
    val create_time_txt: String,
    //更新日期描述文字
    val update_time_txt: String,
    //用户id
    val user_id: Long,
    //状态
    val status: Int,
    //解决状态
    var solve_status: Int,
    //追问状态
    var answer_status: Int,
    //回答条数
    var answer_num: Int,
    //提问内容
    val content: String,
    //图
    val imgs: List<String>
): Parcelable
