/*
 * Shows one feed of community posts in a RecyclerView with pull-to-refresh, load-more, pinned-post
 * folding, inline video and image grids. The host pushes pages in through setData and receives
 * refresh and load-more requests through OnActionListener. A tap on collect, like, follow or
 * delete stores the row in clickPosition and calls a CommunityViewModel method; the four LiveData
 * observers in initData then revert, confirm or remove that row. Every confirmed change is posted
 * on the "community_change_success" bus, and every instance, including the sender, applies it by
 * card_uri or user_id. The companion field newsPages and the per-instance type decide whether an
 * instance treats the event as its own.
 */
package com.raltanor.raltanor.community.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.video.ScrollCalculatorHelper
import com.raltanor.raltanor.databinding.FragmentCommunityListBinding
import com.raltanor.raltanor.databinding.ItemCommunityListBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.VBViewHolder
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonShareDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.expandTextView.StatusType
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.umeng.analytics.MobclickAgent
import java.util.LinkedList
import java.util.Queue
import kotlin.UninitializedPropertyAccessException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment whose adapter data is the single source of row state; the optimistic updates in
 * setItemChildClick and the reverts in the observers both mutate that list in place.
 */
class CommunityListFragment : BaseFragment<CommunityViewModel, FragmentCommunityListBinding>(), View.OnClickListener {
    /**
     * Callbacks to the host. onFresh fires on pull-to-refresh and on a tap of the empty page;
     * onLoadMore fires when the adapter's load-more module reaches the end of the list.
     */
    interface OnActionListener {
        fun onFresh()
        fun onLoadMore()
    }
    companion object {
        /**
         * Shared by every instance. onResume sets it to this instance's type and onPause sets it
         * to -1, so it holds the type of the resumed list, or -1 when none is resumed.
         */
        var newsPages = 0
        /**
         * Feed kinds passed to newInstance; COMMUNITY_FIND enables pinned-post folding in convert,
         * and COMMUNITY_PERSONA_INFO ignores follow events.
         */
        const val COMMUNITY_FIND = 0
        const val COMMUNITY_CIRCLE = 1
        const val COMMUNITY_FOLLOW = 2
        const val COMMUNITY_PERSONA_INFO = 3
        const val COMMUNITY_MY_COLLECT = 4
        const val COMMUNITY_TOPIC = 5
        const val COMMUNITY_SEARCH = 6
        /**
         * Menu texts for the see-more dialog; setSeeMoreItemClick picks each row's action by
         * matching the row text against these values.
         */
        const val SEE_MORE_TYPE_REPORT = "举报"
        const val SEE_MORE_TYPE_DELETE = "删除"
        const val SEE_MORE_TYPE_REPEAT = "分享"
        /**
         * The type goes into the arguments so that initData can read it back after the fragment is
         * recreated.
         */
        fun newInstance(type: Int) = CommunityListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Holds the binding from the most recent createViewBinding call. setItemChildClick uses it
     * only for view ids, which are identical in every row of this layout, so any row's binding
     * works.
     */
    private lateinit var itemBinding: ItemCommunityListBinding
    private val  communityListAdapter by lazy { CommunityListAdapter() }
    private var mInflater: LayoutInflater? = null
    /**
     * Pool of image views. onViewRecycled fills it and createOrGetCacheFlexItemView drains it, so
     * grid images move between rows rather than being inflated for every bind.
     */
    private val mFlexItemViewCaches: Queue<ShapeableImageView> = LinkedList()
    /**
     * When false, convert hides the follow button on every row; setIsShowFlowView changes it.
     */
    private var isShowFlowView = true
    private var actionListener: OnActionListener? = null
    /**
     * Holds the see-more menu entries, rebuilt on each open: the first entry is delete or report,
     * the second is always the share entry.
     */
    private var seeMoreDialogContentList = ArrayList<String>()
    /**
     * A single builder shared by all rows; initVideoPlayer overwrites its settings before each
     * build, so no setting carries over between rows unless it is set again.
     */
    private val gsyVideoOption: GSYVideoOptionBuilder by lazy {
        GSYVideoOptionBuilder()
    }
    private var type = -1
    private var deleteDialog: CommonCenterDialog? = null
    /**
     * Read once when the fragment is constructed. Later changes to the stored user are not seen
     * here.
     */
    private val userInfo = CommonAction.getUserInfo()
    /**
     * Row index, excluding headers, of the last tapped item. The observers, the share, delete and
     * report actions and the bus handler all act on this index, so it must be set before any
     * request starts.
     */
    private var clickPosition = 0
    /**
     * True while the pinned posts after the first one are inserted into the list. setData resets
     * it on page 1 and the top-mark tap toggles it.
     */
    private var isTopCommunityOpen = false
    /**
     * Cleared by each observer's onStart and set again in onCompletion, so child clicks are
     * ignored while a request is in flight.
     */
    private var isCanClick = true
    private lateinit var shareDialog: CommonShareDialog
    /**
     * Two separate inflations, so the see-more dialog and the unfollow dialog never share one view
     * tree.
     */
    private val seeMoreBinding: ChooseImgDialogBinding by lazy {
        ChooseImgDialogBinding.inflate(layoutInflater)
    }
    private val followBinding: ChooseImgDialogBinding by lazy {
        ChooseImgDialogBinding.inflate(layoutInflater)
    }
    private lateinit var seeMoreDialog: CommonBottomDialog
    private lateinit var cancelFollowDialog: CommonBottomDialog
    /**
     * Pinned posts (top_status 100) after the first one on page 1. They stay out of the list until
     * expanded.
     */
    private var openTopCommunityList = ArrayList<CommunityItemData>()
    /**
     * Page-1 items shown at first: the first item, whether pinned or not, plus every non-pinned
     * item.
     */
    private var closeTopCommunityList = ArrayList<CommunityItemData>()

    /**
     * Built in initView from the list's scroll events. It gets the video view id and a screen
     * band; the fragment does nothing else with it.
     */
    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper
    /** The host activity, for the helper classes split out of this fragment. */
    internal val mActivity get() = baseActivity
    var playTimes = 0
    var recordTimeJob: Job? = null

    override fun getViewBinding(): FragmentCommunityListBinding {
        return FragmentCommunityListBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

    override fun initView() {
        // The band is centred on the screen, with 200dp on each side. For example, on a
        // 2000px-tall screen at density 3, 200dp is 600px, so top = 1000 - 600 = 400 and bottom =
        // 1000 + 600 = 1600.
        val topViewHeight = CommonUtil.getScreenHeight(activity) / 2 - CommonUtil.dip2px(activity, 200f)
        val bottomViewHeight =
            CommonUtil.getScreenHeight(activity) / 2 + CommonUtil.dip2px(activity, 200f)
        // 调用下面这行代码初始化
        scrollCalculatorHelper = ScrollCalculatorHelper(
            R.id.video_player,
            topViewHeight,
            bottomViewHeight
        )
        binding.rvCommunityList.apply {
            val linearLayoutManager = LinearLayoutManager(activity)
            layoutManager = linearLayoutManager
            // 设置动画
            itemAnimator = DefaultItemAnimator()
            adapter = communityListAdapter
            // Forwards scroll state and the visible range to the helper. visibleCount is last
            // minus first, so 3 rows at positions 4..6 give 2.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var firstVisibleItem = 0
                var lastVisibleItem = 0

                // 实现播放自动化的核心代码
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // findFirst/LastVisibleItemPosition count header views, so these are adapter
                    // positions and not indices into data.
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    val visibleCount = lastVisibleItem - firstVisibleItem
                    // 实现播放自动化的核心代码
                    scrollCalculatorHelper.onScroll(
                        recyclerView, firstVisibleItem, lastVisibleItem, visibleCount
                    )
                }
            })
        }
        // Visitors, flagged by the "is_visitor" key in mmkv, get the login dialog and never open
        // post details.
        communityListAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Position comes from the adapter's own click listener, so it indexes data directly
            // without a header offset.
            if (mmkv.decodeBool("is_visitor", false)) {
                CommonAction.showLoginDialog(activity)
                return@setOnItemClickListener
            }
            clickPosition = position

