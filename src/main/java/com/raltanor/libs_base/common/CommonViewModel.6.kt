package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.NoteListData
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so other view models can extend it. Each instance holds one repository and one live data
 * per request type.
 */
open class CommonViewModel : BaseViewModel() {

    private val repository = CommonRepository()

    private val noteListByCurriculumLiveData = SingleLiveEvent<BaseModel<NoteListData>>()

    private val noteListByMaterialLiveData = SingleLiveEvent<BaseModel<NoteListData>>()

    private val editNoteLiveData = SingleLiveEvent<BaseModel<NoteItemData>>()

    private val deleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()

    private val adListLiveData = SingleLiveEvent<BaseModel<List<AdItemData>>>()

    private val collectQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()

    private val addCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()

    private val deleteCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()


    fun getNoteListByCurriculum(parameter: Map<String, Any>) {
        // Runs on Dispatchers.IO inside viewModelScope, so the request is cancelled when this view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter map goes to the repository unchanged, with no checks here. Repeated
            // calls are not queued: each one launches its own coroutine with the same live data,
            // so results can arrive in any order.
            repository.getNoteListByCurriculum(getNoteListByCurriculumLiveData(), parameter)
        }
    }

    fun getNoteListByMaterial(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getNoteListByMaterial(getNoteListByMaterialLiveData(), parameter)
        }
    }

    fun editNote(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editNote(getEditNoteLiveData(), parameter)
        }
    }

    fun deleteNote(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteNote(getDeleteNoteLiveData(), parameter)
        }
    }

    fun getAdList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAdList(getAdListLiveData(), parameter)
        }
    }

    fun getCollectQuestions(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCollectQuestions(getCollectQuestionsLiveData(), parameter)
        }
    }

    fun addCollectQuestion(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCollectQuestion(getAddCollectQuestionLiveData(), parameter)
        }
    }

    fun deleteCollectQuestion(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCollectQuestion(getDeleteCollectQuestionLiveData(), parameter)
        }
    }


}
