/*
 * Lists the goods for one course tag, ten per request, and supports pull-to-refresh and automatic
 * load-more. `initData` reads the tag from arguments, fetches page 1, and observes the shared
 * result LiveData. Refresh goes through `getList(false)` and load-more through `getList(true)`;
 * both only move `page` and send a request. `setData` then uses the response's own `current_page`
 * to decide whether to replace or append rows, and compares the row count with `total` to end
 * paging. Tapping a row logs an analytics event and opens that product's details.
 */
package com.raltanor.raltanor.study.courseGoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentCouseGoodsListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGoodsListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsItemData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.GoodsItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.umeng.analytics.MobclickAgent

class CourseGoodsListFragment :BaseFragment<StudyViewModel,FragmentCouseGoodsListBinding>() {
    private val mAdapter  by lazy {
        CourseListAdapter()
    }
    /**
     * Tag and name come from the arguments bundle, so they survive fragment recreation.
     */
    private var tagId: Long=0
    /**
     * Holds the last page requested, not the last one received.
     */
    private var page:Int=1
    private var tagName:String=""
    companion object{
        /**
         * The id and name are stored in arguments rather than fields; `initData` reads them back
         * under the same keys.
         */
        fun newInstance(id:Long,tagName:String): CourseGoodsListFragment {
            val fragment = CourseGoodsListFragment()
            val bundle=Bundle().apply {
                putLong("id",id)
                putString("name",tagName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getViewBinding(): FragmentCouseGoodsListBinding {
        return FragmentCouseGoodsListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        tagId = arguments?.getLong("id",0L)?:0L
        tagName=arguments?.getString("name")?:""
        getList(false)
        viewModel.courseGoodsListLiveData.observe(this,object : IStateObserver<CourseGoodsListData>(activity, false){
            override fun onSuccess(data: BaseModel<CourseGoodsListData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }
        })
    }

    override fun initView() {
        binding.rvCourseList.run {
            layoutManager= LinearLayoutManager(activity)
            itemAnimator=DefaultItemAnimator()
            adapter=mAdapter
        }
        binding.srlCourseList.run {
            setRefreshHeader(binding.chCourseList)
            setOnRefreshListener {
                getList(false)
            }
        }
        // When the list scrolls near its end, the load-more module calls the listener, which asks
        // for the next page.
        mAdapter.loadMoreModule.isAutoLoadMore=true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getList(true)
        }
        // Returns early when `isInvalidClick` reports true for the tapped view.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()){
                return@setOnItemClickListener
            }
            // Event attributes carry the tag name and the tapped product's id and name, read from
            // the adapter row at `position`.
            val map= HashMap<String, Any>()
            map["tzkdr_tag_name"]=tagName
            map["tzkdr_goods_id"]=mAdapter.data[position].product_id
            map["tzkdr_goods_name"]=mAdapter.data[position].product_name
            MobclickAgent.onEventObject(activity,"cm_tzkdr",map)
            CommonAction.toCourseGoodsDetails(activity,mAdapter.data[position].product_id)
        }

    }

    /**
     * Refresh resets to 1 and load-more adds 1 before sending. After page 1, load-more asks for
     * page 2; `page` moves even if that request later fails.
     */
    private fun getList(isMore:Boolean) {
        if (!isMore){
            page=1
        }else{
            page++
        }
        viewModel.getCourseGoodsByTagId(mapOf("product_cate_id" to tagId
            ,"page" to page,"page_size" to 10))

    }

    /**
     * The server's `current_page` chooses the action: 1 replaces the rows, above 1 appends them,
     * and 0 or less leaves them as they are. The steps after that run in every case.
     */
    private fun setData(data: CourseGoodsListData) {
        if (data.current_page==1){
            mAdapter.setList(data.data)
        } else if (data.current_page > 1){
            mAdapter.addData(data.data)
        }
        binding.srlCourseList.run {
            if (isRefreshing){
                finishRefresh()
            }
        }
        // Checked after merging, so an empty first page hides the refresh layout in favour of the
        // empty page.
        if (mAdapter.data.size==0){
            showEmptyView()
        }
        // Example with total 25: page 2 gives 20 rows, under 25, so loading continues; page 3
        // gives 25 rows, so loading ends.
        if (mAdapter.data.size<data.total){
            mAdapter.loadMoreModule.loadMoreComplete()
        }else{
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun showEmptyView() {
        binding.srlCourseList.visibility=View.GONE
        binding.emptyPage.root.visibility=View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text="暂无商品"
        binding.emptyPage.tvEmptyContent.visibility=View.GONE
    }

    inner class CourseListAdapter :CommonBaseAdapter<ItemGoodsListBinding,CourseGoodsItemData>(), LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGoodsListBinding {
            return ItemGoodsListBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(binding: ItemGoodsListBinding, item: CourseGoodsItemData) {
            // Only the first row gets a 12 dp top margin. Other rows are set back to 0 because a
            // recycled view that once showed row 0 would otherwise keep the gap.
            val params= binding.root.layoutParams as RecyclerView.LayoutParams
            if (getItemPosition(item) == 0) {
                params.topMargin = DensityUtil.dp2px(activity, 12)
            }
            else {
                params.topMargin = 0
            }
            // Copies the course fields into a `GoodsItemData` so the shared goods-row binder can
            // fill this layout.
            CommonAction.convertGoodsItem(this@CourseGoodsListFragment.activity,binding, GoodsItemData(item.product_id
                ,item.product_cover,item.total_buy_number,item.product_name,item.sale_price
                ,item.discount_sale_price,item.is_buy,item.point,item.pay_type))
        }
    }

    override fun providerVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }
}
