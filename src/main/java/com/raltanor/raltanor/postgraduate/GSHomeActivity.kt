/*
 * Shows the learning home screen for one postgraduate course and sends the user on to its related
 * screens. The course id comes from the intent, and every onResume asks GSViewModel for the home
 * data. The observer set up in initData passes each result to setData, which fills the
 * recent-study card, the count badges and up to three of today's live sessions. Clicks on the
 * tiles are ignored until the first successful load has stored detailsData. A failed load closes
 * the screen.
 */
package com.raltanor.raltanor.postgraduate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGshomeBinding
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.agreement.GSAgreementListActivity
import com.raltanor.raltanor.postgraduate.common.collect.GSCourseCollectActivity
import com.raltanor.raltanor.postgraduate.common.liveCourseTable.GSCourseLiveTableActivity
import com.raltanor.raltanor.postgraduate.myTest.GSMyTestListActivity
import com.raltanor.raltanor.postgraduate.myWork.GSMyWorkActivity
import com.raltanor.raltanor.postgraduate.questionBank.GSQuestionBankActivity
import com.raltanor.raltanor.postgraduate.wrongExercise.GSWrongExerciseActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsTodayLiveBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseHomeData
import com.raltanor.libs_base.net.GSCourseHomeTodayLiveData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toDate

/**
 * 研究生首页
 *
 * PostGraduate
 */
class GSHomeActivity : BaseActivity<GSViewModel, ActivityGshomeBinding>(), View.OnClickListener {

    /**
     * Read from the "gs_course_id" extra in initData and sent as "course_id". It stays 0 when the
     * extra is missing.
     */
    private var courseId = 0L

    /**
     * 课程信息数据
     */
    private var detailsData: GSCourseHomeData? = null

    /**
     * Created on first access, which is in initView when it is attached to the list.
     */
    private val todayLiveAdapter: GSTodayLiveAdapter by lazy {
        GSTodayLiveAdapter()
    }

