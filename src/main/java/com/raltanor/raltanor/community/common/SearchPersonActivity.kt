/*
 * Searches users by keyword, shows the results as a paged list, and lets the user follow or
 * unfollow each result from its row button. The search box, Enter key, pull-to-refresh and
 * load-more all call getData, which asks the view model for one page; the search observer hands
 * each reply to setData, which replaces or appends rows. A follow tap goes through setItemClick
 * and editFollowStatus, and a success is posted on the "community_change_success" bus. The bus
 * subscription in initData receives events posted with that key and updates the matching row's
 * status. nowPosition ties each reply to the tapped row, and isCanClick blocks further taps while
 * a follow request is running.
 */
package com.raltanor.raltanor.community.common

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.ActivitySearchPersonBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.databinding.ItemCommunityFollowerBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityFollowerItemData
import com.raltanor.libs_base.net.CommunityFollowerListData
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchPersonActivity : BaseActivity<CommunityViewModel, ActivitySearchPersonBinding>(){
    /**
     * Created on first use; the RecyclerView and the load-more module are wired to this single
     * instance in initView.
     */
    private val mAdapter: CommunityFollowerAdapter by lazy { CommunityFollowerAdapter() }
    /**
     * 1-based page number of the last request; getData resets it to 1 or raises it by one, and the
     * search error handler lowers it again.
     */
    private var page = 1
    /**
     * Read once when the activity object is built; used for the follow request's user_id and to
     * pick the avatar placeholder.
     */
    private val userInfo: UserInfo? = CommonAction.getUserInfo()
    /**
     * Holds the binding of the row created most recently; setItemClick reads only the follow
     * button id from it, which is the same in every row.
     */
    private lateinit var itemBinding: ItemCommunityFollowerBinding
    private lateinit var cancelFollowDialog: CommonBottomDialog
    /**
     * Row index of the last follow tap; the follow observer reads it to know which row the reply
     * belongs to.
     */
    var nowPosition = 0
    var isCanClick = true
    /**
     * Empty until a search is submitted, so the first load in initData sends an empty keyword.
     */
    private var keyword = ""

    override fun getViewBinding(): ActivitySearchPersonBinding {
        return ActivitySearchPersonBinding.inflate(layoutInflater)
    }

    /**
     * Loads page 1 before the observers below are registered; the reply is delivered to the search
     * observer through the view model's LiveData.
     */
    override fun initData() {
        getData(false)
        //搜索用户列表
        viewModel.searchUserListLiveData.observe(this, object : IStateObserver<CommunityFollowerListData>(this@SearchPersonActivity, false) {
            override fun onSuccess(data: BaseModel<CommunityFollowerListData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }

            // A failed first page leaves page at 1; a failed later page rolls page back so the
            // next load-more asks for the same page again. For example, loading page 2 fails, page
            // returns to 1, and the next getData(true) requests page 2 again.
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (binding.srlSearchPerson.isRefreshing) {
                    binding.srlSearchPerson.finishRefresh()
                }
                if (page > 1) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

        //编辑关注用户
        viewModel.editFollowUserLiveData.observe(this, object : IStateObserver<Any>(this@SearchPersonActivity, false) {
            // isCanClick stays false from the start of the request until onCompletion, so the row
            // buttons ignore taps while a follow change is in flight.
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }

            // Builds the bus payload from the tapped row's status as it was before the bus handler
            // below changes it: status 3 gives regard_status 2, status 0 gives 1, and any other
            // status gives 0.
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                //更新其他页面
                val postCommunityItem = CommunityItemData(mAdapter.data[nowPosition].user_id,
                        "", 1, "", null, null, 0L,
                        0L, 0L,
                        "", "", "", 0,
                        if (mAdapter.data[nowPosition].status == 3) 2 else
                            if (mAdapter.data[nowPosition].status == 0) 1 else
                                0, 0, null, null, null, null, null, null, true)
                LiveEventBus.get<CommunityItemData?>("community_change_success").post(postCommunityItem)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The status was not changed before the request, so the row is redrawn as it is.
                mAdapter.notifyItemChanged(nowPosition)
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })


        //社区订阅
        LiveEventBus
                .get<CommunityItemData>("community_change_success")
                .observe(this) {
                    // Only the first row with the event's user_id is changed, because of the
                    // break. Worked cases: a row loaded with status 0 and then followed gets
                    // regard_status 1, and since lastStatus 0 is below 2 its status becomes 1. A
                    // row loaded with status 3 gets regard_status 2, and lastStatus 3 sets its
                    // status to 2. Unfollowing a row with status 1 or 2 posts 0, which sets status
                    // 0.
                    for (i in 0 until mAdapter.data.size) {
                        if (mAdapter.data[i].user_id == it.user_id) {
                            if (it.regard_status == 0) {
                                mAdapter.data[i].status = 0
                            } else {
                                //已关注
                                if (mAdapter.data[i].lastStatus < 2) {
                                    mAdapter.data[i].status = it.regard_status

                                } else {
                                    if (mAdapter.data[i].lastStatus == 3)
                                        mAdapter.data[i].status = 2
                                    else
                                        mAdapter.data[i].status = mAdapter.data[i].lastStatus
                                }
                            }
                            mAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }

    }

    /**
     * Wires every control that starts a search or a load. Each of them calls getData, so they all
     * share the keyword and page fields.
     */
    override fun initView() {
        setViewPaddingTop()
        // Acts only on ACTION_UP, so one Enter press starts one search. It always returns false,
        // which leaves the key event unconsumed.
        binding.etSearchContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Trimmed text is stored in keyword only when it is not blank; a blank entry shows
                // a toast and keeps the previous keyword.
                val text = binding.etSearchContent.text.trim().toString()
                if (text == "") {
                    toast("请输入搜索内容")
                    return@setOnKeyListener false
                }
                keyword = text
                getData(false)
            }
            return@setOnKeyListener false
        }
        binding.leftBack.setOnClickListener {
            finish()
        }
        binding.tvSearch.setOnClickListener {
            val text = binding.etSearchContent.text.trim().toString()
            if (text == "") {
                toast("请输入搜索内容")
                return@setOnClickListener
            }
            keyword = text
            getData(false)
        }
        //下拉刷新
        binding.srlSearchPerson.run {
            setRefreshHeader(binding.chSearchPerson)
            // Refresh restarts from page 1 with the current keyword; setData or the error handler
            // ends the refresh animation.
            setOnRefreshListener {
                getData(false)
            }
        }
        //社区关注 RecyclerView
        binding.rvSearchPerson.run {
            layoutManager = LinearLayoutManager(this@SearchPersonActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.run {
            // Opens the profile of the tapped row's user_id; taps on the follow button go to the
            // child-click listener below.
            setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                CommonAction.toPersonalInfo(this@SearchPersonActivity, mAdapter.data[position].user_id)
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                // Drops the tap while a follow request is running (see the editFollowUserLiveData
                // observer).
                if (!isCanClick) return@setOnItemChildClickListener
                setItemClick(view, position)
            }
            //上拉加载
            loadMoreModule.run {
                // Auto load-more calls getData(true) when the list end is reached; setData's
                // loadMoreComplete or loadMoreEnd decides whether it fires again.
                isEnableLoadMore = true
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    getData(true)
                }
            }
        }
    }

    /**
     * isMore false resets to page 1 and isMore true moves one page ahead, so page must only be
     * changed here and in the error handler.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) page = 1 else page++
        viewModel.searchUser(mapOf(
                "keyword" to keyword, "page" to page, "page_size" to viewModel.pageSize))
    }

    /**
     * Copies each row's server status into lastStatus before showing it. The bus handler and
     * convert compare the live status against this copy.
     */
    fun setData(data: CommunityFollowerListData) {
        // The header is shown only for the keyword-less first load.
        if (keyword == "")
            binding.tvRecommondFollow.visibility = View.VISIBLE
        else
            binding.tvRecommondFollow.visibility = View.GONE
        for (i in data.data.indices) {
            data.data[i].lastStatus = data.data[i].status
        }
        binding.emptyPage.root.visibility = View.GONE
        mAdapter.run {
            // current_page 1 replaces the list and higher pages are appended; a current_page of 0
            // or below leaves the list as it is but still updates the empty view and load state.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
            if (binding.srlSearchPerson.isRefreshing) {
                binding.srlSearchPerson.finishRefresh()
            }
            if (mAdapter.data.size == 0) {
                showEmptyView()
            } else {
                binding.srlSearchPerson.visibility = View.VISIBLE
                binding.emptyPage.root.visibility = View.GONE
            }
            // Load-more stays open while fewer rows are held than the server total. For example,
            // with a total of 25, holding 20 rows calls loadMoreComplete, and once a later page
            // brings the count to 25, loadMoreEnd is called.
            if (mAdapter.data.size < data.total) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    inner class CommunityFollowerAdapter(list: MutableList<CommunityFollowerItemData> = ArrayList()) :
            CommonBaseAdapter<ItemCommunityFollowerBinding, CommunityFollowerItemData>(list), LoadMoreModule {
        override fun createViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
        ): ItemCommunityFollowerBinding {
            // Stores the new row binding in the activity field as well as returning it.
            itemBinding = ItemCommunityFollowerBinding.inflate(
                inflater,
                parent,
                false
            )
            itemBinding.run {
                // Registering the follow button id is what makes its taps reach the adapter's
                // child-click listener.
                addChildClickViewIds(rtvFollowerFollow.id)
            }
            return itemBinding
        }

        override fun convert(
                binding: ItemCommunityFollowerBinding,
                item: CommunityFollowerItemData
        ) {
            binding.run {
                //用户头像
                GlideUtils.load(
                    this@SearchPersonActivity, item.portrait, ivFollowerImg, null,
                    if (userInfo?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
                    false, 0, DensityUtil.dp2px(this@SearchPersonActivity, 50), DensityUtil.dp2px(this@SearchPersonActivity, 50)
                )
                GlideUtils.load(this@SearchPersonActivity,item.avatar_frame,ivHeadImgFrame,null,null,false,0,DensityUtil.dp2px(this@SearchPersonActivity,70),DensityUtil.dp2px(this@SearchPersonActivity,70))
                //用户昵称
                tvFollowerName.text = item.nickname
                //用户简介
                if (item.autograph != null && item.autograph != "") {
                    tvFollowerProfile.text = item.autograph
                } else {
                    tvFollowerProfile.text = getString(R.string.not_have_profile)
                }

                //管理员／官方
                if (item.user_type == 4 || item.user_type == 6) {
                    rtvCommunityAuthority.visibility = View.VISIBLE
                } else {
                    rtvCommunityAuthority.visibility = View.GONE
                }
                // Rows are recycled, so alpha is reset on every bind before the official-account
                // branches below may dim it.
                rtvFollowerFollow.alpha = 1f
                // && binds tighter than ||, so the mutual label shows when status is 2, or when
                // status is non-zero and lastStatus is 2.
                if (item.status != 0 && item.lastStatus == 2 || item.status == 2) {
                    //互相关注
                    rtvFollowerFollow.run {
                        delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
                        text = "互相关注"
                        var drawable = ContextCompat.getDrawable(this@SearchPersonActivity, R.mipmap.community_mutual_follow)
                        drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
                        setCompoundDrawables(drawable, null, null, null)
                        setCompoundDrawables(drawable, null, null, null)
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(getColor(R.color.subTextColorPrimary))
                        if (item.user_type == 4) {
                            alpha = 0.5f
                        }
                    }
                } else if (item.status != 0 && item.lastStatus <= 2) {
                    //已关注
                    rtvFollowerFollow.run {
                        delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
                        text = "已关注"
                        var drawable = ContextCompat.getDrawable(this@SearchPersonActivity, R.mipmap.community_followed)
                        drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
                        setCompoundDrawables(drawable, null, null, null)
                        setCompoundDrawables(drawable, null, null, null)
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(getColor(R.color.subTextColorPrimary))
                        if (item.user_type == 4) {
                            alpha = 0.5f
                        }
                    }
                } else {
                    //关注
                    rtvFollowerFollow.run {
                        delegate.backgroundColor = getColor(R.color.colorPrimary)
                        text = "关注"
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        var drawable = ContextCompat.getDrawable(this@SearchPersonActivity, R.mipmap.community_add_follow)
                        drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
                        setCompoundDrawables(drawable, null, null, null)
                        setTextColor(getColor(R.color.textColorPrimary))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }
        }
    }

    /**
     * type is 1 when status is 0 and 2 otherwise. The follow path passes 0, and the cancel dialog
     * passes the row's status of 1 or 2.
     */
    private fun editFollowStatus(userId: Long, status: Int) {
        viewModel.editFollowUser(
            mapOf(
                "user_id" to userInfo?.id,
                "b_user_id" to userId,
                "type" to if (status == 0) 1L else 2L
            )
        )
    }

    /**
     * Tapping the empty page reloads page 1 with the current keyword; a later setData with rows
     * makes the list visible again.
     */
    private fun showEmptyView() {
        binding.srlSearchPerson.visibility = View.GONE
        binding.emptyPage.root.run {
            visibility = View.VISIBLE
            binding.emptyPage.tvEmptyContent.visibility = View.GONE
            setOnClickListener {
                getData(false)
            }
        }
    }


    /**
     * Records the row first, because the follow observer later reads nowPosition to build its bus
     * event.
     */
    private fun setItemClick(view: View, position: Int) {
        nowPosition = position
        val itemData = mAdapter.data[position]
        when (view.id) {
            itemBinding.rtvFollowerFollow.id -> {
                // Status 1 or 2 means the row is already followed, so the tap asks for
                // confirmation before unfollowing. Any other status sends a follow request right
                // away.
                if (itemData.status == 1 || itemData.status == 2) {
                    if (itemData.user_type == 4) {
                        toast("官方号不能取消关注")
                        return
                    }
                    //取消关注
                    if (!::cancelFollowDialog.isInitialized)
                        // Created once and reused, but its content view is inflated fresh on every
                        // tap so that the listeners capture this tap's itemData.
                        cancelFollowDialog =  CommonBottomDialog(this)
                    val viewCommonBottom = ChooseImgDialogBinding.inflate(layoutInflater)
               viewCommonBottom.run {
                    tvOneItem.text = "取消关注"
                    tvSecondItem.visibility = View.GONE
                    tvOneItem.setTextColor(getColor(R.color.common_red_bg))
                    tvOneItem.setOnClickListener {
                       // Sends the unfollow request for this row; isCanClick and the button's
                       // redraw are then handled by the editFollowUserLiveData observer.
                       editFollowStatus(itemData.user_id, itemData.status)
                        cancelFollowDialog.dismiss()
                    }
                    tvSecondItem.setOnClickListener {
                        cancelFollowDialog.dismiss()
                    }
                    tvCancel.setOnClickListener { cancelFollowDialog.dismiss() }
                }

                    cancelFollowDialog.run {
                        setContent(viewCommonBottom.root)
                        show()
                    }

                } else {
                    editFollowStatus(itemData.user_id, 0)
                }
            }


        }
    }

    private fun setViewPaddingTop() {
        // Multi-window mode exists only from API 24, so the check is guarded by the version; in
        // that mode the toolbar gets no top padding, and otherwise it is padded by the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            binding.llToolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    /**
     * Applies the padding again on each configuration change the activity receives, since
     * multi-window state is read at that moment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    /**
     * Tells the base activity which view model class backs the viewModel used throughout.
     */
    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

}
