/*
 * Shows a paged list of the user's notes from GSViewModel, filtered by course, relation type,
 * chapter, lesson and search text. setArguments stores the filters and asks for page 1. getData
 * sets `page` and calls getGSMyNoteList, and the observed result goes to setData or setDataError.
 * Pull-to-refresh and auto load-more both go through getData. Three observers on the
 * "is_public_note_success" bus key change the list in place, and `page` and `totalNum` are shared
 * by all these paths.
 */
package com.raltanor.raltanor.postgraduate.common.note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentGsNoteListBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemNoteGsBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.GSNoteListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toDate
import com.jeremyliao.liveeventbus.LiveEventBus

class GSNoteListFragment : BaseFragment<GSViewModel,FragmentGsNoteListBinding>() {

    private val mAdapter:NoteAdapter by lazy{ NoteAdapter() }

    private var courseId:Long = 0 // 课程id
    private var type:Long = 0 // 关联类型
    private var chapterId:Long = 0 // 章节id
    private var timesId:Long = 0 // 课时id
    private var search = "" // 模糊搜索值
    /**
     * Last page requested, counted from 1. getData moves it before the response arrives, and
     * setDataError moves it back.
     */
    private var page = 1
    /**
     * Starts as the server's pagination total and is lowered locally when a bus event removes a
     * row.
     */
    private var totalNum = 0



    companion object{
        fun newInstance(): GSNoteListFragment {
            return GSNoteListFragment()
        }
    }

    override fun providerVMClass(): Class<GSViewModel>? = GSViewModel::class.java

    override fun getViewBinding(): FragmentGsNoteListBinding = FragmentGsNoteListBinding.inflate(layoutInflater)

