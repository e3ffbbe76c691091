/*
 * Shows a file preview and counts the seconds a user spends studying it, then reports that time as
 * a study log. A coroutine in the view model scope ticks once a second and adds to studyTime only
 * while the activity is resumed, the idle dialog is hidden and noTouchTime is within
 * stopStudyWebSubmitTime. onUserInteraction resets the idle count. When a background event
 * arrives, the log is cached in MMKV, and the cache is removed when the app returns to the
 * foreground. onDestroy submits the log through CommonAction.recordStudyLog.
 */
package com.raltanor.raltanor.study.common

import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.activity.PreviewActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.mmkv
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyPreviewActivity : PreviewActivity() {
    //未触摸屏幕的秒数
    private var noTouchTime = 0

    //App是否在后台运行的标志
    private var isInBackground = false

    //预览文件名及所属课程名
    private var fileName = ""
    private var fileCourseName = ""

    //是否处于resume的状态
    private var isResume = false

    //一次性延时dialog
    private var delayDialog: CommonCenterDialog? = null

    //学习时长
    private var studyTime: Int = 0

    //唯一的标识符
    private val soleId =
        MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString())

    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }

    /**
     * Epoch seconds taken once when the activity is created, so every log this instance builds has
     * the same start_time.
     */
    private val startDate = System.currentTimeMillis() / 1000
    /**
     * The three limits are in seconds, read from MMKV, with defaults of 60, 300 and 300 when a key
     * is missing.
     */
    private val minStudyWebSubmitTime//最小提交时间
            = mmkv.decodeInt("13min", 60)
    private val maxStudyWebSubmitTime//一次提交的最大时间
            = mmkv.decodeInt("13max", 300)
    private val stopStudyWebSubmitTime//多少时间不做操作开始停止计时
            = mmkv.decodeInt("13stop", 300)

    override fun initData() {
        super.initData()
        fileName = intent?.getStringExtra("name") ?: ""
        fileCourseName = intent?.getStringExtra("intent_course_name") ?: ""
        //获取App的状态
        LiveEventBus.get<Boolean>("is_in_background")
            .observe(this) {
                isInBackground = it
                // Going to the background caches the log instead of submitting it, and studyTime
                // keeps its value.
                if (it) {//所在后台，停止记录时长，保存时长到缓存
                    recordStudyLog(false)
                } else {
                    // Only the cached copy is removed, so the seconds already counted are still
                    // submitted later from onDestroy.
                    clearCacheStudyLog()
                }
            }
        //定时器记录时长信息
        viewModel.viewModelScope.launch {
            delay(1000)
            while (true) {
                // While the dialog is showing, neither counter moves, so the timer stays paused
                // until the dialog's button resets noTouchTime.
                val inDelayDialog = delayDialog?.isShowing ?: false
                if (isResume && !inDelayDialog) {
                    noTouchTime += 1
                    // With the default of 300, idle seconds 1 to 300 still count as study time,
                    // and on the 301st idle second the dialog opens instead.
                    if (noTouchTime > stopStudyWebSubmitTime) {
                        showDelayDialog()
                    } else {
                        studyTime += 1
                    }
                }
                delay(1000L)
            }
        }
    }

    //记录提交学习学习时长
    private fun recordStudyLog(isSubmit: Boolean) {
        if (studyTime == 0)
            return
        // With the default minimum of 60, a session of 45 seconds is dropped and nothing is cached
        // or sent.
        if (studyTime < minStudyWebSubmitTime) //小于最小提交时间不记录
            return
        // The clamp writes back to studyTime, so 450 seconds becomes 300 for this log and for any
        // later call.
        if (studyTime > maxStudyWebSubmitTime)//大于最大提交时间,直接提交最大提交时间
            studyTime = maxStudyWebSubmitTime

        val studyLog = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0,
            userInfo?.study_material_id ?: 0,
            relation_id = 0,
            start_time = startDate,
            end_time = System.currentTimeMillis() / 1000,
            study_time = studyTime,
            question_number = 0,
            question_id = "",
            type = if (fileCourseName != "") 12 else 13,
            score = 0,
            title = fileName,
            subtitle = fileCourseName
        )
        if (isSubmit) {
            // The submit result is ignored.
            CommonAction.recordStudyLog(this, studyLog, object : Callback<Any> {
                override fun call(vararg values: Any) {
                }
            })
        } else {
            mmkv.encode("study_log_cache", studyLog)
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    private fun showDelayDialog() {
        // The dialog is built once and then reused each time the idle limit is passed.
        if (delayDialog == null)
            delayDialog = CommonCenterDialog(
                context = this,
                content = "系统检测到您已超过${stopStudyWebSubmitTime / 60}分钟没有操作，已暂停计时"
            ).apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续学习")
                setRightBtnClick {
                    this.dismiss()
                    noTouchTime = 0
                }
            }
        delayDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        // The log is submitted before super.onDestroy while the activity is still usable as the
        // context.
        recordStudyLog(true)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }
}