            CommonAction.toCommunityDetails(activity,communityListAdapter.data[position].card_uri)
        }
        // Child clicks are ignored while isCanClick is false, which blocks a second collect, like,
        // follow or delete until the current request completes.
        communityListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemChildClickListener
            if (!isCanClick) return@setOnItemChildClickListener
            if (mmkv.decodeBool("is_visitor", false)) {
                CommonAction.showLoginDialog(activity)
                return@setOnItemChildClickListener
            }
            clickPosition = position
            setItemChildClick(view,position)
        }
        // Auto load-more calls the host; the host answers with setData for the next page or with
        // setDataError.
        communityListAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                actionListener?.onLoadMore()
            }
        }
        // Pull-to-refresh only notifies the host. The spinner stops in setData or setDataError.
        binding.srlCommunityList.apply {
            setRefreshHeader(binding.chCommunityList)
            setOnRefreshListener {
                actionListener?.onFresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks this instance as the resumed list, so the bus handler knows which list sent a
        // change. Playback resumes through the global video manager.
        newsPages = type
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Reset to -1 so that, while paused, this instance handles bus events like any other list.
        newsPages = -1
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the global video manager's players when this fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun initData() {
        // Falls back to COMMUNITY_FIND when there are no arguments or no "type" key.
        type =  arguments?.getInt("type",COMMUNITY_FIND)?: COMMUNITY_FIND
        // Collect request. The UI was already flipped in setItemChildClick, so success only
        // broadcasts the new state.
        viewModel.editCommunityCollectLiveData.observe(this, object :
            IStateObserver<Any>(activity, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }
            // Broadcasts the row at clickPosition, which by now holds the post-click state.
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(communityListAdapter.data[clickPosition])
            }
            // Undoes the optimistic flip. For example, status 1 and total 8 after the tap return
            // to 0 and 7.
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (communityListAdapter.data[clickPosition].collect_status == 0) {
                    communityListAdapter.data[clickPosition].collect_status = 1
                    communityListAdapter.data[clickPosition].collect_total += 1
                } else {
                    communityListAdapter.data[clickPosition].collect_status = 0
                    communityListAdapter.data[clickPosition].collect_total -= 1
                }
                // notifyItemChanged takes an adapter position, so the header count is added to the
                // data index.
                communityListAdapter.notifyItemChanged(clickPosition+communityListAdapter.headerLayoutCount)
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })
        // Like request. It follows the same optimistic and revert pattern as collect.
        viewModel.editCommunityLikeLiveData.observe(this, object :
            IStateObserver<GivePointData>(activity, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }

            // Shows the points dialog only when a reward was returned. A null payload or a point
            // value of 0 shows nothing.
            override fun onSuccess(data: BaseModel<GivePointData>?) {
                super.onSuccess(data)
                if (data?.data?.point != 0 && data?.data != null) {
                    CommonAction.showGetPointsDialog(activity,data.data!!.point)
                }
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(communityListAdapter.data[clickPosition])
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                // Reverses the like flip made on tap, restoring both the status and the count.
                if (communityListAdapter.data[clickPosition].like_status == 0) {
                    communityListAdapter.data[clickPosition].like_status = 1
                    communityListAdapter.data[clickPosition].like_total += 1
                } else {
                    communityListAdapter.data[clickPosition].like_status = 0
                    communityListAdapter.data[clickPosition].like_total -= 1
                }
                communityListAdapter.notifyItemChanged(clickPosition+communityListAdapter.headerLayoutCount)
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })
        // Follow request. Unlike collect and like, regard_status is not changed on tap; it flips
        // only here on success.
        viewModel.editFollowUserLiveData.observe(this, object :
            IStateObserver<Any>(activity, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // Toggles the status. For example, 0 (not followed) becomes 1.
                if (communityListAdapter.data[clickPosition].regard_status == 0) {
                    communityListAdapter.data[clickPosition].regard_status = 1
                } else {
                    communityListAdapter.data[clickPosition].regard_status = 0
                }
                // Marks the event as a follow change, so receivers update every row by the same
                // user_id instead of matching one post.
                communityListAdapter.data[clickPosition].isChangeFollow = true
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(communityListAdapter.data[clickPosition])
            }
            // Nothing was flipped on tap, so the row is only redrawn from its unchanged data.
            override fun onError(e: Throwable?) {
                super.onError(e)
                communityListAdapter.notifyItemChanged(clickPosition+communityListAdapter.headerLayoutCount)
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })
        // Delete request. On success the row is flagged and broadcast; the bus handler removes it.
        viewModel.deleteCommunityDataLiveData.observe(this, object :
            IStateObserver<Any>(activity, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                toast("删除成功!")
                // The flag makes the bus handler remove the post from this list and from every
                // other list that holds it.
                communityListAdapter.data[clickPosition].isDelete = true
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(communityListAdapter.data[clickPosition])
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })
        // Applies a changed post to this list. It runs for changes sent by any instance, including
        // this one.
        LiveEventBus.get<CommunityItemData>("community_change_success")
            .observe(this@CommunityListFragment) {
                // The sender's own list, meaning the resumed list of the same type and not a
                // follow change, already shows the change. It only needs to drop a deleted row, at
                // clickPosition.
                if (newsPages == type && it.isChangeFollow != true) {
                    if (it.isDelete == true) {
                        communityListAdapter.removeAt(clickPosition)
                    }
                    return@observe
                }
                // Follow changes are skipped in COMMUNITY_PERSONA_INFO lists.
                if (type == COMMUNITY_PERSONA_INFO && it.isChangeFollow == true) {
                    return@observe
                }
                // Follow changes update every row by that author. Deletes remove the first row
                // with the same card_uri and stop. Other changes replace the matching row with the
                // sent object.
                for (i in communityListAdapter.data.indices) {
                    if (it.isChangeFollow == true) {
                        if (it.user_id == communityListAdapter.data[i].user_id) {
                            communityListAdapter.data[i].regard_status = it.regard_status
                            communityListAdapter.notifyItemChanged(i+ communityListAdapter.headerLayoutCount)
                        }
                    } else if (it.isDelete == true || it.isDeleteFromServer == true) {
                        if (communityListAdapter.data[i].card_uri == it.card_uri) {
                            communityListAdapter.removeAt(i)
                            break
                        }
                    } else {
                        if (communityListAdapter.data[i].card_uri == it.card_uri) {
                            // The row now holds the sent instance itself, so later edits to that
                            // object change this row's data too.
                            communityListAdapter.data[i] = it
                            communityListAdapter.notifyItemChanged(i+ communityListAdapter.headerLayoutCount )
                        }
                    }
                }
            }
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
    }

    fun setActionListener(listener: OnActionListener) {
        this.actionListener = listener
    }

    /**
     * Passes through to the adapter. Headers shift every adapter position, which is why the
     * fragment adds headerLayoutCount wherever it notifies a row by data index.
     */
    fun addHeaderView(view: View,index: Int = -1,orientation: Int = LinearLayout.VERTICAL) {
        communityListAdapter.addHeaderView(view,index,orientation)
    }

    /**
     * Loads one page into the list. Page 1 replaces the list and rebuilds the pinned split; a page
     * above 1 appends; a page of 0 or less only updates the spinner, empty view and load-more
     * state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: CommunityListData) {
        // The work is deferred until the fragment is resumed, so binding access and adapter
        // changes wait for that state.
        lifecycleScope.launchWhenResumed {
            binding.srlCommunityList.visibility = View.VISIBLE
            binding.emptyCommunityListPage.root.visibility = View.GONE
            communityListAdapter.apply {
            // A new first page also collapses the pinned section and clears both pinned lists.
            if (data.current_page == 1) {
                isTopCommunityOpen = false
                openTopCommunityList.clear()
                closeTopCommunityList.clear()
                // Example: the list [P, P, P, N, N], where P has top_status 100, gives
                // closeTopCommunityList [P, N, N] and openTopCommunityList [P, P]. The first item
                // is always shown, even when it is pinned.
                for (i in data.data.list.indices) {
                    if (data.data.list[i].top_status != null && data.data.list[i].top_status == 100) {
                        if (i == 0) {
                            closeTopCommunityList.add(data.data.list[i])
                        } else {
                            openTopCommunityList.add(data.data.list[i])
                        }
                    } else {
                        closeTopCommunityList.add(data.data.list[i])
                    }
                }
                // setList receives closeTopCommunityList itself, which is cleared and refilled on
                // each first page.
                setList(closeTopCommunityList)
            } else if (data.current_page > 1) {
                addData(data.data.list)
            }
            // Stops the pull-to-refresh spinner, if it is running, once data arrives.
            if (binding.srlCommunityList.isRefreshing) {
                binding.srlCommunityList.finishRefresh()
            }
            // An empty result hides the list and shows the tap-to-refresh empty page.
            if (communityListAdapter.data.size == 0) {
                showEmptyView()
            }
            // Inside apply, this.data is the adapter's rows and data is the page. Hidden pinned
            // posts count as loaded. Example: 3 shown, 2 hidden and total 20 give 5 < 20, so more
            // pages follow; with total 5, load-more ends.
            if (this.data.size + (if (isTopCommunityOpen) 0 else openTopCommunityList.size) < data.total) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
            }
        }
    }

    /**
     * Called by the host when a request fails; it stops the spinner and marks the current
     * load-more as failed.
     */
    fun setDataError() {
        binding.srlCommunityList.finishRefresh()
        communityListAdapter.loadMoreModule.loadMoreFail()
    }

    fun setIsShowFlowView(isShow:Boolean) {
        this.isShowFlowView = isShow
    }

    /**
     * Returns null instead of throwing when binding is not yet initialized.
     */
    val rv: RecyclerView? get() {
        return try {
            binding.rvCommunityList
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    }

    /**
     * Like setData, this waits until the fragment is resumed before touching the binding.
     */
    fun setIsRefresh(isCan:Boolean) {
        lifecycleScope.launchWhenResumed {
            binding.srlCommunityList.setEnableRefresh(isCan)
        }
    }

    /**
     * The empty page replaces the list and triggers a refresh when tapped. setData makes the list
     * visible again.
     */
    private fun showEmptyView() {
        binding.srlCommunityList.visibility = View.GONE
        binding.emptyCommunityListPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyTitle.text = "暂无数据"
            tvEmptyContent.visibility = View.GONE
            root.setOnClickListener {
                actionListener?.onFresh()
            }
        }
    }

    /**
     * Binds posts into item_community_list rows. Load-more is provided by the LoadMoreModule
     * interface.
     */
    inner class CommunityListAdapter(list: MutableList<CommunityItemData> = ArrayList()): CommonBaseAdapter<ItemCommunityListBinding,CommunityItemData>(list) ,LoadMoreModule{

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCommunityListBinding {
            // Overwrites the fragment's itemBinding each time a row is created and registers the
            // row views whose taps reach setOnItemChildClickListener.
            itemBinding = ItemCommunityListBinding.inflate(inflater, parent,false)
            addChildClickViewIds(
                itemBinding.tvCommunityOpen.id,itemBinding.tvCommunityName.id,
                itemBinding.ivCommunityHead.id,itemBinding.videoPlayer.id,
                itemBinding.llCommunityCollect.id,itemBinding.llCommunityAddLike.id,
                itemBinding.ivCommunitySeeMore.id,itemBinding.rtvCommunityFollow.id,
                itemBinding.rlTopTopMark.id
            )
            return itemBinding
        }

        @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
        override fun convert(binding: ItemCommunityListBinding, item: CommunityItemData) {
            GlideUtils.load(activity,item.head_sculpture,binding.ivCommunityHead,
                placeholder = if (userInfo?.sex == "1") {
                    R.mipmap.head_img_girl_bg
                } else {
                    R.mipmap.head_img_boys_bg
                },viewWidth = DensityUtil.dp2px(activity,48),viewHeight = DensityUtil.dp2px(activity,48))
            GlideUtils.load(activity,item.avatar_frame,binding.ivHeadImgFrame,
                viewWidth = DensityUtil.dp2px(activity,68),viewHeight = DensityUtil.dp2px(activity,68))
            binding.tvCommunityName.text = item.user_name
            binding.tvCommunityTime.text = CommonAction.covertTime(item.release_time)
            binding.tvCommunityOpen.visibility = View.GONE
            // A null circle compares unequal to "", so the circle tag is also shown with null text
            // in that case.
            if (item.circle?.uri != "") {
                binding.rtvCircleName.visibility = View.VISIBLE
                binding.rtvCircleName.text = item.circle?.circle_name
            } else {
                binding.rtvCircleName.visibility = View.GONE
            }
            if (item.content == "") {
                binding.etvCommunityContent.visibility = View.GONE
            } else {
                binding.etvCommunityContent.visibility = View.VISIBLE
                binding.etvCommunityContent.apply {
                    // Text-only posts fold at 6 lines; posts with images or a video fold at 3.
                    setMLimitLines(if (item.imgs.isNullOrEmpty() && item.video?.video_url.isNullOrEmpty()) 6 else 3)
                    setLinkClickListener { _, value ->
                        CommonAction.handleCommunityLink(activity,value)
                    }
                    // The callback gives the laid-out line count; the expand control is shown only
                    // when it exceeds the limit.
                    setOnGetLineCountListener { lineCount, _ ->
                        if (binding.videoPlayer.visibility == View.VISIBLE) {
                            binding.ivCommunityTop.visibility = View.VISIBLE
                        } else {
                            binding.ivCommunityTop.visibility = View.INVISIBLE
                        }
                        // For example, with a limit of 3, a 5-line text shows the expand control
                        // and a 3-line text hides it.
                        if (lineCount > binding.etvCommunityContent.getMLimitLines()) {
                            binding.tvCommunityOpen.visibility = View.VISIBLE
                        } else {
                            binding.tvCommunityOpen.visibility = View.GONE
                        }
                    }
                    setContent(item.content)
                }
                if (item.isOpen == true) {
                    binding.tvCommunityOpen.text = "收起"
                } else {
                    binding.tvCommunityOpen.text = "展开"
                }
                // Fold state lives on the item as isOpen, so it survives rebinding. The text
                // view's status is set to match on each toggle.
                binding.tvCommunityOpen.setOnClickListener {
                    if (item.isOpen == true) {
                        (it as TextView).text = "展开"
                        item.isOpen = false
                        binding.etvCommunityContent.setCurrStatus(StatusType.STATUS_CONTRACT)
                    } else {
                        (it as TextView).text = "收起"
                        item.isOpen = true
                        binding.etvCommunityContent.setCurrStatus(StatusType.STATUS_EXPAND)
                    }
                }
            }
            // The comment counter shows browse_total.
            binding.tvCommunityCollect.text = CommonAction.covertNum(item.collect_total)
            binding.tvCommunityComment.text = CommonAction.covertNum(item.browse_total)
            binding.tvCommunityLike.text = CommonAction.covertNum(item.like_total)
            // A status of 0 means not selected; any other value shows the selected state.
            binding.ivCommunityAddLike.isSelected = item.like_status != 0
            binding.ivCommunityCollect.isSelected = item.collect_status != 0
            // user_type 4 or 6 shows the authority badge. Type 4 also hides the follow button,
            // since the check below excludes it.
            if (item.user_type == 4 || item.user_type == 6) {
                binding.rtvCommunityAuthority.visibility = View.VISIBLE
            } else {
                binding.rtvCommunityAuthority.visibility = View.GONE
            }
            // The follow button is hidden for the user's own posts and when isShowFlowView is
            // false. Otherwise regard_status 0 gives the follow style and any other value gives
            // the followed style.
            if (isShowFlowView && item.user_type != 4) {
                if (userInfo?.id == item.user_id) {
                    binding.rtvCommunityFollow.visibility = View.GONE
                } else {
                    binding.rtvCommunityFollow.visibility = View.VISIBLE
                    if (item.regard_status == 0) {
                        binding.rtvCommunityFollow.apply {
                            delegate.backgroundColor = activity.getColor(R.color.colorPrimary)
                            text = "关注"
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            val drawable = ContextCompat.getDrawable(activity,R.mipmap.community_add_follow)
                            // Compound drawables need explicit bounds; here they are set to the
                            // drawable's intrinsic minimum size.
                            drawable?.let { draw -> draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)}
                            setCompoundDrawables(drawable, null, null, null)
                            setTextColor(activity.getColor(R.color.textColorPrimary))
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    } else {
                        binding.rtvCommunityFollow.apply {
                            delegate.backgroundColor = activity.getColor(R.color.community_un_follow_bg)
                            text = "已关注"
                            val drawable = ContextCompat.getDrawable(activity,R.mipmap.community_followed)
                            drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)}
                            setCompoundDrawables(drawable, null, null, null)
                            setCompoundDrawables(drawable, null, null, null)
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            setTextColor(activity.getColor(R.color.subTextColorPrimary))
                        }
                    }
                }
            } else {
                binding.rtvCommunityFollow.visibility = View.GONE
            }
            // Both media views start hidden, so a reused row never keeps the previous post's
            // media. A video takes priority over images.
            binding.flCommunityImg.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
            if (!item.video?.video_url.isNullOrEmpty()) {
                    initVideoPlayer(binding,item)
            } else {
                if (!item.imgs.isNullOrEmpty()) {
                    binding.flCommunityImg.visibility = View.VISIBLE
                    item.imgs?.let {
                        val imgList = ArrayList<String>()

                        // Each image takes a pooled view, is sized and given margins from its
                        // index and the image count, is loaded at that size, and opens the preview
                        // at its index when tapped.
                        for (imgPosition in it.indices ) {
                            val child: ShapeableImageView = createOrGetCacheFlexItemView(binding.flCommunityImg)
                            val layoutParams = child.layoutParams as FlexboxLayout.LayoutParams
                            var width = DensityUtil.dp2px(activity, 240)
                            var height = DensityUtil.dp2px(activity, 240)
                            var imgWidth = DensityUtil.dp2px(activity, 40)
                            var imgHeight = DensityUtil.dp2px(activity, 40)
                            imgList.add(it[imgPosition].path)

                            // A single image fits a 240dp box while keeping its aspect ratio, with
                            // a 40dp minimum on each side. At density 3, a 1200×600 image has
                            // ratio 2 ≥ 1, so width = min(1200, 720) = 720 and height = 360.
                            if (it.size == 1) {
                                val ratio = ((it[imgPosition].width.toFloat())/(it[imgPosition].height)).toFloat()
                                val mDeviceRatio = (width.toFloat())/(height)
                                if (ratio < mDeviceRatio) {
                                    height = if (it[imgPosition].height > height) height else it[imgPosition].height
                                    width = (ratio*height).toInt()
                                } else {
                                    width = if (it[imgPosition].width > width) width else it[imgPosition].width
                                    height = (width/ratio).toInt()
                                }
                                if (width > imgWidth) imgWidth = width
                                layoutParams.width = imgWidth
                                if (height > imgHeight) imgHeight = height
                                layoutParams.height = imgHeight
                            } else {
                                // Multiple images share the screen width minus 51dp, three per
                                // row. On a 1080px screen at density 3 that gives (1080 - 153) / 3
                                // = 309px squares.
                                val marginW = resources.displayMetrics.widthPixels-DensityUtil.dp2px(activity, 51)
                                layoutParams.height = marginW/3
                                layoutParams.width = marginW/3
                            }
                            // Four images form a 2×2 grid: the right-hand cells get a 5dp left and
                            // 30dp right margin, and cells 2 and 3 get a 5dp top margin.
                            if (it.size == 4) {
                                if (imgPosition%2 == 0) {
                                    layoutParams.leftMargin = 0
                                    layoutParams.rightMargin = 0
                                } else {
                                    layoutParams.leftMargin = DensityUtil.dp2px(activity, 5f)
                                    layoutParams.rightMargin = DensityUtil.dp2px(activity, 30f)
                                }
                                if (imgPosition>1) {
                                    layoutParams.topMargin = DensityUtil.dp2px(activity, 5f)
                                } else {
                                    layoutParams.topMargin = 0
                                }
                            } else {
                                // Other counts use rows of three: columns 1 and 2 get a 5dp left
                                // margin and rows after the first get a 5dp top margin.
                                if (imgPosition%3 == 0) {
                                    layoutParams.leftMargin = 0
                                    layoutParams.rightMargin = 0
                                } else {
                                    layoutParams.leftMargin = DensityUtil.dp2px(activity, 5f)
                                    layoutParams.rightMargin = 0
                                }
                                if (imgPosition>2) {
                                    layoutParams.topMargin = DensityUtil.dp2px(activity, 5f)
                                } else {
                                    layoutParams.topMargin = 0
                                }
                            }

                            GlideUtils.load(activity, it[imgPosition].path, child,viewWidth = layoutParams.width,viewHeight = layoutParams.height)
                            // Copies the loop index so each click listener opens the preview at
                            // its own image and uses a matching shared-element name.
                            val temp = imgPosition
                            child.setOnClickListener {
                                CommonAction.toPreViewActivity(activity,imgList = imgList,position = temp,shareView = child,shareName = "preViewImg_${temp}")
                            }
                            // The added views stay in the grid until onViewRecycled moves them
                            // back to the pool.
                            binding.flCommunityImg.addView(child)
                        }
                    }
                }
            }
            // Pinned marks appear only in COMMUNITY_FIND lists and only on posts with top_status
            // 100.
            if (type == COMMUNITY_FIND && item.top_status!=null && item.top_status==100) {
                // Only the pinned post at index 0 carries the toggle row. Its text and arrow show
                // only when there are hidden pinned posts.
                if (getItemPosition(item) == 0) {
                    binding.rlTopTopMark.visibility = View.VISIBLE
                    if (openTopCommunityList.size > 0) {
                        binding.tvCommunityTopText.visibility = View.VISIBLE
                        binding.ivCommunityTopMark.visibility = View.VISIBLE
                    } else {
                        binding.tvCommunityTopText.visibility = View.GONE
                        binding.ivCommunityTopMark.visibility = View.GONE
                    }
                } else {
                    binding.rlTopTopMark.visibility = View.GONE
                }
                if (isTopCommunityOpen) {
                    binding.tvCommunityTopText.text = "收起更多"
                    binding.ivCommunityTopMark.setImageResource(R.mipmap.open_top)
                    // last() needs a non-empty list. isTopCommunityOpen only becomes true through
                    // the top-mark tap, which returns early when openTopCommunityList is empty.
                    if (openTopCommunityList.last().card_uri == item.card_uri) {
                        binding.viewBottomTopMark.visibility = View.VISIBLE
                        binding.viewLines.visibility = View.GONE
                    } else {
                        binding.viewBottomTopMark.visibility = View.GONE
                    }
                } else {
                    binding.tvCommunityTopText.text = "展开更多"
                    binding.ivCommunityTopMark.setImageResource(R.mipmap.close_bottom)
                    // When collapsed, the bottom divider sits under the first post, which is then
                    // the only pinned one shown.
                    if (getItemPosition(item) == 0) {
                        binding.viewBottomTopMark.visibility = View.VISIBLE
                        binding.viewLines.visibility = View.GONE
                    } else {
                        binding.viewBottomTopMark.visibility = View.GONE
                    }
                }
            } else {
                binding.rlTopTopMark.visibility = View.GONE
                binding.viewBottomTopMark.visibility = View.GONE
            }
        }

        /**
         * Moves this row's grid images into the shared pool and empties the grid, so the next bind
         * starts from an empty grid.
         */
        override fun onViewRecycled(holder: VBViewHolder<ItemCommunityListBinding>) {
            super.onViewRecycled(holder)
            holder.binding?.flCommunityImg?.apply {
                val childCount = childCount
                for (i in 0 until childCount){
                    val view = getChildAt(i)
                    mFlexItemViewCaches.offer(view as ShapeableImageView)
                }
                removeAllViews()
            }
        }

        /**
         * Reuses a pooled view when one exists; otherwise it inflates a new one.
         */
        private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
            val shapeableImageView = mFlexItemViewCaches.poll()
            if (shapeableImageView != null) {
                return shapeableImageView
            }
            return createFlexItemView(fbl)
        }

        /**
         * The inflater is created once, from the first grid's context, and reused afterwards.
         */
        private fun createFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(fbl.context)
            }
            return mInflater!!.inflate(R.layout.item_community_img_content, fbl, false) as ShapeableImageView
        }
    }

    /**
     * Must run before the optimistic flip, because type is read from the pre-tap state: 1 when not
     * yet collected, 2 when already collected.
     */
    private fun editCollectStatus(data: CommunityItemData) {
        val params = mutableMapOf<String, Any>()
        params["card_uri"] = data.card_uri
        params["card_user_id"] = data.user_id
        params["type"] = if (data.collect_status == 0) 1 else 2
        viewModel.editCommunityCollect(params)
    }

    private fun editLikeStatus(data: CommunityItemData) {
        val params = mutableMapOf<String, Any>()
        params["card_uri"] = data.card_uri
        params["card_user_id"] = data.user_id
        params["type"] = if (data.like_status == 0) 1 else 2
        viewModel.editCommunityLike(params)
    }

    /**
     * The request carries the current user's id and the author's id. type is 1L to follow and 2L
     * to unfollow, taken from regard_status as it was before the response.
     */
    private fun editFollowStatus(data: CommunityItemData) {
        val params = mutableMapOf<String, Any?>()
        params["user_id"] = userInfo?.id
        params["b_user_id"] = data.user_id
        params["type"] = if (data.regard_status == 0) 1L else 2L
        viewModel.editFollowUser(params)
    }

    /**
     * Handles a tap on one of the ids registered in createViewBinding. clickPosition is already
     * set to position.
     */
    private fun setItemChildClick(view: View, position: Int) {
        val data = communityListAdapter.data[position]
        // Clears the follow flag left from an earlier follow change, so this row's next broadcast
        // is not handled as a follow change unless the follow observer sets the flag again.
        data.isChangeFollow = false
        when (view.id) {
            itemBinding.llCommunityCollect.id -> {
                // Sends the request with the old state, then flips status, count and icon at once.
                // The collect observer's onError reverses this flip if the request fails.
                editCollectStatus(data)

                val number = view.findViewById<TextView>(R.id.tv_community_collect)
                val img = view.findViewById<ImageView>(R.id.iv_community_collect)
                if (data.collect_status == 0) {
                    data.collect_status = 1
                    data.collect_total += 1
                    img.isSelected = true
                } else {
                    data.collect_status = 0
                    data.collect_total -= 1
                    img.isSelected = false
                }
                number.text = CommonAction.covertNum(data.collect_total)
            }
            // Like works the same way as collect: request first, then the immediate flip.
            itemBinding.llCommunityAddLike.id -> {
                editLikeStatus(data)
                val number = view.findViewById<TextView>(R.id.tv_community_like)
                val img = view.findViewById<ImageView>(R.id.iv_community_add_like)
                if (data.like_status == 0) {
                    data.like_status = 1
                    data.like_total += 1
                    img.isSelected = true
                } else {
                    data.like_status = 0
                    data.like_total -= 1
                    img.isSelected = false
                }
                number.text = CommonAction.covertNum(data.like_total)
            }
            // Name and avatar taps open the author's profile, passing the post's card_uri.
            itemBinding.tvCommunityName.id, itemBinding.ivCommunityHead.id -> {
                CommonAction.toPersonalInfo(activity, data.user_id,data.card_uri)
            }
            // Unfollowing needs confirmation in a bottom dialog; following sends the request at
            // once.
            itemBinding.rtvCommunityFollow.id -> {
                if (data.regard_status != 0) {
                    // The dialog and its fixed parts are built once and then reused.
                    if (!this::cancelFollowDialog.isInitialized) {
                        cancelFollowDialog = CommonBottomDialog(activity)
                        cancelFollowDialog.setContent(followBinding.root)
                        followBinding.apply {
                            tvOneItem.text = "取消关注"
                            tvSecondItem.visibility = View.GONE
                            tvOneItem.setTextColor(activity.getColor(R.color.common_red_bg))
                            tvSecondItem.setOnClickListener {
                                cancelFollowDialog.dismiss()
                            }
                            tvCancel.setOnClickListener {
                                cancelFollowDialog.dismiss()
                            }
                        }
                    }
                    // Rebound on every open because the listener captures this tap's data.
                    followBinding.tvOneItem.setOnClickListener {
                        editFollowStatus(data)
                        cancelFollowDialog.dismiss()
                    }
                    cancelFollowDialog.show()
                    return
                }
                editFollowStatus(data)
            }
            // The see-more dialog is also built once. Its two rows are relabelled and rebound on
            // each open from seeMoreDialogContentList.
            itemBinding.ivCommunitySeeMore.id -> {
                if (!this::seeMoreDialog.isInitialized) {
                    seeMoreDialog = CommonBottomDialog(activity)
                    seeMoreDialog.setContent(seeMoreBinding.root)
                    seeMoreBinding.tvCancel.setOnClickListener {
                        seeMoreDialog.dismiss()
                    }
                }
                // The author sees delete and everyone else sees report, so userInfo must be
                // non-null and match the post's user_id for delete to show.
                if (userInfo != null && data.user_id == userInfo.id) {
                        seeMoreDialogContentList.clear()
                        seeMoreDialogContentList.add(SEE_MORE_TYPE_DELETE)
                    } else {
                        seeMoreDialogContentList.clear()
                        seeMoreDialogContentList.add(SEE_MORE_TYPE_REPORT)
                }
                // The share entry is always second, so the list always holds two entries here and
                // the size-2 branch runs.
                seeMoreDialogContentList.add(SEE_MORE_TYPE_REPEAT)
                seeMoreBinding.apply {
                    when (seeMoreDialogContentList.size) {
                        1 -> {
                            tvOneItem.text = seeMoreDialogContentList[0]
                            tvSecondItem.visibility = View.GONE
                        }
                        2 -> {
                            tvOneItem.text = seeMoreDialogContentList[0]
                            tvSecondItem.text = seeMoreDialogContentList[1]
                        }
                    }
                    // Colour and click action follow each row's text, as set just above.
                    setSeeMoreItemClick(tvOneItem)
                    setSeeMoreItemClick(tvSecondItem)
                }
                seeMoreDialog.show()
            }
            // Toggles the folded pinned posts. The tap is ignored when nothing is hidden.
            itemBinding.rlTopTopMark.id -> {
                if (openTopCommunityList.isEmpty()) return
                isTopCommunityOpen = !isTopCommunityOpen
                setTopMarkStatus(position)
            }
        }
    }

    /**
     * Updates the toggle row in place and inserts or removes the hidden pinned posts below the
     * first one.
     */
    private fun setTopMarkStatus(position:Int) {
        // The view holder is found by adapter position, so the header count is added. It is null
        // when the row is off screen, and the safe calls then skip the view updates.
        val holder = binding.rvCommunityList.findViewHolderForAdapterPosition(position + communityListAdapter.headerLayoutCount)
        val itemView = holder?.itemView
        val tv = itemView?.findViewById<TextView>(R.id.tv_community_top_text)
        val iv = itemView?.findViewById<ImageView>(R.id.iv_community_top_mark)
        val view = itemView?.findViewById<View>(R.id.view_bottom_top_mark)
        val viewLine = itemView?.findViewById<View>(R.id.view_lines)
        if (!isTopCommunityOpen) {
            tv?.text = "展开更多"
            iv?.setImageResource(R.mipmap.close_bottom)
            view?.visibility = View.VISIBLE
            viewLine?.visibility = View.GONE
            // Removes pinned rows after index 0 and stops at the first non-pinned row. Each
            // removal shifts later rows down by one.
            for (i in 0 until communityListAdapter.data.size) {
                if (communityListAdapter.data[i].top_status != null && communityListAdapter.data[i].top_status == 100) {
                    if (i != 0) {
                        communityListAdapter.removeAt(i)
                    }
                } else {
                    break
                }
            }
            // Repeats the same scan openTopCommunityList.size times, because a single scan can
            // skip a pinned row after a removal shifts the list.
            for (i in 0 until openTopCommunityList.size) {
                for (i in 0 until communityListAdapter.data.size) {
                    if (communityListAdapter.data[i].top_status != null && communityListAdapter.data[i].top_status == 100) {
                        if (i != 0) {
                            communityListAdapter.removeAt(i)
                        }
                    } else {
                        break
                    }
                }
            }
        } else {
            tv?.text = "收起更多"
            iv?.setImageResource(R.mipmap.open_top)
            // Inserts the hidden pinned posts right after the first row. For example, [P0, N1]
            // with hidden [P1, P2] becomes [P0, P1, P2, N1].
            communityListAdapter.addData(1,openTopCommunityList)
            view?.visibility = View.GONE
            viewLine?.visibility = View.VISIBLE
        }

    }

    /**
     * The text set just before picks the row's colour and click listener. Report and delete rows
     * turn red; the share row gets a listener but no colour change.
     */
    private fun setSeeMoreItemClick(item:TextView) {
        when (item.text) {
            SEE_MORE_TYPE_REPORT -> {
                item.setTextColor(activity.getColor(R.color.common_red_bg))
                item.setOnClickListener {
                    CommonAction.toReport(activity,communityListAdapter.data[clickPosition].card_uri)
                    seeMoreDialog.dismiss()
                }
            }
            SEE_MORE_TYPE_DELETE -> {
                item.setTextColor(activity.getColor(R.color.common_red_bg))
                item.setOnClickListener {
                    seeMoreDialog.dismiss()
                    showDeleteDialog()
                }
            }
            SEE_MORE_TYPE_REPEAT -> {
                item.setOnClickListener {
                    seeMoreDialog.dismiss()
                    showShareDialog()
                }
            }
        }
    }

    /**
     * Built once. Each share action reads the post at clickPosition when it is tapped, not when
     * the dialog is built.
     */
    private fun showShareDialog() {
        if (!this::shareDialog.isInitialized) {
            shareDialog = CommonShareDialog(activity)
            // INVISIBLE keeps the download slot's space while hiding it; download() does nothing.
            shareDialog.dialogBinding.llDownload.visibility = View.INVISIBLE
            shareDialog.setShareDialogClick(object : CommonShareDialog.ShareDialogClick {
                override fun toWechat() {
                    shareDialog.dismiss()
                    // Both chat shares pass the same content and differ only in scene, 0 or 1. A
                    // null share_link becomes "".
                    CommonAction.shareContent(
                        activity,"【示例学堂】的社区也太有意思了~","来自 @${communityListAdapter.data[clickPosition].user_name} 的帖子","url",1,communityListAdapter.data[clickPosition].share_link?:"",thumbUrl = communityListAdapter.data[clickPosition].head_sculpture,scene = 0)
                }

                override fun toWechatFriends() {
                    shareDialog.dismiss()
                    CommonAction.shareContent(
                        activity,"【示例学堂】的社区也太有意思了~","来自 @${communityListAdapter.data[clickPosition].user_name} 的帖子","url",1,communityListAdapter.data[clickPosition].share_link?:"",thumbUrl = communityListAdapter.data[clickPosition].head_sculpture,scene = 1)
                }

                // Copies the post link, or "" when it is null, and logs a "cm_fxptr" analytics
                // event whose map keeps the raw link, which may be null.
                override fun toLink() {
                    shareDialog.dismiss()
                    CommonAction.copyText(activity,communityListAdapter.data[clickPosition].share_link?:"")
                    val map: MutableMap<String, Any?> = HashMap()
                    map["fxptr_type"] = "链接"
                    map["fxptr_url"] = communityListAdapter.data[clickPosition].share_link
                    map["fxptr_scene"] = "复制链接"
                    map["fxptr_scene_type"] = "帖子"
                    MobclickAgent.onEventObject(activity, "cm_fxptr", map)
                }

                override fun download() {
                }
            })
        }
        shareDialog.show()
    }

    /**
     * Built once on first use. Confirming dismisses the dialog and deletes the post at
     * clickPosition.
     */
    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = CommonCenterDialog(activity, "是否确认删除？")
            deleteDialog?.apply {
                setDialogTitle("删除文章")
                rightBtn.delegate.backgroundColor = activity.getColor(R.color.common_red_bg)
                setRightBtn("删除",activity.getColor(R.color.white))
                setRightBtnClick {
                    deleteDialog!!.dismiss()
                    deleteCommunityData()
                }
            }
        }
        deleteDialog?.show()
    }

    /**
     * Sends only the card_uri of the post at clickPosition. The delete observer broadcasts the
     * removal on success.
     */
    private fun deleteCommunityData() {
        val params = mutableMapOf<String, Any>()
        params["card_uri"] = communityListAdapter.data[clickPosition].card_uri
        viewModel.deleteUserCommunityData(params)
    }

    /**
     * Shows the video view and configures it through the shared builder. The cover image comes
     * from cover_img, or from the video URL when cover_img is "".
     */
    private fun initVideoPlayer(binding:ItemCommunityListBinding,item: CommunityItemData) {
        binding.videoPlayer.visibility = View.VISIBLE
        var coverImage = ImageView(activity)
        coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // A null video or cover gives null, which is not "", so Glide receives the null cover path
        // in that case.
        if (item.video?.cover_img != "") {
            GlideUtils.load(activity, item.video?.cover_img, coverImage)
        } else {
            // 没有封面图时用视频画面作封面
            lifecycleScope.launch {
                GlideUtils.load(activity, item.video?.video_url, coverImage)
            }
        }
        // Touch gestures are off, so the row does not handle drags on the player. setPlayPosition
        // uses the adapter's position for this item, which ties playback to this row for the
        // global video manager.
        gsyVideoOption.setIsTouchWiget(false)
            .setNeedOrientationUtils(false)
            .setThumbImageView(coverImage)
            .setUrl(item.video?.video_url)
            .setVideoTitle("")
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setNeedLockFull(true)
            .setThumbPlay(true)
            .setPlayPosition(communityListAdapter.getItemPosition(item))
            .setVideoAllCallBack(object : GSYSampleCallBack() {})
            .build(binding.videoPlayer)
    }
}
