/*
 * Lists the current user's downloaded videos from the app's external download folder and lets the
 * user pause, resume or play them, or delete a checked selection. On start, getLocalFileData scans
 * the folder and looks up each file's stored record through DownloadFileUtils by file name,
 * keeping this user's records; setLocalFileData then rewrites the stored records and fills the
 * adapter. The toolbar subtitle toggles a manage flag. Leaving manage mode with items checked
 * opens a confirm dialog whose right button deletes them and reloads the list from the rest. For
 * downloading rows, FileAdapter runs a coroutine that polls stored progress every second.
 */
package com.raltanor.raltanor.mine.localFile

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityLocalVideoBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLocalVideoBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.VideoDownloadInfo
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocalVideoActivity :
    BaseActivity<MineViewModel, ActivityLocalVideoBinding>() {

    /**
     * Built on first use and reused after that; its dismiss listener resyncs isManage from the
     * subtitle text.
     */
    private var deleteDialog: CommonCenterDialog? = null
    /**
     * True while row checkboxes are shown; setManageStatus copies it onto every item's isManage.
     */
    private var isManage = false
    private val mAdapter by lazy { FileAdapter() }
    /**
     * Read once when the activity is constructed; a file is listed only when its record's userId
     * equals this user's id.
     */
    private val userInfo = CommonAction.getUserInfo()

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun getViewBinding() = ActivityLocalVideoBinding.inflate(layoutInflater)

    override fun initView() {
        // The subtitle doubles as the manage and delete button, and its text "管理" or "删除" is read
        // back as state by the dialog's dismiss listener.
        setTop(binding.toolbar, title = "本地视频", subTitle = "管理")
        with(binding.toolbar.toolbarSubtitle) {
            delegate.let {
                it.backgroundColor = getColor(R.color.colorPrimary)  // 背景色
                it.cornerRadius = 8  // 圆角
            }
            setTextColor(getColor(R.color.textColorPrimary)) // 文字颜色
            typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 字体加粗
            setOnClickListener {
                // Repeated taps inside isInvalidClick's window are ignored, so manage mode isn't
                // flipped twice by one gesture.
                if (it.isInvalidClick()) return@setOnClickListener
                isManage = !isManage
                setManageStatus()
            }
        }
        with(binding.rvLocalFile) {
            layoutManager = LinearLayoutManager(this@LocalVideoActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick(2000)) {
                toast("请勿频繁点击")
                return@setOnItemClickListener
            }
            val item = mAdapter.data[position]
            // In manage mode a tap only toggles selection; otherwise the action depends on the
            // download status.
            if (isManage) {
                item.isChecked = !item.isChecked
                mAdapter.notifyItemChanged(position)
            } else {
                when (item.status) {
                    "download_video_pause" -> {
                        item.md5Id?.let {
                            DownloadFileUtils.resumeM3U8Download(it)
                        }
                        // Setting the status before the re-render makes convert start the polling
                        // job for this row.
                        item.status = "download_video_downloading"
                        mAdapter.notifyItemChanged(position)
                    }

                    "download_video_downloading" -> {
                        item.md5Id?.let {
                            DownloadFileUtils.pauseM3U8Download(it)
                        }
                        // The re-render takes the pause branch of convert, which cancels this
                        // video's polling job.
                        item.status = "download_video_pause"
                        mAdapter.notifyItemChanged(position)
                    }

                    "download_video_complete" -> {
                        // Only completed items open the player; any other status, such as failed,
                        // does nothing on tap.
                        CommonAction.toLocalVideoPlay(this@LocalVideoActivity, item)
                    }
                }
            }

        }
        getLocalFileData()
    }

    /**
     * Called after isManage has already been flipped. Turning manage off with any item checked
     * shows the dialog and returns early, leaving the rows in manage state for the dialog buttons
     * to finish.
     */
    private fun setManageStatus() {
        if (!isManage) {
            mAdapter.data.forEach { item ->
                if (item.isChecked) {
                    showDeleteConfirmDialog()
                    return
                }
            }
            binding.toolbar.toolbarSubtitle.text = "管理"
            mAdapter.data.forEachIndexed { index, item ->
                item.isManage = false
            }
            mAdapter.notifyDataSetChanged()
        } else {
            binding.toolbar.toolbarSubtitle.text = "删除"
            mAdapter.data.forEachIndexed { index, item ->
                item.isManage = isManage
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 获取本地文件
     */
    private fun getLocalFileData() {
        // getExternalFilesDir returns null when shared storage is unavailable; the list then stays
        // empty and the empty page is shown.
        val exampleFolder = getExternalFilesDir("download_file_video")
        val list = ArrayList<VideoDownloadInfo>()
        if (null != exampleFolder) {
            val rootDir = exampleFolder.absolutePath
            val file = File(rootDir)
            if (file.exists() && file.isDirectory) {
                val files = file.listFiles()
                files?.forEach {
                    // Files with no record stored under their name are skipped and left on disk.
                    val videoInfo = DownloadFileUtils.getVideoInfo(it.name) ?: return@forEach
                    // For a failed download the folder entry is deleted, then the record is
                    // re-read and saved as failed with no file, unless its recorded file still
                    // exists.
                    if (!it.exists() || (videoInfo.status == "download_video_fail")) {
                        it.delete()
                        DownloadFileUtils.getVideoInfo(it.name)?.run {
                            // 记录的文件仍存在时保留记录
                            if (this.file != null && this.file?.exists() == true) return@forEach
                            this.file = null
                            this.status = "download_video_fail"
                            DownloadFileUtils.saveVideoInfo(this)
                        }
                        return@forEach
                    }
                    // Selection flags are reset and the record is pointed at the folder entry
                    // before it is listed and saved.
                    if (videoInfo.userId == userInfo!!.id) {
                        videoInfo.isChecked = false
                        videoInfo.isManage = false
                        videoInfo.file = it
                        list.add(videoInfo)
                        DownloadFileUtils.saveVideoInfo(videoInfo)
                    } else {
                        //跳过
                        return@forEach
                    }
                }
            }
        }
        setLocalFileData(list)
    }

    private fun setLocalFileData(list: MutableList<VideoDownloadInfo>) {
        // This user's video records are wiped and only the listed items are re-saved. Records for
        // this user's unlisted items, including those saved as failed above, do not survive this
        // call; other users' records are kept.
        DownloadFileUtils.videoMmkv.allKeys()?.forEach {
            if (DownloadFileUtils.getVideoInfo(it)?.userId == userInfo?.id) DownloadFileUtils.videoMmkv.remove(it)
        }
        for (item in list) {
            DownloadFileUtils.saveVideoInfo(item)
        }
        mAdapter.setList(list)
        // With no items the subtitle is hidden too, so manage mode can't be entered on an empty
        // list.
        if (mAdapter.data.isEmpty()) {
            binding.emptyCoursePage.root.visibility = View.VISIBLE
            binding.rvLocalFile.visibility = View.GONE
            binding.toolbar.toolbarSubtitle.visibility = View.GONE
        } else {
            binding.emptyCoursePage.root.visibility = View.GONE
            binding.rvLocalFile.visibility = View.VISIBLE
            binding.toolbar.toolbarSubtitle.visibility = View.VISIBLE
        }
    }

    /**
     * The listeners read mAdapter.data when clicked, so the reused dialog always acts on the
     * current selection.
     */
    private fun showDeleteConfirmDialog() {
        if (deleteDialog == null) {
            deleteDialog = CommonCenterDialog(this, "确认删除本地文件？")
            deleteDialog!!.setDialogTitle("删除提示")
            deleteDialog!!.setOnDismissListener {
                // If the dialog closes without either button, the subtitle still reads "删除" and
                // isManage goes back to true, keeping manage mode on.
                isManage = binding.toolbar.toolbarSubtitle.text == "删除"
            }
            // Cancel leaves manage mode and clears every selection without deleting anything.
            deleteDialog!!.setLeftBtnClick {
                deleteDialog?.dismiss()
                binding.toolbar.toolbarSubtitle.text = "管理"
                mAdapter.data.forEachIndexed { index, item ->
                    item.isManage = false
                    item.isChecked = false
                }
                mAdapter.notifyDataSetChanged()
            }
            // Confirm deletes each checked item's record and files by md5Id, then rebuilds from
            // the unchecked items. For example, 5 rows with 2 checked give 2 deletions and a list
            // of 3, which setLocalFileData re-saves.
            deleteDialog!!.setRightBtnClick {
                deleteDialog?.dismiss()
                binding.toolbar.toolbarSubtitle.text = "管理"
                val selectedList = mAdapter.data.filter { v ->
                    v.isChecked
                }
                val list = mAdapter.data.filter { v ->
                    !v.isChecked
                }
                selectedList.forEach { item ->
                    item.md5Id?.let {
                        DownloadFileUtils.deleteM3U8VideoRecordAndFiles(it)
                    }
                }
                setLocalFileData(list as MutableList<VideoDownloadInfo>)
            }
        }
        deleteDialog!!.show()
    }


    override fun initData() {}

    /**
     * Polling jobs are tracked two ways: by md5Id, so a status change can stop the job for that
     * video, and by row binding, so a recycled view stops its previous item's job.
     */
    inner class FileAdapter : CommonBaseAdapter<ItemLocalVideoBinding, VideoDownloadInfo>() {
        private val downloadJobs = mutableMapOf<String, Job>() // 管理每个下载任务的生命周期
        private val bindingJobs = mutableMapOf<ItemLocalVideoBinding, Job>()

        override fun createViewBinding(
            inflater: LayoutInflater, parent: ViewGroup
        ): ItemLocalVideoBinding {
            return ItemLocalVideoBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemLocalVideoBinding, item: VideoDownloadInfo) {
            // Cancels whatever job last drove this view, so an old item's progress isn't written
            // into a reused row.
            bindingJobs.remove(binding)?.cancel()
            if (item.isManage) {
                binding.ckChoose.visibility = View.VISIBLE
            } else {
                binding.ckChoose.visibility = View.GONE
            }
            binding.ckChoose.isChecked = item.isChecked
            binding.tvTitle.text = item.fileName
            // videoType values 1 to 4 map to course labels; any other value gives an empty label.
            binding.tvType.text = when (item.videoType) {
                1 -> {
                    "学历录播课"
                }

                2 -> {
                    "学历直播课"
                }

                3 -> {
                    "研究生直播课"
                }

                4 -> {
                    "研究生录播课"
                }

                else -> ""
            }
            GlideUtils.load(this@LocalVideoActivity, item.coverUrl, binding.ivImg)
            when (item.status) {
                "download_video_pause" -> {
                    downloadJobs[item.md5Id]?.cancel() // 取消任务
                    // Progress comes from the stored record rather than from item, because the
                    // downloader updates the store.
                    binding.tvStatus.text = "已暂停${item.md5Id?.let {
                        val info = DownloadFileUtils.getVideoInfo(item.md5Id.toString())
                        info?.progress
                    }}%"
                    binding.tvStatus.setTextColor(getColor(R.color.subTextColorPrimary))
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.mipmap.live_play_back_pause)
                }

                "download_video_downloading" -> {
                    val downloadProgress = item.md5Id?.let {
                        val info = DownloadFileUtils.getVideoInfo(item.md5Id.toString())
                        info?.progress ?: 0
                    }
                    binding.tvStatus.text = "下载中${downloadProgress}%"
                    binding.tvStatus.setTextColor(getColor(R.color.subTextColorPrimary))
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.mipmap.live_play_back_start)
                    // Keeps at most one polling job per md5Id by cancelling the one already
                    // registered.
                    downloadJobs[item.md5Id]?.cancel() // 取消当前下载任务
                    var isDownload = false
                    // lifecycleScope cancels this loop when the activity is destroyed. Each second
                    // it rereads the record. At progress 100 it marks the item complete and stops.
                    // It also stops, marking the item paused, once the downloader is inactive or
                    // either status no longer reads downloading. With progress 40 and still
                    // downloading, the row shows "下载中40%" and the loop goes on.
                    val job = lifecycleScope.launch {
                        while (!isDownload) {
                            delay(1000) // 每秒更新一次进度
                            val info = item.md5Id?.let {
                                DownloadFileUtils.getVideoInfo(it)
                            }
                            val progress = info?.progress ?: 0
                            isDownload = progress == 100
                            if (isDownload) {
                                item.status = "download_video_complete"
                                // indexOf finds the row by equality, and the re-render then goes
                                // through convert's complete branch.
                                notifyItemChanged(data.indexOf(item))
                                break
                            }
                            val isDownloading = DownloadFileUtils.isDownloading(item.md5Id.orEmpty())
                            if (!isDownloading || item.status != "download_video_downloading" ||
                                info!!.status != "download_video_downloading"
                            ) {
                                item.status = "download_video_pause"
                                notifyItemChanged(data.indexOf(item))
                                break
                            }
                            binding.tvStatus.text = "下载中${progress}%"
                            binding.tvStatus.setTextColor(getColor(R.color.subTextColorPrimary))
                            binding.ivStatus.visibility = View.VISIBLE
                            binding.ivStatus.setImageResource(R.mipmap.live_play_back_start)
                        }
                    }
                    item.md5Id?.let{
                        downloadJobs[it] = job
                    }
                    // Keyed by the view binding so the next convert on this view cancels the job
                    // first.
                    bindingJobs[binding] = job
                }

                "download_video_complete" -> {
                    // A finished download needs no polling, and its status icon is hidden.
                    downloadJobs[item.md5Id]?.cancel() // 取消当前下载任务
                    binding.tvStatus.text = "已完成"
                    binding.tvStatus.setTextColor(getColor(R.color.common_green_bg))
                    binding.ivStatus.visibility = View.GONE
                }
            }
        }

    }
}
