package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSCourseSmartChapterTypeData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSSmartHistoryData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GSViewModel : CommonViewModel() {
    /**
     * One repository per ViewModel. Results come back only through the event passed into each
     * call, and any return value is ignored here.
     */
    private val repository: GSRepository = GSRepository()
    
    // 智能组卷获取章节列表
    val smartAssembleChapterListLiveData = SingleLiveEvent<BaseModel<GSCourseChapterExerciseData>>()
    
    // 智能组卷获取类型
    val smartAssembleChapterTypeLiveData = SingleLiveEvent<BaseModel<GSCourseSmartChapterTypeData>>()
    
    // 智能组卷获取答题卡
    val smartAssembleAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    
    // 考研测试答题卡
    val mockTestAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    
    // 获取测试题
    val testQuestionsLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    
    // 考研题目提交
    val gsQuestionTestSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    
    // 考研整张答题卡提交
    val gsQuestionTestSubmitAllLiveData = SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    
    // GS 历史记录
    val gsSmartHistoryLiveData = SingleLiveEvent<BaseModel<GSSmartHistoryData>>()
    
    /**
     * 智能组卷获取章节列表
     */
    fun getSmartAssembleVolumesChapterList(parameter: Map<String, Any>) {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when this
        // ViewModel is cleared. Any update the repository makes to the event also happens off the
        // main thread. Every method below follows this pattern.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSmartAssembleVolumesChapterList(smartAssembleChapterListLiveData, parameter)
        }
    }
    
    /**
     * 智能组卷获取题型列表
     */
    fun getSmartAssembleVolumesChapterType(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSmartAssembleVolumesChapterType(smartAssembleChapterTypeLiveData, parameter)
        }
    }
    
    /**
     * 智能组卷获取答题卡
     */
    fun getSmartAssembleVolumesAnswerSheets(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSmartAssembleVolumesAnswerSheets(smartAssembleAnswerSheetsLiveData, parameter)
        }
    }
    
    /**
     * 获取考研测试答题卡
     */
    fun getMockTestAnswerSheets(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMockTestAnswerSheets(mockTestAnswerSheetsLiveData, parameter)
        }
    }
    
    /**
     * 获取测试题
     */
    fun getTestQuestions(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestQuestions(testQuestionsLiveData, parameter)
        }
    }
    
    /**
     * 考研题目提交
     */
    fun gSQuestionTestSubmit(parameter: Map<String, Any>) {
        // Each call starts its own coroutine and nothing deduplicates them. Two quick submits send
        // two requests, and their results reach gsQuestionTestSubmitLiveData in whatever order
        // they finish.
        viewModelScope.launch(Dispatchers.IO) {
            repository.gSQuestionTestSubmit(gsQuestionTestSubmitLiveData, parameter)
        }
    }
    
    /**
     * 考研整张答题卡提交
     */
    fun gSQuestionTestSubmitAll(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The whole-sheet submit shares no state with the single-question submit, so nothing
            // orders one after the other.
            repository.gSQuestionTestSubmitAll(gsQuestionTestSubmitAllLiveData, parameter)
        }
    }
    
    /**
     * GS 获取历史记录
     */
    fun getGSSmartHistory(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSSmartHistory(gsSmartHistoryLiveData, parameter)
        }
    }
}
