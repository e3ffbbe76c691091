/*
 * Shows a paged, refreshable list of course materials and lets each row be downloaded or opened.
 * setArguments stores the filters and asks for the first page. getData builds the request from
 * those filters and the page counter, and the list observer passes results to setData, which
 * either replaces or appends rows depending on the page. A tap on a row's download or view button
 * records the position and mode, then uses a local file, fetches a missing url through a queue, or
 * starts a download whose progress callback ends in downloadOrOpenTips.
 */
package com.raltanor.raltanor.postgraduate.common.material

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentGssearchMaterialBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsSearchMaterialBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.net.GSCourseMaterialData
import com.raltanor.libs_base.net.GSCourseMaterialItem
import com.raltanor.libs_base.net.GSFileDownloadData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toast
import java.io.File

class GSMaterialListFragment : BaseFragment<GSViewModel, FragmentGssearchMaterialBinding>() {

    override fun providerVMClass() = GSViewModel::class.java

    override fun getViewBinding(): FragmentGssearchMaterialBinding {
        return FragmentGssearchMaterialBinding.inflate(layoutInflater)
    }

    /**
     * Inner class, so the adapter can write itemBinding and use the fragment's activity.
     */
    private val mAdapter: GSCourseMaterialAdapter by lazy { GSCourseMaterialAdapter() }

    /**
     * The filter fields keep 0 or empty until setArguments gives a non-null value, and getData
     * sends every one of them with each request.
     */
    private var courseId: Long = 0
    private var courseType : Long = 0
    private var chapterId: Long = 0
    private var timesId: Long = 0
    private var search = ""
    /**
     * Page number of the latest request, starting at 1. setData reads it to choose between
     * replacing and appending, so it must change before the request is sent.
     */
    private var page = 1
    /**
     * Position of the last tapped row, -1 before any tap. openOrDownloadFile reads its row from
     * here.
     */
    private var clickPosition: Int = -1
    /**
     * Items waiting for a url, in tap order. Each url response or error removes the head, so
     * responses pair with taps first in, first out.
     */
    private val urlPendingItems = ArrayDeque<GSCourseMaterialItem>()
    /**
     * True after a tap on the view button and false after the download button. It decides whether
     * a finished file is opened or only announced.
     */
    private var isOpen: Boolean = false
    /**
     * Holds the binding inflated last. The click listener reads only its view ids, which are the
     * same on every row.
     */
    private lateinit var itemBinding: ItemGsSearchMaterialBinding

    override fun initData() {
        viewModel.gsMaterialListLiveData.observe(this,object : IStateObserver<GSCourseMaterialData>(activity) {
            override fun onSuccess(data: BaseModel<GSCourseMaterialData>?) {
                super.onSuccess(data)
                data?.data?.run { setData(data = this) }
            }
        })

        viewModel.gsFileDownloadData.observe(this,object : IStateObserver<GSFileDownloadData>(activity) {
            override fun onSuccess(data: BaseModel<GSFileDownloadData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // This fills in the url that was missing at tap time, then continues the same
                    // open-or-download path if that row is still the one at clickPosition.
                    val item = urlPendingItems.removeFirstOrNull() ?: return@let
                    item.file_url = it.url
                    // Identity check: if another row was tapped in the meantime, the url is stored
                    // but nothing opens. A later tap on that row then goes straight to
                    // openOrDownloadFile.
                    if (mAdapter.data.getOrNull(clickPosition) === item) openOrDownloadFile()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Removes the head so the next response pairs with the next queued item. The
                // removed item has no url and asks again on its next tap.
                urlPendingItems.removeFirstOrNull()
            }
        })
    }

    override fun initView() {
        binding.rvList.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (isInvalidClick(view)) return@setOnItemChildClickListener
            clickPosition = position
            when (view.id) {
                // Matched by id alone, so a tap on any other child view keeps the previous isOpen.
                itemBinding.flGsMaterialDownload.id->{
                    isOpen = false
                }
                itemBinding.flGsMaterialSee.id->{
                    isOpen = true
                }
            }

            mAdapter.data[position].apply {
                // Uses the same pattern as the last argument of DownloadSaveFilesData in
                // openOrDownloadFile, so both refer to the same file name.
                val fileName = "研究生-$resource_name-$file_id.$file_type"
                val localFile = DownloadFileUtils.getLocalFileByName(activity as Context, fileName)
                if (localFile != null && localFile.exists()) {
                    downloadOrOpenTips(localFile)
                    return@setOnItemChildClickListener
                }
                // With a url the download can start now. Otherwise the item is queued, and the
                // gsFileDownloadData observer carries on once the url arrives.
                if (file_url != null && file_url!!.isNotEmpty()) {
                    openOrDownloadFile()
                } else {
                    urlPendingItems.addLast(this)
                    getVideoUrl(file_id)
                }
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(isMore = true)
        }

        binding.srlList.setRefreshHeader(binding.chList)
        binding.srlList.setOnRefreshListener {
            getData(isMore = false)
        }
    }


    private fun getData(isMore: Boolean) {
        // Example: after three load-more calls page is 4, and a refresh sets it back to 1.
        if (!isMore) page = 1 else page += 1
        val requestMap = mapOf(

            "course_id" to courseId,
            "course_type" to courseType,
            "course_unit_id" to chapterId,
            "course_frequency_id" to timesId,
            "page" to page,
            "limit" to viewModel.pageSize,
            "search" to search,
        )
        viewModel.getGSMaterialList(requestMap)
    }

