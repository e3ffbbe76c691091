/*
 * Gathers helpers for the postgraduate screens. Most functions build an Intent with string-keyed
 * extras and start a screen; the answer-sheet one goes through an ActivityResultLauncher so the
 * result returns to the caller. Other helpers format second-based time ranges, round an accuracy
 * percentage, and copy a picked Uri into the cache directory. Collecting and study-log recording
 * send a request through a view model, then observe its LiveData and report true or false to the
 * callback. Study logs that fail are kept in an mmkv-backed cache set, and the last submitted
 * batch number blocks sending the same batch again.
 */
package com.raltanor.raltanor.postgraduate.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.answerAnalysis.GSAnswerAnalysisActivity
import com.raltanor.raltanor.postgraduate.common.answerSheets.GSAnswerSheetsActivity
import com.raltanor.raltanor.postgraduate.common.collect.GSCollectDetailsActivity
import com.raltanor.raltanor.postgraduate.common.errorCorrecting.GSErrorCorrectingActivity
import com.raltanor.raltanor.postgraduate.common.material.GSMaterialActivity
import com.raltanor.raltanor.postgraduate.common.note.GSAddNoteOrDetailsActivity
import com.raltanor.raltanor.postgraduate.common.note.GSNoteListActivity
import com.raltanor.raltanor.postgraduate.common.teacher.GSTeacherDetailsActivity
import com.raltanor.raltanor.postgraduate.common.teacher.GSTeacherScoreActivity
import com.raltanor.raltanor.postgraduate.common.test.GSTestDetailsActivity
import com.raltanor.raltanor.postgraduate.common.testInfo.GSTestInfoActivity
import com.raltanor.raltanor.postgraduate.common.testResult.GSTestResultActivity
import com.raltanor.raltanor.postgraduate.course.GSCourseActivity
import com.raltanor.raltanor.postgraduate.myWork.GSMyWorkDetailsActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAnswerTitleItemData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSCourseTeacherData
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.GSQuestionAddCollectData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSStudyLogCacheList
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.FileUtils
import com.raltanor.libs_base.utils.mmkv
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds no fields of its own; the only state is the study-log cache property, which reads and
 * writes mmkv on each access.
 */
object GSCommonAction {

