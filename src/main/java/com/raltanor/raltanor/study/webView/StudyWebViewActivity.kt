/*
 * Counts the seconds a user actively studies a web page and turns them into a study log record. A
 * coroutine started in initData ticks once a second while the activity is resumed and the idle
 * dialog is hidden. Each tick raises an idle counter, which any user interaction resets, and then
 * either adds a study second or, once idle time passes the stop limit, shows a blocking dialog
 * that halts counting until the user taps to continue. A bus event caches the record in mmkv when
 * the app goes to the background and removes that cache on return, and onDestroy submits the
 * record through CommonAction.
 */
package com.raltanor.raltanor.study.webView

import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.mmkv
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyWebViewActivity : WebViewActivity() {

    /**
     * Built once in showDelayDialog and reused; while it is showing, the timer loop counts
     * nothing.
     */
    private var delayDialog: CommonCenterDialog? = null
    private var isInBackground = false
    private var isResume = false

    /**
     * Seconds without interaction while resumed; reset by onUserInteraction and by the dialog
     * button.
     */
    private var noTouchTime = 0
    private var studyTime = 0
    private var fileName = ""
    private var fileCourseName = ""

    /**
     * MD5 of the creation time in seconds plus the user id, fixed for this instance, so every
     * record it builds shares the same id.
     */
    private val soleId =
        MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString())

    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }

    /**
     * Epoch seconds at creation, used as the record start, so it also covers time the timer did
     * not count.
     */
    private val startDate = System.currentTimeMillis() / 1000

    /**
     * Limits in seconds, because the timer ticks once a second; they fall back to 60, 300 and 300
     * when mmkv holds no value.
     */
    private val minStudyWebSubmitTime = mmkv.decodeInt("13min", 60)

    private val maxStudyWebSubmitTime = mmkv.decodeInt("13max", 300)

    private val stopStudyWebSubmitTime = mmkv.decodeInt("13stop", 300)

    override fun initData() {
        super.initData()
        val bundle = intent.getBundleExtra("web_view_data")
        fileName = bundle?.getString("name") ?: ""
        fileCourseName = bundle?.getString("intent_course_name") ?: ""


        // Observed with this activity as owner, so updates stop with its lifecycle; the payload is
        // cast to Boolean, which throws for any other type.
        LiveEventBus.get<Any>("is_in_background").observe(this) {
            isInBackground = it as Boolean
            if (isInBackground) {
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        }

        // Runs in lifecycleScope, so the endless loop is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            delay(1000)
            while (true) {
                val isDsDialogShowing = delayDialog?.isShowing ?: false
                if (isResume && !isDsDialogShowing) {
                    // Incremented before the check, so with the default stop of 300 the first 300
                    // idle ticks still add study time and tick 301 opens the dialog.
                    noTouchTime++

                    if (noTouchTime > stopStudyWebSubmitTime) {
                        showDelayDialog()
                    } else {
                        studyTime++
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * 记录学习信息
     * @param isSubmit 是否直接提交上传
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        if (studyTime == 0) {
            return
        }

        // Below the minimum (60 by default) no record is built, so nothing is cached or submitted.
        if (studyTime < minStudyWebSubmitTime) {
            return
        }


        // The clamp writes back to studyTime, e.g. 420 becomes 300, so later calls also see the
        // capped value.
        if (studyTime > maxStudyWebSubmitTime) {
            studyTime = maxStudyWebSubmitTime
        }

        val subjectId = userInfo?.subject_id ?: 0L
        val questionId = userInfo?.study_material_id ?: 0L
        val endDate = System.currentTimeMillis() / 1000
        // 12 when a course name came in the bundle, otherwise 13.
        val mediaType = if (fileCourseName != "") 12 else 13

        val info = StudyLogInfo(
            soleId, subjectId, questionId,
            0L, startDate, endDate, studyTime, 0, "",
            mediaType, 0, fileName, fileCourseName
        )
        // The callback ignores its values, so a failed upload is not retried here.
        if (isSubmit) { //直接提交上传服务器
            CommonAction.recordStudyLog(this, info, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                }
            })
        } else { //保存在缓存中
            // Overwrites the single cache key, so only the latest snapshot is kept.
            mmkv.encode("study_log_cache", info)
        }
    }

    /**
     * 清空缓存
     */
    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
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
        // Runs before super.onDestroy so the record is sent while the activity is still valid as a
        // context.
        recordStudyLog(true)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    private fun showDelayDialog() {
        if (delayDialog == null) {
            delayDialog =
                CommonCenterDialog(this, "系统检测到您已超过${stopStudyWebSubmitTime / 60}分钟没有操作，已暂停计时")
            delayDialog?.apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续学习")
                // Dismissing and resetting the idle counter lets the next tick count study time
                // again.
                setRightBtnClick {
                    dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog?.show()
    }

}
