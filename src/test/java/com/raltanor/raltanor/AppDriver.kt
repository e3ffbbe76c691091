package com.raltanor.raltanor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.raltanor.libs_base.utils.getMmkv
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app the way a device would under Robolectric: the backend stand-in on 127.0.0.1, the
 * app pointed at it through cha_mi_url, each activity the app starts brought up from its intent.
 */
class AppDriver {
    companion object {
        /**
         * One stand-in per test JVM: RetrofitClient builds its client once per process, so the
         * address it was given first must stay valid. Its store is shared by the tests.
         */
        val backend: Backend by lazy { Backend().apply { start(0) } }
    }

    val backend get() = AppDriver.backend
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun start(): AppDriver {
        getMmkv().encode("cha_mi_url", backend.baseUrl())
        return this
    }

    /**
     * Logs a seed account in the way LoginActivity's observers do (login, saveLoginData, user info,
     * then what CommonAction.loginSuccess stores), without walking the login screen each time.
     */
    fun signIn(account: String = "10000001", password: String = "study2024"): com.raltanor.libs_base.net.UserInfo =
        kotlinx.coroutines.runBlocking {
            val service = com.raltanor.libs_base.net.RetrofitClient.newService
            val login = service.login(mapOf("account" to account, "password" to password, "type" to 2)).data!!
            com.raltanor.raltanor.login.saveLoginData(login, false)
            val user = service.getUserInfo(emptyMap()).data!!
            com.raltanor.raltanor.common.utils.CommonAction.saveUserInfo(user)
            getMmkv().encode("is_login_success", true)
            getMmkv().encode("show_personal_info_guide", false)
            getMmkv().encode("is_show_guide", false)
            user
        }

    fun stop() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        settle()
        return controller.get()
    }

    /** The next activity the app started, brought up from its intent; null when none was started. */
    fun followStarted(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Hands [finished]'s result back to [caller], which started it for a result. */
    fun returnResult(caller: Activity, finished: Activity) {
        val shadow = shadowOf(finished)
        shadowOf(caller).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent)
        settle()
    }

    /** Types [text] into the EditText [id] of [activity]. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        (latestDialog()?.findViewById<View>(id) ?: activity.findViewById(id))!!.performClick()
        settle()
    }

    /** Lets the main looper and the app's network threads run until nothing is left to do. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The topmost dialog still open. */
    fun latestDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Closes the popup ad that Main shows on start, as a person does, so the dialog under it is read. */
    fun closeAd() {
        latestDialog()?.findViewById<View>(com.raltanor.libs_base.R.id.iv_close)?.performClick()
        settle(300)
    }

    /** The texts a person sees: the shown TextViews of the activity and of an open dialog. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        latestDialog()?.window?.decorView?.let { walk(it) }
        return out
    }

    /** A small PNG in [activity]'s cache, as a picker hands back. */
    fun picture(activity: Activity, name: String): File = File(activity.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        latestDialog()?.window?.decorView?.let { dialogView ->
            val canvas = Canvas(bitmap)
            canvas.translate((width - dialogView.width) / 2f, (height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
