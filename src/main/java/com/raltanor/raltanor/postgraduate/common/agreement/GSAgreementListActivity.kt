/*
 * Shows the service agreements for a course and opens each agreement's file, downloading it first
 * when no local copy exists. initData reads the course id from the intent, asks GSViewModel for
 * the agreements and fills GSAgreementAdapter, or shows the empty page when the list is empty. A
 * row click records clickPosition and then either opens the row's single file or shows a bottom
 * dialog listing its files. downloadOrOpenFile reads clickPosition to build the local file name,
 * so it must be set before that call. Download progress comes back through a callback that toggles
 * the loading view and opens the file at 100.
 */
package com.raltanor.raltanor.postgraduate.common.agreement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsagreementListBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsAgreementBinding
import com.raltanor.libs_base.databinding.ItemGsAgreementFileBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.net.GSAgreementData
import com.raltanor.libs_base.net.GSAgreementFile
import com.raltanor.libs_base.net.GSAgreementItem
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toDate
import com.raltanor.libs_base.utils.toast

/**
 * 服务协议-----研究生common
 */
class GSAgreementListActivity : BaseActivity<GSViewModel, ActivityGsagreementListBinding>() {

    /**
     * Built on the first click on a row with several files and reused afterwards; only its list
     * content changes.
     */
    private var siftCourseDialog: CommonBottomDialog? = null
    val mAdapter: GSAgreementAdapter by lazy { GSAgreementAdapter() }
    private val mCourseAdapter: AgreementAdapter by lazy { AgreementAdapter() }
    /**
     * Index into mAdapter.data of the last tapped agreement, -1 until a tap. downloadOrOpenFile
     * reads the order id from it, including for files picked in the dialog.
     */
    private var clickPosition = -1
    /**
     * Index of the row last tapped in the file dialog.
     */
    private var clickFilePosition = -1
    /**
     * Stays 0 when the intent has no "gs_course_id" extra, and that 0 is still sent as course_id.
     */
    private var courseId = 0L

    override fun getViewBinding(): ActivityGsagreementListBinding {
        return ActivityGsagreementListBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun initData() {
        courseId = intent.getLongExtra("gs_course_id", 0)
        // The request starts before the observer is attached. LiveData still delivers its latest
        // value once the observer becomes active, so the result is not lost.
        viewModel.getGSAgreement(mapOf("course_id" to courseId))
        viewModel.gsAgreementListLiveData.observe(this, object : IStateObserver<GSAgreementData>(this) {
            override fun onSuccess(data: BaseModel<GSAgreementData>?) {
                // A null response or null data leaves the views unchanged.
                data?.data?.let {
                    // An empty contracts list hides the list and shows the empty page. The else
                    // branch swaps them back, so a later non-empty result restores the list.
                    if (it.contracts.isEmpty()) {
                        binding.rvList.visibility = View.GONE
                        binding.emptyPage.root.visibility = View.VISIBLE
                    } else {
                        binding.rvList.visibility = View.VISIBLE
                        binding.emptyPage.root.visibility = View.GONE
                        mAdapter.setList(it.contracts)
                    }
                }
            }

        })
    }

    override fun initView() {
        setTop(binding.toolbar, "服务协议")

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@GSAgreementListActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Stored before any branch, so downloadOrOpenFile, whether called here or later from
            // the dialog, reads this row's order id.
            clickPosition = position
            // With two or more files the user picks one; with exactly one it opens directly; with
            // none a toast reports that the file does not exist.
            if (mAdapter.data[position].contracts.size > 1) {
                showChooseDialog(mAdapter.data[position].contracts)
            } else if (mAdapter.data[position].contracts.size == 1) {
                downloadOrOpenFile(mAdapter.data[position].contracts[0])
            } else {
                toast("文件不存在")
            }
        }
    }

    /**
     * 选择协议文件弹窗
     */
    private fun showChooseDialog(data: List<GSAgreementFile>) {
        // The listener inside is registered once. It reads mCourseAdapter.data at click time, so
        // it follows whichever list was set last.
        if (siftCourseDialog == null) {
            siftCourseDialog = CommonBottomDialog(this).apply {
                val recyclerViewCommonBinding = RecyclerViewCommonBinding.inflate(layoutInflater)
                recyclerViewCommonBinding.rvCommon.apply {
                    layoutManager = LinearLayoutManager(context)
                    itemAnimator = DefaultItemAnimator()
                    adapter = mCourseAdapter
                }
                setContent(recyclerViewCommonBinding.root)
                mCourseAdapter.setOnItemClickListener { _, view, position ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    clickFilePosition = position
                    downloadOrOpenFile(mCourseAdapter.data[position])
                }
            }
        }
        // Replaces the dialog list on every call, so reopening the dialog for another row shows
        // that row's files.
        mCourseAdapter.setList(data)
        siftCourseDialog?.show()
    }

