/*
 * Fills a subject's introduction and textbook details (book name, author, publisher, publish year)
 * into this fragment's text views; the fragment shares StudyViewModel, and its view and data hooks
 * do nothing, so all content arrives through setViewData.
 */
package com.raltanor.raltanor.study.subjectSummary.fragment

import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.databinding.FragmentSubjectClassInfoBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.SubjectDetailsData

class SubjectClassInfoFragment : BaseFragment<StudyViewModel, FragmentSubjectClassInfoBinding>() {
    companion object {
        fun newInstance() = SubjectClassInfoFragment()
    }

    override fun getViewBinding(): FragmentSubjectClassInfoBinding {
        return FragmentSubjectClassInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    fun setViewData(data: SubjectDetailsData) {
        // The writes wait until the fragment reaches the resumed state, so the host can pass
        // details before the fragment is on screen and they still land on its views.
        lifecycleScope.launchWhenResumed {
            binding.tvClassInfoDetails.text = data.introduce
            binding.tvSubjectClassInfoBookName.text = data.book_name
            binding.tvSubjectClassInfoBookAuthor.text = data.author
            binding.tvSubjectClassInfoBookPress.text = data.publish_agencies
            binding.tvSubjectClassInfoBookPressYear.text = data.publish_year
        }
    }
}
