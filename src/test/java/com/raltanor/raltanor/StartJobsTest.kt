/*
 * Drives the app's start flows under Robolectric. Before each test a new AppDriver points the app
 * at the shared test backend, and after each test it tears the launched activities down. Each test
 * launches an activity, clicks through its dialogs and checks three things: the texts on screen,
 * the request paths the backend saw, and the flags stored in MMKV. nextStartedClass takes the next
 * intent off Robolectric's queue of started activities. This lets a test check where the app went
 * without bringing that screen up. visitorMain chains a visitor login into the MainActivity it
 * opens.
 */
package com.raltanor.raltanor

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.splash.GuideActivity
import com.raltanor.raltanor.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.raltanor.libs_base.R as BaseR

/** Issue 3: the start (J1 consent, J2 guide, J3 updated statement / bind phone, J4 housekeeping, J13 tabs). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver().start()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Robolectric removes the intent it returns, so repeated calls see successive starts, and the
     * result is null once nothing is left.
     */
    private fun nextStartedClass(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Logs a visitor in from the login screen and brings up the MainActivity it opens. */
    private fun visitorMain(): MainActivity {
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_login_visitor)
        // The cast fails the test if the visitor login started anything other than MainActivity.
        return app.followStarted() as MainActivity
    }

    @Test
    fun j1_firstLaunchAsksConsentThenShowsGuide() {
        val splash = app.launch(SplashActivity::class.java)
        // On a first launch the splash screen shows the personal-information consent dialog.
        assertTrue(app.texts(splash).contains("个人信息保护指引"))
        app.click(splash, BaseR.id.tv_dialog_sure)
        // The backend's request list shows that agreeing fetched the clause info.
        assertTrue(app.backend.requests().contains("api/v1/serveClause/info"))
        assertTrue(app.followStarted() is GuideActivity)
        // The default is true, so a false result proves that agreeing stored the flag.
        assertFalse(getMmkv().decodeBool("show_personal_info_guide", true))
    }

    @Test
    fun j1_decliningConsentClosesAndAStoredLoginGoesStraightToMain() {
        val splash = app.launch(SplashActivity::class.java)
        app.click(splash, BaseR.id.tv_dialog_cancel)
        assertTrue(splash.isFinishing)
        // Declining starts no other screen.
        assertNull(nextStartedClass())

        // A stored login lets the second launch skip consent and the guide.
        app.signIn()
        val again = app.launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStartedClass())
        assertTrue(again.isFinishing)
    }

    @Test
    fun j2_guideHasFiveSlidesAndStartGoesOnToLogin() {
        // Marking consent as already given makes the splash go straight to the guide.
        getMmkv().encode("show_personal_info_guide", false)
        val splash = app.launch(SplashActivity::class.java)
        val guide = app.followStarted() as GuideActivity
        val pager = guide.findViewById<ViewPager2>(R.id.vp_main)
        assertEquals(5, pager.adapter!!.itemCount)
        // The start button stays hidden until the last slide.
        assertFalse(guide.findViewById<View>(R.id.rtv_guide_start).isShown)
        // Index 4 is the last of the five slides.
        pager.currentItem = 4
        app.settle(300)
        assertTrue(guide.findViewById<View>(R.id.rtv_guide_start).isShown)
        app.click(guide, R.id.rtv_guide_start)
        // The splash screen started the guide for a result, so the splash decides what comes next
        // once the guide's result is handed back.
        app.returnResult(splash, guide)
        assertEquals(LoginActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun j3_updatedStatementMustBeAcceptedThenPhoneBindingIsOffered() {
        app.backend.publishStatement(90, "隐私政策更新说明", "<p>我们更新了个人信息的保存期限。</p>")
        val main = visitorMain()
        // The ad is closed first; otherwise it would be the topmost dialog and would receive the
        // clicks below.
        app.closeAd()
        assertTrue(app.texts(main).contains("隐私政策更新说明"))
        // click looks in the topmost open dialog first, so this id resolves to the statement
        // dialog's confirm button.
        app.click(main, BaseR.id.tv_dialog_sure)
        assertTrue(app.backend.requests().contains("api/v1/serveClause/info"))
        // A visitor has no phone, so the binding prompt follows.
        assertTrue(app.texts(main).contains("为保障您的账号安全，建议您绑定手机号"))
        // The same id now belongs to the phone-binding prompt.
        app.click(main, BaseR.id.tv_dialog_sure)
        assertEquals(ChangePhoneConfirmActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun j4_startHousekeepingReachesTheServerAndAppliesConfig() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        app.settle(2000)
        val asked = app.backend.requests()
        // Each path must appear in the backend's request log after MainActivity has settled for
        // two seconds.
        for (path in listOf("api/v1/course/getSwitchConfigNew", "api/v1/versions/new/android",
                "marketing/api/v1/adv/list", "social/api/v1/heart/upload", "micro/study/api/v1/log/device"))
            assertTrue(path, asked.contains(path))
        // is_open_social 1 puts the community page in slot 1; the H5 domain is kept for web pages.
        assertTrue(app.texts(main).contains("社区"))
        // The H5 domain is stored as the backend's base URL with "h5/" appended.
        assertEquals(app.backend.baseUrl() + "h5/", getMmkv().decodeString("cha_mi_url_h5"))
        // A user with a phone and no new statement sees no prompt once the ad is closed.
        app.closeAd()
        // A null result means no dialog is still showing.
        assertNull(app.latestDialog())
    }

    @Test
    fun j13_switchingTabsChangesThePage() {
        app.signIn()
        val main = app.launch(MainActivity::class.java)
        val pager = main.findViewById<ViewPager2>(R.id.vp_main)
        app.click(main, R.id.rb_study)
        // The tabs map to pages by position: rb_study gives page 2 and rb_mine gives page 4.
        assertEquals(2, pager.currentItem)
        app.click(main, R.id.rb_mine)
        assertEquals(4, pager.currentItem)
        // Posted indices follow their own order: 5 is Commonweal (page 3).
        LiveEventBus.get<Int>("main_tab_index").post(5)
        app.settle(500)
        assertEquals(3, pager.currentItem)
    }

    @Test
    fun mistypedServerAddressShowsTheAppsNetworkError() {
        try {
            // A wrong port: nothing answers there.
            getMmkv().encode("cha_mi_url", "http://127.0.0.1:1/")
            val login = app.launch(LoginActivity::class.java)
            app.click(login, R.id.tv_login_visitor)
            // A refused connection and an address with no scheme each produce their own toast
            // text.
            assertEquals("连接服务器失败,请稍后再试", ShadowToast.getTextOfLatestToast())
            assertNull(nextStartedClass())
            // No scheme: the address names no server at all.
            getMmkv().encode("cha_mi_url", "127.0.0.1:8080/")
            app.click(login, R.id.tv_login_visitor)
            assertEquals("无法连接服务器,请稍后再试", ShadowToast.getTextOfLatestToast())
            assertNull(nextStartedClass())
        } finally {
            // Restoring the backend address keeps the broken URL from reaching later tests.
            app.start()
        }
    }
}