    /**
     * 打开本地协议文件，不存在时下载
     */
    private fun downloadOrOpenFile(data: GSAgreementFile) {
        // The name joins a fixed prefix, the agreement name without its last extension, the
        // clicked row's order id and the type from getFileType. For example, "contract.pdf", order
        // 12 and type pdf give prefix-contract-12.pdf. A name with no dot is kept whole, because
        // substringBeforeLast falls back to its second argument.
        val fileName = "研究生-${data.agreement_name.substringBeforeLast(".", data.agreement_name)}" +
                "-${mAdapter.data[clickPosition].order_id}.${DownloadFileUtils.getFileType(data.agreement_path)}"
        val file = DownloadFileUtils.getLocalFileByName(this, fileName)
        // A local file with this name comes first, then a down_file already recorded on this
        // item's fileData, and a new download only after both.
        if (file?.exists() == true) {
            DownloadFileUtils.openFile(file, this)
        } else if (data.fileData?.down_file != null) {
            DownloadFileUtils.openFile(data.fileData?.down_file, this)
        } else {
            // The save name is built the same way as fileName above. A null agreement_path becomes
            // an empty string here.
            data.fileData = DownloadSaveFilesData(
                    DownloadFileUtils.getFileType(data.agreement_path),
                    data.agreement_name,
                    data.agreement_path ?: "",
                    "",
                    "download_file",
                    "研究生-${data.agreement_name.substringBeforeLast(".", data.agreement_name)}" +
                            "-${mAdapter.data[clickPosition].order_id}.${DownloadFileUtils.getFileType(data.agreement_path)}")
            data.fileData?.apply {
                // The returned id is stored on fileData and also identifies the download for the
                // progress callback.
                val id = DownloadFileUtils.startDownload(this)
                data.fileData?.down_id = id
                //研究生单独文件弹窗通知处理
                DownloadFileUtils.getDownloadProgress(this@GSAgreementListActivity, id, object : Callback<Any> {
                    // values[0] is cast to Int as a progress code: -1 is failure, 100 is done, and
                    // any other value shows the loading view.
                    override fun call(vararg values: Any?) {
                        // launchWhenResumed holds the UI work until the activity is resumed, so
                        // progress that arrives in the background is handled later.
                        lifecycleScope.launchWhenResumed {
                            when (values[0] as Int) {
                                -1 -> {
                                    hideLoading()
                                    toast("下载失败,请稍后重试")
                                }
                                100 -> {
                                    hideLoading()
                                    DownloadFileUtils.openFile(data.fileData?.down_file, this@GSAgreementListActivity)
                                }
                                else -> {
                                    showLoading()
                                }
                            }
                        }
                    }
                })
            }
        }
    }


    /**
     * 服务协议列表数据
     */
    inner class GSAgreementAdapter(list: MutableList<GSAgreementItem> = ArrayList()) :
        CommonBaseAdapter<ItemGsAgreementBinding, GSAgreementItem>(list), LoadMoreModule {

        override fun convert(binding: ItemGsAgreementBinding, item: GSAgreementItem) {
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first row gets a 20dp top margin. Other rows set it back to 0, because a
            // recycled view may still carry the first row's margin.
            if (getItemPosition(item) == 0) {
                layoutParams.topMargin = DensityUtil.dp2px(this@GSAgreementListActivity, 20)
            } else {
                layoutParams.topMargin = 0
            }
            binding.tvName.text = item.contract_name
            binding.tvContent.text = "已报名：${item.course_name}"
            // A sign_date of 0 shows a dash; any other value is turned into a string and formatted
            // by toDate.
            if (item.sign_date == 0) {
                binding.tvTime.text = "签署时间：-"
            } else {
                binding.tvTime.text = "签署时间：${item.sign_date.toString().toDate()}"
            }
            // A contract_status of 1 shows as signed; every other value shows a dash.
            binding.tvStatus.text = if (item.contract_status == 1) {
                "已签署"
            } else {
                "-"
            }

        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsAgreementBinding {
            return ItemGsAgreementBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * 协议文件列表数据
     */
    inner class AgreementAdapter(list: MutableList<GSAgreementFile> = ArrayList()) :
        CommonBaseAdapter<ItemGsAgreementFileBinding, GSAgreementFile>(list) {

        /**
         * Each dialog row shows only the file's name.
         */
        override fun convert(binding: ItemGsAgreementFileBinding, item: GSAgreementFile) {
            binding.tvName.text = item.agreement_name
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsAgreementFileBinding {
            return ItemGsAgreementFileBinding.inflate(inflater, parent, false)
        }
    }
}
