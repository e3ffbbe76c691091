/*
 * Lists the user's purchased courses in two ways: a paged RecyclerView fed by the view model's
 * purchased-course LiveData, with pull-to-refresh and automatic load-more, and setBiguoData, which
 * inflates one row per item straight into the binding root. The page counter is shared by the
 * request method and the error handler, which rolls it back when a load-more fails. Tapping any
 * course goes through getBiGuoToken, and the token observer acts only while tokenRequested is set,
 * then opens a web view.
 */
package com.raltanor.raltanor.study.myPurchases

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.biguo.BiGuoCourseListActivity
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentMyPurchasesCourseBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyMyCourseBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoTokenData
import com.raltanor.libs_base.net.StudyHomeBiGuoItemData
import com.raltanor.libs_base.net.StudyHomeBiGuoListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick

class MyPurchasesBiGuoFragment : BaseFragment<StudyViewModel, FragmentMyPurchasesCourseBinding>() {
    companion object {
        fun newInstance(): MyPurchasesBiGuoFragment {
            return MyPurchasesBiGuoFragment()
        }
    }

    private var biguoList: List<StudyHomeBiGuoItemData>? = null
    private val biguoAdapter: BiguoAdapter by lazy {
        BiguoAdapter()
    }

    override fun getViewBinding(): FragmentMyPurchasesCourseBinding {
        return FragmentMyPurchasesCourseBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.buyBiguoCourseListLiveData.observe(this,
            object : IStateObserver<StudyHomeBiGuoListData>(activity,false) {
                override fun onSuccess(data: BaseModel<StudyHomeBiGuoListData>?) {
                    super.onSuccess(data)
                    // A missing payload leaves the list, refresh header and load-more state as
                    // they were.
                    data?.data?.let { setBiguoListData(it) }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (binding.srlCourse.isRefreshing) {
                        binding.srlCourse.finishRefresh()
                    }
                    // Rolling page back makes the retry ask for the same page: if page 3 fails,
                    // page drops to 2 and the next load-more asks for 3 again.
                    if (biguoAdapter.loadMoreModule.isLoading) {
                        page--
                        biguoAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            })
        // This observer is tied to the fragment's lifecycle. The token is
        // appended as a query parameter to the user's beego_study_url.
        viewModel.biguoTokenLiveData.removeObservers(this)
        // Removing this owner's earlier observers first keeps a single token observer if initData
        // runs more than once.
        viewModel.biguoTokenLiveData.observe(this as LifecycleOwner,object :IStateObserver<BiGuoTokenData>(activity){
            override fun onSuccess(data: BaseModel<BiGuoTokenData>?) {
                super.onSuccess(data)
                // LiveData hands its latest value to an observer when it becomes active, so this
                // flag limits the web view to responses that follow a tap, and clearing it stops a
                // second delivery from opening it again.
                if (!tokenRequested) return
                tokenRequested = false
                data?.data?.let {
                    CommonAction.toWebView(activity as Context,"${CommonAction.getUserInfo()?.beego_study_url}?token=${it.token}")
                }
            }
        })
    }

    override fun initView() {
        binding.rvCourse.layoutManager = LinearLayoutManager(activity)
        binding.rvCourse.itemAnimator = DefaultItemAnimator()
        binding.rvCourse.adapter = biguoAdapter
        // When the list nears its end, the adapter calls the listener below, which requests the
        // next page.
        biguoAdapter.loadMoreModule.isAutoLoadMore = true
        biguoAdapter.loadMoreModule.setOnLoadMoreListener {
            getBuyBiguoList(true)
        }
        // Every row starts the same token flow, so the position is not used.
        biguoAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener

            getBiGuoToken()
        }
        binding.srlCourse.setRefreshHeader(binding.chCourse)
        // A pull-to-refresh always restarts from page 1.
        binding.srlCourse.setOnRefreshListener { getBuyBiguoList(false) }
    }

    private var page = 1
    /**
     * Load-more increments page before the request, and refresh resets it. After a refresh and two
     * load-mores, the request asks for page 3 with 20 items per page. launchWhenResumed holds the
     * request until the fragment is resumed.
     */
    fun getBuyBiguoList(isMore: Boolean) {
        if (isMore) {
            page++
        } else {
            page = 1
        }
        lifecycleScope.launchWhenResumed {
            viewModel.getBuyBiguoCourseList(
                mapOf(
                    "page" to page,
                    "page_size" to 20
                )
            )
        }
    }

    private fun setBiguoListData(data: StudyHomeBiGuoListData) {
        // Page 1 replaces the adapter contents and later pages are appended. A current_page of 0
        // or less changes no data, but the visibility and load-more state below are still updated.
        if (data.current_page == 1) {
            biguoAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            biguoAdapter.addData(data.data)
        }
        if (binding.srlCourse.isRefreshing) {
            binding.srlCourse.finishRefresh()
        }
        if (biguoAdapter.data.size == 0) {
            showEmptyView(false)
        } else {
            binding.srlCourse.visibility = View.VISIBLE
            binding.emptyCoursePage.root.visibility = View.GONE
        }
        // With a total of 45, two pages give 40 items, so load-more stays open. Page 3 brings the
        // count to 45 and ends it.
        if (biguoAdapter.data.size < data.total) {
            biguoAdapter.loadMoreModule.loadMoreComplete()
        } else {
            biguoAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * isHome true shows the add-course panel, whose button opens BiGuoCourseListActivity. false
     * shows the generic no-data page.
     */
    fun showEmptyView(isHome: Boolean) {
        binding.srlCourse.visibility = View.GONE
        if (isHome) {
            binding.rllEmpty.visibility = View.VISIBLE
            binding.rtvAddCourse.setOnClickListener {
                startActivity(Intent(activity,BiGuoCourseListActivity::class.java))
            }
            binding.emptyCoursePage.root.visibility = View.GONE
        } else {
            binding.rllEmpty.visibility = View.GONE
            binding.emptyCoursePage.apply {
                root.visibility = View.VISIBLE
                tvEmptyTitle.text = "暂无数据"
                tvEmptyContent.visibility = View.GONE
            }
        }
    }

    /**
     * Builds rows without the adapter. Each row is the screen width minus 72dp wide and 80dp high,
     * and an empty list shows the add-course panel instead.
     */
    fun setBiguoData(data: List<StudyHomeBiGuoItemData>) {
        biguoList = data
        lifecycleScope.launchWhenResumed {
            if(data.isNotEmpty()){
                // Clearing the root first makes a repeated call replace the rows rather than add
                // to them.
                binding.root.removeAllViews()
                for (i in data.indices) {
                    val courseBinding = ItemStudyMyCourseBinding.inflate(layoutInflater)
                    courseBinding.apply {
                        tvMyCourseTitle.text = data[i].class_name
                        data[i].apply {
                            GlideUtils.load(
                                activity as Context,
                                cover,
                                ivMyCourseImg,
                                width = DensityUtil.dp2px(activity as Context, 98),
                                height = DensityUtil.dp2px(activity as Context, 56)
                            )
                        }
                        root.setOnClickListener {
                            getBiGuoToken()
                        }
                    }
                    binding.root.addView(
                        courseBinding.root,
                        resources.displayMetrics.widthPixels - DensityUtil.dp2px(
                            activity as Context,
                            72
                        ), DensityUtil.dp2px(activity as Context, 80)
                    )
                }
            }else{
                showEmptyView(true)
            }

        }
    }

    /**
     * Set only by getBiGuoToken and cleared by the token observer on its first success after a
     * tap.
     */
    private var tokenRequested = false

    fun getBiGuoToken(){
        tokenRequested = true
        // The token request is sent with an empty parameter map.
        viewModel.getBiguoLoginToken(mapOf())
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the loadMoreModule used for paging
     * above.
     */
    inner class BiguoAdapter :
        CommonBaseAdapter<ItemStudyMyCourseBinding, StudyHomeBiGuoItemData>(), LoadMoreModule {
        /**
         * Binds a row the same way setBiguoData does, including the 98x56dp cover image.
         */
        override fun convert(binding: ItemStudyMyCourseBinding, item: StudyHomeBiGuoItemData) {
            binding.apply {
                tvMyCourseTitle.text = item.class_name
                item.apply {
                    GlideUtils.load(
                        activity as Context,
                        cover,
                        ivMyCourseImg,
                        width = DensityUtil.dp2px(activity as Context, 98),
                        height = DensityUtil.dp2px(activity as Context, 56)
                    )
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyMyCourseBinding {
            // Inflates without attaching to the parent, because RecyclerView attaches item views
            // itself.
            return ItemStudyMyCourseBinding.inflate(layoutInflater, parent, false)
        }
    }
}
