/*
 * Runs a suspend request that returns a BaseModel and reports its state to a LiveData. One
 * captured baseResp is shared by all stages. onStart posts it as loading, the flow body replaces
 * it with the result, and collect or catch posts the final state.
 */
package com.raltanor.libs_base.net

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout

open class BaseRepository {
    suspend fun <T> requestWithFlow(block: suspend () -> BaseModel<T>, stateLiveData: MutableLiveData<BaseModel<T>>){
        var baseResp : BaseModel<T> = BaseModel()
        flow {
            // The request runs on the IO dispatcher and is cut off after 60000 ms.
            baseResp = withTimeout(60000L){
                block()
            }
            baseResp.dataState = DataState.STATE_SUCCESS
            // Only codes 1 and 200 count as success, so code 500 is emitted but marked failed.
            if (baseResp.code != 1 && baseResp.code != 200){
                baseResp.dataState = DataState.STATE_FAILED
            }
            emit(baseResp)
        }.flowOn(Dispatchers.IO)
            .onStart {
                baseResp.dataState = DataState.STATE_LOADING
                stateLiveData.postValue(baseResp)
            }
            .catch {
                it.printStackTrace()
                baseResp.dataState = DataState.STATE_ERROR
                baseResp.error = it
                stateLiveData.postValue(baseResp)
            }.collect { stateLiveData.postValue(baseResp)}
    }
}