    // 跳转到课程详情页面
    fun toGSCourseDetails(activity: Context, courseId: Long, type: Long, defaultId: Long, isFromPush: Boolean = false) {
        val intent = Intent(activity, GSCourseActivity::class.java)
        intent.putExtra("gs_course_id", courseId)
        intent.putExtra("gs_relation_type", type)
        intent.putExtra("gs_default_id", defaultId)
        // Setting flags replaces any existing flags; a new task is needed when the Context is not
        // an Activity, such as when started from a push.
        if (isFromPush) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    // 跳转到老师详情
    fun toGSTeacherDetails(activity: BaseActivity<*, *>, data: GSCourseTeacherData) {
        val intent = Intent(activity, GSTeacherDetailsActivity::class.java)
        // The receiving screen must read the object under the same "date" key. putExtra accepts it
        // only because the type is Parcelable or Serializable.
        intent.putExtra("date", data)
        activity.startActivity(intent)
    }

    // 跳转到老师评分
    fun toGSTeacherScore(activity: BaseActivity<*, *>, courseId: Long, relationId: Long, relationType: Long) {
        val intent = Intent(activity, GSTeacherScoreActivity::class.java)
        intent.putExtra("gs_course_id", courseId)
        intent.putExtra("gs_relation_id", relationId)
        intent.putExtra("gs_relation_type", relationType)
        activity.startActivity(intent)
    }

    // 跳转到笔记列表
    fun toGSNoteList(activity: BaseActivity<*, *>, courseId: Long = 0, typeId: Long = 0, chapterId: Long = 0, timesId: Long = 0) {
        // Zero defaults are always written, so the note list always receives 0 rather than a
        // missing extra for any id left out. The material list below uses the same four keys.
        val intent = Intent(activity, GSNoteListActivity::class.java)
        intent.putExtra("gs_course_id", courseId)
        intent.putExtra("gs_course_type", typeId)
        intent.putExtra("gs_chapter_id", chapterId)
        intent.putExtra("gs_times_id", timesId)
        activity.startActivity(intent)
    }

    // 资料列表
    fun toGSMaterialList(activity: BaseActivity<*, *>, courseId: Long = 0, typeId: Long = 0, chapterId: Long = 0, timesId: Long = 0) {
        val intent = Intent(activity, GSMaterialActivity::class.java)
        intent.putExtra("gs_course_id", courseId)
        intent.putExtra("gs_course_type", typeId)
        intent.putExtra("gs_chapter_id", chapterId)
        intent.putExtra("gs_times_id", timesId)
        activity.startActivity(intent)
    }

    // 时间戳转换
    fun convertTimestampRange(startTimestamp: Long, endTimestamp: Long): String {
        // Both formatters use the default locale and time zone. Inputs are in seconds, hence the
        // multiplication by 1000 below.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        val timeFormat = SimpleDateFormat("HH:mm")

        val startDate = Date(startTimestamp * 1000)
        val endDate = Date(endTimestamp * 1000)

        val dateStr = dateFormat.format(startDate)
        val startTimeStr = timeFormat.format(startDate)
        val endTimeStr = timeFormat.format(endDate)

        // Days are compared by their formatted dates, not by a 24-hour span. With UTC as the zone,
        // 0 and 3600 give "1970/01/01 00:00~01:00", while 82800 and 90000 give "1970/01/01
        // 23:00~1970/01/02 01:00".
        val isSameDay = dateFormat.format(startDate) == dateFormat.format(endDate)

        return if (isSameDay) {
            "$dateStr $startTimeStr~$endTimeStr"
        } else {
            "$dateStr $startTimeStr~${dateFormat.format(endDate)} $endTimeStr"
        }
    }

    // 收藏或取消收藏
    fun gsCollectOrCancelQuestion(activity: BaseActivity<*, *>, viewModel: GSViewModel, questionId: Long, type: Int, callback : Callback<Any>?) {
        // The request is sent before the observer is attached; the observer then reports the
        // outcome through the shared gsQuestionCollectLiveData.
        viewModel.gSQuestionCollect(
            mapOf(
                "relation_id" to arrayListOf(questionId),
                "relation_type" to type,
            )
        )
        // Drops observers this activity attached in earlier calls, so a later result does not also
        // invoke their callbacks.
        viewModel.gsQuestionCollectLiveData.removeObservers(activity)
        viewModel.gsQuestionCollectLiveData.observe(activity, object : IStateObserver<GSQuestionAddCollectData>(activity) {
            override fun onStart() {
                activity.showLoading(false)
            }

            override fun onSuccess(data: BaseModel<GSQuestionAddCollectData>?) {
                super.onSuccess(data)
                // The callback is typed Any but always receives a Boolean: true on success and
                // false on error.
                callback?.call(true)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                callback?.call(false)
            }
        })
    }

    // 跳转到全部解析
    fun toGSAnswerAnalysisActivity(activity: BaseActivity<*, *>, data: GSQuestionMultiViewItem) {
        val intent = Intent(activity, GSAnswerAnalysisActivity::class.java)
        intent.putExtra("date", data)
        activity.startActivity(intent)
    }

    // 跳转到考试详情
    fun toGSTestInfoActivity(activity: BaseActivity<*, *>, id: Long) {
        val intent = Intent(activity, GSTestInfoActivity::class.java)
        intent.putExtra("gs_test_center_id", id)
        activity.startActivity(intent)
    }

    // 跳转到纠错
    fun toGSErrorCorrectActivity(activity: BaseActivity<*, *>, id: Long, version: Int) {
        // The question version is passed along with the relation id, so the correction screen
        // knows which version of the question it refers to.
        val intent = Intent(activity, GSErrorCorrectingActivity::class.java)
        intent.putExtra("gs_relation_id", id)
        intent.putExtra("gs_question_version", version)
        activity.startActivity(intent)
    }

    // 跳转到考试结果
    fun toGSTestResultActivity(activity: BaseActivity<*, *>, type: String, data: GSCourseQuestionSubmitData, sectionId: Long, relationId: Long, detailsData: GSCourseSmartAnswerSheetsData, isDetails: Boolean) {
        // Two data objects travel together: the submit result under "date" and the answer-sheet
        // data under "gs_details_data".
        val intent = Intent(activity, GSTestResultActivity::class.java)
        intent.putExtra("date", data)
        intent.putExtra("gs_test_type", type)
        intent.putExtra("gs_section_id", sectionId)
        intent.putExtra("gs_relation_id", relationId)
        intent.putExtra("gs_details_data", detailsData)
        intent.putExtra("gs_is_details", isDetails)
        activity.startActivity(intent)
    }

    // 计算正确率 保留一位小数
    fun calculateAccuracy(correctCount: Int, totalCount: Int): Float {
        // A zero total returns 0 instead of the Infinity or NaN that float division by zero would
        // give.
        return if (totalCount == 0) {
            0.0f
        } else {
            val accuracy = correctCount.toFloat() / totalCount * 100
            // Keeps one decimal place by scaling by 10, rounding and dividing back. For 2 of 3:
            // 66.666… becomes 666.67, rounds to 667 and ends as 66.7.
            val roundedAccuracy = Math.round(accuracy * 10) / 10.0f
            roundedAccuracy
        }
    }

    // 查看答案详情
    fun toTestDetails(activity: BaseActivity<*, *>, type: String, data: GSCourseSmartAnswerSheetsData, sectionId: Long, relationId: Long, isDetails: Boolean) {
        val intent = Intent(activity, GSTestDetailsActivity::class.java)
        intent.putExtra("date", data)
        intent.putExtra("gs_test_type", type)
        intent.putExtra("gs_section_id", sectionId)
        intent.putExtra("gs_relation_id", relationId)
        intent.putExtra("gs_is_details", isDetails)
        activity.startActivity(intent)
    }

    // 答题卡
    fun toAnswerSheets(activity: BaseActivity<*, *>, questionIdData: ArrayList<String>, answerData : ArrayList<GSAnswerTitleItemData>, curNum: Int,  isDetails: Boolean, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, GSAnswerSheetsActivity::class.java)
        intent.putExtra("gs_question_id_data", questionIdData)
        intent.putExtra("date", answerData)
        intent.putExtra("gs_is_details", isDetails)
        intent.putExtra("gs_answer_sheet_num", curNum)
        // The launcher must be registered by the caller beforehand, and whatever the answer sheet
        // returns arrives in that launcher's callback.
        launcher.launch(intent)
    }

