package com.raltanor.raltanor.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.mine.feedback.FeedbackOpinionActivity
import com.raltanor.raltanor.mine.feedback.SubmitFeedbackActivity
import com.raltanor.raltanor.mine.localFile.LocalFileActivity
import com.raltanor.raltanor.mine.message.MessageNotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J49–J55: the Mine tab's messages, account, about, feedback and local files. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The list row holding [view]. */
    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun unread(): Int {
        val badge = app.launch(MessageNotificationActivity::class.java).findViewById<TextView>(R.id.rtv_system_msg_un_read_count)
        return if (badge.isShown) badge.text.toString().toInt() else 0
    }

    // J49: open messages, read a system message; the unread count falls.
    @Test
    fun readingAMessageLowersTheUnreadCount() {
        app.signIn("10000002", "exam2024")
        val before = unread()
        val notifications = app.launch(MessageNotificationActivity::class.java)
        app.click(notifications, R.id.ll_msg_system)
        val system = app.followStarted()!!
        rowOf(system.findViewById(R.id.tv_system_title)).performClick()
        app.settle()
        assertTrue(app.backend.requests().contains("api/v1/notificationMessage/info"))
        assertEquals(before - 1, unread())
    }

    // J51: change the phone: a wrong code answers the server's message, the right one goes on.
    @Test
    fun changePhoneChecksTheCode() {
        app.signIn()
        val change = app.launch(ChangePhoneActivity::class.java)
        app.click(change, R.id.tv_get_code)
        val code = app.backend.lastSmsCode("13800000001")
        type(change, R.id.et_code, if (code == "000000") "111111" else "000000")
        app.click(change, R.id.rtv_next)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        type(change, R.id.et_code, code)
        app.click(change, R.id.rtv_next)
        assertTrue(app.followStarted() is ChangePhoneConfirmActivity)
    }

    // J52: About opens the service statements.
    @Test
    fun aboutShowsTheStatements() {
        app.signIn()
        val about = app.launch(AboutUsActivity::class.java)
        assertTrue(app.texts(about).contains("v 2.8.6"))
        app.click(about, R.id.ll_mine_service_statement)
        val statements = app.followStarted()!!
        assertTrue(app.texts(statements).containsAll(listOf("用户协议", "服务协议")))
    }

    // J53: an empty feedback is refused; a written one is kept and listed.
    @Test
    fun submitFeedback() {
        app.signIn()
        val submit = app.launch(SubmitFeedbackActivity::class.java, Intent().putExtra("type", SubmitFeedbackActivity.FEEDBACK_OPINION))
        app.click(submit, R.id.rtv_feedback_submit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        type(submit, R.id.et_feedback, "视频偶尔卡顿")
        app.click(submit, R.id.rtv_feedback_submit)
        app.click(submit, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertTrue(submit.isFinishing)
        val list = app.launch(FeedbackOpinionActivity::class.java)
        assertTrue(app.texts(list).toString(), app.texts(list).contains("视频偶尔卡顿"))
    }

    // J54: the local files page opens.
    @Test
    fun localFilesPageOpens() {
        app.signIn()
        val files = app.launch(LocalFileActivity::class.java)
        assertTrue(app.texts(files).contains("本地文档"))
    }
}
