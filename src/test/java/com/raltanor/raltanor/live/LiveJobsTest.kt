/*
 * Drives the live-course screens end to end under Robolectric through an AppDriver that signs in,
 * launches activities, clicks views, advances the main looper and records the requests its backend
 * receives. Each test gets a driver started when the test instance is built and stopped after the
 * test. It then follows the activities the app starts in turn: the live goods list and its search,
 * a live's details with chat, questions and rating, and a replay opened from the purchases screen.
 * Helpers press Enter in a search box, open a live through the app's own entry point, and read the
 * texts shown after another layout pass.
 */
package com.raltanor.raltanor.live

import android.view.KeyEvent
import android.widget.EditText
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.live.common.SearchLiveGoodsActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.live.liveDetails.LiveDetailsActivity
import com.raltanor.raltanor.live.liveDetails.fragment.LiveChatFragment
import com.raltanor.raltanor.live.liveDetails.videoPlayer.LiveVideoPlayer
import com.raltanor.raltanor.study.myPurchases.MyPurchasesActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs J38–J39: browse and search live courses. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    /**
     * Started while the test instance is built, so every test method has its own running app and
     * backend; tearDown stops it after each test.
     */
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Sets the text, then sends a whole Enter press, down and then up, because the search is
     * triggered by the key and not by the text change.
     */
    private fun enter(input: EditText, text: String) {
        input.setText(text)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Lets the request and the list update run before the caller reads the screen or the
        // request log.
        app.settle()
    }

    @Test
    fun j38_browseAndSearchLiveCourses() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        app.settle(2000)
        app.click(main, R.id.tv_main_live_course)
        val goods = app.followStarted() as LiveGoodsActivity
        assertTrue(app.texts(goods).toString(), app.texts(goods).contains("马克思主义基本原理考前串讲"))

        app.click(goods, com.raltanor.libs_base.R.id.toolbar_subtitle_image)
        val search = app.followStarted() as SearchLiveGoodsActivity
        val input = search.findViewById<EditText>(R.id.et_search_content)
        // Counts calls to the product search endpoint before the blank query, so the check after
        // it proves that whitespace alone sends nothing: a count of 3 before must still be 3
        // after.
        val asked = app.backend.requests().count { it == "marketing/api/v1/product/liveBroadProductNew" }
        enter(input, "   ")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(asked, app.backend.requests().count { it == "marketing/api/v1/product/liveBroadProductNew" })

        enter(input, "英语")
        val texts = app.texts(search)
        // The result must hold the searched live and must no longer hold the course the unfiltered
        // list showed, so the list was replaced by the filtered one and not added to.
        assertTrue(texts.toString(), texts.contains("大学英语阅读技巧直播课") && !texts.contains("马克思主义基本原理考前串讲"))
    }

    /** Opens a live's details the way the live lists do, through CommonAction.toLiveDetails. */
    private fun openLive(id: Long): LiveDetailsActivity {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        app.settle(2000)
        // Goes through CommonAction rather than starting the activity directly, so the same path
        // the lists take is exercised; followStarted then picks up the activity it started.
        CommonAction.toLiveDetails(main, id)
        return app.followStarted() as LiveDetailsActivity
    }

    /** The texts shown once the screen has been laid out again (lists fill their rows on layout). */
    private fun seen(activity: android.app.Activity): List<String> {
        // Runs the main looper 100 ms ahead before reading, so rows that a RecyclerView only binds
        // on a later layout pass are counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return app.texts(activity)
    }

    @Test
    fun j39_watchLiveChatAskAndRate() {
        val live = openLive(1)
        assertTrue(live.mHtSdk.isLiving)

        // single() fails the test if the details screen holds no chat fragment or more than one.
        val chat = live.supportFragmentManager.fragments.filterIsInstance<LiveChatFragment>().single()
        val input = chat.requireView().findViewById<EditText>(R.id.et_live_chat_send_msg)
        // A blank message must not be sent: after the click and a 300 ms settle the chat adapter
        // must still be empty.
        input.setText("  ")
        chat.requireView().findViewById<android.view.View>(R.id.rtv_live_chat_send).performClick()
        app.settle(300)
        assertEquals(0, chat.getAdapter().data.size)
        input.setText("老师好")
        chat.requireView().findViewById<android.view.View>(R.id.rtv_live_chat_send).performClick()
        app.settle(300)
        assertEquals(listOf("老师好"), chat.getAdapter().data.map { it.msg })
        // The name shown with the sent message must be the signed-in user's.
        assertEquals("林晓", chat.requireView().findViewById<android.widget.TextView>(R.id.tv_live_chat_user_name).text.toString())
        assertTrue(seen(live).toString(), seen(live).any { it.contains("老师好") })

        // Opens the question panel, then the button that shows the dialog where a question is
        // typed; the text goes into the latest shown dialog.
        app.click(live, R.id.iv_live_question_answer)
        app.click(live, R.id.rtv_need_questions)
        app.latestDialog()!!.findViewById<EditText>(R.id.et_live_send_question).setText("第三章考什么？")
        app.click(live, R.id.rtv_live_send_question)
        assertTrue(seen(live).toString(), seen(live).any { it.contains("第三章考什么？") })
        // Dismissed so that latestDialog further on returns the comment dialog and not this one.
        app.latestDialog()!!.dismiss()

        app.click(live, R.id.rtv_live_details_comment)
        val dialog = app.latestDialog()!!
        val items = dialog.findViewById<RecyclerView>(R.id.rv_questionnaire)
        // Called only for the layout pass, so the questionnaire list has bound a row that
        // getChildAt(0) can return.
        seen(live)
        // Picks the first rating option before the comment text is typed.
        items.getChildAt(0).performClick()
        dialog.findViewById<EditText>(R.id.et_live_send_comments).setText("讲得很透彻")
        app.click(live, R.id.tv_live_send_comments_confirm)
        app.settle()
        // Either the add or the edit endpoint is accepted, so the check holds whether or not the
        // live already had a rating on the backend.
        assertTrue(app.backend.requests().toString(), app.backend.requests().any { it.endsWith("liveBroadcastScore/add") || it.endsWith("liveBroadcastScore/edit") })
        // Kept: the comment info read again after the write carries the score and text sent.
        assertEquals("讲得很透彻", live.nowComment?.content)
        assertEquals(5f, live.nowComment?.score?.toFloat())
        // Once a comment exists the screen offers to edit it, so this label is shown.
        assertTrue(seen(live).contains("编辑评论"))
    }

    // J39: the panel's delete key takes out the whole emoticon before the cursor, also when another one follows.
    @Test
    fun j39_chatDeleteKeyRemovesTheEmoticonBeforeTheCursor() {
        val live = openLive(1)
        val chat = live.supportFragmentManager.fragments.filterIsInstance<LiveChatFragment>().single()
        val input = chat.requireView().findViewById<EditText>(R.id.et_live_chat_send_msg)
        // "[love]" is six characters, so selection 6 puts the cursor right after it and before
        // "好"; the delete key must drop all six characters and leave "好[like]".
        input.setText("[love]好[like]")
        input.setSelection(6)
        chat.requireView().findViewById<android.view.View>(com.raltanor.libs_live.R.id.fl_del).performClick()
        assertEquals("好[like]", input.text.toString())
    }

    // J39: an ended live opens from "my courses" and its replay plays; leaving records the view and the study time.
    @Test
    fun j39_replayOfAnEndedLive() {
        app.signIn()
        // Opens the purchases screen on the tab at position 1.
        val mine = app.launch(MyPurchasesActivity::class.java, android.content.Intent().putExtra("position", 1))
        seen(mine)
        // findText only searches shown views; when the title is missing the error carries the
        // screen texts and the last eight requests.
        val title = mine.window.decorView.findText("考前冲刺复习建议") ?: error(app.texts(mine).toString() + app.backend.requests().takeLast(8))
        var row: android.view.View = title
        // Climbs from the title to the direct child of the RecyclerView, the row view that takes
        // the click.
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.performClick()
        val live = app.followStarted() as LiveDetailsActivity
        val player = live.findViewById<LiveVideoPlayer>(R.id.view_live_player_video)
        // The player's start view begins the replay.
        player.firstStartView!!.performClick()
        app.settle(300)
        // Either of the two replay files is accepted; the message shows the actual url on failure.
        assertTrue(player.url, player.url.endsWith("files/live/2_2.mp4") || player.url.endsWith("files/live/2_1.mp4"))
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        // Runs the main looper 70 s ahead, so the playing position must have reached at least 60
        // 000 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(70))
        assertTrue(player.currentPositionWhenPlaying >= 60_000)

        // The back arrow inside the toolbar; after settling, the activity must be finishing and
        // both the view record and the study log must have been requested.
        live.findViewById<android.view.View>(R.id.toolbar).findViewById<android.view.View>(com.raltanor.libs_base.R.id.toolbar_left_image_back).performClick()
        app.settle()
        assertTrue(live.isFinishing)
        assertTrue(app.backend.requests().toString(), app.backend.requests().contains("api/v1/liveBroadcastRecord/add"))
        assertTrue(app.backend.requests().toString(), app.backend.requests().contains("api/v1/custom/recordStudyLog"))
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly;
     * a view that is not shown is skipped together with everything under it.
     */
    private fun android.view.View.findText(text: String): android.widget.TextView? = when {
        !isShown -> null
        this is android.widget.TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
