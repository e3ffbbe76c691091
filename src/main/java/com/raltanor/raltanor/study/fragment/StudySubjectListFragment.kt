/*
 * Shows the subjects of the major whose id arrives in the arguments, checks one row as the current
 * subject, and loads course details when the user picks a different row. Subject rows come from
 * the view model's subject list result. The row flagged is_study "1" is checked first. Details
 * from the view model are re-posted on the "subject_course_details" bus event, and this fragment's
 * own bus observer moves the checkmark to the row whose subject_id equals the details' id. The
 * observers, the click handler and the adapter's convert all read and write currentPosition.
 */
package com.raltanor.raltanor.study.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.databinding.FragmentStudySubjectDialogLayoutBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChangeSubjectListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class StudySubjectListFragment : BaseFragment<StudyViewModel, FragmentStudySubjectDialogLayoutBinding>() {

    /**
     * The inner adapter reads the fragment's currentPosition to decide which row shows the
     * checkmark.
     */
    private val mAdapter by lazy { ChangeSubjectAdapter() }
    /**
     * -1 means no row is checked, since no adapter position equals it.
     */
    private var currentPosition = -1
    private var lastPosition = 0
    /**
     * Starts from the user info, but initData replaces it with the "id" argument before any
     * request is made.
     */
    private var majorId: String = CommonAction.getUserInfo()?.major_id ?: "0"
    /**
     * Kept from the user info until a loaded row overwrites it, and its value decides whether
     * details are fetched automatically.
     */
    private var subjectId: String = CommonAction.getUserInfo()?.subject_id ?: "0"
    private var position = 0
    private var isChangeSubject = false

    override fun getViewBinding(): FragmentStudySubjectDialogLayoutBinding =
        FragmentStudySubjectDialogLayoutBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel>? = StudyViewModel::class.java

    override fun initData() {
        majorId = arguments?.getString("id") ?: "0"
        position = arguments?.getInt("position") ?: 0
        // Returns before any request or observer is set up, so the list stays empty.
        if (majorId == "0") {
            toast("数据异常")
            return
        }
        getViewModel().getSubjectList(majorId)
        getViewModel().subjectListLiveData.observe(this, object : IStateObserver<MutableList<SubjectListData>>(activity, false) {
            override fun onSuccess(data: BaseModel<MutableList<SubjectListData>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    if (it.isEmpty()) {
                        toast("暂无数据")
                        return
                    }
                    // Picks the first row with is_study "1"; for example, flags ["0","1","1"] give
                    // index 1, and no match leaves -1.
                    currentPosition = -1
                    for (index in it.indices) {
                        if (it[index].is_study == "1") {
                            currentPosition = index
                            break
                        }
                    }
                    mAdapter.setList(it)
                    if (currentPosition >= 0) {
                        majorId = it[currentPosition].major_id
                        subjectId = it[currentPosition].subject_id
                        binding.rvListDialog.scrollToPosition(currentPosition)
                    }
                    // Details are fetched automatically only for position 0 while subjectId is
                    // still "0". That means no is_study row replaced it and the user info had
                    // none. In that case the first row becomes the selection.
                    if (position == 0 && subjectId == "0") {
                        majorId = it[0].major_id
                        subjectId = it[0].subject_id
                        getSubjectDetails()
                    }
                } ?: run {
                    toast("暂无数据")
                }
            }
        })

        getViewModel().subjectDetailsLiveData.observe(this, object : IStateObserver<SubjectCourseDetails>(activity, false) {
            override fun onSuccess(data: BaseModel<SubjectCourseDetails>?) {
                super.onSuccess(data)
                // isChangeSubject is set only by a click that changes rows, so the automatic first
                // load records no study log.
                if (isChangeSubject) {
                    CommonAction.recordStudyLog(this@StudySubjectListFragment.activity)
                    isChangeSubject = false
                }
                data?.data?.let {
                    // Re-posting through the bus lets the bus observer below sync the checkmark to
                    // whichever subject the details belong to.
                    LiveEventBus.get("subject_course_details").post(it)
                }
            }
        })

        LiveEventBus.get("subject_course_details").observe(this) {
            val data = it as SubjectCourseDetails
            // The old row is scheduled to redraw, and currentPosition is reset before that redraw
            // runs, so it draws unchecked.
            if (currentPosition >= 0) {
                mAdapter.notifyItemChanged(currentPosition)
                currentPosition = -1
            }
            // If no row's subject_id matches the details' id, currentPosition stays -1 and no row
            // is checked.
            for (index in mAdapter.data.indices) {
                if (mAdapter.data[index].subject_id == data.id) {
                    currentPosition = index
                    mAdapter.notifyItemChanged(currentPosition)
                    break
                }
            }
        }
    }

    override fun initView() {
        binding.rvListDialog.apply {
            layoutManager = LinearLayoutManager(this.context)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Keeps the previously checked row so it can be redrawn without its checkmark.
            lastPosition = currentPosition
            majorId = mAdapter.data[position].major_id
            subjectId = mAdapter.data[position].subject_id
            // Clicking the already checked row only redraws it and sends no request.
            if (currentPosition != position) {
                isChangeSubject = true
                getSubjectDetails()
            }
            // Moving the checkmark at once gives instant feedback, and the bus observer confirms
            // the row when the details arrive.
            currentPosition = position
            mAdapter.notifyItemChanged(lastPosition)
            mAdapter.notifyItemChanged(position)
        }
    }

    private fun getSubjectDetails() {
        // Uses the current majorId and subjectId fields, so callers must set them first.
        getViewModel().getSubjectCourseDetails(majorId, subjectId, CommonAction.getUserInfo()?.region ?: "51")
    }

    inner class ChangeSubjectAdapter(list: MutableList<SubjectListData> = mutableListOf()) :
        CommonBaseAdapter<ItemChangeSubjectListBinding, SubjectListData>(list) {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChangeSubjectListBinding =
            ItemChangeSubjectListBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemChangeSubjectListBinding, t: SubjectListData) {
            // The divider is hidden only on the last row.
            if (getItemPosition(t) == data.size - 1) {
                binding.viewDialogLines.visibility = View.INVISIBLE
            } else {
                binding.viewDialogLines.visibility = View.VISIBLE
            }
            if (getItemPosition(t) == currentPosition) {
                binding.ivListDialogChecked.visibility = View.VISIBLE
            } else {
                binding.ivListDialogChecked.visibility = View.GONE
            }
            binding.tvChangeSubjectCode.text = "编号：${t.subject_number}"
            binding.tvChangeSubjectTitle.text = t.subject_name
            // A layer of "1" gets the first suffix, and any other value gets the second.
            if (t.layer == "1") {
                binding.tvChangeSubjectName.text = "${t.region_name}-${t.major_name}(专科)"
            } else {
                binding.tvChangeSubjectName.text = "${t.region_name}-${t.major_name}(本科)"
            }
        }

    }

    companion object {
        /**
         * Both arguments are read back in initData under the same keys.
         */
        fun newInstance(id: String, position: Int): StudySubjectListFragment {
            val fragment = StudySubjectListFragment()
            val args = Bundle()
            args.putString("id", id)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
