/*
 * Shows statistics for one section of a question bank and opens the practice screens for it.
 * initData reads the section and bank ids from the launching intent and requests the details from
 * GSViewModel. On success it stores them in detailsData and fills three counters through setData.
 * initView registers this activity as click listener on five views, and onClick forwards the ids
 * to whichever screen was tapped.
 */
package com.raltanor.raltanor.postgraduate.questionBank

import android.content.Intent
import android.view.View

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsquestionBankDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.collect.GSCourseCollectActivity
import com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.GSChapterExerciseActivity
import com.raltanor.raltanor.postgraduate.questionBank.mockTest.GSMockTestActivity
import com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.GSSmartAssembleVolumesActivity
import com.raltanor.raltanor.postgraduate.wrongExercise.GSWrongExerciseActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionBankDetailsData

class GSQuestionBankDetailsActivity : BaseActivity<GSViewModel, ActivityGsquestionBankDetailsBinding>(), View.OnClickListener {
    private var sectionId: Long = 0L
    private var bankId: Long = 0L
    public var detailsData: GSQuestionBankDetailsData? = null

    override fun getViewBinding(): ActivityGsquestionBankDetailsBinding {
        return ActivityGsquestionBankDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Both ids fall back to 0 when the extra is absent; bankId is only passed on to later
        // screens and is not part of the request below.
        bankId = intent?.getLongExtra("gs_section_bank_id", 0) ?: 0L
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0L
        viewModel.getQuestionBankDetails(mapOf("section_id" to sectionId))

        viewModel.questionBankDetailsDataLiveData.observe(this, object : IStateObserver<GSQuestionBankDetailsData>(this) {

            override fun onSuccess(data: BaseModel<GSQuestionBankDetailsData>?) {
                super.onSuccess(data)
                detailsData = data?.data
                // setData reads detailsData, so it must be assigned first.
                setData()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, intent?.getStringExtra("title") ?: "课程")
        binding.tvWrongExercises.setOnClickListener(this)
        binding.tvCollect.setOnClickListener(this)
        binding.rtvToExercise.setOnClickListener(this)
        binding.rtvToMockTest.setOnClickListener(this)
        binding.rtvToSmartAssembleVolumes.setOnClickListener(this)
    }

    fun setData() {
        // Every field is read through safe calls, so a null detailsData yields text from nullable
        // toString instead of an exception.
        binding.tvTotalTest.text = detailsData?.total_num.toString()
        binding.tvCurrentTest.text = detailsData?.right_percent
        // Shows study_time divided by 60; a null study_time skips the division.
        binding.tvTimeTest.text = (detailsData?.study_time?.div(60)).toString()
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    /**
     * Compares the clicked view by identity against the five views registered in initView; chapter
     * practice and smart assembly get both ids, mock test gets only the section id, and the
     * wrong-exercise and collect screens get no extras.
     */
    override fun onClick(v: View) {
        if (v == binding.tvWrongExercises) {
            startActivity(Intent(this, GSWrongExerciseActivity::class.java))
        } else if (v == binding.tvCollect) {
            startActivity(Intent(this, GSCourseCollectActivity::class.java))
        } else if (v == binding.rtvToExercise) { //章节练习
            startActivity(Intent(this, GSChapterExerciseActivity::class.java).also {
                it.putExtra("gs_section_id", sectionId)
                it.putExtra("gs_section_bank_id", bankId)
            })
        } else if (v == binding.rtvToMockTest) { //模拟考试
            startActivity(Intent(this, GSMockTestActivity::class.java).also {
                it.putExtra("gs_section_id", sectionId)
            })
        } else if (v == binding.rtvToSmartAssembleVolumes) { //智能组卷
            startActivity(Intent(this, GSSmartAssembleVolumesActivity::class.java).also {
                it.putExtra("gs_section_id", sectionId)
                it.putExtra("gs_section_bank_id", bankId)
            })
        }
    }
}
