/*
 * Loads a paged community list from the view model and feeds it into a CommunityListFragment
 * created in COMMUNITY_MY_COLLECT mode. initView places the fragment and wires its refresh and
 * load-more callbacks to getCommunityList. initData sends the first request and observes
 * userCollectCommunityListLiveData, which hands results or errors back to the fragment. The page
 * counter is the only state shared between requests and responses.
 */
package com.raltanor.raltanor.community.collect

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.fragment.CommunityListFragment
import com.raltanor.raltanor.databinding.ActivityMyCollectBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.raltanor.common.utils.IStateObserver

class MyCollectActivity : BaseActivity<CommunityViewModel, ActivityMyCollectBinding>() {
    /**
     * Built together with the activity, so the one instance placed in the layout is also the one
     * the observer fills.
     */
    val listFragment = CommunityListFragment.newInstance(CommunityListFragment.COMMUNITY_MY_COLLECT)
    private var page = 1

    override fun getViewBinding(): ActivityMyCollectBinding {
        return ActivityMyCollectBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

    override fun initData() {
        getCommunityList(false)
        viewModel.userCollectCommunityListLiveData
            .observe(this, object : IStateObserver<CommunityListData>(this, false) {
                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let { listFragment.setData(it) }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Undoes the increment of a failed load-more so the next attempt asks for the
                    // same page again. At page 3 a failure returns page to 2 and the retry
                    // requests 3 again; a failed refresh stays at 1.
                    if (page > 1) page--
                    listFragment.setDataError()
                }
            })
    }

    override fun initView() {
        setTop(binding.toolbar, "我的收藏")
        CommonAction.replaceFragment(this, listFragment, binding.flContent.id)
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityList(false)
            }

            override fun onLoadMore() {
                getCommunityList(true)
            }
        })
    }


    /**
     * A refresh resets to page 1 and a load-more advances one page. Each request asks for 10
     * items.
     */
    private fun getCommunityList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getUserCollectCommunityList(
            mapOf(
                "page" to page,
                "page_size" to 10
            )
        )
    }
}
