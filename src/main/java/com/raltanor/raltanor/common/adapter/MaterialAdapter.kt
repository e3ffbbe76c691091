/*
 * Lists course files with a lock or preview icon and a download or open icon, and runs the
 * download flow for each file. A click goes through setDownloadClick, which opens a finished file,
 * warns that a download is already running, or asks for confirmation before calling
 * getFileDownloadUrl on the view model. The URL observer set up in init then starts the download,
 * and progress callbacks update the item's status and rebind that row with the "status" payload.
 * nowPosition is the shared link between a click and the URL response that comes back later. The
 * status strings "start" and "complete" choose the row's look; null or any other value shows the
 * download icon.
 */
package com.raltanor.raltanor.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.DownViewModel
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ItemCourseGoodsInformationBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsFilesData
import com.raltanor.libs_base.net.DownloadFilesData
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.toast
import java.io.File

/**
 * isBuy equal to 1 shows the preview icon and the download button; any other value shows the lock
 * icon and hides the download button.
 */
class MaterialAdapter(private val activity: BaseActivity<*, *>, private val isBuy: Int,private val viewModel: CommonViewModel) :
    CommonBaseAdapter<ItemCourseGoodsInformationBinding, CourseGoodsFilesData>() {
    /**
     * Cached together with the message it was built for (downTipsMessage), so it is only rebuilt
     * when that message changes.
     */
    private var downTipsDialog: CommonCenterDialog? = null
    private var downTipsMessage: String? = null
    /**
     * Index of the row clicked last. It is read when the URL response arrives, so a second click
     * before that response sends the download to the newer row.
     */
    private var nowPosition = 0
    /**
     * Holds only the most recently inflated binding; each call to createViewBinding overwrites it.
     */
    lateinit var itemBinding: ItemCourseGoodsInformationBinding

    init {
        // A DownViewModel is created here. Its result marks the item with the matching yz_id as
        // complete, but the adapter is not notified, so the row changes only on its next bind.
        val downViewModel = DownViewModel()
        downViewModel.downloadFilesLiveData.observe(activity, {
            if (null != it && data.isNotEmpty()) {
                for (i in data.indices) {
                    if (data[i].yz_id == it.yz_id) {
                        data[i].status = "complete"
                        if (it.down_file != null) {
                            data[i].file = it.down_file!!
                        }
                        break
                    }
                }
            }
        })

        // onStart shows loading. In onSuccess, a status of 0 shows the server message, and any
        // other status starts a download of the returned url for the row at nowPosition.
        viewModel.fileDownloadUrlLiveData.observe(activity, object : IStateObserver<DownloadFilesData>(activity) {
            override fun onStart() {
                this@MaterialAdapter.activity.showLoading(false)
            }

            override fun onSuccess(data: BaseModel<DownloadFilesData>?) {
                super.onSuccess(data)
                val downloadData = data?.data
                if (downloadData != null) {
                    if (downloadData.status == 0) {
                        activity.toast(downloadData.msg)
                    } else {
                        startDownloadFile(activity, downloadData.url, nowPosition)
                    }
                }
            }
        })
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseGoodsInformationBinding {
        itemBinding = ItemCourseGoodsInformationBinding.inflate(activity.layoutInflater, parent, false)
        // Registers these child views so the adapter's child-click handling receives taps on the
        // lock and download icons.
        addChildClickViewIds(itemBinding.ivIsLock.id)
        addChildClickViewIds(itemBinding.ivDownload.id)
        return itemBinding
    }

    /**
     * Partial rebind that only reacts to the "status" payload. Unlike the full convert, it does
     * not check isBuy before showing ivDownload.
     */
    override fun convert(binding: ItemCourseGoodsInformationBinding, item: CourseGoodsFilesData,payloads: List<Any>) {
        for (any in payloads){
            if (any == "status"){
                if (item.status == "start") {
                    binding.tvDownloadProgress.visibility = View.VISIBLE
                    binding.ivDownload.visibility = View.GONE
                    binding.tvDownloadProgress.text = item.progress.toString() + "%"
                } else if (item.status == "complete") {
                    binding.tvDownloadProgress.visibility = View.GONE
                    binding.ivDownload.visibility = View.VISIBLE
                    binding.ivDownload.setImageResource(R.mipmap.open_local_file)
                } else {
                    binding.tvDownloadProgress.visibility = View.GONE
                    binding.ivDownload.visibility = View.VISIBLE
                    binding.ivDownload.setImageResource(R.mipmap.download_icon)
                }
            }
        }
    }

    override fun convert(binding: ItemCourseGoodsInformationBinding, item: CourseGoodsFilesData) {
        binding.tvCourseInfoTitle.text = item.name
        if (isBuy == 1) {
            binding.ivIsLock.setImageResource(R.mipmap.preview_icon)
            binding.ivDownload.visibility = View.VISIBLE
        } else {
            binding.ivIsLock.setImageResource(R.mipmap.lock_icon)
            binding.ivDownload.visibility = View.GONE
        }

        // A null status means the row has not been checked yet. A local file named
        // "<yz_id>_<name>", for example "12_a.pdf" for yz_id "12" and name "a.pdf", marks the row
        // complete without downloading again.
        if (item.status == null) {
            val file = DownloadFileUtils.getLocalFileByName(activity, "${item.yz_id}_${item.name}")
            if (file != null) {
                item.file = file
                item.status = "complete"
            }
        }

        if (item.status == "start") {
            binding.tvDownloadProgress.visibility = View.VISIBLE
            binding.ivDownload.visibility = View.GONE
            binding.tvDownloadProgress.text = item.progress.toString() + "%"
        } else if (item.status == "complete") {
            binding.tvDownloadProgress.visibility = View.GONE
            // When isBuy is not 1, ivDownload stays hidden as set earlier in this method.
            if (isBuy == 1) {
                binding.ivDownload.visibility = View.VISIBLE
            }
            binding.ivDownload.setImageResource(R.mipmap.open_local_file)
        } else {
            binding.tvDownloadProgress.visibility = View.GONE
            if (isBuy == 1) {
                binding.ivDownload.visibility = View.VISIBLE
            }
            binding.ivDownload.setImageResource(R.mipmap.download_icon)
        }

        // Any unlisted extension falls back to the same image icon used for jpg, png and gif.
        val descId = when (item.ext) {
            "pdf" -> R.mipmap.pdf_icon
            "ppt", "pptx" -> R.mipmap.ppt_icon
            "doc", "docx" -> R.mipmap.word_icon
            "xls", "xlsx" -> R.mipmap.excel_icon
            "jpg", "png", "gif" -> R.mipmap.img_icon
            else -> R.mipmap.img_icon
        }
        binding.ivCourseInfoType.setImageResource(descId)
    }

    /**
     * isDownload true skips the confirmation dialog and requests the URL at once. point defaults
     * to 0, which gives the plain confirmation text.
     */
    fun setDownloadClick(status:String?,file: File?,isDownload: Boolean, position: Int,point: Int = 0){
        nowPosition = position
        if (status == "complete") {
            DownloadFileUtils.openFile(file, activity)
        } else if (status == "start") {
            activity.toast("当前文件已经在下载中...")
        }else{
            showDownloadTipsDialog(isDownload,point)
        }
    }

    private fun showDownloadTipsDialog(hasDownload: Boolean,point: Int) {
        if (hasDownload){
            getFileDownloadUrl()
        }else{
            // A point of 0 gives a simple confirmation. Any other value names how many points the
            // first download deducts.
            val message =
                if (point == 0) "确认下载？"
                else "首次下载将扣除${point}积分,后续下载不扣除积分,确认下载？"
            // The dialog is built again whenever its message changes, so it shows the current
            // point value.
            if (downTipsDialog == null || downTipsMessage != message) {
                downTipsMessage = message
                downTipsDialog = CommonCenterDialog(activity, message)
                downTipsDialog!!.apply {
                    setDialogTitle("下载提示")
                    setRightBtnClick {
                        dismiss()
                        getFileDownloadUrl()
                    }
                }
            }
            downTipsDialog!!.show()
        }
    }

    private fun getFileDownloadUrl() {
        // nowPosition must still be a valid index into data when this runs.
        val bean = data[nowPosition]
        viewModel.getFileDownloadUrl(
            mapOf(
                "yz_id" to bean.yz_id?.toLong(),
                "file_name" to bean.name,
                "ext" to bean.ext
            )
        )
    }

    /**
     * 开始下载文件
     */
    private fun startDownloadFile(activity: BaseActivity<*, *>,requestUrl:String,nowPosition:Int) {
        val data = data[nowPosition]
        val downloadFile = DownloadSaveFilesData(
            data.ext,
            data.name,
            requestUrl,
            data.yz_id ?: "",
            "download_file",
            "${data.yz_id}_${data.name}"
        )
        // Status is set to "start" here, but the row is not redrawn until the first progress
        // callback arrives.
        val downloadId = DownloadFileUtils.startDownload(downloadFile)
        data.status = "start"
        DownloadFileUtils.getDownloadProgress(activity, downloadId, object : Callback<Any> {
            override fun call(vararg values: Any?) {
                // Updates wait until the activity is resumed, so progress received in the
                // background is applied later.
                activity.lifecycleScope.launchWhenResumed {
                    // -1 means failure, 100 means finished, and any other value is a percentage
                    // shown on the row.
                    val progress = values[0] as Int
                    if (progress == -1) {
                        data.status = "fail"
                        activity.toast(data.name + "下载失败,请稍后重试")
                    }  else if(progress == 100){
                        data.status = "complete"
                    }else{
                        data.status = "start"
                        data.progress = values[0] as Int
                    }
                    // The item's current position is looked up again rather than using
                    // nowPosition, so the correct row refreshes even after another row has been
                    // clicked.
                    notifyItemChanged(getItemPosition(data), "status")
                }
            }
        })
    }
}
