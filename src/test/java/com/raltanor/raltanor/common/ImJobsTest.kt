/*
 * Starts the IM screens and the IM push handler directly, with the app logged in to the test
 * backend. seedImProfile logs in to the IM service as another user, sets that user's nickname,
 * signature and gender, and then logs out. After that, a screen opened by the signed-in account
 * reads the stored profile. loginIM runs CommonAction.loginIM and collects what its callback
 * reports: true on success, the error code on failure. The callback has until one settle to
 * report. viewWithText searches a view tree depth-first for an exact text. The tests read the
 * screens' texts and TUICore's recorded start requests.
 */
package com.raltanor.raltanor.common

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.im.IMUserInfoActivity
import com.raltanor.raltanor.common.im.TUIUtils
import com.raltanor.raltanor.common.im.addGroup.ChooseUserToGroupActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.im.HandleOfflinePushCallBack
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Issue 15, IM (J60). Nothing in the app opens the IM screens or hands it an IM push, so the tests
 * start from them (and from TUIUtils.handleOfflinePush, the app's IM push entry) directly.
 */
@RunWith(RobolectricTestRunner::class)
class ImJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own driver.
     */
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /**
     * Any IM error reported during seeding fails the test with its description.
     */
    private val done = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
    }

    /** The other student fills in their IM profile through the IM service, as their own app would. */
    private fun seedImProfile(userId: String, nickname: String, signature: String) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400827518, userId, "sig-$userId", null)
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply {
            setNickname(nickname)
            selfSignature = signature
            gender = V2TIMUserFullInfo.V2TIM_GENDER_FEMALE
        }, done)
        // Logging out leaves no IM session, so the signed-in account's own IM login starts from
        // scratch.
        V2TIMManager.getInstance().logout(done)
    }

    /**
     * An empty list means the callback did not fire within the settle time.
     */
    private fun loginIM(host: MainActivity): List<Any?> {
        val result = mutableListOf<Any?>()
        CommonAction.loginIM(host, object : TUICallback() {
            override fun onSuccess() { result += true }
            override fun onError(errorCode: Int, errorMessage: String?) { result += errorCode }
        })
        app.settle()
        return result
    }

    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // Children are searched in index order, and the first match wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun j60_imUserInfoShowsThatUsersProfile() {
        seedImProfile("u100002", "周航", "备考中")
        app.signIn()
        // The callback must fire exactly once and report success.
        assertEquals(listOf<Any?>(true), loginIM(app.launch(MainActivity::class.java)))
        // After the login, the IM service's current user is the signed-in account's IM id, not the
        // seeded one.
        assertEquals("u100001", V2TIMManager.getInstance().loginUser)

        val info = app.launch(IMUserInfoActivity::class.java, Intent().putExtra("id", "u100002"))
        val texts = app.texts(info)
        // The full text list is the failure message, so a mismatch shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("详细资料", "周航", "备考中")))
    }

    @Test
    fun j60_chooseUserToGroupListsUsersByTag() {
        app.signIn()
        val choose = app.launch(ChooseUserToGroupActivity::class.java)
        assertTrue(app.texts(choose).containsAll(listOf("林晓", "周航")))

        app.click(choose, R.id.toolbar_subtitle_image)
        // Picking a grade tag in the filter dialog and confirming should narrow the list to users
        // with that tag.
        viewWithText(app.latestDialog()!!.window!!.decorView, "2024级")!!.performClick()
        app.click(choose, R.id.rtv_im_confirm)
        val names = app.texts(choose)
        assertTrue(names.toString(), "周航" in names && "林晓" !in names)
    }

    @Test
    fun j60_imPushLogsInWithAFetchedSigAndOpensTheSendersChat() {
        app.signIn()
        // An empty stored sig forces the push handler to fetch one from the backend.
        getMmkv().encode("im_login_user_sig", "")
        val main = app.launch(MainActivity::class.java)
        val handled = mutableListOf<Boolean>()
        // The count is taken first, so only start requests made by this push are examined.
        val before = TUICore.getStartRequests().size
        TUIUtils.handleOfflinePush(main, """{"entity":{"chatType":1,"action":1,"sender":"u100002","nickname":"周航"}}""",
            object : HandleOfflinePushCallBack {
                override fun onHandleOfflinePush(hasLogged: Boolean) { handled += hasLogged }
            })
        app.settle()
        // The handler reports once, and it reports as logged in.
        assertEquals(listOf(true), handled)
        assertTrue(app.backend.requests().contains("api/v1/im/userSig"))
        assertTrue(getMmkv().decodeString("im_login_user_sig").orEmpty().isNotEmpty())
        // single fails if the push started no chat or more than one.
        val chat = TUICore.getStartRequests().drop(before).single()
        assertEquals("TUIC2CChatActivity", chat.activityName)
        assertEquals("u100002", chat.param.getString("chatId"))
    }

    @Test
    fun j60_imLoginFailsWithoutAnAccount() {
        // clearAll also wipes cha_mi_url, so start() stores the backend address again.
        getMmkv().clearAll()
        app.start()
        // Logging out first ensures that no earlier IM session counts as logged in.
        TUILogin.logout(null)
        // Without an account, the login callback reports error code -1.
        assertEquals(listOf<Any?>(-1), loginIM(app.launch(MainActivity::class.java)))
        assertTrue(!TUILogin.isUserLogined())
    }
}
