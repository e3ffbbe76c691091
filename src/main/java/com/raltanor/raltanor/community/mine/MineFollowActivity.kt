/*
 * Shows a paged list of users the current user follows and lets them follow or unfollow each one
 * from the list. getData sends page requests through the view model, and followerListLiveData
 * delivers them to setData, which fills CommunityFollowerAdapter. A follow-button tap goes through
 * setItemClick, optionally a confirm dialog, then editFollowStatus. A successful change is posted
 * on the "community_change_success" bus, and this activity's own bus observer updates the matching
 * row. isCanClick, nowPosition and lastStatus carry state between these steps.
 */
package com.raltanor.raltanor.community.mine

import android.graphics.Typeface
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
import com.raltanor.raltanor.databinding.ActivityMineFollowBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.databinding.ItemCommunityFollowerBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityFollowerItemData
import com.raltanor.libs_base.net.CommunityFollowerListData
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList

/**
 * Description 我的关注列表
 */
class MineFollowActivity : BaseActivity<CommunityViewModel, ActivityMineFollowBinding>() {

    /**
     * Created on first use, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter: CommunityFollowerAdapter by lazy {
        CommunityFollowerAdapter()
    }

    /**
     * Page number of the last request; reset to 1 on refresh and stepped back on a failed
     * load-more.
     */
    private var page = 1

    /**
     * Read once when the activity is built; its id is sent as user_id when editing a follow and
     * its sex picks the avatar placeholder.
     */
    private val userInfo = CommonAction.getUserInfo()

    // 是否可点击
    var isCanClick = true

    // 当前选择index
    var nowPosition = 0

    // 取关二次弹窗
    private lateinit var cancelFollowDialog: CommonBottomDialog

    /**
     * Holds whichever item binding was inflated last; setItemClick uses it only to read the follow
     * button's view id.
     */
    private lateinit var itemBinding: ItemCommunityFollowerBinding

    override fun getViewBinding() = ActivityMineFollowBinding.inflate(layoutInflater)

