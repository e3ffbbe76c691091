/*
 * Shows one page of homework for the status type read from its arguments, requesting it with page
 * and limit through getGSMyWorkList. Responses arrive through gsMyWorkListLiveData into setData,
 * which replaces or appends rows depending on page, then switches between the list and the empty
 * page and sets the load-more state against pagination.total. Pull-to-refresh and load-more both
 * go through getData, which updates page before the request, because setData decides from page how
 * to apply the rows. A click remembers clickPosition and opens the detail screen; a later
 * "gs_work_finish" event removes that row on the type 1 page.
 */
package com.raltanor.raltanor.postgraduate.myWork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentGsmyWorkListBinding
import com.raltanor.libs_base.databinding.ItemGsMyWorkBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkListData
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.jeremyliao.liveeventbus.LiveEventBus

/*
* 我的作业列表fragment
* */
class GSMyWorkFragment : BaseFragment<GSViewModel, FragmentGsmyWorkListBinding>() {

    /**
     * Stays 0 until initData reads the argument; the activity creates pages only with 1, 2 or 3.
     */
    private var type = 0
    private val mAdapter by lazy {
        TestAdapter()
    }
    /**
     * Pages are 1-based; 1 means the next response replaces the list.
     */
    private var page = 1
    /**
     * -1 means no row has been clicked, so the finish event is ignored.
     */
    private var clickPosition = -1

    companion object {
        const val TYPE = "type"
        fun newInstance(type: Int): GSMyWorkFragment {
            val fragment = GSMyWorkFragment()
            val bundle = Bundle()
            // The type is kept in the arguments Bundle, so it is restored when the framework
            // recreates the fragment.
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(): FragmentGsmyWorkListBinding {
        return FragmentGsmyWorkListBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun initData() {
        // Must run before getData, because the request carries type as "status".
        arguments?.let { type = it.getInt(TYPE, 0) }
        getData(false)
        viewModel.gsMyWorkListLiveData.observe(this,
            object : IStateObserver<GSMyWorkListData>(activity) {
                override fun onSuccess(data: BaseModel<GSMyWorkListData>?) {
                    data?.data?.apply {
                        setData(this)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    showEmptyView()
                }
            })
        //在待提交界面保存成功 从列表中删除该作业
        LiveEventBus.get<String>("gs_work_finish").observe(activity) {
            // Only the type 1 page reacts; the event payload is checked just for non-null and is
            // otherwise unused.
            if (null != it && type == 1) {
                if (clickPosition == -1) {
                    return@observe
                }
                // Removing the last row clears the list and shows the empty page; otherwise only
                // the clicked row is removed and animated out.
                if (mAdapter.data.size == 1) {
                    mAdapter.setList(mutableListOf())
                    showEmptyView()
                } else {
                    mAdapter.data.removeAt(clickPosition)
                    mAdapter.notifyItemRemoved(clickPosition)
                }
            }
        }
    }

    override fun initView() {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlList.apply {
            setRefreshHeader(binding.chList)
            setOnRefreshListener {
                getData(false)
            }
        }
        // Load-more asks for the next page; setData later decides whether further loading is
        // allowed.
        mAdapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                getData(true)
            }
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (isInvalidClick(view)) {
                return@setOnItemClickListener
            }
            // Stored so the finish event can locate the row this detail screen was opened from.
            clickPosition = position
            mAdapter.data[position].apply {
                GSCommonAction.toGSWorkDetailsActivity(
                    activity,
                    homework_id,
                    course_id,
                    course_unit_id,
                    class_times_id
                )
            }
        }
    }

    private fun getData(isMore: Boolean) {
        // A refresh resets to page 1, and load-more advances, for example from 2 to 3.
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getGSMyWorkList(
            mapOf(
                "status" to type,
                "page" to page,
                "limit" to viewModel.pageSize
            )
        )
    }

    private fun setData(data: GSMyWorkListData) {
        if (page == 1) {
            mAdapter.setList(data.list)
        } else if (page > 1) {
            mAdapter.addData(data.list)
        }
        // Ends the pull-to-refresh animation only if one is running, since load-more responses
        // also pass through here.
        if (binding.srlList.isRefreshing) {
            binding.srlList.finishRefresh()
        }
        if(mAdapter.data.size == 0){
            showEmptyView()
        }else{
            binding.srlList.visibility =  View.VISIBLE
            binding.emptyPage.root.visibility =  View.GONE
        }
        // For example, with total 25, 20 loaded rows allow another load-more, while 25 loaded rows
        // end it.
        if (mAdapter.data.size < data.pagination.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }

    }

    private fun showEmptyView() {
        binding.srlList.visibility =  View.GONE
        binding.emptyPage.root.visibility =  View.VISIBLE
        // The empty page is shown without its text line.
        binding.emptyPage.tvEmptyContent.visibility =  View.GONE
    }

    inner class TestAdapter(list: MutableList<GSMyWorkListItem> = ArrayList()) :
        CommonBaseAdapter<ItemGsMyWorkBinding, GSMyWorkListItem>(list), LoadMoreModule {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsMyWorkBinding {
            return ItemGsMyWorkBinding.inflate(inflater,parent,false)
        }

        override fun convert(binding: ItemGsMyWorkBinding, item: GSMyWorkListItem) {
            //设置间距
            val viewTopParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first row gets a 12dp top margin; other rows are set back to 0 because
            // bound views are recycled.
            if (getItemPosition(item) == 0) {
                viewTopParams.topMargin = DensityUtil.dp2px(activity, 12)
            } else {
                viewTopParams.topMargin = 0
            }
            // homework_type 1 is shown as 试卷, and any other value as 附件.
            binding.tvType.text = if (item.homework_type == 1) {
                "试卷"
            } else {
                "附件"
            }
            binding.tvPubTime.text = "发布时间：" + item.created_time.toYearMonthDay()
            // Starts with the publish text; statuses 2 and 3 below overwrite it with begin_time
            // and make it visible.
            binding.tvSubmitTime.text = "发布时间：" + item.created_time.toYearMonthDay()
            binding.tvTitle.text = item.homework_name
            binding.tvChapterName.text = "课次名称：" + item.class_times_name
            // Status 1 sets the action text by homework type and hides the submit time, 2 or 3
            // show it, and 4 hides it.
            when (item.criticism_status) {
                1 -> {
                    binding.rtvSee.text = if (item.homework_type == 1) {
                        "答卷"
                    } else {
                        "提交"
                    }
                    binding.tvSubmitTime.visibility = View.GONE
                }
                2, 3 -> {
                    binding.tvSubmitTime.visibility = View.VISIBLE
                    binding.tvSubmitTime.text = "提交时间：" + item.begin_time.toYearMonthDay()
                }
                4 -> {
                    binding.tvSubmitTime.visibility = View.GONE
                }
            }
        }
    }
}
