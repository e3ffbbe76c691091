/*
 * Shows the user's purchased subjects in two ways: as a paged, pull-to-refresh list fed by the
 * view model's subject LiveData, and as a fixed set of rows built from a list passed to
 * setSubjectData. getBuySubjectList moves the page counter and asks the view model for that page.
 * The observer from initData passes each result to setSubjectListData, which replaces or appends
 * adapter data, stops the refresh header and marks load-more as complete or ended. setSubjectData
 * hides the paged list and adds one inflated row per item to the root layout, and both paths use
 * showEmptyView for their empty state. Tapping a list item or a row opens the study screen with
 * that item's id and study material id.
 */
package com.raltanor.raltanor.study.myPurchases

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentMyPurchasesMajorBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.subjectLibrary.SubjectLibraryActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyMyMajorBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudyHomeSubjectItemData
import com.raltanor.libs_base.net.StudyHomeSubjectListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick

class MyPurchasesSubjectFragment : BaseFragment<StudyViewModel, FragmentMyPurchasesMajorBinding>() {

    companion object {

        fun newInstance() = MyPurchasesSubjectFragment()

    }

    /**
     * Holds the last list given to setSubjectData and stays null until that call.
     */
    private var subjectList: List<StudyHomeSubjectItemData>? = null

    /**
     * Tracks the rows that setSubjectData adds straight to binding.root, so each call can remove
     * the previous rows first instead of stacking new ones under them.
     */
    private val subjectRows = mutableListOf<View>()

    private val subjectAdapter by lazy { SubjectAdapter() }

    /**
     * Holds the page of the latest request and starts at 1. onError steps it back after a failed
     * load-more.
     */
    private var page = 1

    override fun getViewBinding(): FragmentMyPurchasesMajorBinding {
        return FragmentMyPurchasesMajorBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The fragment itself is the lifecycle owner. A success whose body or data is null changes
        // nothing.
        viewModel.studySubjectInfoLiveData.observe(
            this,
            object : IStateObserver<StudyHomeSubjectListData>(activity, false) {
                override fun onSuccess(data: BaseModel<StudyHomeSubjectListData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setSubjectListData(it) }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // On failure the refresh header is stopped so it does not keep spinning, and a
                    // failed load-more is marked failed and its page is requested again on retry.
                    if (binding.srlMajor.isRefreshing) binding.srlMajor.finishRefresh()
                    if (page > 1) {
                        page--
                        subjectAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            })
    }

    override fun initView() {
        binding.rvMajor.layoutManager = LinearLayoutManager(activity)
        binding.rvMajor.itemAnimator = DefaultItemAnimator()
        binding.rvMajor.adapter = subjectAdapter

        // With auto load-more on, reaching the list end calls the listener, which requests the
        // next page.
        subjectAdapter.loadMoreModule.isAutoLoadMore = true
        subjectAdapter.loadMoreModule.setOnLoadMoreListener { getBuySubjectList(true) }
        // position indexes subjectAdapter.data, so the click reads the same item the adapter bound
        // at that position.
        subjectAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val item = subjectAdapter.data[position]
            CommonAction.toStudy(activity, item.id, item.study_material_id)
        }

        binding.srlMajor.setRefreshHeader(binding.chMajor)
        binding.srlMajor.setOnRefreshListener {
            getBuySubjectList(false)
        }

    }

    /**
     * 获取购买过的学科
     */
    fun getBuySubjectList(isMore: Boolean) {
        // A refresh resets to page 1, while a load-more increments first (page 2 becomes 3) before
        // requesting. Because the increment comes before the request, onError has to undo it.
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        // The request waits until the fragment is resumed, so a call made while it is paused runs
        // only after it resumes.
        lifecycleScope.launchWhenResumed {
            viewModel.getUserStudySubject(mapOf("page" to page, "page_size" to 20))
        }
    }


