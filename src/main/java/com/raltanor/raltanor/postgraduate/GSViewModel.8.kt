package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMyTestItemData
import com.raltanor.libs_base.net.GSMyTestListData
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.GSNoteListData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the note and test LiveData and launches the matching repository requests on the IO dispatcher.
class GSViewModel : CommonViewModel() {

    private val repository = GSRepository()

    val gsMyNoteListLiveData = SingleLiveEvent<BaseModel<GSNoteListData>>()
    val gsSaveNoteLiveData = SingleLiveEvent<BaseModel<GSNoteItemData>>()
    val gsDeleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsMyTestListLiveData = SingleLiveEvent<BaseModel<GSMyTestListData>>()
    val gsMyTestDetailsLiveData = SingleLiveEvent<BaseModel<GSMyTestItemData>>()
    /**
     * Shares its payload type with gsCourseTaskAnswerSheetsLiveData but is kept separate, so
     * observers of one request never receive the other's result.
     */
    val gsMyTestDetailsAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val gsCourseTaskAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val gsMyTestNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()

    /**
     * Every call starts its own coroutine and repeated calls are not deduplicated, so two quick
     * calls can deliver their results in either order.
     */
    fun getGSMyNoteList(parameter: Map<String, Any?>) {
        // viewModelScope cancels this request when the ViewModel is cleared. The repository runs
        // on the IO dispatcher, so it has to post its result to the LiveData; setting the value
        // directly from this thread would fail.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyNoteList(gsMyNoteListLiveData, parameter)
        }
    }

    fun saveGSMyNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveGSMyNote(gsSaveNoteLiveData, parameter)
        }
    }

    fun deleteGSNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteGSNote(gsDeleteNoteLiveData, parameter)
        }
    }

    fun getMyTestList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyTestList(gsMyTestListLiveData, parameter)
        }
    }

    fun getMyTestDetailsList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyTestDetailsList(gsMyTestDetailsLiveData, parameter)
        }
    }

    fun getMyTestDetailsAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyTestDetailsAnswerSheets(gsMyTestDetailsAnswerSheetsLiveData, parameter)
        }
    }

    fun getCourseTaskAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseTaskAnswerSheets(gsCourseTaskAnswerSheetsLiveData, parameter)
        }
    }

    fun getGSMyTestNumber(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyTestNumber(gsMyTestNumberLiveData, parameter)
        }
    }
}
