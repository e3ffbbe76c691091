/*
 * Top-level Android helpers covering several jobs: debouncing clicks, formatting dates and
 * epoch-timestamp strings, showing and hiding the soft keyboard, styling TabLayout tabs, exposing
 * named MMKV stores and animating counters on a TextView. The debounce keeps its state only in
 * each view's tag under R.id.invalid_click. The MMKV vals are top-level, so they are created when
 * the first member of this file is used, and MMKV must already be initialized by then. The
 * extension and @JvmName functions at the end only forward to the plain functions.
 */
package com.raltanor.libs_base.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * 判断点击是否是无效
 *
 * @param v            控件
 * @param defaultTime  默认时间间隔
 * @return true 为无效
 */
fun isInvalidClick(v: View?, defaultTime: Long = 500L): Boolean {
    // A null view is always reported as invalid, so callers ignore the click.
    v ?: return true
    val currentTime = System.currentTimeMillis()
    // The tag holds the time of the last accepted click; the safe cast yields null on the first
    // click or when the tag holds a non-Long value.
    val lastTime: Long? = v.getTag(R.id.invalid_click) as? Long
    lastTime?.let {
        val diffTime = currentTime - it
        val isInvalid = diffTime < defaultTime
        // Only accepted clicks refresh the stamp. For example, a click accepted at 1000 ms makes a
        // tap at 1300 ms invalid (300 < 500), and a tap at 1600 ms valid (600 ≥ 500).
        if (!isInvalid) v.setTag(R.id.invalid_click, currentTime)
        return isInvalid
    }
    // This is the first click seen on this view, so it is recorded and accepted.
    v.setTag(R.id.invalid_click, currentTime)
    return false
}


// 当前日期时间
fun formatCurrentDateComplete(): String {
    // Uses the default locale and time zone, and a new formatter on every call.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = Date()
    return simpleDateFormat.format(date)
}

// 当前日期
fun formatCurrentDate(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = Date()
    return simpleDateFormat.format(date)
}


// 当前年月
fun formatCurrentDateYearMonth(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
    val date = Date()
    return simpleDateFormat.format(date)
}

// 将日期时间字符串（yyyy-MM-dd HH:mm:ss）转为毫秒时间戳
fun dataToStamp(s: String): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Input that does not match the pattern makes parse throw ParseException out of this function,
    // since nothing here catches it.
    val date: Date? = simpleDateFormat.parse(s)
    return (date?.time ?: 0L).toString()
}

// 当前年份
fun formatCurrentDateYear(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy")
    val date = Date()
    return simpleDateFormat.format(date)
}

// 将时间戳字符串转为时间（yyyy/MM）
fun String.toYearAndMonth(): String {
    var str = this
    // A 10-digit string is treated as seconds and padded to milliseconds, so "1700000000" becomes
    // "1700000000000"; other lengths are read as milliseconds as given.
    if (str.length == 10) {
        str += "000"
    }
    val simpleDateFormat = SimpleDateFormat("yyyy/MM")
    // A non-numeric string throws NumberFormatException here, because this function has no catch.
    val date = Date(str.toLong())
    return simpleDateFormat.format(date)
}

