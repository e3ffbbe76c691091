/*
 * Collects thin wrappers over Android framework calls added in newer API levels: notification
 * channels and builders, receiver registration with flags, tab tooltips, display cutout mode,
 * camera2 session setup and blend-mode color filters. Each wrapper forwards its arguments to one
 * constructor or property and returns the result. The isInMultiWindowMode overloads read the same
 * property for the listed screen types, with a BaseActivity overload for the rest. No method
 * checks the device's API level, so each call must sit behind a version check in the caller.
 */
package com.raltanor.raltanor

import android.app.Notification
import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.view.Surface
import android.view.WindowManager
import com.raltanor.raltanor.common.activity.SearchContentActivity
import com.raltanor.raltanor.community.common.SearchCommunityActivity
import com.raltanor.raltanor.community.common.SearchPersonActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentAnswerQuestionsSearchActivity
import com.raltanor.raltanor.live.common.SearchLiveGoodsActivity
import com.raltanor.raltanor.postgraduate.GSHomeActivity
import com.raltanor.raltanor.postgraduate.common.material.GSSearchMaterialActivity
import com.raltanor.raltanor.postgraduate.common.note.GSNoteSearchActivity
import com.raltanor.raltanor.study.chapterExercise.ChapterPracticeActivity
import com.raltanor.raltanor.study.chapterStudy.PracticeActivity
import com.raltanor.raltanor.study.common.ObjectiveQuestionsActivity
import com.raltanor.raltanor.study.common.SearchQuestionsActivity
import com.raltanor.raltanor.study.questionTest.QuestionTestActivity
import com.raltanor.raltanor.study.weaknessNotes.WeaknessDetailsActivity
import com.raltanor.raltanor.study.wrongExercises.WrongExercisesActivity
import com.raltanor.libs_base.base.BaseActivity
import com.google.android.material.tabs.TabLayout

object MainActivityApiCompat {
    // 创建 NotificationChannel 实例的辅助方法
    fun createNotificationChannel(channelId: String, name: CharSequence, importance: Int): NotificationChannel {
        // Needs API 26; importance is one of the NotificationManager IMPORTANCE_ constants.
        return NotificationChannel(channelId, name, importance)
    }

    /**
     * The flags overload of registerReceiver exists from API 26. It returns the current sticky
     * broadcast matching the filter, or null if there is none.
     */
    fun registerReceiverWithFlags(activity: MainActivity, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? {
        return activity.registerReceiver(receiver, filter, flags)
    }

    fun setTooltipText(tabView: TabLayout.TabView, text: CharSequence) {
        // View.tooltipText needs API 26; the text appears on long press or hover.
        tabView.tooltipText = text
    }

    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, mode: Int) {
        // Needs API 28; mode is one of the LAYOUT_IN_DISPLAY_CUTOUT_MODE_ constants. It only takes
        // effect once the params are applied back to the window.
        layoutParams.layoutInDisplayCutoutMode = mode
    }

    fun createOutputConfiguration(surface: Surface): OutputConfiguration {
        // Wraps one camera output surface for a capture session; available from API 24.
        return OutputConfiguration(surface)
    }

    fun createBlendModeColorFilter(color: Int, mode: BlendMode): BlendModeColorFilter {
        // BlendModeColorFilter needs API 29 and tints with color using the given blend mode.
        return BlendModeColorFilter(color, mode)
    }

    fun createSessionConfiguration(sessionType: Int, outputConfigs: List<OutputConfiguration>, executor: java.util.concurrent.Executor, stateCallback: CameraCaptureSession.StateCallback): SessionConfiguration {
        // Needs API 28; sessionType is SESSION_REGULAR or SESSION_HIGH_SPEED, and stateCallback
        // events are delivered on executor.
        return SessionConfiguration(sessionType, outputConfigs, executor, stateCallback)
    }

    fun createNotificationBuilder(context: Context, channelId: String): Notification.Builder {
        // The channel-id constructor needs API 26. The channel must exist before posting, for
        // example through createNotificationChannel, or the notification is not shown.
        return Notification.Builder(context, channelId)
    }

    fun reserveSlotFirst() = Unit
    fun reserveSlotSecond() = Unit
    fun reserveSlot() = Unit

    fun isInMultiWindowMode(activity: SearchContentActivity): Boolean {
        // Activity.isInMultiWindowMode exists from API 24. Each overload below returns this same
        // property and differs only in the activity type it accepts.
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: SearchCommunityActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: SearchPersonActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: StudentAnswerQuestionsSearchActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: SearchLiveGoodsActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: GSHomeActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: GSSearchMaterialActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: GSNoteSearchActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: ChapterPracticeActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: PracticeActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: ObjectiveQuestionsActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: SearchQuestionsActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: QuestionTestActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: WeaknessDetailsActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    fun isInMultiWindowMode(activity: WrongExercisesActivity): Boolean {
        return activity.isInMultiWindowMode
    }

    /**
     * Kotlin picks the most specific overload, so the screens listed above use their own overloads
     * and any other BaseActivity subclass ends up here.
     */
    fun isInMultiWindowMode(activity: BaseActivity<*, *>): Boolean {
        return activity.isInMultiWindowMode
    }
}
