/*
 * Wraps Toast so that the same text is not shown again within three seconds of the previous
 * request. All Context variants, short and long alike, share one last-content and last-time pair.
 * The View and Fragment variants only pick a Context and delegate. Any exception raised while
 * building or showing a toast is printed and swallowed.
 */
package com.raltanor.libs_base.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.raltanor.libs_base.base.BaseApplication

/**
 * Context.toast扩展方法
 * 可以防止多次弹窗/Toast
 */

private var lastToastContent = ""
/**
 * Updated on every call that gets past makeText, whether or not the toast was shown, so repeated
 * calls keep suppressing each other: the same text at 0 ms shows, at 2000 ms is skipped, and at
 * 4000 ms is still skipped because only 2000 ms have passed since the last call.
 */
private var lastToastTime = 0L
fun Context.toast(@StringRes resId: Int) {
    try {
        // The toast is built before the check, so an unknown resId throws here and leaves the
        // stored content and time unchanged.
        val currentToast = Toast.makeText(this, resId, Toast.LENGTH_SHORT)
        if (this.resources.getText(resId) != lastToastContent) {
            currentToast.show()
        } else if (System.currentTimeMillis() - lastToastTime > 3000) {
            currentToast.show()
        }

        lastToastContent = this.resources.getText(resId).toString()
        lastToastTime = System.currentTimeMillis()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun Context.toast(text: CharSequence) {
    try {
        val currentToast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        if (text != lastToastContent) {
            currentToast.show()
        } else if (System.currentTimeMillis() - lastToastTime > 3000) {
            currentToast.show()
        }
        lastToastContent = text.toString()
        lastToastTime = System.currentTimeMillis()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 使用Context.longToast防止多次显示Toast
 */
fun Context.longToast(@StringRes resId: Int) {
    try {
        val currentToast = Toast.makeText(this, resId, Toast.LENGTH_LONG)
        if (this.resources.getText(resId) != lastToastContent) {
            currentToast.show()
        } else if (System.currentTimeMillis() - lastToastTime > 3000) {
            currentToast.show()
        }

        lastToastContent = this.resources.getText(resId).toString()
        lastToastTime = System.currentTimeMillis()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun Context.longToast(text: CharSequence) {
    try {
        val currentToast = Toast.makeText(this, text, Toast.LENGTH_LONG)
        // Short and long toasts share the stored text, so a long toast just after a short one with
        // the same text is suppressed as well.
        if (text != lastToastContent) {
            currentToast.show()
        } else if (System.currentTimeMillis() - lastToastTime > 3000) {
            currentToast.show()
        }
        lastToastContent = text.toString()
        lastToastTime = System.currentTimeMillis()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * View variants use the view's own context and go through the same duplicate check.
 */
fun View.toast(@StringRes resId: Int) {
    this.context.toast(resId)
}
fun View.toast(text: CharSequence) {
    this.context.toast(text)
}
fun View.longToast(@StringRes resId: Int) {
    this.context.longToast(resId)
}
fun View.longToast(text: CharSequence) {
    this.context.longToast(text)
}

fun Fragment.toast(@StringRes resId: Int) {
    // A Fragment not attached to an activity falls back to BaseApplication.context, so the toast
    // can still be created.
    val context: Context = this.activity ?: BaseApplication.context
    context.toast(resId)
}
fun Fragment.toast(text: CharSequence) {
    val context: Context = this.activity ?: BaseApplication.context
    context.toast(text)
}
fun Fragment.longToast(@StringRes resId: Int) {
    val context: Context = this.activity ?: BaseApplication.context
    context.longToast(resId)
}
fun Fragment.longToast(text: CharSequence) {
    val context: Context = this.activity ?: BaseApplication.context
    context.longToast(text)
}

// Plain forms, toast(context, text) / longToast(context, text). A null context uses the
// application context; a null text shows nothing.
@JvmName("toastPlain")
fun toast(context: Context?, text: CharSequence?) {
    // A null text returns before the stored content and time are touched.
    text ?: return
    (context ?: BaseApplication.context).toast(text)
}
/**
 * Without a distinct JVM name, this function and the extension Context.longToast(CharSequence)
 * would both compile to a static longToast(Context, CharSequence) and clash.
 */
@JvmName("longToastPlain")
fun longToast(context: Context?, text: CharSequence?) {
    text ?: return
    (context ?: BaseApplication.context).longToast(text)
}
/**
 * The same JVM signature clash would arise with the View.toast(CharSequence) extension, hence the
 * separate name.
 */
@JvmName("toastPlainView")
fun toast(view: View, text: CharSequence?) = toast(view.context, text)
