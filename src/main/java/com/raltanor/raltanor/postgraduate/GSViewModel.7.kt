package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChangeData
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so unfinished calls are cancelled when this ViewModel is
 * cleared. Results come back through the matching live data field rather than a return value.
 */
class GSViewModel : CommonViewModel() {

    private val repository = GSRepository()

    val gsWrongExerciseHistoryLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()

    val gsWrongExerciseDetailsIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()

    /**
     * History ids and history items have their own fields, so their observers never receive the
     * non-history results.
     */
    val gsWrongExerciseDetailsHistoryIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()

    val gsWrongExerciseDetailsItemsLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()

    val gsWrongExerciseDetailsHistoryItemsLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()

    val gsWrongExerciseSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()

    val gsMyCourseListLiveData = SingleLiveEvent<BaseModel<GSCourseChangeData>>()

    fun getGSWrongExerciseHistoryList(parameter: Map<String, Any>) {
        // Runs on the IO dispatcher, so the repository gets the live data from a background
        // thread. Repeated calls are neither deduplicated nor cancelled, so responses may arrive
        // out of order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseHistoryList(gsWrongExerciseHistoryLiveData, parameter)
        }
    }

    fun getGSWrongExerciseDetailsIds(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseDetailsIds(gsWrongExerciseDetailsIdsLiveData, parameter)
        }
    }

    fun getGSWrongExerciseHistoryDetailsIds(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseHistoryDetailsIds(gsWrongExerciseDetailsHistoryIdsLiveData, parameter)
        }
    }

    fun getGSWrongExerciseDetailsItem(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseDetailsItem(gsWrongExerciseDetailsItemsLiveData, parameter)
        }
    }

    fun getGSWrongExerciseHistoryDetailsItem(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseHistoryDetailsItem(gsWrongExerciseDetailsHistoryItemsLiveData, parameter)
        }
    }

    /**
     * The parameter map is handed to the repository unchanged.
     */
    fun gSWrongExerciseSubmit(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.gSWrongExerciseSubmit(gsWrongExerciseSubmitLiveData, parameter)
        }
    }

    fun getGSMyCourseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyCourseList(gsMyCourseListLiveData, parameter)
        }
    }
}