    override fun getViewBinding(): ActivityGshomeBinding {
        return ActivityGshomeBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    /**
     * Registers the observer that receives every result requested by getData, including the
     * refresh on each resume.
     */
    override fun initData() {

        courseId = intent.getLongExtra("gs_course_id", 0L)

        viewModel.gsCourseHomeLiveData.observe(this, object : IStateObserver<GSCourseHomeData>(this, false) {
            // A null wrapper or a null payload is ignored, so whatever the screen already shows
            // stays in place.
            override fun onSuccess(data: BaseModel<GSCourseHomeData>?) {
                data?.let {
                    it.data?.let { it1 ->
                        setData(it1)
                    }
                }
            }

            // Closes the screen after the base handling, even when an earlier load had already
            // filled it.
            override fun onError(e: Throwable?) {
                // 错误信息
                super.onError(e)
                finish()
            }

            // Hides the indicator that getData shows before the first load.
            override fun onCompletion() {
                super.onCompletion()
                hideLoading()
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        setTop(binding.toolbar, "学习")
        binding.toolbar.toolbar.setBackgroundColor(getColor(R.color.transparent))
        // Must run after binding is ready. It is called again on configuration changes.
        setViewPaddingTop()
        binding.toolbar.toolbarSubtitleImage.visibility = View.GONE

        binding.rllToCourse.setOnClickListener(this)
        binding.rlNote.setOnClickListener(this)
        binding.rllMaterial.setOnClickListener(this)
        binding.rlCollect.setOnClickListener(this)
        binding.rlAgreement.setOnClickListener(this)
        binding.rlToQuestionBank.setOnClickListener(this)
        binding.rlWrongExercises.setOnClickListener(this)
        binding.rlToLiveTable.setOnClickListener(this)

        binding.rlExam.setOnClickListener(this)
        binding.rlWork.setOnClickListener(this)

        binding.rvTodayLive.layoutManager = LinearLayoutManager(this)
        binding.rvTodayLive.itemAnimator = DefaultItemAnimator()
        binding.rvTodayLive.adapter = todayLiveAdapter
        // Clicks rejected by isInvalidClick are dropped. The item's course and video ids are
        // passed with a fixed 1L, in the slot where onClick passes video_type.
        todayLiveAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            val item = todayLiveAdapter.data[position]
            GSCommonAction.toGSCourseDetails(this, item.course_id, 1L, item.video_id)

        }

    }


    /**
     * Runs from onResume, so returning to this screen reloads it. Loading is shown only while no
     * data has arrived yet, so later refreshes update the screen without it.
     */
    private fun getData() {

        if (detailsData == null) {
            showLoading(false)
        }

        val params = mapOf(
            "course_id" to courseId,
        )

        viewModel.getGSCourseHome(params)

    }


    @SuppressLint("SetTextI18n")
    fun setData(data: GSCourseHomeData) {

        // Storing the data first enables the click handlers, which return early while this is
        // null.
        detailsData = data

        setTodayLiveData(data.today_live_data)

        // A video_id of 0 means nothing has been studied yet. The card then shows the not-started
        // title. The video line is made INVISIBLE, so it still takes up its space.
        if (data.lately_study_data.video_id != 0L) {
            binding.tvStudyCourseName.text = data.lately_study_data.course_name
            binding.tvStudyCourseVideo.text = data.lately_study_data.video_name
            binding.tvStudyCourseVideo.visibility = View.VISIBLE
            binding.rtvToStudy.text = "继续学习"
        } else {
            binding.tvStudyCourseName.text = "未开始章节学习"
            binding.tvStudyCourseVideo.visibility = View.INVISIBLE
            binding.rtvToStudy.text = "开始学习"
        }

        // Each count is shown as plain number text. For example, a wrong_question_count of 4 shows
        // "4".
        binding.tvMaterialNum.text = data.course_material_count.toString()
        binding.tvQuestionBankNum.text = data.question_bank_count.toString()
        binding.tvExamNum.text = data.exam_count.toString()
        binding.tvWorkNum.text = data.task_count.toString()
        binding.tvWrongExercises.text = data.wrong_question_count.toString()
        binding.tvNoteNum.text = data.note_count.toString()
        binding.tvCollectNum.text = data.collection_count.toString()
        binding.tvAgreementNum.text = data.service_contract_count.toString()

        // The badge appears only for a positive count. INVISIBLE keeps the layout from shifting
        // when it hides.
        if (data.wrong_question_count > 0) {
            binding.rtvWrongExercisesTips.visibility = View.VISIBLE
        } else {
            binding.rtvWrongExercisesTips.visibility = View.INVISIBLE
        }

    }

    /**
     * An empty list swaps the list for the shared empty page. That page gets a transparent
     * background, zero icon margins and a 200dp square icon. Otherwise the empty page is hidden
     * and the list gets data.
     */
    private fun setTodayLiveData(list: List<GSCourseHomeTodayLiveData>) {
        if (list.isEmpty()) {
            binding.rvTodayLive.visibility = View.GONE

            binding.emptyPage.root.visibility = View.VISIBLE
            binding.emptyPage.root.setBackgroundColor(getColor(R.color.transparent))

            val layoutParams =
                binding.emptyPage.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = DensityUtil.dp2px(this, 0)
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 0)
            layoutParams.width = DensityUtil.dp2px(this, 200)
            layoutParams.height = DensityUtil.dp2px(this, 200)
            binding.emptyPage.tvEmptyTitle.text = "今日无直播"

        } else {
            binding.emptyPage.root.visibility = View.GONE
            binding.rvTodayLive.visibility = View.VISIBLE

            // Only the first three sessions are shown. For example, five sessions from the server
            // show items 0 to 2.
            todayLiveAdapter.setList(list.take(3))

        }
    }

    /**
     * Data is reloaded here and not in initData, so changes made on the screens opened from here
     * appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Re-applies the toolbar padding, because moving into or out of multi-window mode changes
     * whether the status bar sits above it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setViewPaddingTop()

    }

    private fun setViewPaddingTop() {
        // isInMultiWindowMode exists only from API 24. In that mode the toolbar gets no top inset.
        // Otherwise it is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar.toolbar.setPadding(
                0, StatusBarUtils.getStatusBarHeight(this), 0, 0
            )
        }
    }

    /**
     * The null check makes the non-null assertions below hold. Until setData runs, no tile opens
     * anything.
     */
    override fun onClick(v: View?) {

        if (detailsData == null) {
            return
        }

        if (v == binding.rlNote) {

            GSCommonAction.toGSNoteList(this)

        } else if (v == binding.rllToCourse) {

            // Opens the course and video from the recent-study data, with its video_type, as they
            // were at the last load.
            GSCommonAction.toGSCourseDetails(
                this,
                detailsData!!.lately_study_data.course_id,
                detailsData!!.lately_study_data.video_type,
                detailsData!!.lately_study_data.video_id
            )

        } else if (v == binding.rllMaterial) {

            GSCommonAction.toGSMaterialList(this)

        } else if (v == binding.rlToQuestionBank) {

            startActivity(Intent(
                this,
                GSQuestionBankActivity::class.java
            ))

        } else if (v == binding.rlCollect) {

            startActivity(Intent(
                this,
                GSCourseCollectActivity::class.java
            ))

        } else if (v == binding.rlAgreement) {

            startActivity(
                Intent(
                    this,
                    GSAgreementListActivity::class.java
                )
            )

        } else if (v == binding.rlWrongExercises) {

            startActivity(Intent(
                this,
                GSWrongExerciseActivity::class.java
            ))

        } else if (v == binding.rlToLiveTable) {

            startActivity(Intent(
                this,
                GSCourseLiveTableActivity::class.java
            ))

        } else if (v == binding.rlExam) {

            startActivity(Intent(
                this,
                GSMyTestListActivity::class.java
            ))

        } else if (v == binding.rlWork) {

            startActivity(Intent(
                this,
                GSMyWorkActivity::class.java
            ))

        }

    }

    /**
     * 今日直播Adapter
     */
    inner class GSTodayLiveAdapter(list: MutableList<GSCourseHomeTodayLiveData> = arrayListOf()) :
        CommonBaseAdapter<ItemGsTodayLiveBinding, GSCourseHomeTodayLiveData>(list) {

        @SuppressLint("SetTextI18n")
        override fun convert(binding: ItemGsTodayLiveBinding, item: GSCourseHomeTodayLiveData) {

            // The last row gets 20dp of bottom padding. Any other row is reset to zero, because
            // recycled views keep their old padding. For example, with three items only position 2
            // is padded.
            if (getItemPosition(item) == data.size - 1) {
                binding.llItem.setPadding(0, 0, 0, DensityUtil.dp2px(this@GSHomeActivity, 20))
            } else {
                binding.llItem.setPadding(0, 0, 0, 0)
            }

            // start_time is turned to text and then formatted with toDate.
            binding.tvTime.text = item.start_time.toString().toDate()
            binding.tvTitle.text = item.video_name
            binding.tvTeacher.text = "讲师：${item.teacher_name}"

            // Status 0 reads as not started, 2 and 3 as ended, both with a transparent button.
            // Status 1 shows the enter-live-room label with a white fill and a hint-colored
            // stroke.
            when(item.status){
                0 ,2 ,3->{
                    binding.rtvToDetails.text = if(item.status == 0 )"未开始" else "已结束"
                    binding.rtvToDetails.delegate.setBackgroundColor(getColor(R.color.transparent))
                    binding.rtvToDetails.delegate.setStrokeColor(getColor(R.color.transparent))
                }
                1 ->{
                    binding.rtvToDetails.text = "进入直播间"
                    binding.rtvToDetails.delegate.setBackgroundColor(getColor(R.color.white))
                    binding.rtvToDetails.delegate.setStrokeColor(getColor(R.color.hintTextColorPrimary))
                }
            }

        }

        override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ): ItemGsTodayLiveBinding {
            // The row is not attached here, because RecyclerView adds it to the parent itself.
            return ItemGsTodayLiveBinding.inflate(inflater, parent, false)
        }

    }

}
