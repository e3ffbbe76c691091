/*
 * Shows the study home screen for the user's current subject. Each time the fragment resumes, it
 * requests the course details using the ids stored in the user info. The observer registered in
 * initData passes the result to setSubjectDetails. That method saves the subject info, copies its
 * ids back into the user info, and fills the header, counters, radar chart and materials dialog.
 * On the first load only, it also starts a guide component. Every tappable view routes to one
 * onClick that opens the matching activity or dialog and, for most targets, logs an analytics
 * event with a type label.
 */
package com.raltanor.raltanor.study.study

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.adapter.MaterialAdapter
import com.raltanor.raltanor.common.component.study.StudyComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentStudyBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.changeSubject.ChangeSubjectActivity
import com.raltanor.raltanor.study.chapterExercise.ChapterExerciseActivity
import com.raltanor.raltanor.study.chapterStudy.ChapterStudyActivity
import com.raltanor.raltanor.study.common.SearchQuestionsActivity
import com.raltanor.raltanor.study.common.collectQuestion.CollectQuestionsActivity
import com.raltanor.raltanor.study.questionTest.QuestionTestActivity
import com.raltanor.raltanor.study.reviewQuestion.ReviewQuestionListActivity
import com.raltanor.raltanor.study.weaknessNotes.WeaknessNotesActivity
import com.raltanor.raltanor.study.wrongExercises.WrongExercisesCenterPageActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.databinding.ViewCobwebTipsBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.FiveDChart
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.StudyCobwebView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay

/**
 * Acts as the single View.OnClickListener for every view registered in initView, so any new
 * tappable view must be registered there and matched in onClick.
 */
