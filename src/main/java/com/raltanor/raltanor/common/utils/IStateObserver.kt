/*
 * Turns each BaseModel emitted to a LiveData observer into callbacks. Loading calls onStart.
 * Failure or error calls onCompletion and then onError. Success calls onSuccess and then
 * onCompletion. onStart and onCompletion show and hide the activity's loading indicator only when
 * showLoading is true. The default onError maps exception types to toasts and some business codes
 * to logout or maintenance handling.
 */
package com.raltanor.raltanor.common.utils

import androidx.lifecycle.Observer
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DataState
import com.raltanor.libs_base.net.gsonConverter.DataResultException
import com.raltanor.libs_base.utils.longToast
import com.raltanor.libs_base.utils.toast
import com.google.gson.JsonSyntaxException
import com.umeng.umcrash.UMCrash
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException

abstract class IStateObserver<T>(
    private val activity: BaseActivity<*, *>,
    private val showLoading: Boolean = true
) : Observer<BaseModel<T>> {
    override fun onChanged(t: BaseModel<T>) {
        when (t.dataState) {
            DataState.STATE_LOADING -> {
                onStart()
            }
            // A failure whose error is null still hides loading but skips both the crash log and
            // onError.
            DataState.STATE_FAILED, DataState.STATE_ERROR -> {
                onCompletion()
                t.error?.let {
                    // Report unexpected errors; business errors are not logged
                    if (it !is DataResultException) {
                        UMCrash.generateCustomLog(it, "接口异常")
                    }
                    onError(it)
                }
            }
            DataState.STATE_SUCCESS -> {
                // onSuccess runs while loading is still shown, whereas on failure loading is
                // hidden before onError runs.
                onSuccess(t)
                onCompletion()
            }
            else -> {}
        }
    }

    open fun onSuccess(data: BaseModel<T>?) {}

    open fun onError(e: Throwable?) {
        if (e != null) {
            when (e) {
                is DataResultException -> {
                    // These codes trigger their action and then still go on to show the
                    // exception's msg, if it has one.
                    when (e.code) {
                        -8, 403 -> CommonAction.toLogout(activity)
                        -4, -3 -> CommonAction.toLogout(activity)
                        40005 -> CommonAction.serverMaintenance(activity)
                        else -> {}
                    }
                    e.msg?.let {
                        longToast(activity, it)
                    }
                }
                is HttpException -> {
                    // Example: an HTTP 500 matches neither 504 nor 400, so the generic server
                    // toast is shown.
                    when (e.code()) {
                        504 -> toast(activity, "无法连接服务器,请检查网络设置")
                        400 -> toast(activity, "数据异常,请稍后再试")
                        else -> toast(activity, "服务器异常,请稍后再试")
                    }
                }
                is UnknownHostException -> {
                    toast(activity, "无法连接服务器,请稍后再试")
                }
                is TimeoutException,is TimeoutCancellationException -> {
                    toast(activity, "连接服务器超时,请稍后再试")
                }
                is ConnectException -> toast(activity, "连接服务器失败,请稍后再试")
                is JsonSyntaxException -> {
                    toast(activity, "数据异常,请稍后再试")
                }
                else -> {
                    // Any other exception shows its raw message, and one with a null message shows
                    // nothing.
                    e.message?.let { toast(activity, it) }
                }
            }
        }
    }

    open fun onStart() {
        if (showLoading) {
            activity.showLoading()
        }
    }

    open fun onCompletion() {
        if (showLoading) {
            activity.hideLoading()
        }
    }
}
