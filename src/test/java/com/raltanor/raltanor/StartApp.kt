package com.raltanor.raltanor

import com.raltanor.raltanor.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): runs the app from its launcher under
 * Robolectric against the backend stand-in, through the program's own flow: the consent dialog
 * (agree), the guide slides, the login screen (visitor login), then MainActivity. It prints the
 * texts of each screen and writes target/start/<step>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = AppDriver().start()
        val out = File(System.getProperty("start.out", "target/start"))
        try {
            val splash = app.launch(SplashActivity::class.java)
            show(app, splash, "1-consent", out)
            app.latestDialog()?.findViewById<android.view.View>(com.raltanor.libs_base.R.id.tv_dialog_sure)?.performClick()
            app.settle()
            var screen = app.followStarted() ?: splash
            while (screen is com.raltanor.raltanor.splash.GuideActivity) {
                show(app, screen, "2-guide", out)
                screen.findViewById<android.view.View>(R.id.rtv_guide_skip).performClick()
                app.settle()
                org.robolectric.Shadows.shadowOf(splash).receiveResult(
                    org.robolectric.Shadows.shadowOf(splash).nextStartedActivityForResult.intent, 1, null
                )
                app.settle()
                screen = app.followStarted() ?: break
            }
            show(app, screen, "3-login", out)
            screen.findViewById<android.view.View>(R.id.tv_login_visitor)?.performClick()
            app.settle(3000)
            val main = app.followStarted() ?: screen
            app.settle(3000)
            show(app, main, "4-main", out)
        } finally {
            app.stop()
        }
    }

    private fun show(app: AppDriver, activity: android.app.Activity, step: String, out: File) {
        println("== ${activity.javaClass.simpleName} ($step) ==")
        app.texts(activity).forEach { println("  $it") }
        app.screenshot(activity, File(out, "$step.png"))
    }
}
