/*
 * Shows the user's purchased courses as a paged RecyclerView with pull-to-refresh and load-more,
 * driven by StudyViewModel's buyCourseLiveData. Refresh and load-more both go through
 * getBuyCourseList, which sets the shared page counter and asks the view model for twenty rows.
 * Results come back through the observer in initData into setCourseListData, which replaces or
 * appends adapter rows and updates the refresh and load-more states. setCourseData takes a list
 * from outside, clears the root layout and fills it with one inflated row per course instead, and
 * shows the add-course empty view when that list is empty.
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
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentMyPurchasesCourseBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.courseGoods.CourseGoodsListActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsStudyActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyMyCourseBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyCourseItemData
import com.raltanor.libs_base.net.BuyCourseListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils

class MyPurchasesCourseFragment :
    BaseFragment<StudyViewModel, FragmentMyPurchasesCourseBinding>() {

    private val courseAdapter by lazy { CourseAdapter() }
    private var courseList: List<BuyCourseItemData>? = null
    /**
     * Page last requested. A refresh resets it to 1, each load-more raises it first, and a failed
     * load-more lowers it again so the next attempt asks for the same page.
     */
    private var page = 1

    companion object {
        fun newInstance() = MyPurchasesCourseFragment()
    }

    override fun getViewBinding(): FragmentMyPurchasesCourseBinding {
        return FragmentMyPurchasesCourseBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.buyCourseLiveData.observe(this, object :
            IStateObserver<BuyCourseListData>(activity, false) {
            override fun onSuccess(data: BaseModel<BuyCourseListData>?) {
                super.onSuccess(data)
                // Only a non-null payload reaches the list. A success without data leaves the
                // refresh header and load-more state as they are.
                data?.data?.let { setCourseListData(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Stops the refresh header after a failed request. A failed load-more steps the page
                // number back and marks the load as failed.
                if (binding.srlCourse.isRefreshing)
                    binding.srlCourse.finishRefresh()
                if (courseAdapter.loadMoreModule.isLoading) {
                    page--
                    courseAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun initView() {
        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = courseAdapter
            courseAdapter.apply {
                loadMoreModule.apply {
                    isAutoLoadMore = true
                    // Load-more passes true so the page number goes up before the request is made.
                    setOnLoadMoreListener {
                        getBuyCourseList(true)
                    }
                }
            }
        }

        binding.srlCourse.apply {
            setRefreshHeader(binding.chCourse)
            // Pulling to refresh passes false, which restarts paging at page 1.
            setOnRefreshListener {
                getBuyCourseList(false)
            }
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * 设置个人课程
     */
    fun setCourseData(data: List<BuyCourseItemData>) {
        courseList = data
        // The view work is held until the fragment is at least resumed, so the binding and
        // activity are in place when rows are inflated.
        lifecycleScope.launchWhenResumed {
            if (data.isNotEmpty()) {
                // Clears the root's children and adds one row per course. Each row is the screen
                // width minus 72dp wide and 80dp high, so three courses give three stacked rows.
                binding.root.removeAllViews()
                for (i in data.indices) {
                    val myCourseBinding = ItemStudyMyCourseBinding.inflate(layoutInflater)
                    myCourseBinding.apply {
                        tvMyCourseTitle.text = data[i].class_name
                        tvMyCourseNum.text = "共 ${data[i].num} 课时"
                        GlideUtils.load(
                            activity!!,
                            data[i].cover_img,
                            ivMyCourseImg,
                            width = DensityUtil.dp2px(activity!!, 98),
                            height = DensityUtil.dp2px(activity!!, 56)
                        )

                        root.setOnClickListener {
                            startActivity(
                                Intent(activity!!, CourseGoodsStudyActivity::class.java).apply {
                                    putExtra("id", data[i].small_class_id)
                                })
                        }
                    }

                    binding.root.addView(
                        myCourseBinding.root,
                        resources.displayMetrics.widthPixels - DensityUtil.dp2px(
                            activity!!,
                            72
                        ), DensityUtil.dp2px(activity!!, 80)
                    )
                }
            } else {
                // An empty list shows the variant with the add-course button rather than the
                // generic empty page.
                showEmptyView(true)
            }
        }
    }

    /**
     * 获取购买课程列表
     */
    fun getBuyCourseList(isMore: Boolean) {
        // Example: a refresh requests page 1; a load-more after page 2 requests page 3.
        if (!isMore) {
            page = 1
        } else {
            page++
        }

        lifecycleScope.launchWhenResumed {
            // Each request asks for 20 items, which setCourseListData then compares against total.
            viewModel.getBuyCourseList(mapOf("page" to page, "page_size" to 20))
        }
    }

    /**
     * 设置课程列表数据
     */
    private fun setCourseListData(data: BuyCourseListData) {
        // Page 1 replaces the adapter's rows and later pages append. Any other current_page value
        // leaves the rows unchanged, but the refresh, empty and load-more handling below still
        // runs.
        if (data.current_page == 1) {
            courseAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            courseAdapter.addData(data.data)
        }
        if (binding.srlCourse.isRefreshing)
            binding.srlCourse.finishRefresh()

        // Only an empty adapter after the data has been applied switches to the generic empty
        // page.
        if (courseAdapter.data.size == 0) {
            showEmptyView(false)
        }

        // Example: with total 45, two pages give 40 rows, which is under 45, so more can load. A
        // third page of 5 brings it to 45 and ends load-more.
        if (courseAdapter.data.size < data.total) {
            courseAdapter.loadMoreModule.loadMoreComplete()
        } else {
            courseAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 显示缺省页
     */
    private fun showEmptyView(isHome: Boolean) {
        // Both variants hide the refresh layout, so after this the list stays hidden.
        binding.srlCourse.visibility = View.GONE
        if (isHome) {
            binding.rllEmpty.visibility = View.VISIBLE
            // Opens the course goods list with id 0 as a Long.
            binding.rtvAddCourse.setOnClickListener {
                startActivity(Intent(activity!!, CourseGoodsListActivity::class.java).apply {
                    putExtra("id", 0L)
                })
            }
            binding.emptyCoursePage.root.visibility = View.GONE
        } else {
            binding.rllEmpty.visibility = View.GONE
            binding.emptyCoursePage.apply {
                root.visibility = View.VISIBLE
                // The generic page keeps only a title and hides the secondary text.
                tvEmptyTitle.text = "暂无数据"
                tvEmptyContent.visibility = View.GONE
            }
        }
    }

    /**
     * 个人课程列表adapter
     */
    inner class CourseAdapter : CommonBaseAdapter<ItemStudyMyCourseBinding, BuyCourseItemData>(),
        LoadMoreModule {

        /**
         * Inflates against the parent without attaching it, so the RecyclerView sets the row's
         * layout params. It uses the fragment's layoutInflater because this is an inner class.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyMyCourseBinding {
            return ItemStudyMyCourseBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Binds the same title, lesson count, 98×56dp cover and study-page click as the rows built
         * in setCourseData. The click passes small_class_id as "id".
         */
        override fun convert(holder: ItemStudyMyCourseBinding, item: BuyCourseItemData) {
            holder.apply {
                tvMyCourseTitle.text = item.class_name
                tvMyCourseNum.text = "共 ${item.num} 课时"
                GlideUtils.load(
                    activity!!,
                    item.cover_img,
                    ivMyCourseImg,
                    width = DensityUtil.dp2px(activity!!, 98),
                    height = DensityUtil.dp2px(activity!!, 56)
                )

                root.setOnClickListener {
                    startActivity(
                        Intent(activity!!, CourseGoodsStudyActivity::class.java).apply {
                            putExtra("id", item.small_class_id)
                        })
                }
            }
        }
    }
}
