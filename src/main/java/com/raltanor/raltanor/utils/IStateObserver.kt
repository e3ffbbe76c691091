/*
 * Observes BaseModel results and routes them by dataState: loading calls onStart, success calls
 * onSuccess then onCompletion, and failed or error calls onCompletion then onError. The loading
 * indicator is shown and hidden only when showLoading is true. Errors other than
 * DataResultException are logged to UMCrash before onError turns them into a logout, a maintenance
 * screen or a toast, and subclasses normally override only onSuccess.
 */
package com.raltanor.raltanor.utils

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

abstract class IStateObserver<T>(private val activity: BaseActivity<*, *>, private val showLoading: Boolean = true): Observer<BaseModel<T>> {
	override fun onChanged(t: BaseModel<T>) {
		when (t.dataState) {
			DataState.STATE_LOADING -> {
				onStart()
			}
			DataState.STATE_SUCCESS -> {
				onSuccess(t)
				onCompletion()
			}
			// The indicator is hidden first, so it closes even when the model carries no error and
			// onError is never called.
			DataState.STATE_FAILED, DataState.STATE_ERROR -> {
				onCompletion()
				t.error?.let {
					if (it !is DataResultException) {
						UMCrash.generateCustomLog(it, "接口异常")
					}
					onError(it)
				}
			}
			else -> {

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

	open fun onSuccess(data: BaseModel<T>?) {

	}

	/**
	 * The listed DataResultException codes log out or open maintenance, and its message is then
	 * long-toasted whatever the code; other throwables get a fixed toast by type, or their own
	 * message.
	 */
	open fun onError(e: Throwable?) {
		e?.let {
			if (it is DataResultException) {
				when (it.code) {
					-8, 403 -> {
						CommonAction.toLogout(activity)
					}
					-4, -3 -> {
						CommonAction.toLogout(activity)
					}
					40005 -> {
						CommonAction.serverMaintenance(activity)
					}
				}
				it.msg?.let { msg ->
					longToast(activity, msg)
				}
			} else if (it is HttpException) {
				when (it.code()) {
					400 -> {
						toast(activity, "数据异常,请稍后再试")
					}
					504 -> {
						toast(activity, "无法连接服务器,请检查网络设置")
					}
					else -> {
						toast(activity, "服务器异常,请稍后再试")
					}
				}
			} else if (it is UnknownHostException) {
				toast(activity, "无法连接服务器,请稍后再试")
			} else if (it is TimeoutException || it is TimeoutCancellationException) {
				toast(activity, "连接服务器超时,请稍后再试")
			} else if (it is ConnectException) {
				toast(activity, "连接服务器失败,请稍后再试")
			} else if (it is JsonSyntaxException) {
				toast(activity, "数据异常,请稍后再试")
			} else {
				it.message?.let { message ->
					toast(activity, message)
				}
			}
		}
	}
}
