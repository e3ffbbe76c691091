package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyLiveListData
import com.raltanor.libs_base.net.CourseGoodsDetailsData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.CourseTagData
import com.raltanor.libs_base.net.StudyHomeMyData
import com.raltanor.libs_base.net.SubjectLibMajorData
import com.raltanor.libs_base.net.SubjectLibRegionAndLevelData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the study-related LiveData fields and the functions that load buy-live, course goods,
// subject library and study home data in the background through the repository.
class StudyViewModel : CommonViewModel() {

    /**
     * One repository serves every loader below; each loader passes it the matching LiveData field
     * and the caller's parameter map as given.
     */
    private val repository = StudyRepository()

    // 学习tab----------------------------------------------------------------------------------------
    val buyLiveLiveData = SingleLiveEvent<BaseModel<BuyLiveListData>>()
    val courseGoodsTagListLiveData = SingleLiveEvent<BaseModel<List<CourseTagData>>>()
    val courseGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    /**
     * Same type as courseGoodsListLiveData but a separate field, so getSubjectGoods and
     * getCourseGoodsByTagId results go to different observers.
     */
    val subjectGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    val subjectRegionAndLevelLiveData =
        SingleLiveEvent<BaseModel<SubjectLibRegionAndLevelData>>()
    val subjectMajorLiveData = SingleLiveEvent<BaseModel<List<SubjectLibMajorData>>>()
    val courseGoodsDetailsLiveData = SingleLiveEvent<BaseModel<CourseGoodsDetailsData>>()
    val homeStudyMyDataLiveData =
        SingleLiveEvent<BaseModel<StudyHomeMyData>>()

    //买课的商品列表
    fun getBuyLiveList(parameter: Map<String, Any>) {
        // Runs on the IO dispatcher, off the main thread, and viewModelScope cancels it when this
        // ViewModel is cleared. Every call starts its own coroutine and nothing cancels an earlier
        // one, so two quick calls may finish in either order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyLiveList(buyLiveLiveData, parameter)
        }
    }

    //根据科目获取到课程标签列表
    fun getCourseGoodsTag(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsTag(courseGoodsTagListLiveData, parameter)
        }
    }

    //获取课程标签对应的商品列表
    fun getCourseGoodsByTagId(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsByTagId(courseGoodsListLiveData, parameter)
        }
    }

    //商品库里的直播 / 录播
    fun getSubjectGoods(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectGoods(subjectGoodsListLiveData, parameter)
        }
    }

    //科目库的地区和地区下层次
    fun getSubjectLibAreaLevel(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectLibAreaLevel(subjectRegionAndLevelLiveData, parameter)
        }
    }

    //科目库的专业大类
    fun getSubjectLibMajor(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectLibMajor(subjectMajorLiveData, parameter)
        }
    }

    //学习里的我的
    fun getHomeStudyData(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyData(homeStudyMyDataLiveData, parameter)
        }
    }

    //商品详情
    fun getCourseGoodsDetailsData(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsDetailsData(courseGoodsDetailsLiveData, parameter)
        }
    }
}