    // 跳转到收藏页面
    fun toCollectQuestionDetails(activity: BaseActivity<*, *>, sectionId: Long) {
        val intent = Intent(activity, GSCollectDetailsActivity::class.java)
        intent.putExtra("gs_section_id", sectionId)
        activity.startActivity(intent)
    }
    //跳转到添加笔记
    fun toAddGSNote(activity: BaseActivity<*, *>, courseId: Long, type: Long? = 0, chapterId: Long? = null, timesId: Long? = null,img:Bitmap?=null,
                    videoProgress:Int=0,maxImgSize: Int? = 9,isShowDelete: Boolean = true) {
        // A null chapter, times or type id omits that extra. Type defaults to 0, so it is still
        // written unless null is passed. A video progress of 0 is treated as absent.
        val intent = Intent(activity, GSAddNoteOrDetailsActivity::class.java)
        intent.putExtra("gs_course_id", courseId)
        if (chapterId != null) {
            intent.putExtra("gs_chapter_id", chapterId)
        }
        if (timesId != null) {
            intent.putExtra("gs_times_id", timesId)
        }
        if (type != null) {
            intent.putExtra("gs_course_type", type)
        }
        if (videoProgress!=0){
            intent.putExtra("gs_video_progress", videoProgress)
        }
        if (img!=null){
            // The bitmap is written to a file, and only its path goes to the note screen. The
            // millisecond timestamp in the name keeps repeated screenshots apart. If saving
            // returns null, no image extra is added.
            FileUtils.saveBitmap(img, "note_shot_img_${System.currentTimeMillis()}")?.let {
                intent.putExtra("img_path", it.path)
            }
        }
        intent.putExtra("is_show_img_preview_delete", isShowDelete)
        intent.putExtra("max_img", maxImgSize)
        activity.startActivity(intent)
    }
    fun toGSNoteDetails(activity: BaseActivity<*, *>, data: GSNoteItemData) {
        val intent = Intent(activity, GSAddNoteOrDetailsActivity::class.java)
        // Uses the same screen as adding a note; the "is_details" flag switches it to showing the
        // given note.
        intent.putExtra("is_details", true)
        intent.putExtra("date", data)
        activity.startActivity(intent)
    }

