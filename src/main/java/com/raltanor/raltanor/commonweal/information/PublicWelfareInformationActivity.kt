/*
 * Shows a paged list of public welfare information in a pull-to-refresh RecyclerView and opens a
 * tapped item in a web view. Pull-to-refresh and first load call getData(false), which resets the
 * page to 1; load-more calls getData(true), which moves to the next page. The view model's list
 * LiveData then hands the response to setData. setData replaces or appends rows by the returned
 * current_page and decides whether load-more may continue by comparing the rows held with the
 * server total.
 */
package com.raltanor.raltanor.commonweal.information

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.commonweal.CommonwealViewModel
import com.raltanor.raltanor.commonweal.adapter.PublicWelfareInformationAdapter
import com.raltanor.raltanor.databinding.ActivityPublicWelfareInformationBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PublicWelfareInformationItemData
import com.raltanor.libs_base.net.PublicWelfareInformationListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv

/**
 * 公益资讯列表
 */
class PublicWelfareInformationActivity :
    BaseActivity<CommonwealViewModel, ActivityPublicWelfareInformationBinding>(){

    /**
     * Created on first use, so the same adapter instance is attached in initView and is read by
     * setData and the click handler.
     */
    private val publicWelfareInformationAdapter by lazy { PublicWelfareInformationAdapter(this) }
    //页数
    private var page = 1

    override fun getViewBinding() = ActivityPublicWelfareInformationBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<CommonwealViewModel> = CommonwealViewModel::class.java

    //初始化
    override fun initView() {
        binding.apply {
            setTop(toolbar, "公益资讯")
            // 下拉刷新
            srlPublicWelfareInformation.setRefreshHeader(chPublicWelfareInformation)
            srlPublicWelfareInformation.setOnRefreshListener { getData(false) }
            rvPublicWelfareInformation.layoutManager = LinearLayoutManager(this@PublicWelfareInformationActivity)
            rvPublicWelfareInformation.itemAnimator = DefaultItemAnimator()//设置Item默认动画
            rvPublicWelfareInformation.adapter = publicWelfareInformationAdapter
            // 资讯点击事件
            publicWelfareInformationAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) {
                    return@setOnItemClickListener
                }
                var bundle = Bundle()
                val publicWelfareId = publicWelfareInformationAdapter.data[position].welfare_id.toString()
                bundle.putString("id", publicWelfareId)
                // Only visitors (is_visitor stored true) get the welfare id in the URL query;
                // others get the bare URL, and the id reaches the web view only through the
                // bundle.
                val url = if (mmkv.decodeBool("is_visitor", false)) {
                    "${NetConstant.INTENT_URL_COMMONWEAL_INFORMATION}?publicWelfare_id=${publicWelfareId}"
                } else {
                    NetConstant.INTENT_URL_COMMONWEAL_INFORMATION
                }
                CommonAction.toWebView(this@PublicWelfareInformationActivity, url, bundle)
            }
            //加载更多
            publicWelfareInformationAdapter.loadMoreModule.setOnLoadMoreListener { getData(true) }
        }
    }

    override fun initData() {
        //公益资讯列表
        getData(false)
        // Registered after the first request is sent; onSuccess ignores a null model or null data,
        // leaving the list unchanged.
        viewModel.publicWelfareInfoListLiveData.observe(this, object : IStateObserver<PublicWelfareInformationListData>(this, false) {
            override fun onSuccess(data: BaseModel<PublicWelfareInformationListData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }
        })
    }

    /**
     * 公益资讯列表
     */
    private fun getData(isMore: Boolean) {
        // A refresh restarts at page 1; a load-more request is sent for the incremented page.
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        val args: MutableMap<String, Any> = HashMap()
        args["page"] = page
        args["page_size"] = viewModel.pageSize
        viewModel.getPublicWelfareInfoList(args)
    }

    /**
     * 填充公益资讯列表
     */
    fun setData(data: PublicWelfareInformationListData) {
        when {
            // Page 1 replaces all rows, so a refresh drops older pages; a current_page of 0 or
            // below changes nothing.
            data.current_page == 1 -> publicWelfareInformationAdapter.setList(data.data)
            data.current_page > 1 -> publicWelfareInformationAdapter.addData(data.data)
        }
        // Ends the pull-to-refresh spinner only when one is running, since load-more responses
        // also arrive here.
        if (binding.srlPublicWelfareInformation.isRefreshing) {
            binding.srlPublicWelfareInformation.finishRefresh()
        }
        //判断是否还可以获取下一页
        if (publicWelfareInformationAdapter.data.size < data.total) {
            // Example: with a page size of 10 and a total of 25, pages 1 and 2 leave 10 and 20
            // rows, which keeps load-more open; page 3 brings the count to 25, so loadMoreEnd
            // stops further requests.
            publicWelfareInformationAdapter.loadMoreModule.loadMoreComplete()
        } else {
            publicWelfareInformationAdapter.loadMoreModule.loadMoreEnd()
        }
    }

}
