/*
 * Shows a topic's header and its paginated posts, identified by the "id" intent extra. The posts
 * are drawn by an embedded CommunityListFragment. That fragment's refresh and load-more callbacks
 * call getCommunityListByTopic, and the shared page counter decides whether a result also rebuilds
 * the header. A successful post from the add screen triggers a scroll to the top and a reload. The
 * join button passes the loaded topic to CommunityAddActivity.
 */
package com.raltanor.raltanor.community.hotTopic

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.addCommunity.CommunityAddActivity
import com.raltanor.raltanor.community.fragment.CommunityListFragment
import com.raltanor.raltanor.databinding.ActivityCommunityTopicDetailsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.CommunityTopicItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * 话题详情
 */
class CommunityTopicDetailsActivity :
    BaseActivity<CommunityViewModel, ActivityCommunityTopicDetailsBinding>() {
    override fun getViewBinding() = ActivityCommunityTopicDetailsBinding.inflate(layoutInflater)
    /**
     * Stays null until a page-1 response arrives. The join button refuses to open the add screen
     * while it is null.
     */
    private var topicInfo: CommunityTopicItemData? = null
    private val listFragment by lazy { CommunityListFragment.newInstance(this.hashCode() + 5) }
    var page = 1
    private var topicId = ""

    override fun initData() {
        // A missing extra and an empty one are treated the same and end in the early exit below.
        topicId = intent?.getStringExtra("id") ?: ""

        if (topicId.isEmpty()) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        // false means the first request is a refresh, so page is reset to 1.
        getCommunityListByTopic(false)
        viewModel.communityListByTopicLiveData.observe(this,
            object : IStateObserver<CommunityListData>(this, false) {
                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let {
                        // Only a page-1 response carries header data that is applied. Load-more
                        // responses only add posts to the fragment.
                        if (page == 1) {
                            setTopicInfo(it)
                        }
                        listFragment.setData(it)
                    }

                }

                // Stepping page back on failure lets the next load-more ask for the same page
                // again. Page 1 is never decremented, so the counter never drops below 1.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (page > 1) {
                        page--
                    }
                    listFragment.setDataError()
                }
            })

        // launchWhenResumed holds the reload until this screen is in front again. The 300ms delay
        // lets the smooth scroll to the top play before the list is replaced.
        LiveEventBus.get<Any>("add_community_success").observe(this) {
            lifecycleScope.launchWhenResumed {

                listFragment.rv?.smoothScrollToPosition(0)
                delay(300)
                getCommunityListByTopic(false)
            }
        }
    }

    override fun initView() {

        binding.toolbar.run {
            setTop(this, "话题详情")
        }
        // The fragment must be attached to the container before its callbacks fire.
        CommonAction.replaceFragment(this, listFragment, binding.flCommunityTopic.id)

        // Pull-to-refresh always restarts at page 1, and load more moves to the next page.
        listFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityListByTopic(false)
            }

            override fun onLoadMore() {
                getCommunityListByTopic(true)
            }

        })

        binding.tvToJoin.setOnClickListener {
            if (topicInfo == null) {
                toast("话题不存在")
                return@setOnClickListener
            }
            // The topic goes into the intent as an extra under the key that the add screen reads.
            startActivity(Intent(this, CommunityAddActivity::class.java).apply {
                putExtra("community_topic_item_data", topicInfo)
            })
        }
    }


    override fun providerVMClass() = CommunityViewModel::class.java

    /**
     * A refresh resets page to 1 and load more increments it before the request, so page holds the
     * page last requested; a failed load more steps it back by one.
     */
    fun getCommunityListByTopic(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getCommunityListByTopic(
            mapOf(
                "page" to page,
                "page_size" to 10,
                "topic_uri" to topicId
            )
        )

    }

    fun setTopicInfo(communityListData: CommunityListData) {
        // A response without a topic hides the join button but still shows the header block, so
        // the title is left empty.
        topicInfo = communityListData.data.topic
        if (topicInfo == null) {
            binding.tvToJoin.visibility = View.GONE
        } else {
            binding.tvToJoin.visibility = View.VISIBLE
        }
        binding.rlTopicInfo.visibility = View.VISIBLE
        binding.tvTitle.text = topicInfo?.title
        // The post count comes from the response's total, formatted by covertNum.
        binding.tvTotal.text = "共 " + CommonAction.covertNum(communityListData.total) + " 条帖子"

        // The same cover image is loaded twice. Here it fills the full-width 105dp header
        // background.
        GlideUtils.load(this, topicInfo?.cover_image, binding.ivImgBg,
            viewWidth = resources.displayMetrics.widthPixels,
            viewHeight = DensityUtil.dp2px(this, 105)
        )
        // Here it is sized for the 65dp square thumbnail.
        GlideUtils.load(this, topicInfo?.cover_image, binding.ivCover,
            viewWidth = DensityUtil.dp2px(this, 65),
            viewHeight = DensityUtil.dp2px(this, 65)
        )

    }
}
