/*
 * Shows the user's fans as a paged list with pull-to-refresh and automatic load-more, and lets the
 * user follow or unfollow each row. getData sets the page and asks CommunityViewModel for it, and
 * the fansListLiveData observer passes each result to setData, which replaces or appends rows and
 * sets the load-more state. A tap on a row's follow button goes through setItemClick, which either
 * confirms in a bottom dialog or calls editFollowStatus directly. A successful edit is posted on a
 * LiveEventBus key that this activity also observes, and that observer is what changes the row's
 * status. page, nowPosition, isCanClick and each item's lastStatus are shared between these
 * callbacks.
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
import com.raltanor.raltanor.databinding.ActivityMineFansBinding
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

/**
 * 个人中心，我的粉丝
 * */
class MineFansActivity : BaseActivity<CommunityViewModel, ActivityMineFansBinding>() {

    /**
     * Inner adapter, so convert and createViewBinding can read userInfo and write itemBinding.
     */
    private val mAdapter: CommunityFollowerAdapter by lazy { CommunityFollowerAdapter() }

    /**
     * Binding of the most recently inflated row. setItemClick only reads its follow-button id,
     * which every row shares, to recognise which child view was clicked.
     */
    private lateinit var itemBinding: ItemCommunityFollowerBinding

    /**
     * Page of the latest list request. It is reset to 1 on refresh, raised on load-more and
     * lowered again when a load-more fails.
     */
    private var page = 1

    /**
     * Row whose follow button was last tapped. The edit observer reads it when the request
     * succeeds or fails, so it must not move while a request is pending.
     */
    var nowPosition = 0

    /**
     * Read once when the activity is constructed. Its id is sent as user_id and its sex picks the
     * avatar placeholder.
     */
    private val userInfo = CommonAction.getUserInfo()

    /**
     * False from the edit request's onStart until its onCompletion, so a second follow tap cannot
     * overwrite nowPosition mid-request.
     */
    var isCanClick = true

    /**
     * Created on the first unfollow and reused afterwards, with its content replaced on each use.
     */
    private lateinit var cancelFollowDialog: CommonBottomDialog

    override fun getViewBinding(): ActivityMineFansBinding =
        ActivityMineFansBinding.inflate(layoutInflater)