// 将时间戳字符串转为时间（yyyy-MM-dd HH:mm）
fun String.toDate(): String {
    // Pads seconds to milliseconds the same way; any parse failure is printed and an empty string
    // is returned.
    try {
        var str = this
        if (str.length == 10) {
            str += "000"
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(str.toLong())
        return simpleDateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

// 将时间戳字符串转为时间（yyyy.MM.dd）
fun String.toYearMonthDay(): String {
    // Only the output pattern differs from toDate; failures also yield an empty string.
    try {
        var str = this
        if (str.length == 10) {
            str += "000"
        }
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        val date = Date(str.toLong())
        return simpleDateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

// 将时间戳字符串转为时间（yyyy.MM.dd HH:mm:ss）
fun String.toYearMonthDayHour(): String {
    // Same padding and fallback as toDate, with seconds included in the output.
    try {
        var str = this
        if (str.length == 10) {
            str += "000"
        }
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        val date = Date(str.toLong())
        return simpleDateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

// 将时间戳字符串转为时间（HH:mm:ss）
fun String.toHour(): String {
    // Drops the date part; failures yield an empty string.
    try {
        var str = this
        if (str.length == 10) {
            str += "000"
        }
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        val date = Date(str.toLong())
        return simpleDateFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
//隐藏软键盘
fun hideSoftInput(view: View,context: Context) {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0x000002)
}

//开启软键盘
fun showSoftInput(view: View,context: Context){
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Disables long-press on the tab view and blanks its tooltip; tooltipText exists only from API 26,
 * hence the version check.
 */
fun clearTabViewTipText(tab: TabLayout.Tab) {
    tab.view.apply {
        isLongClickable = false
        // On older versions only the long-click flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tooltipText = ""
        }
    }
}

/**
 * Returns at once when the tab has no text. Otherwise, after 200 ms in the activity's
 * lifecycleScope, it replaces the text with a trimmed copy that is bold over its whole length. The
 * coroutine is cancelled if the activity is destroyed first.
 */
fun setTabTextBold(activity: BaseActivity<*, *>, tab: TabLayout.Tab){
    if (tab.text == null){
        return
    }
    activity.lifecycleScope.launch {
        delay(200)
        // The text is read after the delay, so a change made during the wait is what gets styled.
        val content = tab.text.toString().trim()
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tab.text = spannableString
    }
}

/**
 * Same flow as setTabTextBold but applies the normal style, replacing the bold span with a new
 * whole-text span.
 */
fun setTabTextNormal(activity: BaseActivity<*, *>, tab: TabLayout.Tab){
    if (tab.text == null){
        return
    }
    activity.lifecycleScope.launch {
        delay(200)
        val content = tab.text.toString().trim()
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tab.text = spannableString
    }
}


//隐藏执行的Activity的软键盘
fun hideSoftKeyboard(activity: Activity) {
    // 获取当前 Activity 的 Window
    val window = activity.window
    // 获取 InsetsControllerCompat
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // 隐藏软键盘
    insetsController.hide(WindowInsetsCompat.Type.ime())
}

//展示当前Activity的软键盘
fun showSoftKeyboard(activity:Activity) {
    // 获取当前 Activity 的 Window
    val window = activity.window
    // 获取 InsetsControllerCompat
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // 显示软键盘
    insetsController.show(WindowInsetsCompat.Type.ime())
}

// 提供快捷MMKV写 读 数据
val mmkv: MMKV = MMKV.defaultMMKV()
/**
 * Each ID names its own MMKV store, so keys in one store do not collide with the same keys in
 * another.
 */
val homeMmkv: MMKV = MMKV.mmkvWithID("home")
val studyMmkv: MMKV = MMKV.mmkvWithID("study")
val communityMmkv: MMKV = MMKV.mmkvWithID("community")
val mineMmkv: MMKV = MMKV.mmkvWithID("mine")
val liveMmkv: MMKV = MMKV.mmkvWithID("live")
val studyCacheMmkv: MMKV = MMKV.mmkvWithID("study_cache")

/**
 * Counts the TextView from start to end with deceleration, so early frames jump by larger steps
 * than later ones; start is called here and no handle is returned, so callers cannot cancel the
 * animation.
 */
fun doIntAnimator(view: TextView,start:Int,end:Int,duration:Long = 500L) {
    val animator = ValueAnimator.ofInt(start, end)
    animator.addUpdateListener {
        // animatedValue is an Int from ofInt, formatted with "%d" in the default locale.
        view.text = "%d".format(it.animatedValue)
    }

    animator.duration = duration // 动画时长
    animator.interpolator = DecelerateInterpolator() // 动画插值器，使动画更平滑
    animator.start()
}

// The function forms of the MMKV vals above; the JVM names differ from the vals' getters.
@JvmName("mmkvDefault")
fun getMmkv(): MMKV = mmkv
/**
 * These return the same instances as the vals; the JVM name avoids a clash with the vals'
 * generated getters.
 */
@JvmName("mmkvCommunity")
fun getCommunityMmkv(): MMKV = communityMmkv
@JvmName("mmkvHome")
fun getHomeMmkv(): MMKV = homeMmkv

// Extension forms of the functions above (other JVM names, since the JVM signatures match).
@JvmName("isInvalidClickExt")
fun View?.isInvalidClick(defaultTime: Long = 500L): Boolean = isInvalidClick(this, defaultTime)
@JvmName("hideSoftInputExt")
fun View.hideSoftInput(context: Context) = hideSoftInput(this, context)
@JvmName("showSoftInputExt")
fun View.showSoftInput(context: Context) = showSoftInput(this, context)
@JvmName("clearTabViewTipTextExt")
fun TabLayout.Tab.clearTabViewTipText() = clearTabViewTipText(this)
/**
 * The receiver activity supplies the lifecycleScope that runs the delayed restyle.
 */
@JvmName("setTabTextBoldExt")
fun BaseActivity<*, *>.setTabTextBold(tab: TabLayout.Tab) = setTabTextBold(this, tab)
@JvmName("setTabTextNormalExt")
fun BaseActivity<*, *>.setTabTextNormal(tab: TabLayout.Tab) = setTabTextNormal(this, tab)
@JvmName("hideSoftKeyboardExt")
fun Activity.hideSoftKeyboard() = hideSoftKeyboard(this)
@JvmName("dataToStampExt")
fun String.dataToStamp(): String = dataToStamp(this)
