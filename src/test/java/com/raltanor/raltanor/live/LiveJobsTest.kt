package com.raltanor.raltanor.live

import android.view.KeyEvent
import android.widget.EditText
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.live.common.SearchLiveGoodsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs J38–J39: browse and search live courses. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    private fun enter(input: EditText, text: String) {
        input.setText(text)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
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
        val asked = app.backend.requests().count { it == "marketing/api/v1/product/liveBroadProductNew" }
        enter(input, "   ")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(asked, app.backend.requests().count { it == "marketing/api/v1/product/liveBroadProductNew" })

        enter(input, "英语")
        val texts = app.texts(search)
        assertTrue(texts.toString(), texts.contains("大学英语阅读技巧直播课") && !texts.contains("马克思主义基本原理考前串讲"))
    }
}
