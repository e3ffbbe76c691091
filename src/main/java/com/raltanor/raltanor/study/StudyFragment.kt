/*
 * Drives the study screen: it loads a subject list for the current `layer`, picks one subject,
 * fetches that subject's course details and renders them as titles, counters and animated progress
 * bars. `initData` first requests the list and shows any cached details at once. A list success
 * selects a row and triggers the details request, and a details success renders and re-caches the
 * result. The bottom dialog reuses the same adapter, so a row click or a layer toggle there goes
 * through the same observers. `currentPosition`, `lastPosition`, `majorId` and `subjectId` are
 * shared by the click handler, both observers and the adapter, and the error paths roll them (or
 * `layer`) back so the shown state stays consistent.
 */
package com.raltanor.raltanor.study

import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentStudyBinding
import com.raltanor.raltanor.study.chapterStudy.ChapterStudyActivity
import com.raltanor.raltanor.study.questionTest.QuestionTestActivity
import com.raltanor.raltanor.study.reviewQuestion.ReviewQuestionListActivity
import com.raltanor.raltanor.study.weaknessNotes.WeaknessNotesActivity
import com.raltanor.raltanor.study.wrongExercises.WrongExercisesActivity
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChangeSubjectListBinding
import com.raltanor.libs_base.databinding.ItemStudyRateBinding
import com.raltanor.libs_base.dialog.CommonBottomListDialog
import com.raltanor.libs_base.net.BaseResp
import com.raltanor.libs_base.net.FiveDChart
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the fixed entry views; the subject rows get a separate item
 * listener in `initView`.
 */
class StudyFragment : BaseFragment<StudyViewModel, FragmentStudyBinding>(), View.OnClickListener {
    private val adapter: ChangeSubjectAdapter by lazy { ChangeSubjectAdapter() }
    /**
     * Set from `currentPosition` just before a row click changes it, so a failed details request
     * can restore the previous selection.
     */
    private var lastPosition = 0 //上一个选中的item
    lateinit var commonBottomListDialog: CommonBottomListDialog //专科本科弹窗
    /**
     * Read by the adapter to place the check mark, so every change must be followed by
     * `notifyItemChanged` on the old and new rows.
     */
    private var currentPosition = 0 //当前选中的item
    /**
     * Only set by a row click on a different subject or by the layer toggle; the first list load
     * leaves it false, so it records no study log.
     */
    private var isChangeSubject = false //切换学科后，课程信息加载成功时记录学习日志
    /**
     * Stays true until the first details response succeeds; until then `onResume` skips the
     * refresh.
     */
    private var isFirst = true
    /**
     * Falls back to "1" when no user info is stored; flipped between "1" and "2" only by the
     * dialog's top button.
     */
    private var layer: String = CommonAction.getUserInfo()?.layer ?: "1" //1专科 2本科
    private var isLayerToggled = false //列表请求前是否切换过专科本科
    /**
     * `majorId` and `subjectId` always travel together as the key of the details request in
     * `changeSubject`.
     */
    private var majorId = ""
    private var subjectId = ""

