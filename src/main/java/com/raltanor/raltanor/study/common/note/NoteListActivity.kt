/*
 * Shows a paged list of notes for a study material, narrowed to one curriculum when a non-zero
 * curriculum id arrives in the intent. getNoteList picks which StudyViewModel request to send, and
 * both LiveData observers pass the result to setNoteList. setNoteList replaces or appends rows and
 * updates the total label, the empty page and the load-more state. Pull-to-refresh, load-more and
 * three LiveEventBus observers on one key call getNoteList again or edit rows in place, keeping
 * totalData in step with the rows shown.
 */
package com.raltanor.raltanor.study.common.note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityNoteListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemNoteBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.NoteListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus

class NoteListActivity : BaseActivity<StudyViewModel, ActivityNoteListBinding>() {
    /**
     * These are set from intent extras in initData, where a missing long extra yields 0L, so after
     * that the ids are never null.
     */
    private var materialId: Long? = null
    private var curriculumId: Long? = null
    private var source: String? = null

    inner class NoteAdapter(list: MutableList<NoteItemData> = arrayListOf()) :
        CommonBaseAdapter<ItemNoteBinding, NoteItemData>(list), LoadMoreModule {
        /**
         * Each part of the row is hidden when its data is empty, so empty notes do not leave blank
         * gaps.
         */
        override fun convert(binding: ItemNoteBinding, item: NoteItemData) {
            binding.apply {
                tvUpdateTime.text = "编辑于：" + item.update_time_txt
                //有章节内容是显示，没有章节内容是隐藏
                if (item.curriculum_name != "") {
                    tvNoteTitle.visibility = View.VISIBLE
                    tvNoteTitle.text = item.curriculum_name
                } else {
                    tvNoteTitle.visibility = View.GONE
                }
                //笔记内容、试题内容、是否有图片，无内容和图片这显示
                if (item.content == "" && item.url_file.isEmpty()) {
                    tvNoteInfo.visibility = View.GONE
                } else {
                    tvNoteInfo.visibility = View.VISIBLE
                    tvNoteInfo.text = CommonAction.getHtmlText(this@NoteListActivity, tvNoteInfo, item.content)
                }
                // The wrapping container checks only curriculum_name and content, not url_file.
                if (item.curriculum_name.isEmpty() && item.content.isEmpty()) {
                    rllNoteInfo.visibility = View.GONE
                } else {
                    rllNoteInfo.visibility = View.VISIBLE
                }
                // With a non-empty url_file and mark_content "abc", the text becomes "[图片]abc";
                // with no files it is just "abc".
                val file = if (item.url_file.isNotEmpty()) "[图片]" else ""
                tvNoteContent.text = file + item.mark_content
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemNoteBinding {
            return ItemNoteBinding.inflate(inflater, parent, false)
        }
    }

    private val mAdapter: NoteAdapter by lazy { NoteAdapter() }
    /**
     * Read once when the activity is constructed, so later user changes are not seen here.
     */
    private val userInfo = CommonAction.getUserInfo()
    /**
     * This holds the last page number requested, not the last page received, and totalData holds
     * the server total that is shown in the label.
     */
    private var page = 1
    private var totalData = 0
    /**
     * A fresh load resets page to 1, and a load-more pre-increments it, so page 3 becomes 4 before
     * the request is sent.
     */
    private fun getNoteList(isMore: Boolean) {
        page = if (!isMore) {
            1
        } else {
            ++page
        }
        // A non-zero curriculumId uses the curriculum query with both ids, while 0 or null falls
        // back to the material-only query.
        curriculumId?.let {
            if (it != 0L) {
                viewModel.getNoteListByCurriculum(
                    mapOf(
                        "page" to page,
                        "material_id" to materialId,
                        "curriculum_id" to curriculumId
                    )
                )
            } else {
                viewModel.getNoteListByMaterial(
                    mapOf(
                        "page" to page,
                        "material_id" to materialId
                    )
                )
            }
        } ?: viewModel.getNoteListByMaterial(
            mapOf(
                "page" to page,
                "material_id" to materialId
            )
        )
    }

    override fun getViewBinding(): ActivityNoteListBinding {
        return ActivityNoteListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        materialId = intent.getLongExtra("material_id", 0L)
        curriculumId = intent.getLongExtra("curriculum_id", 0L)
        source = intent.getStringExtra("title")
        //初始化页面
        getNoteList(false)
        // Both observers pass successful data to setNoteList, so the row merging and count logic
        // live in one place whichever query ran.
        viewModel.noteListByMaterialLiveData.observe(
            this,
            object : IStateObserver<NoteListData>(this) {
                override fun onSuccess(data: BaseModel<NoteListData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setNoteList(it) }
                }
            }
        )
        viewModel.noteListByCurriculumLiveData.observe(
            this,
            object : IStateObserver<NoteListData>(this) {
                override fun onSuccess(data: BaseModel<NoteListData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setNoteList(it) }
                }
            }
        )
        // Any Boolean event on this key reloads the list from page 1.
        LiveEventBus.get("is_public_note_success", Boolean::class.java).observe(this) {
            getNoteList(false)
        }
        //获取添加和更新长传，笔记详情的添加和修改笔记，会通知修改
        LiveEventBus.get("is_public_note_success", Any::class.java).observe(this) {
            // Only NoteItemData payloads are handled; the first row with the same id is replaced
            // in place, and if no id matches nothing changes.
            val note = it as? NoteItemData ?: return@observe
            for (index in 0 until mAdapter.data.size) {
                val id = mAdapter.data[index].id
                if (note.id == id) {
                    mAdapter.data[index] = note
                    mAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }
        //获取删除文件，笔记详情删除文件会通知更新
        LiveEventBus.get("is_public_note_success", Any::class.java).observe(this) {
            // Only Long payloads are treated as a deleted note id.
            val deletedId = it as? Long ?: return@observe
            // With exactly one row left and its id matching, the list is cleared, the empty page
            // is shown and the count is set to 0.
            if (mAdapter.data.size == 1 && deletedId == mAdapter.data[0].id) {
                mAdapter.data.clear()
                mAdapter.setList(mutableListOf())
                binding.srlNoteList.visibility = View.GONE
                binding.emptyPage.root.visibility = View.VISIBLE
                totalData = 0
                binding.tvTotalNote.text = "共 $totalData 条笔记"
            } else {
                // Otherwise the first row with that id is removed and the total goes down by one,
                // so 12 becomes 11; if no id matches, nothing changes.
                for (index in 0 until mAdapter.data.size) {
                    val id = mAdapter.data[index].id
                    if (deletedId == id) {
                        mAdapter.data.removeAt(index)
                        mAdapter.notifyItemRemoved(index)
                        --totalData
                        binding.tvTotalNote.text = "共 $totalData 条笔记"
                        return@observe
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            // The add button uses the user's study_material_id, not materialId, and does nothing
            // when the user info or that id is null.
            setTop(this, "我的笔记", R.mipmap.add)
            binding.toolbar.toolbarSubtitleImage.setOnClickListener {
                userInfo?.study_material_id?.let {
                    CommonAction.toAddNote(this@NoteListActivity, it, curriculumId ?: 0L, source)
                }
            }
        }
        binding.rvNoteList.apply {
            layoutManager = LinearLayoutManager(this@NoteListActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        // isInvalidClick filters the click before the note at that position opens.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (!view.isInvalidClick())
                CommonAction.toNodeDetails(this, mAdapter.data[position])
        }
        // Auto load-more calls getNoteList(true) as the list nears its end, and setNoteList
        // decides when loading stops.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getNoteList(true)
        }

        binding.srlNoteList.apply {
            setRefreshHeader(binding.chNoteList)
            // A pull-to-refresh restarts from page 1, and setNoteList stops the refresh animation
            // when data arrives.
            setOnRefreshListener {
                getNoteList(false)
            }
        }
    }

    /**
     * The method first shows the list and the server total, and then picks the empty page again if
     * no rows remain.
     */
    fun setNoteList(data: NoteListData) {
        totalData = data.total
        binding.tvTotalNote.text = "共 $totalData 条笔记"
        binding.srlNoteList.visibility = View.VISIBLE
        binding.emptyPage.root.visibility = View.GONE
        mAdapter.apply {
            // Page 1 replaces all rows, later pages are appended, and a current_page of 0 or less
            // leaves the rows as they are while still updating the label.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
            if (binding.srlNoteList.isRefreshing) binding.srlNoteList.finishRefresh()
            // The empty page is chosen from the adapter's merged rows, not from this response
            // alone.
            if (mAdapter.data.isNullOrEmpty()) {
                binding.srlNoteList.visibility = View.GONE
                binding.emptyPage.root.visibility = View.VISIBLE
                binding.emptyPage.run {
                    tvEmptyTitle.text = "暂无笔记"
                    tvEmptyContent.visibility = View.GONE
                }
            }

            // The loaded row count is compared with the server total, so 20 rows of 35 keeps
            // load-more open and 35 of 35 ends it.
            if (this.data.size < data.total) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