    // 10 位时间戳按秒处理，转换为毫秒后比较年份差
    fun isMoreThanTenYearsApart(specifiedTimestamp: Long): Boolean {
        // Only exactly ten digits count as seconds, for example 1700000000 becomes 1700000000000.
        // Any other length is taken as milliseconds, so 0 stays 0 and means 1970.
        val specifiedTimestampValue = if (specifiedTimestamp.toString().length == 10) {
            specifiedTimestamp * 1000
        } else {
            specifiedTimestamp
        }
        val currentTime = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }
        val specifiedCalendar = Calendar.getInstance().apply {
            timeInMillis = specifiedTimestampValue
        }
        // Only the calendar year fields are compared, in the default zone, ignoring month and day.
        // A gap of 10 years returns false and 11 returns true, even when the real span is a few
        // days past or short of that.
        val yearDiff =
            kotlin.math.abs(currentCalendar.get(Calendar.YEAR) - specifiedCalendar.get(Calendar.YEAR))

        return yearDiff > 10
    }

    // 跳转到作业详情
    fun toGSWorkDetailsActivity(activity: Context, homeWorkId: Long, courseId: Long, chapterId:Long, timesId:Long,isFromPush: Boolean = false) {
        val intent = Intent(activity, GSMyWorkDetailsActivity::class.java)
        intent.putExtra("gs_work_id", homeWorkId)
        intent.putExtra("gs_course_id",courseId)
        intent.putExtra("gs_chapter_id",chapterId)
        intent.putExtra("gs_times_id",timesId)
        if (isFromPush) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    // 将 Uri 指向的内容复制到缓存目录
    fun getFileFromUri(activity: BaseActivity<*, *>, uri: Uri?): File? {
        // Returns null when there is no Uri, when the resolver gives no stream, when the name
        // cannot be found, or when copying throws. The stream is closed on each early exit.
        if (uri == null) return null
        val contentResolver = activity.contentResolver
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        val fileName = getFileNameFromUri(activity, uri) ?: run {
            inputStream.close()
            return null
        }
        val file = File(activity.cacheDir, fileName)
        val basePath = activity.cacheDir.canonicalPath
        // Rejects a display name whose canonical path leaves the cache directory, such as one
        // containing "..", so the copy is always written inside cacheDir.
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            inputStream.close()
            return null
        }

        // use closes both streams even when copying fails. An existing cache file with the same
        // name is truncated and overwritten.
        return try {
            inputStream.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    fun getFileNameFromUri(context: BaseActivity<*, *>, uri: Uri): String? {
        var fileName: String? = null
        // Only content and file schemes are handled; any other scheme yields null, which makes
        // getFileFromUri return null.
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider omits the display name column;
                    // the use block still closes the cursor.
                    fileName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                }
            }
        } else if (uri.scheme == "file") {
            fileName = uri.path?.substringAfterLast("/")
        }
        return fileName
    }

    // 记录学习日志
    fun recordGSStudyLog(
        activity: BaseActivity<*, *>,
        info: GSStudyLogItem,
        callback: Callback<Any>? = null
    ) {
       // For example, a study_time of 5 is rejected when type is 1 but accepted when type is 0,
       // and 0 or less is rejected for any type. These early exits, like the two below, do not
       // touch the cache.
       if ((info.study_time<10 && info.type != 0) || info.study_time<=0 ){
           callback?.call(false)
           return
       }
        // Visitor sessions never submit logs and report false.
        if (mmkv.decodeBool("is_visitor",false)){
            callback?.call(false)
            return
        }
        // A batch number equal to the last one submitted successfully is not sent again.
        if (mmkv.decodeString("study_log_last_sole_id")==info.batch_number) {
            callback?.call(false)
            return
        }
        // The view model comes from the activity's own view model class; the cast throws
        // ClassCastException if that class is not a CommonViewModel.
        val viewModel = ViewModelProvider(activity).get(activity.providerVMClass()) as CommonViewModel
        viewModel.addGSStudyLog(
            mapOf(
                "batch_number" to info.batch_number,
                "year" to info.year,
                "month" to info.month,
                "day" to info.day,
                "subtitle" to info.subtitle,
                "relation_type" to info.relation_type,
                "relation_id" to info.relation_id,
                "type" to info.type,
                "sour" to info.sour,
                "start_time" to info.start_time,
                "end_time" to info.end_time,
                "study_time" to info.study_time,
                "question_count" to info.question_count,
                "score" to info.score,
                "course_id" to info.course_id,
                "title" to info.title
            )
        )
        // Removes earlier observers from this activity so that only the current call's observer
        // handles the result.
        viewModel.addGsStudyLogLiveData.removeObservers(activity)
        viewModel.addGsStudyLogLiveData.observe(
            activity,
            object : IStateObserver<GSStudyLogItem>(activity, false) {
                override fun onSuccess(
                    data: BaseModel<GSStudyLogItem>?
                ) {
                    super.onSuccess(data)
                    // The cache is read from mmkv, changed, and stored again through the setter.
                    // The change persists only through that reassignment. Removal relies on
                    // GSStudyLogItem equality to find a cached copy of this log.
                    var list = GSCommonAction.gsStudyLogCacheList
                    list?.list?.remove(info)
                    if (list != null) {
                        gsStudyLogCacheList = list
                    }
                    Log.d("研究生日志提交成功","本地缓存数量${list?.list?.size}个");
                    // Saving the batch number here is what makes the check near the top reject a
                    // repeat of this batch.
                    mmkv.encode("study_log_last_sole_id",info.batch_number)
                    callback?.call(true)
                }

                override fun onError(e: Throwable?) {
                    var list = GSCommonAction.gsStudyLogCacheList
                    // A failed log is added to the persisted cache, so it remains available to be
                    // sent later.
                    list?.list?.add(info)
                    if (list != null) {
                        gsStudyLogCacheList = list
                    }
                    Log.d("研究生日志提交失败","本地缓存数量${list?.list?.size}个")
                    super.onError(e)
                    callback?.call(false)
                }
            })
    }


    // 研究生日志缓存列表
    var gsStudyLogCacheList: GSStudyLogCacheList
        get() {
            // When nothing is stored, a new empty cache is returned but not saved; it is written
            // to mmkv only when the setter is used.
            if (mmkv.decodeParcelable("gs_study_log_cache_list", GSStudyLogCacheList::class.java) == null){
                return GSStudyLogCacheList(mutableSetOf())
            }
            return mmkv.decodeParcelable("gs_study_log_cache_list", GSStudyLogCacheList::class.java)
        }
        set(data) {
            // Each assignment encodes the whole cache object into mmkv under one key, replacing
            // the previous value.
            mmkv.encode("gs_study_log_cache_list", data)
        }
}