    override fun getViewBinding(): FragmentStudyBinding {
        return FragmentStudyBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initData() {
        initSubjectData()

        viewModel.subjectListLiveData.observe(
            this,
            object : IStateObserver<List<SubjectListData>>(getActivity_2()) {
                override fun onSuccess(data: BaseResp<List<SubjectListData>>?) {
                    super.onSuccess(data)
                    isLayerToggled = false
                    // An empty or missing list clears the rows but leaves `majorId`, `subjectId`
                    // and `currentPosition` as they were.
                    if (data?.data.isNullOrEmpty()) {
                        toast("暂无数据")
                        adapter.setList(ArrayList())
                        return
                    }
                    data?.data?.let {
                        //获取所选中的项
                        currentPosition = 0
                        // Picks the first row whose `is_study` is "1", else row 0; e.g. flags
                        // "0","1","1" give position 1.
                        for (i in it.indices) {
                            if (it[i].is_study == "1") {
                                currentPosition = i
                                break
                            }
                        }
                        majorId = it[currentPosition].major_id
                        subjectId = it[currentPosition].subject_id
                        // The details request starts before `setList`, but its result arrives
                        // through the other observer, so the order does not matter for rendering.
                        changeSubject()
                        // The dialog exists only after the title has been tapped once; before that
                        // the stored layer and the dialog title are not touched here.
                        if (::commonBottomListDialog.isInitialized) {
                            val userInfo = CommonAction.getUserInfo()
                            if (it[currentPosition].layer == "1") {
                                userInfo?.layer = "1"
                                commonBottomListDialog.setDialogTitle("专科学科")
                            } else {
                                userInfo?.layer = "2"
                                commonBottomListDialog.setDialogTitle("本科学科")
                            }
                            CommonAction.saveUserInfo(userInfo)
                        }
                        adapter.setList(it)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Undoes the layer toggle made by the dialog's top button before the request,
                    // so that layer keeps matching the list that is actually shown. Only a failure
                    // that follows such a toggle changes it back.
                    if (isLayerToggled) {
                        layer = if (layer == "1") "2" else "1"
                        isLayerToggled = false
                    }
                }
            })

        viewModel.subjectDetailsLiveData.observe(
            this,
            object : IStateObserver<SubjectCourseDetails>(getActivity_2(), false) {
                override fun onSuccess(data: BaseResp<SubjectCourseDetails>?) {
                    super.onSuccess(data)
                    // Records the study log once per actual subject switch, then clears the flag
                    // so later refreshes of the same subject do not log again.
                    if (isChangeSubject) {
                        CommonAction.recordStudyLog(getActivity_2())
                        isChangeSubject = false
                    }
                    isFirst = false
                    // `setSubjectDetails` also stores the data, so the next start shows it
                    // immediately via `initSubjectData`.
                    data?.data?.let { setSubjectDetails(it) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    //接口报错时还原选中的学科信息
                    val tempPosigion = currentPosition
                    currentPosition = lastPosition
                    adapter.data.getOrNull(lastPosition)?.let {
                        majorId = it.major_id
                        subjectId = it.subject_id
                    }
                    adapter.notifyItemChanged(lastPosition)
                    adapter.notifyItemChanged(tempPosigion)
                    // Passing false ends the pull-to-refresh state as unsuccessful; a success ends
                    // it inside `setSubjectDetails`.
                    binding.srlStudy.finishRefresh(false)
                }
            })
    }

    override fun initView() {
        binding.tvStudyTitle.setOnClickListener(this)
        binding.rtvStartStudy.setOnClickListener(this)
        binding.llChapterLearn.setOnClickListener(this)
        binding.rlWrongExercises.setOnClickListener(this)
        binding.llQuestionTestPage.setOnClickListener(this)
        binding.rlWeaknessNotes.setOnClickListener(this)
        binding.llReviewQuestion.setOnClickListener(this)

        binding.srlStudy.setRefreshHeader(binding.chStudy)
        // A pull only re-requests details for the current ids; it does not reload the subject
        // list.
        binding.srlStudy.setOnRefreshListener {
            refreshSubjectInfo()
        }

        adapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            // Saved before anything changes so the details error handler can roll back to it.
            lastPosition = currentPosition
            majorId = adapter.data[position].major_id
            subjectId = adapter.data[position].subject_id
            // Tapping the already selected row keeps the ids and issues no request.
            if (currentPosition != position) {
                isChangeSubject = true //点击的不是当前选中的学科时才切换
                changeSubject()
            }
            currentPosition = position
            adapter.notifyItemChanged(lastPosition)
            adapter.notifyItemChanged(currentPosition)
            if (::commonBottomListDialog.isInitialized && commonBottomListDialog.isShowing) {
                // The dialog closes 200 ms after the rows are redrawn; running in `viewModelScope`
                // means the delayed dismiss is cancelled if the view model is cleared first.
                viewModel.viewModelScope.launch {
                    delay(200)
                    commonBottomListDialog.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume because the list success already triggers the details
        // request.
        if (!isFirst) { //非首次进入时刷新学科信息
            refreshSubjectInfo()
        }
    }

    //刷新学科信息
    private fun refreshSubjectInfo() {
        // Uses whatever `majorId` and `subjectId` are currently held, which are both empty before
        // the first list success.
        changeSubject()
    }

    private fun initSubjectData() {
        getSubjectData()
        // Shows the last cached details while the list request is still pending.
        val detailsInfo = CommonAction.getSubjectInfo()
        if (detailsInfo != null) {
            setSubjectDetails(detailsInfo)
        }
    }

    private fun getSubjectData() {
        viewModel.getSubjectList(layer)
    }

    private fun setSubjectDetails(data: SubjectCourseDetails) {
        // Marks a running pull-to-refresh as finished successfully, whatever started the request.
        binding.srlStudy.finishRefresh()
        CommonAction.saveSubjectInfo(data)
        binding.tvStudyTitle.text = data.subject_name
        binding.rtvSubjectNum.text = "编号：${data.subject_number}"
        if (data.layer == "1") {
            binding.tvMajorName.text = "${data.region_name}-${data.major_name}(专科)"
        } else {
            binding.tvMajorName.text = "${data.region_name}-${data.major_name}(本科)"
        }
        data.fiveDChart?.let { initStudyRate(it) }
        // Both the id and the name must be non-empty to show the last chapter and the continue
        // label; otherwise the not-started text and the start label are shown.
        if (data.last_curriculum != "" && data.last_curriculum_name != "") {
            binding.tvSubjectStudyName.text = data.last_curriculum_name
            binding.rtvStartStudy.text = "继续学习"
        } else {
            binding.tvSubjectStudyName.text = "未开始章节学习"
            binding.rtvStartStudy.text = "开始学习"
        }
        // INVISIBLE, not GONE, keeps the icon's space in the layout when there is no cover.
        if (data.cover_image != null && data.cover_image != "") {
            GlideUtils.load(getActivity_2(), data.cover_image, binding.ivSubjectIcon)
            binding.ivSubjectIcon.visibility = View.VISIBLE
        } else {
            binding.ivSubjectIcon.visibility = View.INVISIBLE
        }
        // An empty or negative count shows "0"; e.g. "12" shows "12", "-1" shows "0". The same
        // rule applies to the counters below.
        if (data.review_count.isNotEmpty() && data.review_count.toInt() >= 0) {
            binding.tvWrongExercisesNum.text = data.review_count
        } else {
            binding.tvWrongExercisesNum.text = "0"
        }
        if (data.weakness_count.isNotEmpty() && data.weakness_count.toInt() >= 0) {
            binding.tvWeakNotesNum.text = data.weakness_count
        } else {
            binding.tvWeakNotesNum.text = "0"
        }
        if (data.weakness_tips) {
            binding.rtvWeakNotesTips.visibility = View.VISIBLE
        } else {
            binding.rtvWeakNotesTips.visibility = View.INVISIBLE
        }
        if (data.question_review_count.isNotEmpty() && data.question_review_count.toInt() >= 0) {
            // Wrapped in the fixed prefix and suffix, e.g. "5" becomes "共5题" and an invalid value
            // becomes "共0题".
            binding.tvReviewQuestionNum.text = "共" + data.question_review_count + "题"
        } else {
            binding.tvReviewQuestionNum.text = "共0题"
        }
        if (data.question_review_tips) {
            binding.rtvReviewQuestionTips.visibility = View.VISIBLE
        } else {
            binding.rtvReviewQuestionTips.visibility = View.INVISIBLE
        }
        if (data.simulate_score.isNotEmpty() && data.simulate_score.toInt() >= 0) {
            binding.tvQuestionTestNum.text = data.simulate_score
        } else {
            binding.tvQuestionTestNum.text = "0"
        }
    }

    /**
     * 获取当前选中学科的课程详情
     */
    private fun changeSubject() {
        val userInfo = CommonAction.getUserInfo()
        // Uses the stored region, or the fixed default when no user info exists.
        val region = userInfo?.region ?: "51" //默认地区
        viewModel.getSubjectCourseDetails(majorId, subjectId, region)
    }

    private fun initStudyRate(data: FiveDChart) {
        binding.tvPassingRate.text = data.test_ratio //及格率
        // Only restarts the circular progress when the value differs from what is already shown,
        // so a refresh with the same ratio does not animate again.
        if (data.test_ratio.toInt() != binding.cpvStudyRate.progress) {
            binding.cpvStudyRate.setProgress(data.test_ratio.toInt(), 500)
        }
        binding.llChapterLearning.run {
            setStudyRate(this, getString(R.string.subject_study), data.curriculum.toInt())
        }
        binding.llWrongExercises.run {
            setStudyRate(this, getString(R.string.wrong_exercises), data.review.toInt())
        }
        binding.llWeakNotes.run {
            setStudyRate(this, getString(R.string.weak_notes), data.weakness.toInt())
        }
        binding.llQuestionTest.run {
            setStudyRate(this, getString(R.string.question_test), data.test.toInt())
        }
        binding.llQuestionCoverage.run {
            setStudyRate(this, getString(R.string.question_coverage), data.question.toInt())
        }
    }

    /**
     * Fills one rate row with its title and a score label with a fixed unit suffix, then animates
     * the bar to the score.
     */
    private fun setStudyRate(
        itemStudyRateBinding: ItemStudyRateBinding,
        title: String,
        score: Int
    ) {
        itemStudyRateBinding.tvStudySubjectTitle.text = title
        itemStudyRateBinding.tvStudySubjectScore.text = "${score}分"
        //进入页面的进度条动画
        itemStudyRateBinding.pbStudy.run {
            doProgressAnim(this, score)
        }
    }

    /**
     * progressBar 动画
     */
    private fun doProgressAnim(pb: ProgressBar, to: Int) {
        // An unchanged value leaves the bar alone; any other value animates from 0, not from the
        // current value, e.g. 40 → 70 restarts at 0 and climbs to 70.
        if (pb!!.progress == to) {
            return
        }
        val valueAnimator = ValueAnimator.ofInt(0, to)
        valueAnimator.duration = 500 // 500ms内改变到指定的值
        valueAnimator.interpolator = AccelerateDecelerateInterpolator() // 加速减速
        // Each animation frame writes the interpolated integer directly into the bar's progress.
        valueAnimator.addUpdateListener { animation -> pb!!.progress = animation.animatedValue as Int }
        valueAnimator.start()
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.tvStudyTitle -> {
                // The re-request is asynchronous, so the dialog below still opens with the empty
                // list and fills in when the response arrives.
                if (adapter.data.size == 0) {
                    getSubjectData() //列表为空时重新请求学科列表
                }
                // The dialog is built once and reused; the top-button handler is registered only
                // if the stored `changeMajor` is "0" at that moment.
                if (!::commonBottomListDialog.isInitialized) {
                    commonBottomListDialog = CommonBottomListDialog(getActivity_2(), adapter)
                    val userInfo = CommonAction.getUserInfo()
                    if (userInfo != null) {
                        if (userInfo.changeMajor == "0") { //标识是否允许切换专科本科
                            commonBottomListDialog.setTopBtnClick {
                                // Flips the layer before the request; `isLayerToggled` lets the
                                // list error handler flip it back, and `isChangeSubject` makes the
                                // next details success record a log.
                                layer = if (layer == "1") "2" else "1"
                                isLayerToggled = true
                                isChangeSubject = true
                                getSubjectData()
                            }
                        }
                    }
                }
                // The title follows the first row's layer, with a generic title when the list is
                // empty or the layer is neither "1" nor "2".
                if (adapter.data.size > 0 && adapter.data[0].layer == "1") {
                    //第一个数据layer为1，弹窗标题显示专科学科
                    commonBottomListDialog.setDialogTitle("专科学科")
                } else if (adapter.data.size > 0 && adapter.data[0].layer == "2") {
                    commonBottomListDialog.setDialogTitle("本科学科")
                } else {
                    commonBottomListDialog.setDialogTitle("学科列表")
                }
                commonBottomListDialog.show()
            }
            binding.rtvStartStudy, binding.llChapterLearn -> {
                startActivity(Intent(getActivity_2(), ChapterStudyActivity::class.java))
            }
            binding.rlWrongExercises -> {
                // Passes the counts from the cached details, which may lag behind the last
                // rendered values if no details were saved yet.
                val detailsInfo = CommonAction.getSubjectInfo()
                val bundle = Intent(getActivity_2(), WrongExercisesActivity::class.java)
                bundle.putExtra("wrong_count", detailsInfo?.review_count)
                bundle.putExtra("review_complete_count", detailsInfo?.review_complate_count)
                startActivity(bundle)
            }
            binding.llQuestionTestPage -> {
                startActivity(Intent(getActivity_2(), QuestionTestActivity::class.java))
            }
            binding.rlWeaknessNotes -> {
                startActivity(Intent(getActivity_2(), WeaknessNotesActivity::class.java))
            }
            binding.llReviewQuestion -> {
                startActivity(Intent(getActivity_2(), ReviewQuestionListActivity::class.java))
            }
        }

    }

    //切换学科
    inner class ChangeSubjectAdapter(list: List<SubjectListData> = arrayListOf()) :
        CommonBaseAdapter<ItemChangeSubjectListBinding, SubjectListData>(list) {
        override fun createViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeSubjectListBinding {
            return ItemChangeSubjectListBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            binding: ItemChangeSubjectListBinding,
            item: SubjectListData
        ) {
            // Hides the divider under the last row only.
            if (getItemPosition(item) == data.size - 1) {
                binding.viewDialogLines.visibility = View.INVISIBLE //最后一项隐藏分割线
            } else {
                binding.viewDialogLines.visibility = View.VISIBLE
            }
            // Compares against the outer fragment's `currentPosition`, so this row's check mark
            // updates only when that row is rebound.
            if (getItemPosition(item) == currentPosition) {
                binding.ivListDialogChecked.visibility = View.VISIBLE
            } else {
                // GONE removes the check mark's space; the divider above uses INVISIBLE and keeps
                // it.
                binding.ivListDialogChecked.visibility = View.GONE
            }
            binding.tvChangeSubjectCode.text = "编号：${item.subject_number}"
            binding.tvChangeSubjectTitle.text = item.subject_name
            if (item.layer == "1") {
                binding.tvChangeSubjectName.text = "${item.region_name}-${item.major_name}(专科)"
            } else {
                binding.tvChangeSubjectName.text = "${item.region_name}-${item.major_name}(本科)"
            }

        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state is loaded in `initData`.
         */
        fun newInstance(): StudyFragment {
            return StudyFragment()
        }
    }
}
