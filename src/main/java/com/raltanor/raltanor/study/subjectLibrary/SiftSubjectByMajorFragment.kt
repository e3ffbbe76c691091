/*
 * Shows a single-choice list of majors for an area and level. getData asks the view model to load
 * them, and the observer in initData hands each result to the adapter. The adapter draws each row
 * from its isCheck flag. clickPosition links row taps, reset and confirm: a tap on a new row
 * clears the previous one, and confirm passes the checked item to the listener installed by
 * setClickListener. The reset button and resetData clear the check but keep the remembered
 * position.
 */
package com.raltanor.raltanor.study.subjectLibrary

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemDialogSiftMajorBinding
import com.raltanor.libs_base.databinding.ViewSiftSubjectMajorBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SubjectLibMajorData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 按专业筛选
 */
class SiftSubjectByMajorFragment :
    BaseFragment<StudyViewModel, ViewSiftSubjectMajorBinding>() {

    private var listener: SubjectLibraryActivity.OnDialogClickListener? = null
    private val mAdapter by lazy { MajorAdapter() }
    /**
     * Index of the last tapped row, or -1 when nothing has been tapped since the list was last
     * replaced.
     */
    private var clickPosition = -1

    override fun getViewBinding(): ViewSiftSubjectMajorBinding {
        return ViewSiftSubjectMajorBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }

    override fun initView() {
        binding.rtvReset.setOnClickListener {
            if (clickPosition >= 0) {
                mAdapter.data[clickPosition].isCheck = false
                mAdapter.notifyItemChanged(clickPosition)
            }
        }

        binding.rtvConfirm.setOnClickListener {
            // Both conditions are needed because reset, or a second tap on the same row, clears
            // isCheck while clickPosition keeps its value.
            if (clickPosition >= 0 && mAdapter.data[clickPosition].isCheck)
                listener?.onConfirm(mAdapter.data[clickPosition])
            else toast("请先选择专业")
        }

        with(binding.rvSiftMajor) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener

            // Only a different row is cleared here; a repeat tap on the same row is handled by the
            // toggle below.
            if (clickPosition >= 0 && clickPosition != position) {
                mAdapter.data[clickPosition].isCheck = false
                mAdapter.notifyItemChanged(clickPosition)
            }

            // Example: with row 0 checked, tapping row 2 clears row 0, checks row 2 and stores 2;
            // tapping row 2 again unchecks it while clickPosition stays 2.
            mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
            mAdapter.notifyItemChanged(position)

            clickPosition = position
        }
    }

    override fun initData() {
        viewModel.subjectMajorLiveData.observe(this, object : IStateObserver<List<SubjectLibMajorData>>(activity, false) {
            override fun onSuccess(data: BaseModel<List<SubjectLibMajorData>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Cleared before the new list is set, so an index from the old list is never
                    // used against the new one, which may be shorter or ordered differently.
                    clickPosition = -1
                    mAdapter.setList(it)
                }
            }
        })
    }

    /**
     * Results arrive through subjectMajorLiveData, so initData must already be observing it.
     */
    fun getData(areaId: Int, levelId: Int) {
        viewModel.getSubjectLibMajor(
            parameter = mapOf(
                "area_id" to areaId,
                "level_id" to levelId
            )
        )
    }

    fun resetData() {
        if (clickPosition >= 0) {
            mAdapter.data[clickPosition].isCheck = false
            mAdapter.notifyItemChanged(clickPosition)
        }
    }

    fun setClickListener(clickListener: SubjectLibraryActivity.OnDialogClickListener) {
        listener = clickListener
    }

    inner class MajorAdapter :
        CommonBaseAdapter<ItemDialogSiftMajorBinding, SubjectLibMajorData>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemDialogSiftMajorBinding {
            return ItemDialogSiftMajorBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemDialogSiftMajorBinding, item: SubjectLibMajorData) {
            binding.tvMajorCode.text = item.major_number
            binding.tvMajorName.text = item.major_name
            // Every branch sets all three properties because recycled row views keep their
            // previous styling; INVISIBLE, unlike GONE, keeps the icon's space so row layout does
            // not shift.
            if (item.isCheck) {
                binding.ivCheck.visibility = View.VISIBLE
                binding.tvMajorCode.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvMajorName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.ivCheck.visibility = View.INVISIBLE
                binding.tvMajorCode.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvMajorName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

}
