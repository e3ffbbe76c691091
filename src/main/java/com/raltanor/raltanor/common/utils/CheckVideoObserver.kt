/*
 * Sends video-check progress to the caller. Once the submit response has code 200, it polls for
 * the check result in the view model's scope. The loop runs while the shared status ref equals 1,
 * and CheckVideoResultObserver writes the status into such a ref. A submit error only calls back
 * with false.
 */
package com.raltanor.raltanor.common.utils

import androidx.lifecycle.viewModelScope

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckVideoData
import com.raltanor.libs_base.utils.Callback

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckVideoObserver(
    activity: BaseActivity<*, *>,
    private val viewModel: BaseViewModel,
    private val status: Ref.IntRef,
    private val callback: Callback<Any>
) : IStateObserver<CheckVideoData>(activity, false) {

    override fun onSuccess(data: BaseModel<CheckVideoData>?) {
        super.onSuccess(data)
        // A success whose code is not 200 neither polls nor calls the callback.
        data?.let { model ->
            if (model.code == 200) {
                // The view model must be a CommonViewModel or the cast throws. If status is not 1
                // at launch, no result is ever requested. Missing ids are sent as empty strings.
                viewModel.viewModelScope.launch {
                    // Poll the check result every 2 seconds while the status stays 1
                    while (status.element == 1) {
                        (viewModel as CommonViewModel).getCheckVideoResult(
                            mapOf(
                                "task_id" to (model.data?.task_id ?: ""),
                                "data_id" to (model.data?.data_id ?: "")
                            )
                        )
                        // The delay suspends rather than blocks, and status is re-read before each
                        // new request.
                        delay(2000)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        callback.call(false)
    }
}