    /**
     * Requests page 1 first, then registers the observers that handle list pages, follow edits and
     * bus events.
     */
    override fun initData() {
        getData(false)
        viewModel.followerListLiveData.observe(this, object :
            IStateObserver<CommunityFollowerListData>(this, false) {
            override fun onSuccess(data: BaseModel<CommunityFollowerListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A failed first page changes nothing here; a failed later page undoes the
                // increment, so the next load-more asks for the same page again.
                if (page > 1) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
        // onStart and onCompletion bracket each follow request, so isCanClick is false while a
        // request is running.
        viewModel.editFollowUserLiveData.observe(this, object : IStateObserver<Any>(this, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }

            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // nowPosition is the row whose button was tapped. The event carries that row's
                // user_id and a flag flipped from its status: 1 if it was 0, otherwise 0.
                val itemData = CommunityItemData(
                    mAdapter.data[nowPosition].user_id, "", 1, "", null, null, 0L, 0L, 0L, "", "", "", 0,
                    if (mAdapter.data[nowPosition].status == 0) 1 else 0, 0,
                    null, null, null, null, null, null, true
                )
                // The row is not edited here; the bus observer below also receives this post and
                // redraws the row.
                LiveEventBus.get<CommunityItemData>("community_change_success")
                    .post(itemData)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // On error, the row keeps its status and is redrawn.
                mAdapter.notifyItemChanged(nowPosition)
            }

            // Runs after success or error, re-enabling follow taps.
            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })
        // Receives posts from this screen and any other poster of the same key, and updates every
        // row whose user_id matches.
        LiveEventBus.get<CommunityItemData>("community_change_success")
            .observe(this) {
                val itemData: CommunityItemData = it
                for (i in 0 until mAdapter.data.size) {
                    if (mAdapter.data[i].user_id == itemData.user_id) {
                        // Unfollow sets status to 0. Follow restores the status captured at load.
                        // For example, lastStatus 2 gives back status 2, so the row shows the
                        // mutual label again.
                        if (itemData.regard_status == 0) {
                            mAdapter.data[i].status = 0
                        } else {
                            mAdapter.data[i].status = mAdapter.data[i].lastStatus
                        }
                        mAdapter.notifyItemChanged(i)
                    }
                }
            }
    }

    override fun initView() {
        setTop(binding.toolbar, "我的关注")

        binding.rvFollowerList.layoutManager = LinearLayoutManager(this)
        binding.rvFollowerList.itemAnimator = DefaultItemAnimator()
        binding.rvFollowerList.adapter = mAdapter

        // Pull-to-refresh always reloads from page 1; setData then replaces the list.
        binding.srlFollowerList.setRefreshHeader(binding.chFollowerList)
        binding.srlFollowerList.setOnRefreshListener {
            getData(false)
        }

        // Row taps open the tapped user's profile; isInvalidClick filters out rejected taps first.
        mAdapter.setOnItemClickListener { _, view, i ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            CommonAction.toPersonalInfo(this, mAdapter.data[i].user_id)
        }
        // 点击关注
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.isInvalidClick()) {
                return@setOnItemChildClickListener
            }

            // Taps are dropped while a follow request is running, so nowPosition cannot change
            // before its callbacks read it.
            if (!isCanClick) {
                return@setOnItemChildClickListener
            } else {
                setItemClick(view, i)
            }
        }
        // Load-more fires automatically near the list end and requests page + 1.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(true)
        }
    }

    private fun getData(isMore: Boolean) {
        page = if (!isMore) {
            1
        } else {
            page + 1
        }
        // page_size comes from the view model, so page size is set there.
        val map = mapOf(
            "page" to page,
            "page_size" to viewModel.pageSize
        )
        viewModel.getFollowList(map)
    }

    /**
     * 设置数据
     */
    fun setData(data: CommunityFollowerListData) {
        // Snapshots each row's server status into lastStatus before any local change, so a later
        // refollow can restore it.
        for (i in data.data.indices) {
            data.data[i].lastStatus = data.data[i].status
        }
        binding.srlFollowerList.visibility = View.VISIBLE
        binding.emptyFollowerListPage.root.visibility = View.GONE

        val list = data.data

        // current_page 1 replaces the list and larger values append; any other value adds nothing.
        if (data.current_page == 1) {
            // 第一页
            mAdapter.setList(list)
        } else if (data.current_page > 1) {
            // 加载更多
            mAdapter.addData(list)
        }

        if (binding.srlFollowerList.isRefreshing) {
            binding.srlFollowerList.finishRefresh()
        }

        // Replaces the list with the empty page when nothing is loaded, for example when page 1
        // returns no rows.
        if (mAdapter.data.size == 0) {
            showEmptyView()
        }

        // Load-more stays open until the loaded count reaches total. For example, with total 25,
        // 20 rows keeps it open and 25 ends it.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 关注、取关
     */
    private fun editFollowStatus(userId: Long, status: Int) {
        // type is 1 when status is 0 (follow) and 2 for any other status (unfollow); user_id is
        // null if no user info was found.
        val map = mapOf(
            "user_id" to userInfo?.id,
            "b_user_id" to userId,
            "type" to (if (status == 0) 1L else 2L)
        )
        viewModel.editFollowUser(map)
    }

    /**
     * Description 关注列表适配器
     */
    inner class CommunityFollowerAdapter(list: MutableList<CommunityFollowerItemData> = ArrayList()) :
        CommonBaseAdapter<ItemCommunityFollowerBinding, CommunityFollowerItemData>(list),
        LoadMoreModule {
        override fun convert(
            binding: ItemCommunityFollowerBinding,
            item: CommunityFollowerItemData,
        ) {
            // The 50dp avatar falls back to a placeholder picked by the current user's sex: "1"
            // picks the girl image, anything else the boy image.
            GlideUtils.load(
                this@MineFollowActivity,
                item.portrait,
                binding.ivFollowerImg,
                error = if (userInfo?.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg,
                viewWidth = DensityUtil.dp2px(this@MineFollowActivity, 50),
                viewHeight = DensityUtil.dp2px(this@MineFollowActivity, 50)
            )
            // The frame is loaded at 70dp, larger than the avatar it surrounds.
            GlideUtils.load(this@MineFollowActivity, item.avatar_frame, binding.ivHeadImgFrame,
                viewWidth = DensityUtil.dp2px(this@MineFollowActivity, 70),
                viewHeight = DensityUtil.dp2px(this@MineFollowActivity, 70)
            )
            binding.tvFollowerName.text = item.nickname
            // A null or empty autograph shows the not_have_profile string.
            if (item.autograph == null || item.autograph == "") {
                binding.tvFollowerProfile.text = getString(R.string.not_have_profile)
            } else {
                binding.tvFollowerProfile.text = item.autograph
            }
            // The authority badge shows only for user_type 4 or 6.
            if (item.user_type == 4 || item.user_type == 6) {
                binding.rtvCommunityAuthority.visibility = View.VISIBLE
            } else {
                binding.rtvCommunityAuthority.visibility = View.GONE
            }
            // Alpha is reset on every bind because recycled views may still carry 0.5 from an
            // earlier row.
            binding.rtvFollowerFollow.alpha = 1f
            // Followed rows whose loaded status was 2 get the mutual-follow label and icon.
            if (item.status != 0 && item.lastStatus == 2) {
                binding.rtvFollowerFollow.delegate.backgroundColor =
                    getColor(R.color.community_un_follow_bg)
                binding.rtvFollowerFollow.text = "互相关注"
                val drawableIcon =
                    ContextCompat.getDrawable(this@MineFollowActivity, R.mipmap.community_mutual_follow)
                drawableIcon?.setBounds(
                    0,
                    0,
                    drawableIcon.minimumWidth,
                    drawableIcon.minimumHeight
                )
                binding.rtvFollowerFollow.setCompoundDrawables(drawableIcon, null, null, null)
                binding.rtvFollowerFollow.setCompoundDrawables(drawableIcon, null, null, null)
                binding.rtvFollowerFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.rtvFollowerFollow.setTextColor(getColor(R.color.subTextColorPrimary))

                // user_type 4 rows are dimmed, matching the unfollow block in setItemClick.
                if (item.user_type == 4) {
                    binding.rtvFollowerFollow.alpha = .5f
                }
            } else {
                // Other followed rows with a loaded status of 2 or less get the followed label;
                // higher lastStatus values fall through to the follow style.
                if (item.status != 0 && item.lastStatus <= 2) {
                    binding.rtvFollowerFollow.delegate.backgroundColor =
                        getColor(R.color.community_un_follow_bg)
                    binding.rtvFollowerFollow.text = "已关注"
                    val drawableIcon =
                        ContextCompat.getDrawable(this@MineFollowActivity, R.mipmap.community_followed)
                    drawableIcon?.setBounds(
                        0,
                        0,
                        drawableIcon.minimumWidth,
                        drawableIcon.minimumHeight
                    )
                    binding.rtvFollowerFollow.setCompoundDrawables(drawableIcon, null, null, null)
                    binding.rtvFollowerFollow.setCompoundDrawables(drawableIcon, null, null, null)
                    binding.rtvFollowerFollow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.rtvFollowerFollow.setTextColor(getColor(R.color.subTextColorPrimary))

                    if (item.user_type == 4) {
                        binding.rtvFollowerFollow.alpha = .5f
                    }
                } else {
                    // Unfollowed rows get the primary colour, bold text and the add-follow icon.
                    binding.rtvFollowerFollow.delegate.backgroundColor =
                        getColor(R.color.colorPrimary)
                    binding.rtvFollowerFollow.text = "关注"


                    binding.rtvFollowerFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val drawableIcon =
                        ContextCompat.getDrawable(this@MineFollowActivity, R.mipmap.community_add_follow)
                    drawableIcon?.setBounds(
                        0,
                        0,
                        drawableIcon.minimumWidth,
                        drawableIcon.minimumHeight
                    )
                    binding.rtvFollowerFollow.setCompoundDrawables(drawableIcon, null, null, null)
                    binding.rtvFollowerFollow.setTextColor(getColor(R.color.textColorPrimary))
                    binding.rtvFollowerFollow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

        }

        /**
         * Runs for each new item view holder, so itemBinding ends up pointing at the most recently
         * inflated row.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemCommunityFollowerBinding {
            itemBinding = ItemCommunityFollowerBinding.inflate(inflater, parent, false)
            // Registering the follow button is what routes its taps to
            // setOnItemChildClickListener.
            this.addChildClickViewIds(itemBinding.rtvFollowerFollow.id)
            return itemBinding
        }
    }

    /**
     * 设置空视图
     */
    private fun showEmptyView() {
        // Hides the list and shows the empty page with its text line hidden; setData makes the
        // list visible again on the next page.
        binding.srlFollowerList.visibility = View.GONE
        binding.emptyFollowerListPage.root.visibility = View.VISIBLE
        val emptyTV = binding.emptyFollowerListPage.tvEmptyContent
        emptyTV.visibility = View.GONE
    }

    /**
     * 按钮点击
     */
    private fun setItemClick(view: View, position: Int) {
        // Stored before any request, because the edit observer's callbacks read this row later.
        nowPosition = position
        val data = mAdapter.data[position]
        when (view.id) {
            // All rows share one layout, so the last binding's button id matches the button on any
            // row.
            itemBinding.rtvFollowerFollow.id -> {
                if (data.status == 0) {
                    // 未关注，关注
                    editFollowStatus(data.user_id, data.status)
                } else {
                    // 已关注，弹窗确定是否取关
                    if (data.user_type == 4) {
                        // user_type 4 accounts cannot be unfollowed, so no dialog or request
                        // follows.
                        toast("官方号不能取消关注")
                        return
                    }

                    // The dialog is built once and reused; only its content is replaced on each
                    // tap.
                    if (!this::cancelFollowDialog.isInitialized) {
                        cancelFollowDialog = CommonBottomDialog(this)
                    }
                    // A fresh content view each time binds the confirm listener to this tap's row
                    // data.
                    val cancelFollowView = ChooseImgDialogBinding.inflate(layoutInflater)
                    cancelFollowView.tvOneItem.text = "取消关注"
                    cancelFollowView.tvSecondItem.visibility = View.GONE
                    cancelFollowView.tvOneItem.setTextColor(getColor(R.color.common_red_bg))
                    // Confirming sends the unfollow with the row's current status, so type 2 goes
                    // out; the other two options only close the dialog.
                    cancelFollowView.tvOneItem.setOnClickListener {
                        editFollowStatus(data.user_id, data.status)
                        cancelFollowDialog.dismiss()
                    }
                    cancelFollowView.tvSecondItem.setOnClickListener {
                        cancelFollowDialog.dismiss()
                    }
                    cancelFollowView.tvCancel.setOnClickListener {
                        cancelFollowDialog.dismiss()
                    }
                    cancelFollowDialog.setContent(cancelFollowView.root)
                    cancelFollowDialog.show()
                }
            }
        }
    }

    /**
     * Supplies the class of the viewModel this activity calls throughout.
     */
    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
