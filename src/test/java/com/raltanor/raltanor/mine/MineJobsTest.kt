/*
 * Exercises the Mine tab's screens through an AppDriver: messages and unread counts, profile
 * editing, phone and password changes, account deletion and logout, About with release downloads,
 * feedback and reports, local files and videos, the study log and the H5 entries. Each test signs
 * in, reaches a screen by launching it or by clicking through from the Mine tab, and follows
 * started activities with followStarted. Some state is prepared directly: Retrofit service calls
 * under runBlocking, files written into the app's external dirs, download records saved through
 * DownloadFileUtils, and one local HTTP server. Helpers climb from a view to its list row, find a
 * shown TextView by text and read the unread badge.
 */
package com.raltanor.raltanor.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.AppDownloadUtils
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.mine.about.AboutUsActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.mine.editInfo.EditMyInfoActivity
import com.raltanor.raltanor.mine.feedback.FeedbackOpinionActivity
import com.raltanor.raltanor.mine.feedback.SubmitFeedbackActivity
import com.raltanor.raltanor.mine.localFile.LocalFileActivity
import com.raltanor.raltanor.mine.message.MessageNotificationActivity
import com.raltanor.raltanor.mine.message.MsgCommentAndReplyActivity
import com.raltanor.raltanor.mine.message.MsgLikesActivity
import com.raltanor.raltanor.mine.feedback.FeedbackReportActivity
import com.raltanor.raltanor.community.common.ReportActivity
import android.app.DownloadManager
import com.raltanor.libs_base.R as BaseR
import com.raltanor.libs_base.net.VideoDownloadInfo
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout
import com.raltanor.libs_video.BaseVideoPlayer
import com.raltanor.raltanor.common.activity.LocalVideoPlayActivity
import com.raltanor.raltanor.login.ChangePasswordActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.mine.accountMange.AccountMangeActivity
import com.raltanor.raltanor.mine.accountMange.deleteAccount.DeleteAccountActivity
import com.raltanor.raltanor.mine.accountMange.deleteAccount.DeleteAccountConfirmActivity
import com.raltanor.raltanor.mine.localFile.LocalVideoActivity
import com.raltanor.raltanor.mine.studyLog.StudyLogActivity
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J49–J55: the Mine tab's messages, profile, account, about, feedback, local files and H5 entries. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Started when the test instance is built, so each test has its own running app; tearDown
     * stops it.
     */
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /** The list row holding [view]. */
    private fun rowOf(view: View): View {
        // Climbs parents until the parent is a RecyclerView, so the returned view is the row that
        // takes the click; the cast fails if the view is not inside a list.
        var v = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** The shown TextView of [activity] reading [text]. */
    private fun shown(activity: Activity, text: String): TextView {
        // Depth-first search that skips views not shown together with their children and returns
        // the first TextView whose text matches exactly.
        fun find(v: View): TextView? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The !! fails the test when no shown view carries the text.
        return find(activity.window.decorView)!!
    }

    private fun unread(): Int {
        // Launches a fresh notifications screen on each call, so the badge reflects what the
        // backend reports at that moment.
        val badge = app.launch(MessageNotificationActivity::class.java).findViewById<TextView>(R.id.rtv_system_msg_un_read_count)
        // A hidden badge counts as zero; a shown badge reading "3" gives 3.
        return if (badge.isShown) badge.text.toString().toInt() else 0
    }

    // J49: open messages, read a system message; the unread count falls.
    @Test
    fun readingAMessageLowersTheUnreadCount() {
        app.signIn("10000002", "exam2024")
        // Counts before reading, so the check after it expects exactly one fewer unread message.
        val before = unread()
        val notifications = app.launch(MessageNotificationActivity::class.java)
        app.click(notifications, R.id.ll_msg_system)
        val system = app.followStarted()!!
        rowOf(system.findViewById(R.id.tv_system_title)).performClick()
        app.settle()
        assertTrue(app.backend.requests().contains("api/v1/notificationMessage/info"))
        assertEquals(before - 1, unread())
    }

    // J49: another learner's like and comment on the user's post are listed under 赞 and 评论和回复.
    @Test
    fun likesAndCommentsOnMyPostAreListed() {
        app.signIn("10000002", "exam2024")
        // The nanoTime suffix makes this comment text differ from any other, so finding it proves
        // this call's comment is listed.
        val words = "错题本很有用${System.nanoTime()}"
        // Likes and comments on the post as the account signed in above; the plain signIn after it
        // switches to the account whose message lists are then read.
        kotlinx.coroutines.runBlocking {
            com.raltanor.libs_base.net.RetrofitClient.newService.editCommunityLike(mapOf("card_uri" to "card1", "type" to 1))
            com.raltanor.libs_base.net.RetrofitClient.newService.addCommunityComment(mapOf("card_uri" to "card1", "pid" to 0, "content" to words))
        }
        app.signIn()
        assertTrue(app.texts(app.launch(MsgLikesActivity::class.java)).containsAll(listOf("周航", "赞了你的瞬间")))
        assertTrue(app.texts(app.launch(MsgCommentAndReplyActivity::class.java)).contains(words))
    }

    /** MainActivity on its Mine tab. */
    private fun mineTab(): MainActivity {
        val main = app.launch(MainActivity::class.java)
        app.click(main, R.id.rb_mine)
        // Gives the Mine tab 2000 ms to load before the caller reads or clicks it.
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
            app.type(edit, R.id.et_info_nickname, "周航同学")
            // Birthday and education are written straight into their text views.
            edit.findViewById<TextView>(R.id.et_info_birthday).text = "2001-02-03"
            edit.findViewById<TextView>(R.id.et_info_education).text = "本科"
            // Saves from the toolbar and confirms the dialog; after settling, the profile screen
            // must be finishing.
            app.click(edit, R.id.toolbar_subtitle)
            app.click(edit, com.raltanor.libs_base.R.id.tv_dialog_sure)
            app.settle(2000)
            assertTrue(edit.isFinishing)
            assertEquals("周航同学", mineTab().findViewById<TextView>(R.id.tv_mine_user_name).text.toString())
        } finally {
            // Restores the nickname through the service in finally, so it is reset even when an
            // assertion fails.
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
        // Each entry must start WebViewActivity with url set to the backend base plus "h5/" plus
        // its page, so the tree entry gives the base followed by "h5/forest".
        for ((id, page) in listOf(R.id.rtv_mine_tree to "forest", R.id.iv_lv_question_mark to "level/description",
                R.id.rl_share_friends to "share/app", R.id.rl_follow_wechat to "follow/wechat")) {
            app.click(main, id)
            // nextStartedActivity takes each started activity off the queue, so every click is
            // matched with its own intent.
            val intent = started.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(app.backend.baseUrl() + "h5/" + page, intent.getStringExtra("url"))
        }
    }

    // J51: change the phone: a wrong code answers the server's message, the right one goes on.
    @Test
    fun changePhoneChecksTheCode() {
        app.signIn()
        val change = app.launch(ChangePhoneActivity::class.java)
        app.click(change, R.id.tv_get_code)
        // The SMS code just sent to the default account's phone.
        val code = app.backend.lastSmsCode("13800000001")
        // Picks a code that differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        app.type(change, R.id.et_code, if (code == "000000") "111111" else "000000")
        app.click(change, R.id.rtv_next)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        app.type(change, R.id.et_code, code)
        app.click(change, R.id.rtv_next)
        assertTrue(app.followStarted() is ChangePhoneConfirmActivity)
    }

    // J52: About opens the service statements.
    @Test
    fun aboutShowsTheStatements() {
        app.signIn()
        val about = app.launch(AboutUsActivity::class.java)
        // The About screen must show this version label.
        assertTrue(app.texts(about).contains("v 2.8.6"))
        app.click(about, R.id.ll_mine_service_statement)
        val statements = app.followStarted()!!
        assertTrue(app.texts(statements).containsAll(listOf("用户协议", "服务协议")))
    }

    // J52: a release build keeps the server switch shut, however often the icon is tapped.
    @Test
    fun aboutIconOpensNoServerSwitch() {
        val about = app.launch(AboutUsActivity::class.java)
        // Ten taps on the icon must not show a dialog holding the password field.
        repeat(10) { about.findViewById<View>(R.id.iv_test_icon).performClick() }
        assertNull(app.latestDialog()?.findViewById<View>(BaseR.id.pwd))
    }

    // J52: tapping the failed-download notification while About is open downloads the release again.
    @Test
    fun aboutNotificationTapRetriesTheDownload() {
        // Built with Robolectric directly rather than through the driver, so a new intent can be
        // delivered to the running activity.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        // The download is marked failed and given the release's url before the notification intent
        // arrives.
        AppDownloadUtils.isDownloadSuccess = "fail"
        AppDownloadUtils.downloadUrl = app.backend.baseUrl() + "files/app/raltanor-2.8.6.apk"
        about.newIntent(Intent().putExtra("notify_click", "notify_click_app_install"))
        assertEquals("后台下载中", ShadowToast.getTextOfLatestToast())
        about.pause().stop().destroy()
        // Clears the static download state for later tests.
        AppDownloadUtils.isDownloadSuccess = ""
    }

    // J53: an empty feedback is refused; a written one is kept and listed.
    @Test
    fun submitFeedback() {
        app.signIn()
        val submit = app.launch(SubmitFeedbackActivity::class.java, Intent().putExtra("type", SubmitFeedbackActivity.FEEDBACK_OPINION))
        // Submitting with no text is refused by toast.
        app.click(submit, R.id.rtv_feedback_submit)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        app.type(submit, R.id.et_feedback, "视频偶尔卡顿")
        app.click(submit, R.id.rtv_feedback_submit)
        // Confirming the success dialog closes the submit screen, and the feedback list must then
        // show the text.
        app.click(submit, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertTrue(submit.isFinishing)
        val list = app.launch(FeedbackOpinionActivity::class.java)
        assertTrue(app.texts(list).toString(), app.texts(list).contains("视频偶尔卡顿"))
    }

    // J53: an image that failed to upload while the submit waited on it ends the wait; the next
    // submit uploads it again and the feedback is sent.
    @Test
    fun feedbackWithAFailedImageIsSentOnTheNextSubmit() {
        app.signIn()
        val submit = app.launch(SubmitFeedbackActivity::class.java, Intent().putExtra("type", SubmitFeedbackActivity.FEEDBACK_OPINION))
        app.type(submit, R.id.et_feedback, "截图里的按钮点不动")
        // An image file prepared by the driver for this screen.
        val picture = app.picture(submit, "feedback.png")
        getMmkv().encode("cha_mi_url", "http://127.0.0.1:1/") // the network is down while it uploads
        // Starts uploading the image while the upload address points at the closed port set just
        // above, so the upload fails while the first submit waits for it.
        submit.findViewById<MaskProgressLayout>(R.id.mplImageList).addImagesPathStartUpload(listOf(picture.path))
        app.click(submit, R.id.rtv_feedback_submit)
        // The driver is started again before the second submit, which must then reach the success
        // text.
        app.start()
        app.click(submit, R.id.rtv_feedback_submit)
        assertTrue(app.texts(submit).toString(), app.texts(submit).contains("提交成功"))
    }

    // J53: a post reported from its report page is listed under 举报反馈 with its type.
    @Test
    fun reportedPostIsListed() {
        app.signIn()
        mineTab()
        val report = app.launch(ReportActivity::class.java, Intent().putExtra("id", "card2"))
        // Picks the report type at adapter position 1; the list and the details below must show
        // its label.
        report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_report).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The suffix makes this reason unique, so the row found below is the one this test
        // reported.
        val reason = "内容与事实不符${System.nanoTime()}"
        app.type(report, R.id.et_content, reason)
        app.click(report, R.id.rtv_add_report)
        assertTrue(report.isFinishing)
        val reports = app.launch(FeedbackReportActivity::class.java)
        assertTrue(app.texts(reports).containsAll(listOf(reason, "不实信息")))
        rowOf(shown(reports, reason)).performClick() // its details: what I wrote, the type and the post reported
        assertTrue(app.texts(app.followStarted()!!).containsAll(listOf(reason, "不实信息", "@周航", "求推荐英语阅读的复习方法")))
    }

    // J54: a downloaded document is listed on the local files page and opens in a viewer.
    @Test
    fun localFilesPageOpensAFile() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        // Writes a file with a PDF header into the dir the local files page lists.
        File(context.getExternalFilesDir("download_file"), "第一章讲义.pdf").writeText("%PDF-1.4")
        app.click(mineTab(), R.id.ll_local_file)
        val files = app.followStarted() as LocalFileActivity
        assertTrue(app.texts(files).containsAll(listOf("本地文档", "第一章讲义.pdf")))
        rowOf(shown(files, "第一章讲义.pdf")).performClick()
        // Tapping the row must start an ACTION_VIEW intent with the PDF MIME type.
        val view = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
    }

    // J30: a study-log row that showed a material entry, reused for another entry, shows that entry's subject.
    @Test
    fun studyLogRowReusedAfterAMaterialEntryShowsTheSubject() {
        app.signIn()
        kotlinx.coroutines.runBlocking {
            // Records one study-log entry of type 9 and one of type 13, each with its own batch
            // number; type 13 is the material entry.
            for ((type, title) in listOf(9 to "马克思主义基本原理", 13 to "第一章讲义.pdf"))
                com.raltanor.libs_base.net.RetrofitClient.newService.recordStudyLog(mapOf("batch_number" to "m$type",
                    "start_time" to System.currentTimeMillis() / 1000, "study_time" to 120, "type" to type, "title" to title, "subtitle" to ""))
        }
        val log = app.launch(StudyLogActivity::class.java)
        val list = log.findViewById<RecyclerView>(R.id.rv_study_log)
        // Adapter position of the first entry of a type: header count plus its index in the data,
        // so with one header and the entry at index 0 it is 1.
        val position = { type: Int -> log.studyLogInfoAdapter.run { headerLayoutCount + data.indexOfFirst { it.type == type } } }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates a single holder for the material entry's view type and binds it twice, first to
        // the material entry and then to the exercise entry, as recycling would.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position(13)))
        adapter.bindViewHolder(row, position(13))
        adapter.bindViewHolder(row, position(9)) // the material row reused for the exercise entry, as scrolling does
        // After the second bind the section view must be visible.
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.tv_study_log_section).visibility)
    }

    // J54: a downloaded video on the local videos page plays in the local player.
    @Test
    fun localVideoPlaysInTheLocalPlayer() {
        val user = app.signIn()
        val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir("download_file_video"), "v1")
        // A playlist with one segment, enough for the player to open it.
        File(dir.apply { mkdirs() }, "local.m3u8").writeText("#EXTM3U\n#EXTINF:10,\n0.ts\n#EXT-X-ENDLIST\n")
        // Saved as complete for the signed-in user, with the video's dir as its file.
        DownloadFileUtils.saveVideoInfo(VideoDownloadInfo(md5Id = "v1", fileName = "第一章 导学", url = "", videoType = 1,
            targetDirPath = dir.absolutePath, userId = user.id).apply { status = DownloadFileUtils.STATUS_COMPLETE; file = dir })
        // another user's download record on this device is kept
        DownloadFileUtils.saveVideoInfo(VideoDownloadInfo(md5Id = "v2", fileName = "第二章 导学", url = "", videoType = 1,
            targetDirPath = "", userId = user.id + 1))
        app.click(mineTab(), R.id.ll_local_video)
        val videos = app.followStarted() as LocalVideoActivity
        // Opening the local videos list must leave the other user's record stored.
        assertEquals("第二章 导学", DownloadFileUtils.getVideoInfo("v2")?.fileName)
        rowOf(shown(videos, "第一章 导学")).performClick()
        val play = app.followStarted() as LocalVideoPlayActivity
        val player = play.findViewById<BaseVideoPlayer>(R.id.video_player)
        assertTrue(app.texts(play).contains("第一章 导学"))
        player.firstStartView!!.performClick()
        // Off Wi-Fi the player asks first.
        (app.latestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(300)
        // The player must play the local playlist file.
        assertEquals(File(dir, "local.m3u8").absolutePath, player.url)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
    }

    // J54: a video download paused and resumed while a segment is still coming fetches one segment at a time.
    @Test
    fun pausedDownloadResumesWithoutASecondFetchAlongside() {
        // Counts segment requests being served at this moment; most keeps the highest count
        // reached.
        val inFlight = java.util.concurrent.atomic.AtomicInteger()
        val most = java.util.concurrent.atomic.AtomicInteger()
        val release = java.util.concurrent.CountDownLatch(1)
        // A cached pool gives every request its own thread, so a second segment fetch would run
        // alongside the blocked one instead of queueing behind it.
        val pool = java.util.concurrent.Executors.newCachedThreadPool()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = pool
            createContext("/") { ex ->
                val segment = ex.requestURI.path.endsWith(".ts")
                if (segment) {
                    most.accumulateAndGet(inFlight.incrementAndGet(), ::maxOf)
                    release.await(3, java.util.concurrent.TimeUnit.SECONDS)
                }
                val bytes = if (segment) byteArrayOf(1, 2, 3) else "#EXTM3U\n#EXTINF:10,\n0.ts\n#EXT-X-ENDLIST\n".toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
                // Decremented only after the body is written, so the request counts as in flight
                // until it has been answered.
                if (segment) inFlight.decrementAndGet()
            }
            start()
        }
        try {
            DownloadFileUtils.downloadM3U8Video("http://127.0.0.1:${server.address.port}/v.m3u8", "pause1", "第二章 精讲", 1, "")
            // The same id the download is stored under: the MD5 of the user id, or 0 without a
            // user, followed by "_pause1".
            val md5Id = com.raltanor.libs_base.utils.MD5Encryption.encrypt("${com.raltanor.libs_base.utils.DatastoreUtils.getUserInfo()?.id ?: 0L}_pause1")
            val end = System.currentTimeMillis() + 5000
            // Waits up to 5 s for the first segment request to reach the server.
            while (inFlight.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
            DownloadFileUtils.pauseM3U8Download(md5Id)
            DownloadFileUtils.resumeM3U8Download(md5Id)
            // Leaves a second fetch one second to start while the first is still blocked.
            Thread.sleep(1000)
            release.countDown()
            val done = System.currentTimeMillis() + 5000
            // Waits up to 5 s for the record to reach complete.
            while (DownloadFileUtils.getVideoInfo(md5Id)?.status != DownloadFileUtils.STATUS_COMPLETE && System.currentTimeMillis() < done) Thread.sleep(50)
            // The peak of concurrent segment requests must be 1.
            assertEquals(1, most.get())
            assertEquals(DownloadFileUtils.STATUS_COMPLETE, DownloadFileUtils.getVideoInfo(md5Id)?.status)
        } finally {
            // Stops the server and its threads even if an assertion failed.
            server.stop(0)
            pool.shutdownNow()
        }
    }

    // J51: a new password (set with the SMS code) logs out; the old one is then refused, the new one logs in.
    @Test
    fun changePasswordThenLogInWithTheNewOne() {
        app.signIn("10000003", "mine2024")
        app.click(mineTab(), R.id.ll_account_mange)
        app.click(app.followStarted()!!, R.id.ll_change_password)
        val change = app.followStarted() as ChangePasswordActivity
        app.click(change, R.id.tv_get_code)
        // The code is read after the get-code click, for the account's phone.
        app.type(change, R.id.et_code, app.backend.lastSmsCode("13800000003")!!)
        app.type(change, R.id.et_id_password, "newpass2025")
        app.type(change, R.id.et_id_password_again, "newpass2025")
        app.click(change, R.id.rtv_complete)
        assertTrue(app.texts(change).contains("修改成功"))
        app.click(change, BaseR.id.tv_dialog_sure)
        app.settle(500)
        // Runs the main looper 300 ms ahead, so the delayed logout starts the login screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val login = app.followStarted() as LoginActivity
        login.findViewById<android.widget.CompoundButton>(R.id.ck_agree_check).isChecked = true
        app.type(login, R.id.et_id, "10000003")
        app.type(login, R.id.et_id_password, "mine2024")
        app.click(login, R.id.rtv_login)
        // The old password is refused by the server's toast; the new one must then open
        // MainActivity.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        app.type(login, R.id.et_id_password, "newpass2025")
        app.click(login, R.id.rtv_login)
        assertTrue(app.followStarted() is MainActivity)
    }

    // J51: deleting the account needs the agreement and the SMS code; a wrong code answers the server's message.
    @Test
    fun deleteAccountChecksTheCode() {
        app.signIn("10000002", "exam2024")
        val account = app.launch(AccountMangeActivity::class.java)
        app.click(account, R.id.ll_delete_account)
        val delete = app.followStarted() as DeleteAccountActivity
        app.click(delete, R.id.rtv_delete_account_next)
        // Without the agreement ticked, the next step is refused by toast.
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        delete.findViewById<android.widget.CompoundButton>(R.id.ck_agree_delete).isChecked = true
        app.click(delete, R.id.rtv_delete_account_next)
        val confirm = app.followStarted() as DeleteAccountConfirmActivity
        app.type(confirm, R.id.et_phone, "13800000002")
        app.click(confirm, R.id.tv_get_code)
        val code = app.backend.lastSmsCode("13800000002")!!
        // Same choice as above: a code that cannot be the real one.
        app.type(confirm, R.id.et_code, if (code == "000000") "111111" else "000000")
        app.click(confirm, R.id.rtv_complete)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        app.type(confirm, R.id.et_code, code)
        app.click(confirm, R.id.rtv_complete)
        assertTrue(app.texts(confirm).contains("提交成功"))
        app.click(confirm, BaseR.id.tv_dialog_sure)
        // Confirming the success dialog starts MainActivity.
        assertTrue(app.followStarted() is MainActivity)
    }

    // J51: logging out from the account settings goes back to the login screen.
    @Test
    fun logoutFromSettingsReturnsToLogin() {
        app.signIn()
        app.click(mineTab(), R.id.ll_account_mange)
        val account = app.followStarted()!!
        app.click(account, R.id.tv_mine_logout)
        app.click(account, BaseR.id.tv_dialog_sure)
        // Runs the main looper 300 ms ahead, so the delayed logout starts the login screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(app.followStarted() is LoginActivity)
        assertTrue(account.isFinishing)
        // The default is true, so logout must have stored false for this check to pass.
        assertFalse(getMmkv().decodeBool("is_login_success", true))
    }

    // J52: an older app finds the new release in About; updating enqueues its APK with the DownloadManager.
    @Test
    fun aboutDownloadsANewerRelease() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        // Lowers the installed version code through the package manager shadow before About opens,
        // so the release the backend reports counts as newer.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 285
        val about = app.launch(AboutUsActivity::class.java)
        app.click(about, R.id.tv_new_version_app)
        assertTrue(app.texts(about).contains("发现新版本V2.8.6"))
        app.click(about, BaseR.id.tv_dialog_sure)
        assertEquals("后台下载中", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        // Exactly one request was enqueued, stored under the id kept in
        // MainActivity.downloadApkId.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(MainActivity.downloadApkId))
        assertEquals(app.backend.baseUrl() + "files/app/raltanor-2.8.6.apk", request.uri.toString())
        assertEquals("application/vnd.android.package-archive", request.mimeType)
        // The APK goes to a destination ending in this file name.
        assertTrue(request.destination.toString().endsWith("/raltanor.apk"))
    }

    // J52: the FAQ lists the questions and one opens its answer.
    @Test
    fun faqOpensAnAnswer() {
        app.signIn()
        app.click(mineTab(), R.id.ll_questions)
        val faq = app.followStarted()!!
        // Runs the main looper 100 ms ahead, so the question list has bound its rows before the
        // texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(app.texts(faq).toString(), app.texts(faq).containsAll(listOf("常见问题", "如何修改登录密码？", "下载的视频在哪里看？")))
        // Clicks the question's own text view; after settling, the answer screen must show both
        // the question and its answer.
        shown(faq, "下载的视频在哪里看？").performClick()
        app.settle()
        val answer = app.followStarted()!!
        assertTrue(app.texts(answer).toString(), app.texts(answer).containsAll(listOf("下载的视频在哪里看？", "下载完成的视频在“我的-本地视频”中查看和播放。")))
    }
}
