/*
 * Configures the window's system bars through the AndroidX insets controller and reads their sizes
 * from the platform's named dimension resources. setFitsSystemWindows and hideSystemUI let content
 * draw behind the bars. hasNavigationBarShow relies on getNavigationBarHeight to decide whether
 * the gap between the real and usable display sizes is wide enough to be a navigation bar.
 */
package com.raltanor.libs_base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.raltanor.libs_base.R

object StatusBarUtils {
    fun setFitsSystemWindows(activity: Activity, isFits: Boolean, isBlackStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, isFits)
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.transparent)
        activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.transparent)
        // The divider color setter exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= 28)
            activity.window.navigationBarDividerColor = ContextCompat.getColor(activity, R.color.transparent)

        val decorView = activity.window.decorView
        val insets = WindowCompat.getInsetsController(activity.window, decorView)
        // True asks for dark status and navigation bar icons, false for light ones.
        insets.isAppearanceLightStatusBars = isBlackStatusBar
        insets.isAppearanceLightNavigationBars = isBlackStatusBar
    }

    /**
     * 获取状态栏的高度
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
    }

    /**
     * 获取虚拟导航栏的高度
     *
     * @return 虚拟按键的高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        var result = 0
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, and the height then stays 0.
        if (id > 0) {
            result = resources.getDimensionPixelSize(id)
        }
        return result
    }


    /**
     * 判断Activity是否展示虚拟按键
     *
     * @param activity Activity
     * @return 是否展示
     */
    fun hasNavigationBarShow(activity: Activity): Boolean {
        // 如果在多窗口模式下（Android 7.0 以后），视为不显示虚拟导航键
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode) {
            return false
        }
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        //获取当前屏幕的真实尺寸，包含状态栏和虚拟导航栏
        val size = DisplayMetrics()
        // Both sizes are read into the same DisplayMetrics, so the real size must be copied out
        // before getMetrics overwrites it.
        display.getRealMetrics(size)
        val realHeight = size.heightPixels
        val realWidth = size.widthPixels //真实总大小
        //不包含状态栏和虚拟导航栏的大小
        display.getMetrics(size)
        val showHeight = size.heightPixels
        // Example: real height 2400, usable height 2280 and bar height 120 give 120 >= 120, so
        // true; if the bar height resolves to 0, either difference is at least 0 and the result is
        // always true.
        val showWidth = size.widthPixels //可用宽高
        // 如果总的-可用的大于导航栏的高度说明可能显示虚拟按键
        //手机横屏虚拟按键在x(宽)方向，竖屏虚拟按键在Y(高)方向
        return realWidth - showWidth >= getNavigationBarHeight(activity) || realHeight - showHeight >= getNavigationBarHeight(activity)
    }

    fun hideSystemUI(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val decorView = activity.window.decorView
        val insets = WindowCompat.getInsetsController(activity.window, decorView)
        insets.hide(WindowInsetsCompat.Type.systemBars())
        // Bars hidden this way reappear briefly on a swipe from the screen edge and then hide
        // again on their own.
        insets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun showSystemUI(activity: Activity) {
        // Edge-to-edge stays on here too, so content keeps drawing under the restored bars.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val decorView = activity.window.decorView
        val insets = WindowCompat.getInsetsController(activity.window, decorView)
        insets.show(WindowInsetsCompat.Type.systemBars())
    }
}
