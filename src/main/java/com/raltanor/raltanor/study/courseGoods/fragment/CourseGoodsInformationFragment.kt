/*
 * Shows a course's downloadable materials in a list and allows download and preview only for
 * purchased courses. The host passes data in through setViewData, which waits until the fragment
 * is resumed, stores the course name and purchase flag, then calls initViewData. That method
 * attaches the shared MaterialAdapter, adds an empty view when the list is empty, installs the
 * click handler and submits the list. Taps on the download or lock icon read the stored flag each
 * time and either act or show a toast.
 */
package com.raltanor.raltanor.study.courseGoods.fragment

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.adapter.MaterialAdapter
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentCourseGoodsInformationBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.subjectSummary.SubjectSummaryActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.net.CourseGoodsFilesData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class CourseGoodsInformationFragment :
    BaseFragment<StudyViewModel, FragmentCourseGoodsInformationBinding>() {

    companion object {
        fun newInstance(): CourseGoodsInformationFragment {
            return CourseGoodsInformationFragment()
        }
    }

    private var mAdapter: MaterialAdapter? = null
    /**
     * Only the value 1 enables download and preview; the default and any other value lead to the
     * toasts below.
     */
    private var isPurchase = 2 //是否购买
    private var courseName: String = "" //课程名称

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java
    override fun getViewBinding(): FragmentCourseGoodsInformationBinding =
        FragmentCourseGoodsInformationBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun initData() {

    }

    private fun initViewData(data: List<CourseGoodsFilesData>) {
        // The adapter is built once and then reused by later calls; it receives isPurchase only at
        // creation, while the click checks below read the current field.
        if (mAdapter == null) {
            mAdapter = MaterialAdapter(activity, isPurchase, viewModel)
        }

        binding.rvCourseGoodsArrangement.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        // The empty view is only attached for an empty list, with its icon resized to 200dp square
        // and no vertical margins.
        if (data.isEmpty()) {
            val emptyView = ViewEmptyBinding.inflate(layoutInflater)
            // This cast requires the icon's parent in ViewEmptyBinding to be a LinearLayout, or it
            // throws ClassCastException.
            val params = emptyView.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams
            params.width = DensityUtil.dp2px(activity, 200)
            params.height = DensityUtil.dp2px(activity, 200)
            params.topMargin = DensityUtil.dp2px(activity, 0)
            params.bottomMargin = DensityUtil.dp2px(activity, 0)
            mAdapter!!.setEmptyView(emptyView.root)
        }

        // Each call replaces the previous listener, so only one handler is active.
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemChildClickListener
            val item = mAdapter!!.data[position]
            when (view.id) {
                mAdapter!!.itemBinding.ivDownload.id -> {
                    if (isPurchase == 1) {
                        // An is_download of 1 is passed as true; any other value is passed as
                        // false.
                        mAdapter!!.setDownloadClick(
                            item.status,
                            item.file,
                            if (item.is_download == 1) true else false,
                            position,
                            item.point
                        )
                    } else {
                        toast("购买课程后才能下载哦")
                    }
                }
                mAdapter!!.itemBinding.ivIsLock.id -> {
                    if (isPurchase == 1) {
                        // The extension check is case-sensitive, so a file with ext "JPG" goes to
                        // toFilePreview instead.
                        if (mAdapter!!.data[position].ext == "jpg" || mAdapter!!.data[position].ext == "png" || mAdapter!!.data[position].ext == "gif") {
                            CommonAction.toStudyPreviewActivity(
                                activity as Activity,
                                mAdapter!!.data[position].path,
                                mAdapter!!.data[position].name,
                                courseName
                            )
                        } else {
                            // The last argument is false only when the host activity is
                            // SubjectSummaryActivity.
                            CommonAction.toFilePreview(
                                activity,
                                mAdapter!!.data[position].yz_id,
                                mAdapter!!.data[position].name,
                                courseName,
                                activity !is SubjectSummaryActivity
                            )
                        }
                    } else {
                        toast("购买课程后才能预览哦")
                    }
                }
            }
        }
        mAdapter!!.setList(data)
    }

    fun setViewData(
        data: List<CourseGoodsFilesData>?,
        className: String,
        isBuy: Int
    ) {
        // The block runs once the fragment reaches the resumed state, so binding and activity are
        // ready; with null data only the name and flag change.
        lifecycleScope.launchWhenResumed {
            courseName = className
            isPurchase = isBuy
            if (data != null) {
                initViewData(data)
            }
        }
    }
}
