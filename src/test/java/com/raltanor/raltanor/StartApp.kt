package com.raltanor.raltanor

import android.app.Activity
import com.raltanor.raltanor.splash.GuideActivity
import com.raltanor.raltanor.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): runs the app from its launcher under
 * Robolectric against the backend stand-in, through the program's own flow: the consent dialog
 * (agree), the guide slides (skip), the login screen (visitor login), then MainActivity and its
 * tabs. It prints the texts of each screen and writes target/start/<step>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start"))

    @Test
    fun start() {
        val app = AppDriver().start()
        try {
            val splash = app.launch(SplashActivity::class.java)
            show(app, splash, "1-consent")
            app.click(splash, com.raltanor.libs_base.R.id.tv_dialog_sure)
            var screen: Activity = app.followStarted() ?: splash
            if (screen is GuideActivity) {
                show(app, screen, "2-guide")
                app.click(screen, R.id.rtv_guide_skip)
                app.returnResult(splash, screen)
                screen = app.followStarted() ?: screen
            }
            show(app, screen, "3-login")
            app.click(screen, R.id.tv_login_visitor)
            app.settle(3000)
            val main = app.followStarted() ?: screen
            app.settle(3000)
            show(app, main, "4-main")
            if (main is MainActivity) {
                for ((step, id) in listOf("5-community" to R.id.rb_community, "6-study" to R.id.rb_study,
                        "7-commonweal" to R.id.rb_commonweal, "8-mine" to R.id.rb_mine)) {
                    app.click(main, id)
                    app.settle(2000)
                    show(app, main, step)
                }
            }
        } finally {
            app.stop()
        }
    }

    private fun show(app: AppDriver, activity: Activity, step: String) {
        println("== ${activity.javaClass.simpleName} ($step) ==")
        app.texts(activity).forEach { println("  $it") }
        app.screenshot(activity, File(out, "$step.png"))
    }
}
