/*
 * Shows one page-by-page list of the user's exams, filtered by the status type passed through
 * newInstance: 1 completed, 2 pending. initData reads the type, requests page 1 and observes the
 * list LiveData. setData either replaces or appends rows depending on the current page, then
 * switches between the list and the empty view and tells load-more whether more rows remain.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page. A tapped row's position
 * is remembered so the "gs_test_finish" event can remove it from the pending list.
 */
package com.raltanor.raltanor.postgraduate.myTest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentGsmyTestListBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsMyTestBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestItemData
import com.raltanor.libs_base.net.GSMyTestListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * desc   : 我的考试列表
 */
class GSMyTestListFragment : BaseFragment<GSViewModel, FragmentGsmyTestListBinding>() {

    // 1 已完成,2 待考试
    private var type = 0

    /**
     * Created lazily on first use in initView or by the event observer.
     */
    private val mAdapter: TestAdapter by lazy { TestAdapter() }

    // 当前点的是第几个位置
    private var clickPosition = -1


    override fun getViewBinding() = FragmentGsmyTestListBinding.inflate(layoutInflater)
    override fun providerVMClass() = GSViewModel::class.java

    /**
     * Page numbers start at 1. setData reads this value to decide whether to replace or append, so
     * it must still match the request whose response arrives.
     */
    private var page = 1

    override fun initData() {
        // Falls back to 0 without arguments, which matches neither 1 nor 2 in the adapter's type
        // branch.
        type = arguments?.getInt(TYPE, 0) ?: 0
        getData(false)

        viewModel.gsMyTestListLiveData.observe(this,
            object : IStateObserver<GSMyTestListData>(activity) {
                override fun onSuccess(data: BaseModel<GSMyTestListData>?) {
                    data?.data?.let {
                        setData(it)
                    }
                }
            })

        // Observed against the activity's lifecycle. It acts only on the pending tab and only
        // after a row was tapped. If one row remains, the list is cleared and the empty view is
        // shown; otherwise only the tapped row is removed. For example, with 3 rows and
        // clickPosition 1, row 1 goes and 2 remain.
        LiveEventBus.get<Long>("gs_test_finish").observe(activity as LifecycleOwner) {
            if(it == null || type != 2 || clickPosition == -1){
                return@observe
            }
            if(mAdapter.data.size == 1){
                mAdapter.setList(ArrayList())
                showEmptyView()
            }else{
                mAdapter.data.removeAt(clickPosition)
                mAdapter.notifyItemRemoved(clickPosition)
            }
        }
    }

    override fun initView() {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(activity as Context)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.srlList.apply {
            setRefreshHeader(binding.chList)
            // Refresh reloads from page 1 and replaces the list.
            setOnRefreshListener {
                getData(false)
            }
        }
        // Load-more requests the next page, and its rows are appended in setData.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }

        mAdapter.setOnItemClickListener { _, view, position ->
            if (isInvalidClick(view)) {
                return@setOnItemClickListener
            }
            // Stored for the finish event, which removes this position.
            clickPosition = position
            val intent = Intent(activity as Context, GSMyTestDetailsBeginActivity::class.java)
            intent.putExtra("gs_exam_id", mAdapter.data[position].exam_id)
            activity.startActivity(intent)


        }
    }

    /**
     * isMore false resets page to 1; true increments it, so page 2 becomes 3. The request carries
     * status, page and the view model's pageSize.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page += 1
        }
        viewModel.getMyTestList(
            mapOf(
                "status" to type,
                "page" to page,
                "limit" to viewModel.pageSize
            )
        )
    }

    private fun setData(data: GSMyTestListData) {
        if (page == 1) {
            // Page 1 replaces all rows; later pages append.
            mAdapter.setList(data.list)
        } else if (page > 1) {
            mAdapter.addData(data.list)
        }

        // Stops the pull-to-refresh header once any response arrives.
        if (binding.srlList.isRefreshing) {
            binding.srlList.finishRefresh()
        }

        if (mAdapter.data.size == 0) {
            showEmptyView()
        } else {
            binding.srlList.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
        }

        // Compares the loaded row count with the server total. For example, 20 loaded of 25 calls
        // loadMoreComplete so another page can load, while 25 of 25 calls loadMoreEnd.
        if (mAdapter.data.size < data.pagination.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Hides the list and shows the empty page with its content text hidden.
     */
    private fun showEmptyView() {
        binding.srlList.visibility = View.GONE
        binding.emptyPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyContent.visibility = View.GONE
        }
    }

    inner class TestAdapter(list: MutableList<GSMyTestItemData> = ArrayList()) :
        CommonBaseAdapter<ItemGsMyTestBinding, GSMyTestItemData>(list),
        LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater,parent: ViewGroup) = ItemGsMyTestBinding.inflate(inflater,parent, false)

        override fun convert(binding: ItemGsMyTestBinding, item: GSMyTestItemData) {
            binding.tvTitle.text = item.name

            GlideUtils.load(
                activity as Context,
                item.cover_image,
                binding.ivImg,
                width = DensityUtil.dp2px(activity, 109),
                height = DensityUtil.dp2px(activity, 62.5f))
            // Pending rows show a deadline and the publish time: effective_type 1 formats
            // effective_time, and anything else shows long-term validity. Completed rows show the
            // start time, the score and the duration formatted by CommonAction.generateTime.
            when (type) {
                2 -> {
                    if (item.effective_type == 1) {
                        binding.tvTime.text =
                            "截止时间: ${
                                item.effective_time.toString().toYearMonthDay()
                            }"
                    } else {
                        binding.tvTime.text = "截止时间: 长期有效"
                    }
                    binding.tvCreateTime.text =
                        "发布时间: ${
                            item.created_time.toString().toYearMonthDay()
                        }"
                }
                1 -> {
                    binding.tvTime.text =
                        "考试时间: ${
                            item.begin_time.toString().toYearMonthDay()
                        }"
                    binding.tvCreateTime.text =
                        "考试得分: ${item.score} " +
                                " " + "| " +
                                " " +
                                "用时: ${CommonAction.generateTime(item.answer_time)}"
                }
            }

            /*状态 1 等待 2已提交 3已批阅 4已过期*/
            when (item.status) {
                // Status 1 clears the text but leaves the colour unchanged. Statuses outside 1 to
                // 4 change neither.
                1 -> { binding.tvStatus.text = "" }
                2 -> { binding.tvStatus.apply {
                    text = "待批阅"
                    setTextColor(activity.getColor(R.color.order_cancel))
                } }
                3 -> { binding.tvStatus.apply {
                    text = "已批阅"
                    setTextColor(activity.getColor(R.color.common_green_bg))
                } }
                4 -> { binding.tvStatus.apply {
                    text = "已过期"
                    setTextColor(activity.getColor(R.color.hintTextColorPrimary))
                } }
            }
        }

    }

    companion object {
        const val TYPE = "type"
        /**
         * Stores type in the arguments under TYPE, and initData reads it back from there.
         */
        fun newInstance(type: Int): GSMyTestListFragment {
            val fragment = GSMyTestListFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE,type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
