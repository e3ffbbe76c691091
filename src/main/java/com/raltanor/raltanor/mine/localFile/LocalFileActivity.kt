/*
 * Lists the files in the app's external "download_file" directory, newest first, and shows them in
 * a RecyclerView. Files ending in ".cm" are deleted from disk while the list is built. Tapping a
 * row opens its file, or toggles its checkbox while manage mode is on. The toolbar action switches
 * manage mode. Turning it off with rows checked opens a reusable confirmation dialog, which either
 * clears the checks or deletes the checked files and rebuilds the list. The activity's isManage
 * flag and each item's isManage and isChecked flags are kept in step by setManageStatus and the
 * dialog callbacks.
 */
package com.raltanor.raltanor.mine.localFile

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityLocalFileBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCourseGoodsInformationBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.LocalFileItemData
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.isInvalidClick
import java.io.File

class LocalFileActivity : BaseActivity<MineViewModel, ActivityLocalFileBinding>() {
    private var deleteDialog: CommonCenterDialog? = null
    /**
     * True while rows show checkboxes. The toolbar click flips it, and the delete dialog's dismiss
     * listener sets it again from the toolbar text.
     */
    private var isManage = false
    private val mAdapter: FileAdapter by lazy { FileAdapter() }
    override fun getViewBinding(): ActivityLocalFileBinding = ActivityLocalFileBinding.inflate(layoutInflater)
    override fun initView() {
        setTop(binding.toolbar, "本地文档", "管理")
        binding.toolbar.toolbarSubtitle.apply {
            delegate.setBackgroundColor(getColor(R.color.colorPrimary))
            delegate.setCornerRadius(8)
            setTextColor(getColor(R.color.textColorPrimary))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setOnClickListener {
                if (it.isInvalidClick()) return@setOnClickListener
                // The flag is flipped before setManageStatus runs, so that method acts on the new
                // mode.
                isManage = !isManage
                setManageStatus()
            }
        }
        binding.rvLocalFile.apply {
            layoutManager = LinearLayoutManager(this@LocalFileActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val item = mAdapter.data[position]
            // In manage mode a tap only flips this row's check and redraws that one position. No
            // file is opened.
            if (isManage) {
                item.isChecked = !item.isChecked
                mAdapter.notifyItemChanged(position)
            } else {
                DownloadFileUtils.openFile(item.file, this)
            }
        }
        getLocalFileData()
    }

    /**
     * Entering manage mode shows the delete label and puts every row into checkbox mode. Leaving
     * it with any row checked hands control to the dialog, so the rows stay in checkbox mode until
     * a button is pressed. Leaving it with nothing checked restores the manage label and hides the
     * checkboxes.
     */
    private fun setManageStatus() {
        if (!isManage) {
            if (mAdapter.data.any { it.isChecked }) {
                showDeleteConfirmDialog()
            } else {
                binding.toolbar.toolbarSubtitle.text = "管理"
                for (i in mAdapter.data.indices) {
                    mAdapter.data[i].isManage = false
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            binding.toolbar.toolbarSubtitle.text = "删除"
            for (i in mAdapter.data.indices) {
                mAdapter.data[i].isManage = isManage
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun getLocalFileData() {
        val fileData = getExternalFilesDir("download_file")?.absolutePath ?: ""
        val fileDir = File(fileData)
        val mineData = ArrayList<LocalFileItemData>()
        if (fileDir.exists() && fileDir.isDirectory) {
            // listFiles gives null if the directory cannot be read, and the list then stays empty.
            // Sorting is newest first: modification times 100, 300, 200 come out as 300, 200, 100.
            val mineFile = fileDir.listFiles()?.sortedByDescending { it.lastModified() }
            mineFile?.let { file ->
                file.forEach {
                    // Every entry not ending in ".cm", including subdirectories, becomes an
                    // unchecked item that is not in manage mode.
                    if (it.name.endsWith(".cm")) {
                        it.delete()
                    } else {
                        mineData.add(LocalFileItemData(it, false, false))
                    }
                }
            }
        }
        setLocalFileData(mineData)
    }

    /**
     * The manage action is hidden when the list is empty, so manage mode cannot be entered with no
     * files.
     */
    private fun setLocalFileData(mineData: List<LocalFileItemData>) {
        mAdapter.setList(mineData)
        if (mAdapter.data.isEmpty()) {
            binding.emptyCoursePage.root.visibility = View.VISIBLE
            binding.rvLocalFile.visibility = View.GONE
            binding.toolbar.toolbarSubtitle.visibility=View.GONE
        } else {
            binding.emptyCoursePage.root.visibility = View.GONE
            binding.rvLocalFile.visibility = View.VISIBLE
            binding.toolbar.toolbarSubtitle.visibility=View.VISIBLE
        }
    }

    private fun showDeleteConfirmDialog() {
        // The dialog is built and its listeners are attached only on first use. Later calls just
        // show the same instance.
        if (deleteDialog == null) {
            deleteDialog = CommonCenterDialog(this, "确认删除本地文件？")
            deleteDialog?.run {
                setDialogTitle("删除提示")
                setOnDismissListener {
                    // If the dialog closes without a button, the label still reads delete.
                    // isManage then goes back to true, and the checked rows stay as they were.
                    isManage = binding.toolbar.toolbarSubtitle.text=="删除"
                }
                // Cancels deletion. It leaves manage mode and clears every check, and no file on
                // disk is touched.
                setLeftBtnClick {
                    dismiss()
                    binding.toolbar.toolbarSubtitle.text = "管理"
                    for (i in mAdapter.data.indices) {
                        mAdapter.data[i].isManage = false
                        mAdapter.data[i].isChecked = false
                    }
                    mAdapter.notifyDataSetChanged()
                }
                // Keeps the unchecked rows and deletes the files of the checked ones, then
                // rebuilds the list from the rows that remain. For rows A (checked), B and C
                // (checked), only B remains, and the files for A and C are removed.
                setRightBtnClick {
                    dismiss()
                    binding.toolbar.toolbarSubtitle.text = "管理"
                    val mineData = ArrayList<LocalFileItemData>()
                    for (i in mAdapter.data.indices) {
                        mAdapter.data[i].isManage = isManage
                        if (!mAdapter.data[i].isChecked) {
                            mineData.add(mAdapter.data[i])
                        } else {
                            if (mAdapter.data[i].file.exists()) {
                                mAdapter.data[i].file.delete()
                            }
                        }
                    }
                    setLocalFileData(mineData)
                }
            }
        }
        deleteDialog?.show()
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * Being an inner class, the adapter inflates rows with the activity's layoutInflater rather
     * than the inflater parameter.
     */
    inner class FileAdapter :
        CommonBaseAdapter<ItemCourseGoodsInformationBinding, LocalFileItemData>() {
        /**
         * Holds only the binding of the most recently created row.
         */
        lateinit var itemBinding: ItemCourseGoodsInformationBinding

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCourseGoodsInformationBinding {
            itemBinding = ItemCourseGoodsInformationBinding.inflate(layoutInflater, parent, false)
            addChildClickViewIds(itemBinding.ivDownload.id)
            return itemBinding
        }

        override fun convert(
            holder: ItemCourseGoodsInformationBinding,
            item: LocalFileItemData
        ) {
            // Manage mode swaps the arrow icon for the checkbox. The checkbox state is set from
            // isChecked on every bind, so a recycled row shows this item's own state.
            if (item.isManage) {
                holder.ckChooseFile.visibility = View.VISIBLE
                holder.ivDownload.visibility = View.GONE
            } else {
                holder.ckChooseFile.visibility = View.GONE
                holder.ivDownload.visibility = View.VISIBLE
            }
            holder.ckChooseFile.isChecked = item.isChecked
            holder.ivDownload.setImageResource(R.mipmap.right_back_black)
            holder.ivIsLock.visibility = View.GONE
            holder.tvCourseInfoTitle.text = item.file.name
            val fileType = DownloadFileUtils.getFileType(item.file)
            // The icon follows the type string from DownloadFileUtils.getFileType: "xlsx" gives
            // the Excel icon. Any value not listed gets the same icon as "jpg" and "png".
            val drawableResource = when (fileType) {
                "doc", "docx" -> R.mipmap.word_icon
                "ppt", "pptx" -> R.mipmap.ppt_icon
                "xls", "xlsx" -> R.mipmap.excel_icon
                "pdf" -> R.mipmap.pdf_icon
                "jpg", "png" -> R.mipmap.img_icon
                else -> R.mipmap.img_icon
            }
            holder.ivCourseInfoType.setImageResource(drawableResource)
        }
    }
}
