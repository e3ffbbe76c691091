package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//笔记列表详情
@Parcelize
data class NoteItemData(
    val id: Long,//笔记Id号
    val material_id: Long,//资料ID
    val curriculum_id: Long,//课程Id
    val curriculum_name: String,//课程名称
    val content: String,//笔记内容
    val mark_content: String,//标记答案
    val url_file: List<String>,//图片
    val update_time_txt: String,//更新时间
    val create_time_txt: String//创建时间
) : Parcelable
