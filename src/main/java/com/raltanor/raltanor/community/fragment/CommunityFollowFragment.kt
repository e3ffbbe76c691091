/*
 * Shows the feed of followed content in an embedded list fragment, using the same pattern as the
 * discover feed. A cached first page is shown at once, and the first onResume and the list's
 * refresh and load-more callbacks request pages through a shared counter. For visitors, initData
 * stops after the cache load. The response observer and the content-added listener are then never
 * registered, so requests still go out but their results are not shown here.
 */
package com.raltanor.raltanor.community.fragment

import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.FragmentCommunityFollowBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.utils.getCommunityMmkv
import com.raltanor.libs_base.utils.getMmkv
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 *  关注
 *
 */
class CommunityFollowFragment :
    BaseFragment<CommunityViewModel, FragmentCommunityFollowBinding>() {

    val listFragment = CommunityListFragment.newInstance(CommunityListFragment.COMMUNITY_FOLLOW)

    override fun getViewBinding(): FragmentCommunityFollowBinding {
        return FragmentCommunityFollowBinding.inflate(layoutInflater)
    }

    private var page = 1

    private var isFirst = true

    override fun initData() {
        getCacheList()
        // The visitor check comes after getCacheList, so visitors still see whatever first page
        // was cached earlier.
        if (getMmkv().decodeBool("is_visitor", false)) return
        viewModel.attentionCommunityListLiveData.observe(this, object : IStateObserver<CommunityListData>(activity, false) {
            override fun onSuccess(data: BaseModel<CommunityListData>?) {
                data?.data?.let {
                    //缓存第一页的数据
                    if (page == 1) {
                        // This key is separate from the discover feed's key, so each tab restores
                        // its own first page.
                        getCommunityMmkv().encode("community_follow_list", it)
                    }
                    listFragment.setData(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Steps a failed load-more back, so the next load-more asks for the same page
                // again; page never drops below 1.
                if (page > 1) page -= 1
                listFragment.setDataError()
            }
        })
        LiveEventBus.get<String>("add_community_success").observe(this) {
            // Waits until the fragment is resumed, scrolls to the top, then refreshes 300 ms
            // later.
            lifecycleScope.launchWhenResumed {
                listFragment.rv?.smoothScrollToPosition(0)
                delay(300)
                getAttentionCommunityList(false)
            }
        }
    }

    override fun initView() {
        CommonAction.replaceFragmentInFragment(this, listFragment, binding.flRoot.id)
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getAttentionCommunityList(false)
            }

            override fun onLoadMore() {
                getAttentionCommunityList(true)
            }
        })
    }

    private fun getCacheList() {
        val list = getCommunityMmkv().decodeParcelable("community_follow_list", CommunityListData::class.java)
        if (list != null) {
            listFragment.setData(list)
        }
    }

    /**
     * 获取关注的内容列表
     */
    fun getAttentionCommunityList(isMore: Boolean) {
        // Same rule as the discover feed: a refresh sets page to 1 and a load-more adds one, 10
        // items per page.
        if (isMore.not()) {
            page = 1
        } else {
            page += 1
        }
        viewModel.getAttentionCommunityList(mapOf("page" to page, "page_size" to 10))
    }

    override fun onResume() {
        super.onResume()
        //首次展示，主动刷新一次
        if (isFirst) {
            // Runs for visitors too, though with no observer registered for them the response is
            // not shown.
            getAttentionCommunityList(false)
            isFirst = false
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
