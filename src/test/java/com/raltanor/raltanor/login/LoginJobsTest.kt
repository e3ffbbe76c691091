/*
 * Covers the login screens: phone login with image and SMS codes, id and password login, visitor
 * entry, registration, password reset, binding a phone from the main screen's prompt, and forced
 * logout plus maintenance. setUp gives each test a fresh AppDriver whose fake backend hands out
 * the codes, so a code is read only after the screen has asked for it for that phone. Outcomes are
 * checked through toasts, MMKV flags, dialog texts, the next activity the Robolectric application
 * shadow recorded as started, and the name shown on the Mine tab. Some accounts are prepared or
 * checked by calling the Retrofit service directly under runBlocking.
 */
package com.raltanor.raltanor.login

import android.app.Activity
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.raltanor.libs_base.R as BaseR

/** Issue 4: log in (J7), visitor (J8), register (J9), forgot password (J10), forced logout (J12). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // Created in @Before, so each test method works against its own started driver and
        // backend; tearDown stops it.
        app = AppDriver().start()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Waits 500 ms after each field, so text watchers and input checks have run before the next
     * click.
     */
    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        app.settle(500)
    }

    private fun agree(activity: Activity) {
        // Sets the terms checkbox directly instead of clicking it.
        activity.findViewById<CompoundButton>(R.id.ck_agree_check).isChecked = true
    }

    /**
     * Each call takes the next recorded started activity off the queue and returns null once none
     * is left, so a second call returning null shows that only one activity was started.
     */
    private fun nextStartedClass(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** The Mine tab of a MainActivity the login opened shows the user's name. */
    private fun assertMineShows(name: String) {
        // The activity started by the login must be MainActivity; the Mine tab is then opened and
        // must show the given name.
        val main = app.followStarted() as MainActivity
        app.click(main, R.id.rb_mine)
        assertTrue(app.texts(main).contains(name))
    }

    @Test
    fun j3_bindingAPhoneFromMainsPromptClosesIt() {
        val prompt = "为保障您的账号安全，建议您绑定手机号"
        val visitor = app.launch(LoginActivity::class.java)
        app.click(visitor, R.id.tv_login_visitor)
        val main = app.followStarted() as MainActivity
        // Waits 2500 ms and closes the ad before the bind prompt is expected among the screen's
        // texts.
        app.settle(2500)
        app.closeAd()
        assertTrue(app.texts(main).contains(prompt))
        app.click(main, BaseR.id.tv_dialog_sure)
        val bind = app.followStarted() as ChangePhoneConfirmActivity
        type(bind, R.id.et_phone, "13700009003")
        app.click(bind, R.id.tv_get_code)
        // The SMS code is read from the backend only after the code button was clicked; the !!
        // fails the test if none was sent to that phone.
        type(bind, R.id.et_code, app.backend.lastSmsCode("13700009003")!!)
        app.click(bind, R.id.rtv_complete)
        app.click(bind, BaseR.id.tv_dialog_sure)
        // Hands the bind screen's result back to the main screen, which must then have closed its
        // prompt: no shown dialog may still carry that text.
        app.returnResult(main, bind)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(BaseR.id.tv_dialog_content)?.text == prompt })
    }

    @Test
    fun j7_logInByPhoneWithImageCodeAndSmsCode() {
        val phone = "13800000001"
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_change_login_method)
        type(login, R.id.et_phone, phone)
        // The image code issued for this phone is read from the backend; the !! fails the test if
        // none exists yet.
        type(login, R.id.et_img_code, app.backend.lastImageCode(phone)!!)
        app.click(login, R.id.tv_get_phone_code)
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast())
        type(login, R.id.et_phone_code, app.backend.lastSmsCode(phone)!!)
        agree(login)
        app.click(login, R.id.rtv_login)
        // A successful login stores this flag in MMKV.
        assertTrue(getMmkv().decodeBool("is_login_success", false))
        assertMineShows("林晓")
    }

    @Test
    fun j7_logInByIdAndPasswordAfterAgreeingToTheTerms() {
        val login = app.launch(LoginActivity::class.java)
        type(login, R.id.et_id, "10000002")
        type(login, R.id.et_id_password, "exam2024")
        app.click(login, R.id.rtv_login)
        // The terms were not ticked: the dialog asks first, and agreeing logs in.
        assertTrue(app.texts(login).contains("请先阅读并同意服务条款和隐私政策"))
        // Confirming the terms dialog both agrees and continues the login.
        app.click(login, BaseR.id.tv_dialog_sure)
        assertMineShows("周航")
    }

    @Test
    fun j7_wrongInputIsRefusedAndTheScreenStays() {
        val login = app.launch(LoginActivity::class.java)
        // The app's own checks: incomplete fields.
        app.click(login, R.id.rtv_login)
        // With empty fields the app refuses before any request, by toast.
        assertEquals("请输入正确的账号和密码", ShadowToast.getTextOfLatestToast())
        app.click(login, R.id.tv_change_login_method)
        app.click(login, R.id.tv_get_phone_code)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // The server's answers: a wrong image code, then a wrong password.
        type(login, R.id.et_phone, "13800000002")
        // "0000" is sent as a wrong image code, which the server refuses with its own message.
        type(login, R.id.et_img_code, "0000")
        app.click(login, R.id.tv_get_phone_code)
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast())
        app.click(login, R.id.tv_change_login_method)
        agree(login)
        type(login, R.id.et_id, "10000001")
        type(login, R.id.et_id_password, "wrong2024")
        app.click(login, R.id.rtv_login)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // After the refused login no activity was started and the login screen is still open.
        assertNull(nextStartedClass())
        assertFalse(login.isFinishing)
    }

    @Test
    fun j8_visitorReachesMainAndIsAskedToLogInOnMine() {
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_login_visitor)
        val main = app.followStarted() as MainActivity
        // Visitor entry stores this flag; tapping Mine then shows the login question and the pager
        // stays on item 0 instead of switching tabs.
        assertTrue(getMmkv().decodeBool("is_visitor", false))
        app.click(main, R.id.rb_mine)
        assertTrue(app.texts(main).contains("登录后即可使用全部功能，是否前往登录？"))
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vp_main).currentItem)
        app.click(main, BaseR.id.tv_dialog_sure)
        // Confirming the question starts the login screen.
        assertEquals(LoginActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun j9_registerSetAPasswordThenLogInWithIt() {
        val phone = "13700009001"
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_to_register)
        val register = app.followStarted() as RegisterActivity
        type(register, R.id.et_phone, phone)
        type(register, R.id.et_img_code, app.backend.lastImageCode(phone)!!)
        app.click(register, R.id.tv_get_phone_code)
        type(register, R.id.et_phone_code, app.backend.lastSmsCode(phone)!!)
        agree(register)
        app.click(register, R.id.rtv_next)
        val setPassword = app.followStarted() as SetPasswordActivity
        // The new account's id is read from its label by removing the prefix, and used below to
        // log in.
        val account = setPassword.findViewById<TextView>(R.id.tv_id_account).text.removePrefix("账号id: ").toString()
        type(setPassword, R.id.et_id_password, "newpass88")
        app.click(setPassword, R.id.rtv_confirm)
        // Passes the password screen's result back to the register screen, which must then start
        // MainActivity.
        app.returnResult(register, setPassword)
        assertEquals(MainActivity::class.java.name, nextStartedClass())

        val again = app.launch(LoginActivity::class.java)
        agree(again)
        type(again, R.id.et_id, account)
        type(again, R.id.et_id_password, "newpass88")
        app.click(again, R.id.rtv_login)
        // A new account's name is the prefix followed by the last four digits of the phone, so
        // 13700009001 gives the prefix plus "9001".
        assertMineShows("学员" + phone.takeLast(4))
    }

    @Test
    fun j10_forgotPasswordSetsANewOne() {
        val phone = "13700009002"
        // Creates the account without the UI: ask for an image code, use it to ask for an SMS
        // code, then log in with type 1 and the SMS code as password.
        runBlocking {
            // An account made by an SMS login, as a new phone gets.
            val service = RetrofitClient.newService
            service.getImgCode(mapOf("tel" to phone, "type" to 1))
            service.getLoginCode(mapOf("tel" to phone, "validate" to app.backend.lastImageCode(phone)))
            service.login(mapOf("account" to phone, "password" to app.backend.lastSmsCode(phone), "type" to 1))
        }
        val login = app.launch(LoginActivity::class.java)
        app.click(login, R.id.tv_forgot_password)
        val forgot = app.followStarted() as ForgotPasswordActivity
        type(forgot, R.id.et_phone, phone)
        app.click(forgot, R.id.tv_get_code)
        type(forgot, R.id.et_code, app.backend.lastSmsCode(phone)!!)
        type(forgot, R.id.et_id_password, "forgot2024")
        app.click(forgot, R.id.rtv_complete)
        assertTrue(app.texts(forgot).contains("密码已修改，请输入新密码重新登录"))
        app.click(forgot, BaseR.id.tv_dialog_sure)
        assertTrue(forgot.isFinishing)
        // Logs in through the service with type 2 and the new password; a non-null data field
        // means the server accepted it.
        val relogin = runBlocking {
            RetrofitClient.newService.login(mapOf("account" to phone, "password" to "forgot2024", "type" to 2))
        }
        assertNotNull(relogin.data)
    }

    @Test
    fun j12_endedSessionReturnsToLoginAndMaintenanceStopsTheApp() {
        app.signIn()
        // Replaces the stored token with one the backend does not know, so the next authenticated
        // call is refused.
        getMmkv().encode("token", "ended-session")
        val main = app.launch(MainActivity::class.java)
        // The server no longer knows the token: the Mine tab's user info answers -8, which logs out.
        app.click(main, R.id.rb_mine)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // The logout waits 200 ms (ClearLoginInfoAction) on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        app.settle(500)
        assertEquals(LoginActivity::class.java.name, nextStartedClass())
        // One login screen, however many calls were refused.
        assertNull(nextStartedClass())
        // The default here is true, so a missing key also fails the check; logout must have stored
        // false.
        assertFalse(getMmkv().decodeBool("is_login_success", true))

        // Maintenance mode is switched off again in finally, so a failing assertion does not leave
        // the backend refusing.
        app.backend.setMaintenance(true)
        try {
            val login = app.launch(LoginActivity::class.java)
            assertTrue(app.texts(login).contains("系统维护"))
            app.click(login, BaseR.id.tv_dialog_sure)
            assertTrue(login.isFinishing)
        } finally {
            app.backend.setMaintenance(false)
        }
    }
}
