/*
 * Exercises the community screens against the backend held by AppDriver: feed likes, collects,
 * reports and shares, circle choice, topic posts, comments and replies, publishing with a picture,
 * the sensitive-word refusal, the video check's failure path, and following. Tests find rows by
 * their text with helpers that look only at shown views. Those helpers scroll the feed lists until
 * the row is bound, then climb to the row's root view. Counts of backend request paths, taken
 * before and after a tap, confirm that the tap reached the server. Some tests sign in as other
 * seed accounts, so each test's order of sign-in, launch and action matters.
 */
package com.raltanor.raltanor.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.content.ClipboardManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.community.addCommunity.CommunityAddActivity
import com.raltanor.raltanor.community.collect.MyCollectActivity
import com.raltanor.raltanor.community.common.ChooseCommunityCircleActivity
import com.raltanor.raltanor.community.common.PersonaInfoActivity
import com.raltanor.raltanor.community.common.ReportActivity
import com.raltanor.raltanor.community.common.SearchPersonActivity
import com.raltanor.raltanor.community.details.CommunityDetailsActivity
import com.raltanor.raltanor.community.fragment.CommunityCircleChildFragment
import com.raltanor.raltanor.community.fragment.CommunityCircleFragment
import com.raltanor.raltanor.community.hotTopic.CommunityTopicDetailsActivity
import com.raltanor.raltanor.community.mine.MineFansActivity
import com.raltanor.raltanor.community.mine.MineFollowActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Community (J40–J43) with is_open_social on, signed in as the seed account 林晓 (id 1). */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Skips hidden subtrees and EditTexts, so text typed into a box doesn't match before the
     * posted text does. It returns the first TextView in pre-order whose text contains text.
     */
    private fun findText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root !is EditText && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The shown feed lists (R.id.rv_community_list) under [v]. */
    private fun lists(v: View): List<RecyclerView> = if (!v.isShown) emptyList()
        else (if (v.id == R.id.rv_community_list) listOf(v as RecyclerView) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())

    /** The list row (child of a RecyclerView) that shows [text], in the feed lists when shown, scrolling them down to it. */
    private fun row(activity: Activity, text: String): View {
        // When nothing matches yet, each shown list is scrolled one position at a time with a 100
        // ms settle, stopping as soon as the text binds. With no shown list, the whole decor view
        // is searched instead. For example, a post at adapter position 7 that isn't bound at first
        // takes at most eight scroll-and-settle rounds. The match is then walked up until its
        // parent is a RecyclerView.
        val root = activity.window.decorView
        val find = { lists(root).ifEmpty { listOf(root) }.firstNotNullOfOrNull { findText(it, text) } }
        if (find() == null) for (rv in lists(root)) {
            for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
                rv.scrollToPosition(i)
                app.settle(100)
                if (find() != null) break
            }
            if (find() != null) break
        }
        // The error lists every text on the screen, to show what was there instead.
        var v: View = find() ?: error("no \"$text\" in ${app.texts(activity)}")
        // The cast fails when the text sits outside any list row, because the walk reaches the top
        // of the view tree.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun click(v: View) {
        v.performClick()
        app.settle()
    }

    /**
     * Sends a full Enter down and up pair after setting the text, so a listener on either key
     * action fires, then settles.
     */
    private fun enter(edit: EditText, text: String) {
        edit.setText(text)
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        app.settle()
    }

    /**
     * Counts recorded request paths that end with path. Tests compare a count taken before an
     * action with one taken after, so earlier requests don't matter.
     */
    private fun count(path: String) = app.backend.requests().count { it.endsWith(path) }

    /** Main (as a signed-in user) on its community tab. */
    private fun communityTab(): MainActivity {
        // is_visitor is written false before the launch, and main gets 2500 ms to settle before
        // the community tab is clicked.
        getMmkv().encode("is_visitor", false)
        val main = app.launch(MainActivity::class.java)
        app.settle(2500)
        app.click(main, R.id.rb_community)
        return main
    }

    @Test
    fun j40_feedLikeCollectAndReport() {
        app.signIn()
        val main = communityTab()
        val post = "求推荐英语阅读的复习方法"
        val likes = count("card/like")
        click(row(main, post).findViewById(R.id.ll_community_add_like))
        assertEquals(likes + 1, count("card/like"))
        val collects = count("card/collect")
        val collected = { row(main, post).findViewById<View>(R.id.iv_community_collect).isSelected }
        // The collect state is read before the tap because the seed post may already be collected.
        // The tap must flip isSelected and send one card/collect request.
        val was = collected()
        click(row(main, post).findViewById(R.id.ll_community_collect))
        assertEquals(collects + 1, count("card/collect"))
        assertEquals(!was, collected())
        // the seed account may hold it already: the tap took it out, a second one puts it back
        if (was) click(row(main, post).findViewById(R.id.ll_community_collect))
        // Favourites must list the post once its collected state has been restored.
        val favourites = app.launch(MyCollectActivity::class.java)
        assertTrue(app.texts(favourites).any { it.contains(post) })

        // The see-more menu's first item opens ReportActivity with the post's id, card2 for this
        // seed post. The first reason is picked before submitting.
        click(row(main, post).findViewById(R.id.iv_community_see_more))
        app.click(main, R.id.tv_one_item)
        val report = app.followStarted() as ReportActivity
        assertEquals("card2", report.intent.getStringExtra("id"))
        val reportRv = report.findViewById<RecyclerView>(R.id.rv_report)
        click(reportRv.findViewHolderForAdapterPosition(0)!!.itemView)
        click(report.findViewById(R.id.rtv_add_report))
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j40_postsShowTheirCircleShareALinkAndAllListsEveryPost() {
        app.signIn()
        val main = communityTab()
        val post = "求推荐英语阅读的复习方法"
        assertEquals("考研加油站", row(main, post).findViewById<TextView>(R.id.rtv_circle_name).text.toString())
        click(row(main, post).findViewById(R.id.iv_community_see_more))
        app.click(main, R.id.tv_second_item) // 分享
        app.click(main, R.id.ll_to_link)
        // Copying the link puts the share URL on the clipboard, and it must sit under the
        // backend's h5/ path.
        val clip = (main.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.startsWith(app.backend.baseUrl() + "h5/"))

        click(main.findViewById<TabLayout>(R.id.tab_layout_community).getTabAt(1)!!.view) // 圈子
        // Gathers every fragment depth first, child managers included, so the circle fragment is
        // found at any depth. single() fails if there is none or more than one.
        fun all(fm: FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val circles = all(main.supportFragmentManager).filterIsInstance<CommunityCircleFragment>().single()
        // FragmentStateAdapter tags its pages f plus the item id, so f0 is the first page. The
        // test reads that page as the list of all posts.
        val everyPost = (circles.childFragmentManager.findFragmentByTag("f0") as CommunityCircleChildFragment).listFragment.rv!!
        assertTrue(listOf(post, "今天完成了第三章的练习").all { findText(everyPost, it) != null })
    }

    @Test
    fun j40_circlesChosenReplaceMine() {
        // Signs in as a seed account that starts with two circles chosen.
        app.signIn("10000003", "mine2024")
        val choose = app.launch(ChooseCommunityCircleActivity::class.java, Intent().putExtra("type", 0))
        assertEquals("2", choose.findViewById<TextView>(R.id.tv_choose_num).text.toString())
        // Turning off position 1 and confirming must leave one circle chosen when the screen is
        // reopened. That shows the saved choice replaces the old set instead of adding to it.
        click(choose.findViewById<RecyclerView>(R.id.rv_circle).findViewHolderForAdapterPosition(1)!!.itemView) // 考研加油站 off
        app.click(choose, R.id.rtv_confirm)
        assertTrue(choose.isFinishing)
        val again = app.launch(ChooseCommunityCircleActivity::class.java, Intent().putExtra("type", 0))
        assertEquals("1", again.findViewById<TextView>(R.id.tv_choose_num).text.toString())
    }

    @Test
    fun j40_postUnderATopicShowsOnItsPage() {
        app.signIn()
        val open = Intent(RuntimeEnvironment.getApplication(), CommunityTopicDetailsActivity::class.java).putExtra("id", "topic2")
        val topic = app.launch(CommunityTopicDetailsActivity::class.java, open)
        assertEquals("每日打卡", topic.findViewById<TextView>(R.id.tv_title).text.toString())
        app.click(topic, R.id.tv_to_join)
        val add = app.followStarted() as CommunityAddActivity
        // The nanoTime suffix makes the post text unlikely to match an existing post.
        val text = "打卡第${System.nanoTime() % 1000}天，背完了一百个单词"
        add.findViewById<EditText>(R.id.etv_community_add).append(text)
        app.click(add, R.id.rtv_community_publish)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // row() throws if the new post isn't on a freshly launched topic page.
        row(app.launch(CommunityTopicDetailsActivity::class.java, open), text)
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun j41_commentReplyAndLikeOnAPost() {
        app.signIn()
        val adds = count("cardComment/add")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityDetailsActivity::class.java)
                .putExtra("community_id", "card1")
        val details = app.launch(CommunityDetailsActivity::class.java, intent)
        assertTrue(app.texts(details).any { it.contains("今天完成了第三章的练习") })
        val comment = "一起加油${System.nanoTime() % 10000}"
        app.click(details, R.id.rtv_community_comment)
        // The comment box is in the latest dialog. The same EditText is used again for the reply
        // after the comment row is tapped.
        val edit = app.latestDialog()!!.findViewById<EditText>(R.id.et_live)
        enter(edit, comment)
        assertTrue(app.texts(details).contains(comment))
        val row = row(details, comment)
        click(row.findViewById(R.id.iv_comment_like))
        // The last cardComment request must be the like.
        assertTrue(app.backend.requests().last { it.contains("cardComment/") }.endsWith("cardComment/like"))
        click(row)
        val reply = "谢谢分享${System.nanoTime() % 10000}"
        enter(edit, reply)
        // Two adds are expected: the comment and the reply to it.
        assertEquals(adds + 2, count("cardComment/add"))
        assertTrue(app.texts(details).contains(reply))
        click(row(details, reply).findViewById(R.id.item_comment_delete))
        // The delete request path is cardComment/delect. Deleting the reply must leave the parent
        // comment shown.
        assertTrue(count("cardComment/delect") > 0)
        assertFalse(app.texts(details).contains(reply))
        assertTrue(app.texts(details).contains(comment))
    }

    @Test
    fun j42_publishAPostAndTheSensitiveOneIsRefused() {
        app.signIn()
        val add = app.launch(CommunityAddActivity::class.java)
        val text = "今天复习了第六章，记下三个要点${System.nanoTime() % 10000}"
        add.findViewById<EditText>(R.id.etv_community_add).setText(text)
        app.click(add, R.id.rtv_community_choose_circle)
        val circles = app.latestDialog()!!.findViewById<RecyclerView>(R.id.rv_circle)
        // Position 1 of the circle dialog is the circle whose name the next assertion checks.
        click(circles.findViewHolderForAdapterPosition(1)!!.itemView)
        app.click(add, R.id.rtv_confirm)
        assertEquals("考研加油站", add.findViewById<TextView>(R.id.tv_choose_circle_name).text.toString())
        // the add cell opens the system picker; it answers with a picture file
        val grid = add.findViewById<ViewGroup>(R.id.mplImageList).getChildAt(0) as ViewGroup
        // The add cell is found by its content description 添加.
        click((0 until grid.childCount).map { grid.getChildAt(it) }.first { it.contentDescription == "添加" })
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // app.picture makes a picture file, and Robolectric's receiveResult hands it back as the
        // picker's OK result.
        val picture = app.picture(add, "note.png")
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        app.settle()
        // The picked picture must have caused at least one qiniu/upload request.
        assertTrue(count("qiniu/upload") > 0)
        app.click(add, R.id.rtv_community_publish)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)

        // Reopening the community tab must show the new post with exactly one image view.
        val main = communityTab()
        val shown = row(main, text).findViewById<ViewGroup>(R.id.fl_community_img)
        assertEquals(1, shown.childCount)
        // Id 1 is the signed-in seed account, so its profile must list the new post.
        val mine = Intent(RuntimeEnvironment.getApplication(), PersonaInfoActivity::class.java)
                .putExtra("id", 1L)
        val profile = app.launch(PersonaInfoActivity::class.java, mine)
        assertTrue(app.texts(profile).any { it.contains(text) })

        val bad = app.launch(CommunityAddActivity::class.java)
        val posts = count("card/add")
        // The sensitive text must be refused before any card/add request is sent, and the screen
        // stays open.
        bad.findViewById<EditText>(R.id.etv_community_add).setText("这里有违禁词一的内容呢")
        app.click(bad, R.id.rtv_community_publish)
        assertEquals(posts, count("card/add"))
        assertFalse(bad.isFinishing)
    }

    // J42: when the video check's result request fails, the check stops asking and fails once.
    @Test
    fun j42_videoCheckStopsPollingWhenItsResultFails() {
        app.signIn()
        val add = app.launch(CommunityAddActivity::class.java)
        // Reaches the backend's private routes map by reflection. It swaps the result path's
        // handler for a dynamic proxy of the Handler interface that throws on every call. The
        // finally block puts the real handler back, so later tests get it.
        @Suppress("UNCHECKED_CAST")
        val routes = backend.Backend::class.java.getDeclaredField("routes").apply { isAccessible = true }
            .get(app.backend) as MutableMap<String, Any>
        val path = "scm/api/v1/getVideoResult"
        val handler = routes.getValue(path)
        val type = Class.forName("backend.Backend\$Handler")
        routes[path] = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ ->
            throw IllegalStateException("审核服务不可用")
        }
        try {
            val before = count("getVideoResult")
            val results = mutableListOf<Any?>()
            // The Callback records the first argument of each call.
            CommonAction.checkVideo(add, app.backend.baseUrl() + "files/v.mp4", Callback { results += it[0] })
            // Three rounds of settling plus two seconds of main-looper time give any retry room to
            // fire. The asserts then need exactly one result request and a single false callback.
            repeat(3) {
                app.settle(300)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
            }
            app.settle(300)
            assertEquals(1, count("getVideoResult") - before)
            assertEquals(listOf<Any?>(false), results)
        } finally {
            routes[path] = handler
        }
    }

    @Test
    fun j43_searchFollowAndSeeFollows() {
        app.signIn()
        val search = app.launch(SearchPersonActivity::class.java)
        enter(search.findViewById(R.id.et_search_content), "周航")
        click(row(search, "周航").findViewById(R.id.rtv_follower_follow))
        val follows = app.launch(MineFollowActivity::class.java)
        assertTrue(app.texts(follows).contains("周航"))
        // The follows page must show 已关注. Tapping it opens a dialog with 取消关注, which is dismissed
        // without unfollowing.
        click(row(follows, "周航").findViewById<TextView>(R.id.rtv_follower_follow).also { assertEquals("已关注", it.text.toString()) })
        assertTrue(app.texts(follows).contains("取消关注"))
        app.latestDialog()!!.dismiss()

        // 周航 follows 林晓 from her profile; she sees him among her fans
        app.signIn("10000002", "exam2024")
        val her = Intent(RuntimeEnvironment.getApplication(), PersonaInfoActivity::class.java).putExtra("id", 1L)
        app.click(app.launch(PersonaInfoActivity::class.java, her), R.id.rtv_personal_follow)
        // Signs back in as the default account to read its fans list.
        app.signIn()
        val fans = app.launch(MineFansActivity::class.java)
        assertTrue(app.texts(fans).contains("周航"))
        // Each follows the other now, so the row shows 互相关注.
        assertEquals("互相关注", row(fans, "周航").findViewById<TextView>(R.id.rtv_follower_follow).text.toString())
    }

    @Test
    fun j43_followingOneUserLeavesAnotherUsersPagesAlone() {
        app.signIn()
        // Each call launches a fresh profile page for the given user id.
        fun page(id: Long) = app.launch(PersonaInfoActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), PersonaInfoActivity::class.java).putExtra("id", id))
        val his = page(2L) // 周航, who wrote card2
        val post = app.launch(CommunityDetailsActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), CommunityDetailsActivity::class.java).putExtra("community_id", "card2"))
        val shown = { listOf(his.findViewById<TextView>(R.id.tv_fans_total), his.findViewById<TextView>(R.id.rtv_personal_follow),
                post.findViewById<TextView>(R.id.rtv_community_follow)).map { it.text.toString() } }
        // Records the fan total and follow labels on user 2's profile and post before following
        // user 3. Exactly one card/involved request must go out, and those labels must not change.
        val before = shown()
        val follows = count("card/involved")
        app.click(page(3L), R.id.rtv_personal_follow) // 陈然
        assertEquals(follows + 1, count("card/involved"))
        assertEquals(before, shown())
    }
}