    private fun setData(data: GSCourseMaterialData) {
        mAdapter.run {
            when {
                page == 1 -> setList(data.resources)
                page > 1 -> addData(data.resources)
            }
            // Finishes the refresh only while the pull header is refreshing, so load-more
            // responses leave it alone.
            if (binding.srlList.isRefreshing) binding.srlList.finishRefresh()
            when {
                this.data.isEmpty() -> showEmptyView()
                else -> {
                    binding.srlList.visibility = View.VISIBLE
                    binding.emptyListPage.root.visibility = View.GONE
                }
            }
            // Example: with 20 rows shown out of 45, loading more stays possible. At 45 of 45 the
            // footer shows the end.
            if (this.data.size < data.pagination.total) loadMoreModule.loadMoreComplete()
            else loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        binding.srlList.visibility = View.GONE
        binding.emptyListPage.root.visibility = View.VISIBLE
        // Hides only the empty page's text line.
        binding.emptyListPage.tvEmptyContent.visibility = View.GONE
    }

    private fun getVideoUrl(fileId:String) {
        val requestMap = mapOf("file_id" to fileId)
        // The answer comes back in the gsFileDownloadData observer in initData.
        viewModel.getGSFileUrl(requestMap)
    }

    private fun openOrDownloadFile(){
        // Needs clickPosition to be a valid index and file_url to be set. Both callers call it
        // only after checking the url or after storing the fetched one.
        val data = mAdapter.data[clickPosition]
        //已有下载好的文件则直接处理 否则开始下载
        if (data.fileData != null && data.fileData!!.down_file != null){
            // Once down_file is present, later taps on this row reuse it without a second
            // download.
            downloadOrOpenTips(data.fileData!!.down_file!!)
            return
        }

        data.fileData = DownloadSaveFilesData(
            data.file_type,
            data.resource_name,
            data.file_url!!,
            "",
            "download_file",
            "研究生-${data.resource_name}-${data.file_id}.${data.file_type}"
        )
        // The returned id is stored on the item and used to follow this download's progress.
        val downID = DownloadFileUtils.startDownload(data.fileData!!)
        data.fileData!!.down_id = downID
        // Loading stays on screen until the callback reports -1 or 100.
        activity.showLoading()
        DownloadFileUtils.getDownloadProgress(activity, downID, object : Callback<Any> {
            override fun call(vararg values: Any) {
                // Waits until the activity is resumed before touching the UI. data is captured
                // here, so the result belongs to this row even if clickPosition changes.
                activity.lifecycleScope.launchWhenResumed {
                    // The first value is the state: -1 is failure, 100 is completion, and any
                    // other value is ignored while loading stays shown.
                    when (val state = values[0] as Int) {
                        -1 -> {
                            activity.hideLoading()
                            toast(activity,"${data.resource_name}下载失败,请稍后重试")
                        }
                        100 -> {
                            activity.hideLoading()
                            downloadOrOpenTips(data.fileData!!.down_file!!)
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    internal fun downloadOrOpenTips(file: File) {
        // isOpen comes from the latest tap, which may not be the tap that started this download.
        if (isOpen) DownloadFileUtils.openFile(file, activity as Context)
        else  toast(activity,"下载完成,请点击查看")
    }

    inner class GSCourseMaterialAdapter(list: MutableList<GSCourseMaterialItem> = mutableListOf()) : CommonBaseAdapter<ItemGsSearchMaterialBinding, GSCourseMaterialItem>(list), LoadMoreModule {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsSearchMaterialBinding {
            itemBinding = ItemGsSearchMaterialBinding.inflate(inflater, parent, false)
            addChildClickViewIds(itemBinding.flGsMaterialDownload.id)
            addChildClickViewIds(itemBinding.flGsMaterialSee.id)
            return itemBinding
        }

        override fun convert(binding: ItemGsSearchMaterialBinding, item: GSCourseMaterialItem) {

            val layoutParams: RecyclerView.LayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first row gets a 20 dp top gap. The else resets the gap because row views
            // are reused at other positions.
            if (getItemPosition(item) == 0) layoutParams.topMargin = DensityUtil.dp2px(activity as Context, 20)
            else layoutParams.topMargin = 0

            binding.rtvGsCourseMaterialType.text = "${item.course_resource_type}/${item.catalog_name}"
            binding.rtvGsCourseMaterialInfo.text = "上传日期: ${item.upload_at.toYearMonthDay()} | ${item.file_type}"

            binding.tvGsCourseName.text = item.course_name
            binding.tvGsCourseTimesName.text = item.relation_name
            binding.tvGsCourseMaterialName.text = item.resource_name
        }
    }

    fun setArguments(
        courseId: Long? = null,
        courseType: Long? = null,
        chapterId: Long? = null,
        timesId: Long? = null,
        search: String? = null
    ) {
        // A null argument keeps the stored value, so a caller can change one filter and leave the
        // others as they are.
        search?.let {
            this.search = it
        }
        courseId?.run {
            this@GSMaterialListFragment.courseId = this
        }

        courseType?.run {
            this@GSMaterialListFragment.courseType = this
        }

        chapterId?.run {
            this@GSMaterialListFragment.chapterId = this
        }

        timesId?.run {
            this@GSMaterialListFragment.timesId = this
        }
        // Waits for the fragment to resume, so a call made before it is shown still loads page 1
        // once it appears.
        lifecycleScope.launchWhenResumed {
            getData(isMore = false)
        }
    }

    companion object {
        /**
         * Takes no arguments; the filters are supplied later through setArguments.
         */
        fun newInstance(): GSMaterialListFragment {
            return GSMaterialListFragment()
        }
    }
}
