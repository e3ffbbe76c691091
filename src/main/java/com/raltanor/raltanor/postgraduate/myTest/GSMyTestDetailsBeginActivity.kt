/*
 * Shows one exam's details and lets the user start it, review a submitted paper or play its result
 * videos. initData reads the exam id, requests the details and registers three observers. The
 * details reply fills the screen through setData, which also picks the confirm button's label and
 * state from the status. A tap on confirm then sends one of two requests, and each reply's
 * observer opens the answer screen.
 */
package com.raltanor.raltanor.postgraduate.myTest

import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsmyTestDetailsBeginBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMyTestItemData
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toYearMonthDayHour
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class GSMyTestDetailsBeginActivity : BaseActivity<GSViewModel,ActivityGsmyTestDetailsBeginBinding>() {

    //考试id
    var testId = 0L

    /**
     * Last loaded exam details. This stays null until the details request succeeds, and both click
     * handlers read it.
     */
    private var mData:GSMyTestItemData? = null

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding(): ActivityGsmyTestDetailsBeginBinding = ActivityGsmyTestDetailsBeginBinding.inflate(layoutInflater)

    override fun initData() {
        testId = intent.getLongExtra("gs_exam_id",0)
        // A missing extra gives the default 0, which counts as invalid. Returning here skips the
        // request and every observer.
        if (testId == 0L) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }

        getViewModel().getMyTestDetailsList(mapOf("exam_id" to testId))
        getViewModel().gsMyTestDetailsLiveData.observe(this,object :IStateObserver<GSMyTestItemData>(this) {
            override fun onSuccess(data: BaseModel<GSMyTestItemData>?) {
                data?.data?.let {
                    setData(it)
                }
            }
        })
        // Handles the reply to starting an exam. It opens the answer screen with false as the last
        // argument, posts the exam id on the gs_test_finish bus, then closes this screen.
        getViewModel().gsMyTestDetailsAnswerSheetsLiveData.observe(this,object :IStateObserver<GSCourseSmartAnswerSheetsData>(this@GSMyTestDetailsBeginActivity) {
            override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                data?.data?.let {
                    GSCommonAction.toTestDetails(this@GSMyTestDetailsBeginActivity,"test",it,it.answer_info.section_id,testId,false)
                    LiveEventBus.get<Long>("gs_test_finish").post(testId)
                    finish()
                }
            }
        })
        //答题界面跳转接口数据刷新
        getViewModel().gsAnswerSheetsLiveData.observe(this,object :IStateObserver<GSCourseSmartAnswerSheetsData>(this@GSMyTestDetailsBeginActivity) {
            // Handles the reply to reviewing a paper. It opens the answer screen with true as the
            // last argument and, unlike the start path, keeps this screen open.
            override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    GSCommonAction.toTestDetails(this@GSMyTestDetailsBeginActivity,"test",it,it.answer_info.section_id,testId,true)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar,"考试详情")

        binding.tvTestVideo.setOnClickListener {
            if (isInvalidClick(it)) { return@setOnClickListener }
            if (mData?.video?.isEmpty() == true) return@setOnClickListener
            // Each video entry becomes a VideoResize with its rate, type and url, in list order,
            // and the list goes to the player screen.
            val videoResizeList = ArrayList<VideoResize>()
            mData!!.video!!.forEachIndexed { index, _ ->
                videoResizeList.add(VideoResize(mData!!.video!![index].rate,mData!!.video!![index].type,mData!!.video!![index].url))
            }
            CommonAction.toVideoPlay(this,"视频解析",videoResizeList as List<VideoResize>)
        }
        binding.rtvConfirm.setOnClickListener {
            if (isInvalidClick(it)) return@setOnClickListener
            if (mData == null) return@setOnClickListener
            // Status 1 starts the exam; any other loaded status asks for the submitted paper.
            // Status 4 never gets here, because setData disables the button.
            if (mData!!.status == 1) {
                getAnswerSheets()//开始考试
            }else {//查看试卷
                getDetailsAnswerSheets()
            }
        }


    }

    fun setData(data: GSMyTestItemData) {
        this.mData = data
        GlideUtils.load(this, data.cover_image, binding.ivImg)
        binding.tvTitle.text = data.name
        binding.tvTestInfo.text = data.explain
        // With effective_type 1 the validity shows as a start~end range with hour precision; any
        // other value shows the long-term text.
        if (data.effective_type == 1) {
            binding.tvTestExpiration.text = "${data.effective_start.toString().toYearMonthDayHour()}~${data.effective_end.toString().toYearMonthDayHour()}"
        } else {
            binding.tvTestExpiration.text = "长期有效"
        }
        binding.tvTestPublishTime.text = data.created_time.toString().toYearMonthDay()//发布日期
        // Statuses other than 1 to 4 change neither the result block nor the button.
        when(data.status){
            1 ->{
                binding.llTestResult.visibility = View.GONE//已考试 考试结果,答题用时，提交时间，结果视频 隐藏
                binding.rtvConfirm.text = "开始考试"
            }
            // Statuses 2 and 3 show time used, submit date and score over total. The video button
            // appears only when at least one video exists.
            2,3 ->{
                binding.llTestResult.visibility = View.VISIBLE
                binding.tvTestUseTime.text = CommonAction.generateTime(data.answer_time)
                binding.tvTestSubmitTime.text = data.submit_time.toString().toYearMonthDay()
                binding.tvTestScore.text = data.score
                binding.tvTestTotalScore.text = data.total_score
                if (data.video.isNullOrEmpty()) {//没有视频隐藏
                    binding.tvTestVideo.visibility = View.GONE
                }else {//有视频显示
                    binding.tvTestVideo.visibility = View.VISIBLE
                }
                binding.rtvConfirm.text = "查看试卷详情"
            }
            4 ->{
                binding.llTestResult.visibility = View.GONE//已考试 考试结果,答题用时，提交时间，结果视频 隐藏
                binding.rtvConfirm.text = "已过期"
                // A disabled button gets no clicks, and the hint colors mark it as inactive.
                binding.rtvConfirm.run {
                    isEnabled = false
                    delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
                    setTextColor(getColor(R.color.textColorPrimaryHint))
                }
            }
        }
    }


    //开始考试
    private fun getAnswerSheets() {
        getViewModel().getMyTestDetailsAnswerSheets(mapOf("exam_id" to testId))
    }

    /**
     * Review sends the question_record_id from the loaded details along with the exam id, so it
     * relies on mData having been set.
     */
    private fun getDetailsAnswerSheets() {
        //查看详情
        getViewModel().getGSAnswerSheets(mapOf("question_record_id" to mData!!.question_record_id,"exam_id" to testId))
    }

}
