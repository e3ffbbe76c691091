package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so FiveDChart and CourseGoodsFilesData must be
 * types it can parcel. Fields without defaults, such as review_count, note_num and point, must be
 * passed when building one.
 */
@Parcelize
data class SubjectCourseDetails(
    var id: Long? = 0,//课目id
    var material_id: Long? = 0,//资料id
    val subject_name: String= "",//课目名称
    var last_curriculum: Long=0,//最后一节清单id
    val last_curriculum_name:String?="",//最后一节清单
    val review_count:Int,//待复习总课件
    val review_complate_count:Int,//待复习完成
    val review_history_count:Int,//复习历史
    val subjective_unlearned_count:String="",//未学习课件数量
    val major_id: Long? = 0,//专业id
    val major_name: String= "",//专业名称
    val layer: String = "",//层次
    val fiveDChart: FiveDChart?,//5维图
    val region: Int? = 51,//区域id
    val region_name: String= "",//区域名称
    val weakness_tips: Boolean = false,//true 查看薄弱考点试题，false没有薄弱考点
    val question_review_tips: Boolean = false,//true待复习试题，false没有待复习试题
    val weakness_count :String="",//薄弱考点数
    val simulate_score:String="",//模设试题
    val question_number: Int = 0,//单课智能检测
    val material_file: List<CourseGoodsFilesData>?,//资料文件
    val note_num: Int,//课目笔记数
    val collect_num: Int,// 题目收藏数
    val point:Int// 积分
) : Parcelable
