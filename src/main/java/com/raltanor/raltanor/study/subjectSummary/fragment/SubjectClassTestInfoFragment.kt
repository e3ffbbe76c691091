/*
 * Shows a subject's test information: a list of question-type rows, plus coloured total-time and
 * full-marks lines and the test-skill text. initView attaches the adapter to the RecyclerView
 * once. The host then passes a SubjectDetailsData to setViewData, which waits until the fragment
 * is resumed before it fills the adapter and the text views. The inner adapter renders one row per
 * SubjectDetailsTestData and works out each row's total score from the question count and the
 * per-question score.
 */
package com.raltanor.raltanor.study.subjectSummary.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentSubjectClassTestInfoBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ViewSubjectClassTestInfoItemBinding
import com.raltanor.libs_base.net.SubjectDetailsData
import com.raltanor.libs_base.net.SubjectDetailsTestData

class SubjectClassTestInfoFragment :
    BaseFragment<StudyViewModel, FragmentSubjectClassTestInfoBinding>() {

    companion object {
        fun newInstance(): SubjectClassTestInfoFragment {
            val fragment = SubjectClassTestInfoFragment()
            return fragment
        }
    }

    /**
     * Created lazily on first access in initView; setViewData later refills this same instance.
     */
    private val mAdapter: SubjectClassTestInfoAdapter by lazy {
        SubjectClassTestInfoAdapter()
    }

    override fun getViewBinding(): FragmentSubjectClassTestInfoBinding =
        FragmentSubjectClassTestInfoBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> =
        StudyViewModel::class.java

    override fun initView() {
        binding.rvSubjectClassTestInfo.apply {
            // With nested scrolling turned off, the list does not take part in nested scroll
            // handling itself.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(getActivity())
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    override fun initData() {

    }

    /**
     * 课程数据回调
     */
    fun setViewData(data: SubjectDetailsData) {
        // launchWhenResumed suspends until the lifecycle reaches RESUMED, so binding and
        // requireActivity are used only once the fragment is resumed. Data passed in earlier is
        // applied then, and each call starts its own coroutine.
        lifecycleScope.launchWhenResumed {
            mAdapter.setList(data.subject_survey)

            // The label "考试时间：" is 5 characters long, so 0..5 colours the label and 5..length
            // colours the value and unit. For example, test_time 90 gives "考试时间：90分钟" (length 9),
            // and indices 5–9 are red.
            var testTimeText = SpannableString("考试时间：${data.test_time}分钟").apply {
                setSpan(
                    ForegroundColorSpan(requireActivity().getColor(R.color.subTextColorPrimary)),
                    0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(requireActivity().getColor(R.color.common_red_bg)),
                    5, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.tvSubjectClassTestTotalTime.text = testTimeText

            // The label "满分：" is 3 characters long. For example, test_full_marks 100 gives
            // "满分：100分" (length 7), and indices 3–7 are red.
            var testFullMarksText = SpannableString("满分：${data.test_full_marks}分").apply {
                setSpan(
                    ForegroundColorSpan(requireActivity().getColor(R.color.subTextColorPrimary)),
                    0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(requireActivity().getColor(R.color.common_red_bg)),
                    3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.tvSubjectClassTestTotalScore.text = testFullMarksText
            // The skill text uses "<br>" as a line break, which a plain TextView would show
            // literally, so each one becomes "\n".
            binding.tvSubjectClassTestSkill.text = data.test_skill.replace("<br>", "\n")
        }
    }

    /**
     * As an inner class, the adapter keeps a reference to the enclosing fragment.
     */
    inner class SubjectClassTestInfoAdapter(
        list: MutableList<SubjectDetailsTestData> = ArrayList()
    ) : CommonBaseAdapter<ViewSubjectClassTestInfoItemBinding, SubjectDetailsTestData>(list),
        LoadMoreModule {
        override fun convert(
            binding: ViewSubjectClassTestInfoItemBinding,
            item: SubjectDetailsTestData
        ) {
            binding.apply {
                tvSubjectClassTestInfoType.text = item.answer_from_type
                tvSubjectClassTestInfoNum.text = "${item.number.toString()}题"
                tvSubjectClassTestInfoOneScore.text = "${item.single_score.toString()}分"
                // The row total is the question count times the per-question score, for example 5
                // × 2 gives "10分".
                tvSubjectClassTestInfoTotalScore.text =
                    "${(item.number * item.single_score).toString()}分"
            }
        }

        /**
         * Passing attachToRoot false lets the RecyclerView attach the item view itself.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewSubjectClassTestInfoItemBinding =
            ViewSubjectClassTestInfoItemBinding.inflate(inflater, parent, false)
    }
}
