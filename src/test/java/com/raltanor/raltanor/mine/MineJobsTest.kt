package com.raltanor.raltanor.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.mine.editInfo.EditMyInfoActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J49–J55: the Mine tab's messages, profile, account, about, feedback, local files and H5 entries. */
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

    /** MainActivity on its Mine tab. */
    private fun mineTab(): MainActivity {
        val main = app.launch(MainActivity::class.java)
        app.click(main, R.id.rb_mine)
        app.settle(2000)
        return main
    }

    // J50: the name on the Mine tab opens the profile; a new nickname is saved and shown there.
    @Test
    fun editNicknameShowsOnTheMineTab() {
        app.signIn("10000002", "exam2024")
        app.click(mineTab(), R.id.tv_mine_user_name)
        val edit = app.followStarted() as EditMyInfoActivity
        try {
            type(edit, R.id.et_info_nickname, "周航同学")
            edit.findViewById<TextView>(R.id.et_info_birthday).text = "2001-02-03"
            edit.findViewById<TextView>(R.id.et_info_education).text = "本科"
            app.click(edit, R.id.toolbar_subtitle)
            app.click(edit, com.raltanor.libs_base.R.id.tv_dialog_sure)
            app.settle(2000)
            assertTrue(edit.isFinishing)
            assertEquals("周航同学", mineTab().findViewById<TextView>(R.id.tv_mine_user_name).text.toString())
        } finally {
            kotlinx.coroutines.runBlocking {
                com.raltanor.libs_base.net.RetrofitClient.newService.updateUserInfo(mapOf("nickname" to "周航"))
            }
        }
    }

    // J55: the tree, level help, share and WeChat entries open their H5 pages in the app's web view.
    @Test
    fun mineTabH5EntriesOpenTheirPages() {
        app.signIn()
        val main = mineTab()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        for ((id, url) in listOf(R.id.rtv_mine_tree to NetConstant.INTENT_URL_FOREST,
                R.id.iv_lv_question_mark to NetConstant.INTENT_URL_LV_DESC,
                R.id.rl_share_friends to NetConstant.INTENT_URL_SHARE_APP,
                R.id.rl_follow_wechat to NetConstant.INTENT_URL_FOLLOW_WECHAT)) {
            app.click(main, id)
            val intent = started.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
        }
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
