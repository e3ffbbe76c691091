/*
 * Shows one circle's community posts by hosting a list fragment, fetching pages through the view
 * model and passing the results back to it. The circle id comes from the arguments bundle set by
 * newInstance. It keys both the request and an MMKV cache of the first page, which initData shows
 * before the first fetch runs in onResume. Refresh and load-more events from the list fragment
 * call getCommunityList, which moves the page counter, and the observer rolls the counter back on
 * error. A post-added event refreshes the list when its value matches this circle or the id is
 * empty.
 */
package com.raltanor.raltanor.community.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.FragmentCommunityCircleChildBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.utils.communityMmkv
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

class CommunityCircleChildFragment :
    BaseFragment<CommunityViewModel, FragmentCommunityCircleChildBinding>() {

    companion object {
        fun newInstance(id: String): CommunityCircleChildFragment = CommunityCircleChildFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    var id: String = ""

    /**
     * Holds the page last requested. A refresh resets it to 1 and a load more advances it.
     */
    private var page = 1

    /**
     * Marks that the first fetch is still pending, so only the first onResume loads data.
     */
    private var isFirst = true

    val listFragment = CommunityListFragment.newInstance(CommunityListFragment.COMMUNITY_CIRCLE)

    override fun getViewBinding(): FragmentCommunityCircleChildBinding {
        return FragmentCommunityCircleChildBinding.inflate(layoutInflater)
    }

    override fun initView() {
        CommonAction.replaceFragmentInFragment(this, listFragment, binding.flRoot.id)
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityList(false)
            }

            override fun onLoadMore() {
                getCommunityList(true)
            }
        })
    }

    override fun initData() {
        id = arguments?.getString("id") ?: ""
        getCacheList()
        viewModel.circleCommunityListLiveData.observe(
            this,
            object : IStateObserver<CommunityListData>(activity, false) {

                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let {
                        // Only page 1 is cached, so on the next open the cached list matches what
                        // a fresh load would show first.
                        if (page == 1) {
                            communityMmkv.encode("community_circle_community_list_$id", it)
                        }
                        listFragment.setData(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Undoes the increment from a failed load more. For example, if page 3 fails
                    // the counter returns to 2, so the next load more asks for page 3 again.
                    if (page > 1) page--
                    listFragment.setDataError()
                }

            })
        LiveEventBus.get<String>("add_community_success").observe(this) {
            // The refresh waits until the fragment is resumed, even if the event arrives while it
            // is in the background.
            lifecycleScope.launchWhenResumed {
                if (id == "" || id == it) {
                    listFragment.rv?.smoothScrollToPosition(0)
                    // Gives the scroll to the top time to run before page 1 reloads.
                    delay(300)
                    getCommunityList(false)
                }
            }
        }
    }

    private fun getCacheList() {
        val data: CommunityListData? = communityMmkv.decodeParcelable(
            "community_circle_community_list_$id",
            CommunityListData::class.java
        )

        data?.let {
            listFragment.setData(it)
        }
    }

    /**
     * Pass false to reload from page 1 and true to fetch the next page, always in pages of 10 for
     * this circle.
     */
    fun getCommunityList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        val map = mapOf(
            "page" to page,
            "page_size" to 10,
            "circle_uri" to id
        )
        viewModel.getCircleCommunityListByTagId(map)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            getCommunityList(false)
            isFirst = false
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

}
