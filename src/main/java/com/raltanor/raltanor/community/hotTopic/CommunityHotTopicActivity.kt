/*
 * Shows a ranked list of community topics and opens a topic's detail screen when a row is tapped.
 * On start, one request asks for page 1 with up to 99 topics, and the view model's topic-list
 * LiveData feeds each successful result into setData. setData fills the inner adapter and sets its
 * load-more state. The adapter then draws each row with a two-digit rank, rank-based colors,
 * optional badges and a title width that shrinks to leave room for those badges.
 */
package com.raltanor.raltanor.community.hotTopic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.ActivityCommunityHotTopicBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommunityTopicListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityTopicItemData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * 热门话题
 */
class CommunityHotTopicActivity : BaseActivity<CommunityViewModel, ActivityCommunityHotTopicBinding>() {

    /**
     * Lazy, so the adapter is built the first time initView or setData touches it and is then
     * shared by both.
     */
    private val mAdapter by lazy { CommunityTopicListAdapter() }

    override fun getViewBinding() = ActivityCommunityHotTopicBinding.inflate(layoutInflater)

    override fun initData() {
        getData()
        // The observer is added after the request is sent, but LiveData still delivers a value
        // posted before observation once this activity is active.
        viewModel.communityTopicListLiveData.observe(this, object : IStateObserver<CommunityTopicListData>(this, false){
            override fun onSuccess(data: BaseModel<CommunityTopicListData>?) {
                super.onSuccess(data)
                data?.data?.run {
                    setData(this)
                }
            }
        })
    }

    override fun initView() {
        binding.toolbar.toolbar.setBackgroundColor(getColor(R.color.transparent))
        setTop(binding.toolbar, "")

        binding.rvCommunityTopicList.run {
            layoutManager = LinearLayoutManager(this@CommunityHotTopicActivity)
            itemAnimator = DefaultItemAnimator()


            adapter = mAdapter
            mAdapter.run {
                // The tapped row's uri and title are read from the adapter's own list by position,
                // so they always match the row as drawn.
                setOnItemClickListener { adapter, view, i ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    CommonAction.toCommunityTopicDetail(
                        this@CommunityHotTopicActivity,
                        data[i].uri,
                        data[i].title
                    )
                }

            }
        }
    }

    /**
     * A single request for 99 items on page 1 is meant to cover the whole hot list, so no later
     * page is requested from here.
     */
    private fun getData() {
        viewModel.getCommunityTopicList(
            mapOf(
                "page_size" to 99,
                "page" to 1
            )
        )
    }

    /**
     * A current_page of 1 replaces the list, and anything above 1 appends to it. Zero or a
     * negative page changes no rows but still updates the load-more state.
     */
    fun setData(data: CommunityTopicListData) {
        mAdapter.run {
            if (data.current_page == 1) {
                setList(data.data.list)
            } else if (data.current_page > 1) {
                addData(data.data.list)
            }

            // This compares the rows now held in the adapter with the server total. For example,
            // 99 rows against a total of 120 keeps load-more open, while 99 against 99 ends it.
            if (this.data.size < data.total) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun providerVMClass() = CommunityViewModel::class.java

    /**
     * Rows are bound from CommunityTopicItemData, and the adapter mixes in LoadMoreModule so that
     * setData can reach loadMoreModule.
     */
    inner class CommunityTopicListAdapter(list: MutableList<CommunityTopicItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemCommunityTopicListBinding, CommunityTopicItemData>(list),
        LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommunityTopicListBinding {
            return ItemCommunityTopicListBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            binding: ItemCommunityTopicListBinding,
            item: CommunityTopicItemData,
        ) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).run {
                // Only the first row gets a 16dp top gap. Other rows are reset to 0 explicitly
                // because recycled views keep the margin from their last binding.
                if (getItemPosition(item) == 0) {
                    topMargin = DensityUtil.dp2px(this@CommunityHotTopicActivity, 16)
                }else {
                    topMargin = 0
                }
            }
            // 72dp is the base space reserved beside the title, and each visible badge reserves
            // 38dp more. One badge gives 110dp and both give 148dp.
            var margin = 72
            if (item.is_office == 1) {
                binding.rtvAuthority.visibility = View.VISIBLE
                margin += 38
            }else {
                binding.rtvAuthority.visibility = View.GONE
            }

            if (item.is_hot == 1) {
                binding.rtvRecommend.visibility = View.VISIBLE
                margin += 38
            }else {
                binding.rtvRecommend.visibility = View.GONE
            }

            // The title's maximum width is the screen width in pixels minus the reserved dp
            // converted to pixels. On a 1080px screen at 3x density with both badges, that is 1080
            // − 444 = 636px.
            binding.tvCommunityTopicTitle.maxWidth = this@CommunityHotTopicActivity.resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@CommunityHotTopicActivity, margin)

            // The rank comes from the item's index in the adapter list, not from any server field.
            // Index 0 becomes "01" and index 9 becomes "10", with no padding added.
            val rank = getItemPosition(item)+1
            var rankStr = rank.toString()
            if (rankStr.length == 1) {
                rankStr = "0$rankStr"
            }


            // Only ranks 01, 02 and 03 get their own colors. Every other rank falls back to the
            // hint text color.
            var color = getColor(R.color.hintTextColorPrimary)
            when (rankStr) {
                "01" -> {
                    color = getColor(R.color.common_red_bg)
                }
                "02" -> {
                    color = getColor(R.color.community_hot_topic_two_bg)
                }
                "03" -> {
                    color = getColor(R.color.community_hot_topic_three_bg)
                }
            }
            binding.tvCommunityTopicRank.text = rankStr
            binding.tvCommunityTopicRank.setTextColor(color)
            binding.tvCommunityTopicTitle.text = item.title
        }

    }
}