class StudyFragment : BaseFragment<StudyViewModel, FragmentStudyBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): StudyFragment {
            return StudyFragment()
        }
    }

    /**
     * Inflated only on first access, which happens when showCobwebTipsDialog builds the dialog.
     */
    private val cobwebTipsBinding: ViewCobwebTipsBinding by lazy { ViewCobwebTipsBinding.inflate(layoutInflater) }
    /**
     * Created on the first radar-chart tap and reused for later taps; the isInitialized check in
     * showCobwebTipsDialog guards access.
     */
    private lateinit var cobwebTipsDialog: CommonBottomDialog

    override fun getViewBinding() = FragmentStudyBinding.inflate(layoutInflater)

    override fun providerVMClass() = StudyViewModel::class.java

    /**
     * The fragment itself is the lifecycle owner. The observer calls super.onSuccess first and
     * acts only when both the response wrapper and its data are non-null.
     */
    override fun initData() {
        viewModel.subjectCourseDetailsLiveData.observe(this, object : IStateObserver<SubjectCourseDetails>(baseActivity) {
            override fun onSuccess(data: BaseModel<SubjectCourseDetails>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setSubjectDetails(it)
                }
            }
        })
    }

    /**
     * The toolbar starts fully transparent behind a white search box. The subtitle image, which is
     * the change-subject entry, stays hidden until setSubjectDetails sees a non-zero major_id.
     */
    override fun initView() {

        baseActivity.setSearchTop(binding.toolbar, "搜索本学科题库或考点", R.mipmap.change_subject_icon)

        binding.toolbar.toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
        binding.toolbar.rllSearch.delegate.setBackgroundColor(baseActivity.getColor(R.color.white))
        binding.toolbar.toolbarSubtitleImage.visibility = View.GONE

        setViewPaddingTop()

        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.toolbar.rllSearch.setOnClickListener(this)

        binding.rtvStartStudy.setOnClickListener(this)
        binding.rrlChapterStudy.setOnClickListener(this)
        binding.rlWrongExercises.setOnClickListener(this)
        binding.rlQuestionTestPage.setOnClickListener(this)
        binding.rlWeaknessNotes.setOnClickListener(this)
        binding.rlReviewQuestion.setOnClickListener(this)
        binding.rllStudySubjectSummary.setOnClickListener(this)

        binding.rllChapterStudyExercise.setOnClickListener(this)

        binding.studyCobwebView.setOnClickListener(this)

        binding.rlCollect.setOnClickListener(this)
        binding.rlNote.setOnClickListener(this)

        binding.rrlMaterial.setOnClickListener(this)

        // The toolbar background alpha follows the scroll offset within the first 44dp. With 3x
        // density (dp44 = 132px) and scrollY = 33, the alpha factor is 33 / 132 = 0.25,
        // which gives alpha 63. At or past 44dp it is fully opaque, and at 0 it is fully
        // transparent.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->

            val dp44 = DensityUtil.dp2px(baseActivity, 44)

            val pro = if (scrollY >= dp44) {
                1f
            } else if (scrollY == 0) {
                0f
            } else {
                scrollY.toFloat() / dp44.toFloat()
            }

            // Only the alpha changes while RGB stays white, so the toolbar fades from transparent
            // to solid white as the content scrolls.
            binding.toolbar.toolbar.setBackgroundColor(Color.argb((255 * (pro)).toInt(), 255, 255, 255))
        }
    }

    /**
     * Sets the top padding to clear the 44dp toolbar, plus the status bar height outside
     * multi-window mode, with 20dp on both sides. At 3x density with a status bar height of 72px,
     * the top is 72 + 132 = 204px and each side is 60px.
     */
    private fun setViewPaddingTop() {
        val tempPaddingHorizontal = DensityUtil.dp2px(baseActivity, 20)
        // isInMultiWindowMode exists only from API 24, so the SDK check must run first; in
        // multi-window mode the status bar height is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && baseActivity.isInMultiWindowMode) {
            binding.llStudyRootView.setPadding(
                tempPaddingHorizontal,
                DensityUtil.dp2px(baseActivity, 44),
                tempPaddingHorizontal,
                0
            )
        } else {
            binding.llStudyRootView.setPadding(
                tempPaddingHorizontal,
                StatusBarUtils.getStatusBarHeight(baseActivity) + DensityUtil.dp2px(baseActivity, 44),
                tempPaddingHorizontal,
                0
            )
        }
    }

    /**
     * Refetches on every resume so the screen reflects the ids currently in the user info whenever
     * the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getSubjectCourseDetails()
    }

    /**
     * Ensures the guide component is started only after the first successful details load of this
     * fragment instance.
     */
    private var isFirst = true

    /**
     * The order matters. Subject info and user info are saved before the UI updates, so the next
     * getSubjectCourseDetails call and the onClick handlers read the ids from this response.
     */
    private fun setSubjectDetails(data: SubjectCourseDetails) {

        CommonAction.saveSubjectInfo(data)

        val tempUserInfo = CommonAction.getUserInfo()
        tempUserInfo?.run {
            // Null ids and region become 0. user_level is derived from user_type, so user_type 0
            // gives level 1.
            major_id = data.major_id ?: 0L
            subject_id = data.id ?: 0L
            study_material_id = data.material_id ?: 0L
            subject_name = data.subject_name
            region = data.region ?: 0
            user_level = user_type + 1
        }
        CommonAction.saveUserInfo(tempUserInfo)

        binding.tvStudyTitle.text = data.subject_name
        // Only an exact 0 hides the major line; a null major_id takes the else branch. INVISIBLE
        // keeps the label's space, while the subtitle image is removed with GONE.
        if (data.major_id == 0L) {
            binding.toolbar.toolbarSubtitleImage.visibility = View.GONE
            binding.tvMajorName.visibility = View.INVISIBLE
        } else {
            binding.tvMajorName.visibility = View.VISIBLE
            binding.toolbar.toolbarSubtitleImage.visibility = View.VISIBLE
            // Layer "1" gets the 专科 suffix; any other value, including null, gets 本科.
            if (data.layer == "1") {
                binding.tvMajorName.text = "${data.region_name}-${data.major_name}(专科)"
            } else {
                binding.tvMajorName.text = "${data.region_name}-${data.major_name}(本科)"
            }
        }

        data.fiveDChart?.let {
            initStudyRate(it)
        }

        // A chapter id of 0 or an empty chapter name counts as no progress, and the button text
        // switches between the start and continue labels.
        if (data.last_curriculum == 0L || data.last_curriculum_name == "") {
            binding.tvSubjectStudyName.text = "未开始章节学习"
            binding.rtvStartStudy.text = "开始学习"
        } else {
            binding.tvSubjectStudyName.text = data.last_curriculum_name
            binding.rtvStartStudy.text = "继续学习"
        }

        // Zero or negative review counts display as "0".
        if (data.review_count == 0 || data.review_count < 0) {
            binding.tvWrongExercisesNum.text = "0"
        } else {
            binding.tvWrongExercisesNum.text = data.review_count.toString()
        }

        // These counts arrive as strings. An empty string or a negative parsed value shows "0";
        // otherwise the raw string is shown, so "-3" displays "0" and "12" displays "12".
        if (data.weakness_count.isEmpty() || data.weakness_count.toInt() < 0) {
            binding.tvWeakNotesNum.text = "0"
        } else {
            binding.tvWeakNotesNum.text = data.weakness_count
        }
        // INVISIBLE rather than GONE keeps the badge's layout space when there is no tip.
        binding.rtvWeakNotesTips.visibility =
            if (data.weakness_tips) View.VISIBLE else View.INVISIBLE

        if (data.subjective_unlearned_count.isEmpty() || data.subjective_unlearned_count.toInt() < 0) {
            binding.tvReviewQuestionNum.text = "0"
        } else {
            binding.tvReviewQuestionNum.text = data.subjective_unlearned_count
        }
        binding.rtvReviewQuestionTips.visibility =
            if (data.question_review_tips) View.VISIBLE else View.INVISIBLE

        if (data.simulate_score.isEmpty() || data.simulate_score.toInt() < 0) {
            binding.tvQuestionTestNum.text = "0"
        } else {
            binding.tvQuestionTestNum.text = data.simulate_score
        }

        binding.tvChapterNum.text = data.question_number.toString()

        initMaterial(data)

        // Counts above 99 are capped for display: 100 shows "99+" and 99 shows "99".
        binding.tvNoteNum.text = if (data.note_num > 99) "99+" else data.note_num.toString()
        binding.tvCollectNum.text = if (data.collect_num > 99) "99+" else data.collect_num.toString()

        // Runs on every load with a non-zero point, and each onResume triggers a load.
        if (data.point != 0) {
            CommonAction.showGetPointsDialog(baseActivity, data.point)
        }

        // Runs once per instance. It waits until the fragment is resumed plus 100ms, then reads
        // the guide data from mmkv; if that data or its C3 entry is null, the coroutine returns
        // without starting the guide.
        if (isFirst) {
            isFirst = false
            lifecycleScope.launchWhenResumed {
                delay(100L)
                val list = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
                StudyComponent(baseActivity, binding, list?.C3 ?: return@launchWhenResumed).start()
            }
        }

    }

    /**
     * Reads the ids from the stored user info. A subject id of 0, or missing user info, shows a
     * toast and finishes the host activity instead of requesting. A null material or major id is
     * sent as 0, while region is passed as-is and may be null.
     */
    private fun getSubjectCourseDetails() {
        val majorId = CommonAction.getUserInfo()?.major_id ?: 0L
        val subjectId = CommonAction.getUserInfo()?.subject_id ?: 0L
        val materialId = CommonAction.getUserInfo()?.study_material_id ?: 0L

        if (subjectId == 0L) {
            toast("学科不存在")
            baseActivity.finish()
            return
        }
        viewModel.getSubjectCourseDetails(
            mapOf(
                "subject_id" to subjectId,
                "material_id" to materialId,
                "major_id" to majorId,
                "region" to CommonAction.getUserInfo()?.region
            )
        )
    }

    /**
     * Logs the test ratio as an analytics event, shows it as text, and then feeds the five
     * dimensions to the radar view. Each value is scaled by 4/100, so 50 plots at 2.0 and 100
     * plots at 4.0, while the raw value is passed alongside for display.
     */
    private fun initStudyRate(data: FiveDChart) {

        val hashMap = HashMap<String, Any>()
        hashMap["gklyg_num"] = data.test_ratio
        MobclickAgent.onEventObject(baseActivity, "cm_gklyg", hashMap)

        binding.tvStudyRate.text = data.test_ratio

        data.run {
            val cobwebData = arrayListOf(
                StudyCobwebView.ModelSpider("课时学习", curriculum.toFloat() * 4 / 100f, curriculum),
                StudyCobwebView.ModelSpider("错题练习", review.toFloat() * 4 / 100f, review),
                StudyCobwebView.ModelSpider("薄弱笔记", weakness.toFloat() * 4 / 100f, weakness),
                StudyCobwebView.ModelSpider("组卷测试", test.toFloat() * 4 / 100f, test),
                StudyCobwebView.ModelSpider("题量覆盖", question.toFloat() * 4 / 100f, question),
            )
            binding.studyCobwebView.setSpiderList(cobwebData)
        }
    }

    /**
     * Recomputes padding so the top inset follows a switch into or out of multi-window mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    /**
     * Repeated taps are filtered by isInvalidClick, and views are matched by identity. The
     * subtitle image, radar chart and search box add no type label, so the map stays empty and no
     * analytics event is sent for them.
     */
    override fun onClick(v: View) {

        if (v.isInvalidClick()) return
        val hashMap = HashMap<String, Any>()

        if (v == binding.toolbar.toolbarSubtitleImage) {
            startActivity(Intent(baseActivity, ChangeSubjectActivity::class.java))
        } else if (v == binding.rtvStartStudy || v == binding.rrlChapterStudy) {
            hashMap["wwtst_type"] = "继续学习"
            startActivity(Intent(baseActivity, ChapterStudyActivity::class.java))
        } else if (v == binding.studyCobwebView) {
            showCobwebTipsDialog()
        } else if (v == binding.rlWrongExercises) {
            hashMap["wwtst_type"] = "错题练习"
            // The extras come from the subject info cached by setSubjectDetails and are null if no
            // details have loaded yet.
            val subjectInfo = CommonAction.getSubjectInfo()
            val intent = Intent(baseActivity, WrongExercisesCenterPageActivity::class.java)
            intent.putExtra("wrong_count", subjectInfo?.review_count)
            intent.putExtra("review_history_data", subjectInfo?.review_history_count)
            intent.putExtra("review_complete_count", subjectInfo?.review_complate_count)
            startActivity(intent)
        } else if (v == binding.rlQuestionTestPage) {
            hashMap["wwtst_type"] = "组卷测试"
            startActivity(Intent(baseActivity, QuestionTestActivity::class.java))
        } else if (v == binding.rlWeaknessNotes) {
            hashMap["wwtst_type"] = "薄弱笔记"
            startActivity(Intent(baseActivity, WeaknessNotesActivity::class.java))
        } else if (v == binding.rlReviewQuestion) {
            hashMap["wwtst_type"] = "大题集合"
            startActivity(Intent(baseActivity, ReviewQuestionListActivity::class.java))
        } else if (v == binding.rllStudySubjectSummary) {
            hashMap["wwtst_type"] = "学科概述"
            val subjectInfo = CommonAction.getSubjectInfo()
            // Opens the summary only when subject info is cached, with null ids replaced by 0.
            subjectInfo?.run {
                CommonAction.toSubjectSummary(
                    baseActivity,
                    id ?: 0,
                    material_id ?: 0,
                    major_id ?: 0,
                    region ?: 0,
                    0
                )
            }
        } else if (v == binding.rllChapterStudyExercise) {
            hashMap["wwtst_type"] = "章节练习"
            startActivity(Intent(baseActivity, ChapterExerciseActivity::class.java))
        } else if (v == binding.toolbar.rllSearch) {
            startActivity(Intent(baseActivity, SearchQuestionsActivity::class.java))
        } else if (v == binding.rlNote) {
            hashMap["wwtst_type"] = "我的笔记"
            val subjectInfo = CommonAction.getSubjectInfo()
            // Opens the note list only when the cached subject info has a non-null material_id.
            subjectInfo?.material_id?.run {
                CommonAction.toNoteList(baseActivity, this)
            }
        } else if (v == binding.rlCollect) {
            hashMap["wwtst_type"] = "我的收藏"
            startActivity(Intent(baseActivity, CollectQuestionsActivity::class.java))
        } else if (v == binding.rrlMaterial) {
            hashMap["wwtst_type"] = "学科资料"
            // The materials dialog exists only after initMaterial has run for the first time, so
            // an earlier tap only records the analytics event.
            if (this::materialDialog.isInitialized)
                materialDialog.show()
        }

        if (hashMap.isNotEmpty()) {
            MobclickAgent.onEventObject(baseActivity, "cm_wwtst", hashMap)
        }
    }

    /**
     * Builds the dialog once at 80% of the screen height, with the tips view as its content, and
     * shows the same instance on every call.
     */
    private fun showCobwebTipsDialog() {
        if (!this::cobwebTipsDialog.isInitialized) {
            cobwebTipsDialog = CommonBottomDialog(
                baseActivity,
                height = (resources.displayMetrics.heightPixels * 0.8).toInt()
            )
            cobwebTipsDialog.setContent(cobwebTipsBinding.root, true)
        }
        cobwebTipsDialog.show()
    }

    /**
     * These two inflated views are shared across every initMaterial call; the materials dialog
     * swaps its content between their roots.
     */
    private val recyclerViewBinding: RecyclerViewCommonBinding by lazy { RecyclerViewCommonBinding.inflate(layoutInflater) }
    private val emptyViewBinding: ViewEmptyBinding by lazy { ViewEmptyBinding.inflate(layoutInflater) }
    private lateinit var materialDialog: CommonBottomDialog
    private lateinit var materialAdapter: MaterialAdapter
    /**
     * Holds the position of the most recently tapped material item, written in the adapter's
     * child-click listener.
     */
    private var nowPosition = 0

    /**
     * On the first call, this builds the adapter, recycler view and a dialog at 70% of the screen
     * height. It then picks list or empty content based on whether material_file has any entries.
     */
    private fun initMaterial(data: SubjectCourseDetails) {

        // After the first call, only the adapter list is replaced and the choice between list and
        // empty content is made again. Dialog creation is not repeated.
        if (this::materialAdapter.isInitialized) {
            materialAdapter.setList(data.material_file)
            if (data.material_file?.isNotEmpty() == true) {
                materialDialog.setContent(recyclerViewBinding.root)
                emptyViewBinding.root.visibility = View.GONE
            } else {
                emptyViewBinding.root.visibility = View.VISIBLE
                emptyViewBinding.tvEmptyTitle.text = "暂无数据"
                emptyViewBinding.tvEmptyContent.visibility = View.GONE
                materialDialog.setContent(emptyViewBinding.root)
            }
            return
        }

        // Child clicks are dispatched by comparing the clicked view id with the ids in the
        // adapter's item binding.
        materialAdapter = MaterialAdapter(baseActivity, 1, viewModel).apply {
            //条目监听
            setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                nowPosition = position
                val item = materialAdapter.data[position]
                when (view.id) {
                    // Calls the adapter's own setDownloadClick, converting is_download to a
                    // boolean that is true only when it equals 1.
                    itemBinding.ivDownload.id -> {
                        //点击的是下载
                        setDownloadClick(
                            item.status,
                            item.file,
                            item.is_download == 1,
                            position,
                            item.point
                        )
                    }
                    itemBinding.ivIsLock.id -> {
                        //点击的是预览
                        when (item.ext) {
                            "jpg", "png", "gif" -> {
                                CommonAction.toStudyPreviewActivity(
                                    baseActivity,
                                    item.path,
                                    item.name
                                )
                            }
                            else -> {
                                CommonAction.toFilePreview(
                                    baseActivity,
                                    item.yz_id,
                                    item.name
                                )
                            }
                        }
                    }
                }
            }
        }

        // The recycler view is configured once here; later calls only replace the adapter list.
        recyclerViewBinding.rvCommon.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = materialAdapter
        }

        materialAdapter.setList(data.material_file)

        // The dialog is initially given the list view; the check below may immediately replace it
        // with the empty view.
        if (!this::materialDialog.isInitialized) {
            materialDialog =
                CommonBottomDialog(baseActivity, height = (resources.displayMetrics.heightPixels * 0.7).toInt())
            materialDialog.setContent(recyclerViewBinding.root)
        }
        // Non-empty files show the list; a null or empty list shows the empty view with its
        // secondary text hidden, the same rule as the early-return path.
        if (data.material_file != null && data.material_file?.isNotEmpty() == true) {
            materialDialog.setContent(recyclerViewBinding.root)
            emptyViewBinding.root.visibility = View.GONE
        } else {
            emptyViewBinding.root.visibility = View.VISIBLE
            emptyViewBinding.tvEmptyTitle.text = "暂无数据"
            emptyViewBinding.tvEmptyContent.visibility = View.GONE
            materialDialog.setContent(emptyViewBinding.root)
        }


    }

}