    override fun initData() {
        getData(false)

        viewModel.fansListLiveData.observe(this, object :
            IStateObserver<CommunityFollowerListData>(this, false) {
            override fun onSuccess(data: BaseModel<CommunityFollowerListData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Only a failed load-more rolls back. For example, if page 3 fails, page drops to
                // 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

        viewModel.editFollowUserLiveData.observe(this, object :
            IStateObserver<Any>(this, false) {
            override fun onStart() {
                super.onStart()
                isCanClick = false
            }

            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // Builds an event carrying only the row's user_id and the new relation, with
                // placeholder values in the other fields. A row status of 0 becomes 1, and any
                // other status becomes 0. The row itself is left unchanged here.
                val communityData = CommunityItemData(
                    mAdapter.data[nowPosition].user_id, "", 1, "", null, null, 0L, 0L, 0L, "", "", "", 0,
                    if (mAdapter.data[nowPosition].status == 0) {
                        1
                    } else {
                        0
                    },
                    0, null, null, null, null, null, null, true
                )
                // The bus observer below handles this same event, so this screen's row is updated
                // the same way as changes posted from elsewhere.
                LiveEventBus.get<CommunityItemData?>("community_change_success")
                    .post(communityData)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // On error, the row keeps its status and is redrawn.
                mAdapter.notifyItemChanged(nowPosition)
            }

            override fun onCompletion() {
                super.onCompletion()
                isCanClick = true
            }
        })

        // Applies every follow change on the bus to each row with the same user_id. A
        // regard_status of 0 clears the row. A row whose loaded relation was 2 gets 2 back instead
        // of the posted value. For example, a row loaded as 2, then unfollowed and followed again,
        // receives 1 but shows 2.
        LiveEventBus.get<Any>("community_change_success").observe(this) {
            // Every event on this key must be a CommunityItemData, or this cast throws.
            val data = it as CommunityItemData
            for (i in 0 until mAdapter.data.size) {
                if (mAdapter.data[i].user_id == data.user_id) {
                    if (data.regard_status == 0) {
                        mAdapter.data[i].status = 0
                    } else {
                        // 0未关注 1已关注 2互相关注
                        if (mAdapter.data[i].lastStatus < 2) {
                            // Events with a null regard_status reach this branch, and the !!
                            // throws.
                            mAdapter.data[i].status = data.regard_status!!
                        } else {
                            mAdapter.data[i].status = mAdapter.data[i].lastStatus
                        }
                    }
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "我的粉丝")

        binding.rvFansList.apply {
            layoutManager = LinearLayoutManager(this@MineFansActivity)
            itemAnimator = DefaultItemAnimator()

            adapter = mAdapter
        }

        binding.srlFansList.apply {
            setRefreshHeader(binding.chFansList)

            // Reloads from page 1. setData stops the refresh animation when the result arrives.
            setOnRefreshListener {
                getData(false)
            }
        }

        mAdapter.apply {
            setOnItemClickListener { _, view, i ->
                if (view.isInvalidClick()) {
                    return@setOnItemClickListener
                }

                // Tapping anywhere else on a row opens that user's personal page.
                CommonAction.toPersonalInfo(this@MineFansActivity, data[i].user_id)
            }

            setOnItemChildClickListener { _, view, i ->
                if (view.isInvalidClick()) {
                    return@setOnItemChildClickListener
                }

                // Only the follow button is registered as a child view, so this gate blocks follow
                // taps while an edit is in flight.
                if (!isCanClick) {
                    return@setOnItemChildClickListener
                }

                setItemClick(view, i)
            }

            loadMoreModule.isEnableLoadMore = true
            // With auto load-more on, the adapter calls the listener itself, without a user tap,
            // and each call requests the next page.
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }
        }
    }

    /**
     * isMore false restarts at page 1, and true advances one page. The page is only rolled back by
     * the observer's error path.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }

        viewModel.getFansList(
            mapOf(
                Pair("page", page),
                Pair("page_size", viewModel.pageSize)
            )
        )
    }

    /**
     * Copies the server's relation into lastStatus before display. convert and the bus observer
     * compare against it to recognise mutual follows after status changes.
     */
    private fun setData(data: CommunityFollowerListData) {
        for (i in 0 until data.data.size) {
            data.data[i].lastStatus = data.data[i].status
        }

        binding.srlFansList.visibility = View.VISIBLE
        binding.emptyFansListPage.root.visibility = View.GONE

        // current_page decides between replacing and appending. A value of 0 or less does neither,
        // but the load-more state below is still set.
        if (data.current_page == 1) {
            mAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            mAdapter.addData(data.data)
        }

        if (binding.srlFansList.isRefreshing) {
            binding.srlFansList.finishRefresh()
        }

        // Checks the whole list, not just this page. An empty first page hides the list and shows
        // the empty page.
        if (mAdapter.data.size == 0) {
            showEmptyView()
        }

        // For example, with total 25 and page_size 10, the list holds 20 rows after page 2 and
        // keeps loading, then 25 rows after page 3 and ends.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Sends type 1 when the current status is 0, meaning follow, and type 2 otherwise, meaning
     * unfollow. The user_id is null if no user info was available.
     */
    private fun editFollowStatus(status: Int, userId: Long) {
        viewModel.editFollowUser(
            mapOf(
                Pair("user_id", userInfo?.id),
                Pair("b_user_id", userId),
                Pair(
                    "type", if (status == 0) {
                        1L
                    } else {
                        2L
                    }
                )
            )
        )
    }

    private fun showEmptyView() {
        binding.srlFansList.visibility = View.GONE
        // Both views stay this way until a later setData makes the list visible again.
        binding.emptyFansListPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyContent.visibility = View.GONE
        }
    }

    private fun setItemClick(view: View, position: Int) {
        nowPosition = position

        val data = mAdapter.data[position]

        when (view.id) {
            // Row views share ids, so comparing against itemBinding's id matches the follow button
            // of any row.
            itemBinding.rtvFollowerFollow.id -> {
                if (data.status != 0) {
                    // user_type 4 rows cannot be unfollowed, and convert dims their followed
                    // button to half opacity.
                    if (data.user_type == 4) {
                        toast("官方号不能取消关注")
                        return
                    }

                    if (!::cancelFollowDialog.isInitialized) {
                        cancelFollowDialog = CommonBottomDialog(this)
                    }

                    // A fresh dialog layout is inflated for each tap, so its listeners capture
                    // this row's data rather than an earlier row's.
                    val binding = ChooseImgDialogBinding.inflate(layoutInflater)
                    binding.tvOneItem.text = "取消关注"
                    binding.tvSecondItem.visibility = View.GONE
                    binding.tvOneItem.setTextColor(getColor(R.color.common_red_bg))
                    binding.tvOneItem.setOnClickListener {
                        // data.status is non-zero here, so editFollowStatus sends type 2.
                        editFollowStatus(data.status, data.user_id)
                        cancelFollowDialog.dismiss()
                    }
                    binding.tvSecondItem.setOnClickListener {
                        cancelFollowDialog.dismiss()
                    }
                    binding.tvCancel.setOnClickListener {
                        cancelFollowDialog.dismiss()
                    }
                    cancelFollowDialog.setContent(binding.root)
                    cancelFollowDialog.show()
                } else {
                    // Following needs no confirmation and sends type 1.
                    editFollowStatus(0, data.user_id)
                }
            }
        }
    }

    override fun providerVMClass() = CommunityViewModel::class.java

    inner class CommunityFollowerAdapter(list: MutableList<CommunityFollowerItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemCommunityFollowerBinding, CommunityFollowerItemData>(list),
        LoadMoreModule {
        override fun convert(
            binding: ItemCommunityFollowerBinding,
            item: CommunityFollowerItemData
        ) {
            GlideUtils.load(
                this@MineFansActivity,
                item.portrait,
                binding.ivFollowerImg,
                placeholder = if (userInfo?.sex == "1") {
                    R.mipmap.head_img_girl_bg
                } else {
                    R.mipmap.head_img_boys_bg
                },
                viewWidth = DensityUtil.dp2px(this@MineFansActivity, 50),
                viewHeight = DensityUtil.dp2px(this@MineFansActivity, 50)
            )
            GlideUtils.load(
                this@MineFansActivity,
                item.avatar_frame,
                binding.ivHeadImgFrame,
                viewWidth = DensityUtil.dp2px(this@MineFansActivity, 70),
                viewHeight = DensityUtil.dp2px(this@MineFansActivity, 70)
            )
            binding.tvFollowerName.text = item.nickname
            if (item.autograph != null && item.autograph != "") {
                binding.tvFollowerProfile.text = item.autograph
            } else {
                binding.tvFollowerProfile.text = getString(R.string.not_have_profile)
            }

            // The authority badge shows for user_type 4 or 6.
            if (item.user_type == 4 || item.user_type == 6) {
                binding.rtvCommunityAuthority.visibility = View.VISIBLE
            } else {
                binding.rtvCommunityAuthority.visibility = View.GONE
            }

            // Rows are recycled, so the half opacity set for a previous row must be cleared first.
            binding.rtvFollowerFollow.alpha = 1f

            // There are three looks. A non-zero status with lastStatus 2 shows mutual. A non-zero
            // status with lastStatus 0 or 1 shows followed. Anything else, including a lastStatus
            // above 2, shows the follow button. For example, a row loaded as 0 and then followed
            // has status 1 and lastStatus 0, so it shows followed.
            if (item.status != 0 && item.lastStatus == 2) {
                binding.rtvFollowerFollow.apply {
                    this.delegate.setBackgroundColor(getColor(R.color.community_un_follow_bg))
                    this.text = "互相关注"
                    val drawable =
                        ContextCompat.getDrawable(this@MineFansActivity, R.mipmap.community_mutual_follow)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.setTextColor(this@MineFansActivity.getColor(R.color.subTextColorPrimary))
                    if (item.user_type == 4) {
                        this.alpha = 0.5f
                    }
                }
            } else if (item.status != 0 && item.lastStatus <= 2) {
                binding.rtvFollowerFollow.apply {
                    this.delegate.setBackgroundColor(getColor(R.color.community_un_follow_bg))
                    this.text = "已关注"
                    val drawable =
                        ContextCompat.getDrawable(this@MineFansActivity, R.mipmap.community_followed)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.setTextColor(this@MineFansActivity.getColor(R.color.subTextColorPrimary))
                    if (item.user_type == 4) {
                        this.alpha = 0.5f
                    }
                }
            } else {
                binding.rtvFollowerFollow.apply {
                    this.delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                    this.text = "关注"
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val drawable =
                        ContextCompat.getDrawable(this@MineFansActivity, R.mipmap.community_add_follow)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setTextColor(this@MineFansActivity.getColor(R.color.textColorPrimary))
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCommunityFollowerBinding {
            // Runs once per inflated row. Each new row registers its follow button for child
            // clicks and overwrites the shared itemBinding.
            itemBinding = ItemCommunityFollowerBinding.inflate(inflater, parent, false)
            addChildClickViewIds(itemBinding.rtvFollowerFollow.id)
            return itemBinding
        }
    }
}
