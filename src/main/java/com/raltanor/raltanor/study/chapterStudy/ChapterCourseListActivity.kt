/*
 * Shows a list of course lessons passed in by the caller, highlights the one at the passed
 * position and returns the tapped row's index to the caller. initData reads the list and the
 * position from the intent. initView then builds the list, sets the adapter data and scrolls to
 * the chosen row. The inner adapter reads the activity's choosePosition to mark the checked row.
 * It also derives each row's status text and color from score and is_study_end.
 */
package com.raltanor.raltanor.study.chapterStudy

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityChapterCourseListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemSubjectCourseListBinding
import com.raltanor.libs_base.net.SubjectCourseInfo
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 用途: 章节 课时列表
 */
class ChapterCourseListActivity : BaseActivity<StudyViewModel, ActivityChapterCourseListBinding>() {
    /**
     * Null only when the caller sent no list under the extra key "date"; initData then shows a
     * toast and finishes.
     */
    private var dataList: List<SubjectCourseInfo>? = null
    private var choosePosition = 0

    private val listAdapter by lazy { SubjectCourseAdapter() }

    override fun getViewBinding(): ActivityChapterCourseListBinding = ActivityChapterCourseListBinding.inflate(layoutInflater)
    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {

        dataList = intent.getParcelableArrayListExtra("date")
        choosePosition = intent.getIntExtra("position", 0)
        if (dataList == null) {
            toast("数据异常,请稍后再试")
            finish()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "课时列表")
        binding.rvChapterCourseList.apply {
            layoutManager = LinearLayoutManager(this@ChapterCourseListActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = listAdapter
        }
        // isInvalidClick filters out rapid repeat taps. A valid tap sends the row index back with
        // RESULT_OK under "position" and closes the screen.
        listAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val intent = Intent()
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        listAdapter.setList(dataList)
        binding.rvChapterCourseList.scrollToPosition(choosePosition)
    }


    inner class SubjectCourseAdapter(
        list: MutableList<SubjectCourseInfo> = ArrayList(),
    ) :
        CommonBaseAdapter<ItemSubjectCourseListBinding, SubjectCourseInfo>(list) {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSubjectCourseListBinding =
            ItemSubjectCourseListBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemSubjectCourseListBinding, item: SubjectCourseInfo) {
            with(binding) {
                // The check mark is enabled only for the row whose adapter position equals
                // choosePosition, the value read from the intent.
                binding.ivListDialogChecked.isEnabled = this@SubjectCourseAdapter.getItemPosition(item) == choosePosition
                binding.tvSubjectTitle.text = item.curriculum_name
                val textColor: Int
                var scoreInfo: String
                // The branches are tried in order. A score of "-1" or null always reads
                // unfinished, with no score. Otherwise, is_study_end "1" gives finished with the
                // score, so "85" becomes 本课已完成  85分. Any other value gives unfinished with the
                // score, in the hint color.
                when {
                    item.score == "-1" || item.score == null -> {
                        textColor = R.color.hintTextColorPrimary
                        scoreInfo = "本课未完成"
                    }
                    item.is_study_end == "1" -> {
                        textColor = R.color.subTextColorPrimary
                        scoreInfo = "本课已完成  ${item.score}分"
                    }
                    else -> {
                        textColor = R.color.hintTextColorPrimary
                        scoreInfo = "本课未完成  ${item.score}分"
                    }
                }
                binding.tvSubjectInfo.apply {
                    setTextColor(ContextCompat.getColor(this@ChapterCourseListActivity, textColor))
                    text = scoreInfo
                }
            }
        }

    }
}