    /**
     * 初始化数据
     */
    override fun initData() {
        // Every list response lands here. setData reads `page` to choose between replacing and
        // appending, so `page` must still match the request that produced the response.
        viewModel.gsMyNoteListLiveData.observe(this,object : IStateObserver<GSNoteListData>(activity){
            override fun onSuccess(data: BaseModel<GSNoteListData>?) {
                super.onSuccess(data)
                data?.data?.apply {
                    setData(this)
                }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                setDataError()
            }
        })
        // Every post on this key, except a note object or a note id, reloads the list from page 1.
        LiveEventBus.get<Any>("is_public_note_success").observe(this) {
            if (it is GSNoteItemData || it is Long) return@observe
            getData(false)
        }
        // Replaces the first row whose note_id matches the posted note and redraws only that row.
        // If no row matches, nothing changes.
        LiveEventBus.get<Any>("is_public_note_success").observe(this) {
            if (it !is GSNoteItemData) return@observe
            mAdapter.data.forEachIndexed { index, data ->
                if (data.note_id == it.note_id) {
                    mAdapter.data[index] = it
                    mAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }
        // A Long on this key is treated as a note id. When the only row left has that id, the list
        // is emptied and the empty page shown.
        LiveEventBus.get<Any>("is_public_note_success").observe(this) {
            if (it !is Long) return@observe
            if (mAdapter.data.size == 1 && mAdapter.data[0].note_id == it) {
                mAdapter.data.clear()
                mAdapter.setList(ArrayList())
                binding.srlList.visibility = View.GONE
                binding.emptyPage.root.visibility = View.VISIBLE
                totalNum = 0
                binding.tvTotal.text = "共 $totalNum 条笔记"
            } else {
                // Removes only the first matching row and lowers the count, e.g. 5 rows with a
                // total of 12 leave 4 rows and "共 11 条笔记". If no row matches, the list and count
                // stay as they are.
                mAdapter.data.forEachIndexed { index, data ->
                    if (data.note_id == it) {
                        mAdapter.data.removeAt(index)
                        mAdapter.notifyItemRemoved(index)
                        totalNum--
                        binding.tvTotal.text = "共 $totalNum 条笔记"
                        return@observe
                    }
                }
            }
        }
    }

    /**
     * 初始化View
     */
    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = mAdapter
        // Clicks rejected by isInvalidClick are dropped. Otherwise the tapped row's note is passed
        // to the details screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(view.isInvalidClick()) return@setOnItemClickListener
            //详情
            GSCommonAction.toGSNoteDetails(activity,mAdapter.data[position])
        }

        // 加载更多
        mAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                getData(true)
            }
        }

        //下拉刷新
        binding.srlList.setRefreshHeader(binding.chList)
        // A pull asks for page 1 again, and setData stops the refresh indicator when the data
        // arrives.
        binding.srlList.setOnRefreshListener {
            getData(false)
        }
    }

    /**
     * 接收数据
     */
    fun setArguments(courseId:Long? = null, type:Long? = null, chapterId:Long? = null, timesId:Long? = null, search:String? = null){
        search?.let { this.search = search}
        courseId?.let { this.courseId = courseId}
        type?.let { this.type = type}
        chapterId?.let { this.chapterId = chapterId}
        timesId?.let { this.timesId = timesId}
        lifecycleScope.launchWhenResumed {
            getData(false)
        }
    }

    /**
     * 获取数据
     */
    private fun getData(isMore:Boolean){
        // For example, with page at 3, getData(true) asks for page 4 and getData(false) asks for
        // page 1.
        page = if (!isMore) 1 else page + 1
            viewModel.getGSMyNoteList(mapOf(
                "page" to page,
                "limit" to viewModel.pageSize,
                "course_id" to courseId,
                "relation_type" to type,
                "search" to search,
                "course_unit_id" to chapterId,
                "course_frequency_id" to timesId
            ))
    }

    /**
     * 设置页面数据
     */
    private fun setData(data: GSNoteListData){
        // The count shown is the server total, not the number of rows loaded so far.
        totalNum = data.pagination.total.toInt()
        binding.tvTotal.text = "共 $totalNum 条笔记"
        // `page` is never below 1 here, because getData always sets it to at least 1.
        when {
            page == 1 -> {
                mAdapter.setList(data.list)
            }
            page > 1 -> {
                mAdapter.addData(data.list)
            }
        }

        //设置刷新状态
        if (binding.srlList.isRefreshing) binding.srlList.finishRefresh()
        if (mAdapter.data.size == 0) showEmptyView() // 设置空页面
        else {
            binding.srlList.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
        }

        // For example, a total of 25 with 20 rows loaded allows another load-more. With 25 rows
        // loaded, loading ends.
        if (mAdapter.data.size < data.pagination.total) mAdapter.loadMoreModule.loadMoreComplete()
        else mAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * 设置错误
     */
    fun setDataError(){
        // Stepping `page` back makes the next load-more retry the failed page: if page 3 fails,
        // page becomes 2 and getData(true) asks for 3 again.
        binding.srlList.finishRefresh()
        if (page > 1) page--
        mAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 设置 空布局
     */
    private fun showEmptyView(){
        // Besides swapping the list for the empty page, this also hides the empty page's text
        // line.
        binding.srlList.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    //适配器
    inner class NoteAdapter(list:MutableList<GSNoteItemData> = mutableListOf()):
        CommonBaseAdapter<ItemNoteGsBinding,GSNoteItemData>(list),LoadMoreModule{

        override fun convert(binding: ItemNoteGsBinding, item: GSNoteItemData) {
            binding.apply {
                // When the note has a non-empty enclosure, the content is shown with a "[图片]"
                // prefix before mark_vontent.
                tvUpdateTime.text = "编辑于：${item.update_time.toDate()}"
                tvNoteTitle.text = item.category_one_name
                tvNoteInfo.text = "来源：${item.category_two_name}"
                if (item.enclosure?.isNotEmpty() == true){
                    tvNoteContent.text = "[图片]${item.mark_vontent}"
                }else{
                    tvNoteContent.text = item.mark_vontent
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemNoteGsBinding = ItemNoteGsBinding.inflate(inflater,parent,false)
    }

}
