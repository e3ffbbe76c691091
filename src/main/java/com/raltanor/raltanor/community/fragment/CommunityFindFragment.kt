/*
 * Shows a paged community feed inside an embedded list fragment, with a header of up to three hot
 * topics above it. Any cached first page from the community key-value store is shown at once, and
 * the first onResume then starts a network refresh. Pull-to-refresh and load-more callbacks from
 * the list fragment call getCommunityList, which moves the shared page counter before each
 * request. One LiveData observer takes every list response: it caches page 1, passes the data to
 * the list and steps the counter back when a request fails. A content-added event scrolls the list
 * to the top and refreshes it once the fragment is resumed.
 */
package com.raltanor.raltanor.community.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.hotTopic.CommunityHotTopicActivity
import com.raltanor.raltanor.databinding.FragmentCommunityFindBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.ViewCommunityHotTopicBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.CommunityTopicItemData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.utils.getCommunityMmkv
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 *  发现
 *
 */
class CommunityFindFragment :
    BaseFragment<CommunityViewModel, FragmentCommunityFindBinding>(), View.OnClickListener {

    /**
     * Created as a field, so the cache load, the observers and initView all work with this one
     * instance.
     */
    val listFragment = CommunityListFragment.newInstance(CommunityListFragment.COMMUNITY_FIND)

    override fun getViewBinding(): FragmentCommunityFindBinding {
        return FragmentCommunityFindBinding.inflate(layoutInflater)
    }

    /**
     * Inflated on first use and added to the list once in initView; setHotTopicData rewrites its
     * rows on each topic response.
     */
    private val hotTopicView: ViewCommunityHotTopicBinding by lazy {
        ViewCommunityHotTopicBinding.inflate(layoutInflater)
    }

    /**
     * Page of the latest list request: reset to 1 on refresh and raised by one on load-more. If a
     * load-more of page 3 fails it falls back to 2, so the next load-more asks for 3 again.
     */
    private var page = 1
    /**
     * Limits the automatic refresh to the first onResume.
     */
    private var isFirst = true

    override fun initData() {
        getCacheList()
        getHotTopic()
        // Responses to refresh and load-more share this observer; `page` holds the page of the
        // latest request, stepped back when a load-more fails.
        viewModel.communityListLiveData.observe(this, object : IStateObserver<CommunityListData>(activity, false) {
            override fun onSuccess(data: BaseModel<CommunityListData>?) {
                data?.data?.let {
                    //缓存第一页的数据
                    if (page == 1) {
                        // Only page 1 is stored, under the key getCacheList reads, so later pages
                        // never replace the cached first screen.
                        getCommunityMmkv().encode("community_find_list", it)
                    }
                    listFragment.setData(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The floor of 1 keeps a failed refresh from pushing the counter to 0.
                if (page > 1) {
                    page -= 1
                }
                listFragment.setDataError()
            }
        })
        viewModel.communityTopicListLiveData.observe(this, object : IStateObserver<CommunityTopicListData>(activity, false) {
            override fun onSuccess(data: BaseModel<CommunityTopicListData>?) {
                super.onSuccess(data)
                // If any level of the response is null, the header keeps its current rows.
                data?.data?.data?.list?.let { topicList ->
                    setHotTopicData(topicList)
                }
            }
        })
        LiveEventBus.get<String>("add_community_success").observe(this) {
            // launchWhenResumed holds back both steps until the fragment is resumed, so an event
            // that arrives in the background runs when the user comes back.
            lifecycleScope.launchWhenResumed {
                listFragment.rv?.smoothScrollToPosition(0)
                // The refresh is requested 300 ms after the scroll starts, not at the same moment.
                delay(300)
                getCommunityList(false)
            }
        }
    }

    override fun initView() {
        CommonAction.replaceFragmentInFragment(this, listFragment, binding.flRoot.id)
        listFragment.addHeaderView(hotTopicView.root)
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityList(false)
            }

            override fun onLoadMore() {
                getCommunityList(true)
            }
        })
        hotTopicView.rlCommunityHotTopicSeeMore.setOnClickListener(this)
    }

    private fun getCacheList() {
        // MMKV returns null when nothing is stored under the key, for example on first launch, and
        // then the list is left as it is.
        val list = getCommunityMmkv().decodeParcelable("community_find_list", CommunityListData::class.java)
        if (list != null) {
            listFragment.setData(list)
        }
    }

    /**
     * 获取社区内容列表
     */
    fun getCommunityList(isMore: Boolean) {
        // A refresh sets page to 1 and a load-more adds one, always with 10 items per page; after
        // a refresh, two load-mores ask for pages 2 and 3.
        if (isMore.not()) {
            page = 1
        } else {
            page += 1
        }
        viewModel.getAllCommunityList(mapOf("page" to page, "page_size" to 10))
    }

    /**
     * 获取热门话题列表
     */
    private fun getHotTopic() {
        // Asks for one page of three topics, which fits the three fixed header rows.
        viewModel.getCommunityTopicList(mapOf("page_size" to 3, "page" to 1))
    }

    /**
     * 设置话题数据
     */
    private fun setHotTopicData(data: List<CommunityTopicItemData>) {
        // All rows are hidden first, so an empty or short list leaves the unused rows hidden; any
        // index past 2 matches no branch and is ignored.
        hotTopicView.llCommunityHotTopicOne.visibility = View.GONE
        hotTopicView.llCommunityHotTopicTwo.visibility = View.GONE
        hotTopicView.llCommunityHotTopicThree.visibility = View.GONE
        for (index in data.indices) {
            when (index) {
                0 -> {
                    hotTopicView.llCommunityHotTopicOne.visibility = View.VISIBLE
                    hotTopicView.tvCommunityHotTopicOne.text = "# ${data[index].title}"
                    hotTopicView.llCommunityHotTopicOne.setOnClickListener {
                        // The visitor flag is read on each click, not when the row is built, so
                        // visitors get the login dialog rather than the topic detail.
                        if (getMmkv().decodeBool("is_visitor", false)) {
                            CommonAction.showLoginDialog(activity)
                            return@setOnClickListener
                        }
                        CommonAction.toCommunityTopicDetail(activity, data[index].uri, data[index].title)
                    }
                }
                1 -> {
                    hotTopicView.llCommunityHotTopicTwo.visibility = View.VISIBLE
                    hotTopicView.tvCommunityHotTopicTwo.text = "# ${data[index].title}"
                    hotTopicView.llCommunityHotTopicTwo.setOnClickListener {
                        if (getMmkv().decodeBool("is_visitor", false)) {
                            CommonAction.showLoginDialog(activity)
                            return@setOnClickListener
                        }
                        CommonAction.toCommunityTopicDetail(activity, data[index].uri, data[index].title)
                    }
                }
                2 -> {
                    hotTopicView.llCommunityHotTopicThree.visibility = View.VISIBLE
                    hotTopicView.tvCommunityHotTopicThree.text = "# ${data[index].title}"
                    hotTopicView.llCommunityHotTopicThree.setOnClickListener {
                        if (getMmkv().decodeBool("is_visitor", false)) {
                            CommonAction.showLoginDialog(activity)
                            return@setOnClickListener
                        }
                        CommonAction.toCommunityTopicDetail(activity, data[index].uri, data[index].title)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //首次展示，主动刷新一次
        if (isFirst) {
            getCommunityList(false)
            isFirst = false
        }
    }

    override fun onClick(v: View) {
        if (isInvalidClick(v)) return
        when (v) {
            hotTopicView.rlCommunityHotTopicSeeMore -> {
                // Gated like the topic rows: visitors are asked to log in before the full topic
                // list opens.
                if (getMmkv().decodeBool("is_visitor", false)) {
                    CommonAction.showLoginDialog(activity)
                    return
                }
                startActivity(Intent(activity, CommunityHotTopicActivity::class.java))
            }
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