    private fun setSubjectListData(data: StudyHomeSubjectListData) {
        subjectAdapter.apply {
            // The server's current_page decides between replacing and appending, not the local
            // page. A value below 1 leaves the adapter data untouched.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
            if (binding.srlMajor.isRefreshing) {
                binding.srlMajor.finishRefresh()
            }
            // An empty list hides the refresh list, and later data shows it again.
            if (subjectAdapter.data.size == 0) {
                showEmptyView(false)
            } else {
                binding.srlMajor.visibility = View.VISIBLE
                binding.emptyMajorPage.root.visibility = View.GONE
            }
            // Compares the loaded count with the server total. With 40 of 45 loaded, load-more
            // stays enabled. With 45 of 45, it ends and no further page is requested.
            if (this.data.size < data.total) {
                this.loadMoreModule.loadMoreComplete()
            } else {
                this.loadMoreModule.loadMoreEnd()
            }
        }
    }


    /**
     * Both branches hide the refresh list. When true, it shows the add-course prompt, whose button
     * opens SubjectLibraryActivity. When false, it shows the generic empty page with only its
     * title.
     */
    private fun showEmptyView(isHome: Boolean) {
        binding.srlMajor.visibility = View.GONE
        if (isHome) {
            binding.rllEmpty.visibility = View.VISIBLE
            binding.rtvAddCourse.setOnClickListener {
                //跳转去添加课程
                startActivity(Intent(activity, SubjectLibraryActivity::class.java))
            }

            binding.emptyMajorPage.root.visibility = View.GONE
        } else {
            binding.rllEmpty.visibility = View.GONE
            binding.emptyMajorPage.root.visibility = View.VISIBLE
            binding.emptyMajorPage.tvEmptyTitle.text = "暂无数据"
            binding.emptyMajorPage.tvEmptyContent.visibility = View.GONE
        }
    }

    /**
     * The view work runs when the fragment is resumed and reads subjectList only then. If it is
     * called again before resuming, every pending run draws the latest list, and each run removes
     * the rows of the one before.
     */
    fun setSubjectData(data: List<StudyHomeSubjectItemData>) {
        subjectList = data
        lifecycleScope.launchWhenResumed {
            subjectRows.forEach { binding.root.removeView(it) }
            subjectRows.clear()
            if (subjectList.isNullOrEmpty()) {
                showEmptyView(true)
            } else {
                binding.srlMajor.visibility = View.GONE
                binding.rllEmpty.visibility = View.GONE
                binding.emptyMajorPage.root.visibility = View.GONE
                for (i in subjectList!!.indices) {
                    val childBinding = ItemStudyMyMajorBinding.inflate(layoutInflater)
                    childBinding.tvMyMajorTitle.text = subjectList!![i].subject_name
                    childBinding.tvMySubjectCode.text = "学科编号：${subjectList!![i].subject_number}"
                    GlideUtils.load(
                        activity,
                        subjectList!![i].cover, childBinding.ivMyMajorImg,
                        width = DensityUtil.dp2px(activity, 98),
                        height = DensityUtil.dp2px(activity, 56)
                    )
                    // The click uses the item this row was drawn from.
                    val item = subjectList!![i]
                    childBinding.root.setOnClickListener {
                        CommonAction.toStudy(activity, item.id, item.study_material_id)
                    }
                    // Each row is added with a fixed size: the screen width in pixels minus 72dp
                    // wide, and 80dp high.
                    binding.root.addView(
                        childBinding.root,
                        resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 72),
                        DensityUtil.dp2px(activity, 80)
                    )
                    subjectRows.add(childBinding.root)
                }
            }
        }
    }


    /**
     * Binds the same item layout and 98 by 56 dp cover size as the hand-built rows. As an inner
     * class it uses the fragment's layoutInflater and activity.
     */
    inner class SubjectAdapter :
        CommonBaseAdapter<ItemStudyMyMajorBinding, StudyHomeSubjectItemData>(), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyMyMajorBinding {
            return ItemStudyMyMajorBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemStudyMyMajorBinding, item: StudyHomeSubjectItemData) {
            binding.apply {
                tvMyMajorTitle.text = item.subject_name
                tvMySubjectCode.text = "学科编号：${item.subject_number}"
                GlideUtils.load(
                    activity,
                    item.cover, ivMyMajorImg,
                    width = DensityUtil.dp2px(activity, 98),
                    height = DensityUtil.dp2px(activity, 56)
                )
            }
        }

    }

    /**
     * Gives the base fragment the class from which it provides viewModel.
     */
    override fun providerVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }

}
