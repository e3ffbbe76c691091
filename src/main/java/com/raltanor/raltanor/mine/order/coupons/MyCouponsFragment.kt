/*
 * Shows a paged, pull-to-refresh list of the user's coupons for one status (unused or expired),
 * and can let the user pick one usable coupon and return its code to the hosting activity.
 * initData reads the arguments packed by newInstance, requests page 1 and observes the view
 * model's list LiveData. Each response goes through setMyCoupons into the inner adapter, and the
 * refresh and load-more listeners set up in initView call getMyCoupons, which keeps the page
 * counter. The selection is held in the items' isCheck flags plus nowPosition. Item clicks and the
 * confirm button share this state, and it is reset whenever page 1 arrives.
 */
package com.raltanor.raltanor.mine.order.coupons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentCouponsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemMyCouponsBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MyCouponsItemData
import com.raltanor.libs_base.net.MyCouponsListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * 优惠券列表
 */
class MyCouponsFragment : BaseFragment<MineViewModel, FragmentCouponsBinding>() {
    /**
     * Holds the binding most recently created by createViewBinding; the child-click handler only
     * reads the id of the rules view from it, which is the same for every row.
     */
    private lateinit var itemBinding: ItemMyCouponsBinding

    /**
     * Holds CouponsNoUse or CouponsExpired; it is sent as the request's type and picks the
     * event-bus key that receives the total.
     */
    private var type: Int = 1 //1 未使用 4 已过期
    private var goodsId: Long = 0 //商品id
    /**
     * When true, the confirm button is shown and usable coupons in the unused list can be checked.
     */
    private var isChooseCoupons: Boolean = false
    /**
     * When non-empty, the coupon with this code is moved to the top and pre-checked, and requests
     * ask for up to 1000 items per page.
     */
    private var chooseCouponsCode: String = ""
    /**
     * Last page requested: reset to 1 on refresh, incremented on load-more.
     */
    private var page: Int = 1
    private val mAdapter: MyCouponsAdapter by lazy {
        MyCouponsAdapter()
    }

    private var rulesDialog: CommonCenterDialog? = null
    /**
     * Adapter index of the last tapped or preselected coupon, or -1 when there is none; that item
     * may have been toggled off again, so readers also test isCheck.
     */
    private var nowPosition: Int = -1

    companion object {
        const val CouponsNoUse: Int = 1
        const val CouponsExpired: Int = 4
        const val CouponsNoUseName = "CouponsNoUseName"
        const val CouponsExpiredName = "CouponsExpiredName"
        /**
         * Stores the arguments under the keys that initData reads back; an empty chooseCouponsCode
         * means nothing is preselected.
         */
        fun newInstance(
            type: Int,
            isChooseCoupons: Boolean,
            goodsId: Long,
            chooseCouponsCode: String = "",
        ): MyCouponsFragment {
            val fragment = MyCouponsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putBoolean("is_choose_coupons", isChooseCoupons)
            bundle.putLong("goods_id", goodsId)
            bundle.putString("choose_coupons_code", chooseCouponsCode)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initData() {
        // The defaults match the first status and browsing mode, so a fragment without arguments
        // lists unused coupons with no selection.
        type = arguments?.getInt("type", 1) ?: 1
        goodsId = arguments?.getLong("goods_id") ?: 0
        isChooseCoupons = arguments?.getBoolean("is_choose_coupons") ?: false
        chooseCouponsCode = arguments?.getString("choose_coupons_code") ?: ""
        getMyCoupons(false)

        if (isChooseCoupons) {
            binding.rtvConfirm.visibility = View.VISIBLE
        } else {
            binding.rtvConfirm.visibility = View.GONE
        }

        viewModel.myCouponsListLiveData.observe(
            this,
            object : IStateObserver<MyCouponsListData>(baseActivity, false) {
                override fun onSuccess(data: BaseModel<MyCouponsListData>?) {
                    super.onSuccess(data)
                    // A null body or payload is ignored, so the list keeps its previous content.
                    data?.data?.let {
                        setMyCoupons(it)
                    }
                }
            })
    }

    override fun initView() {
        binding.rtvConfirm.setOnClickListener {
            // Sends an empty code when nothing is selected or the last tapped coupon was toggled
            // off; either way the result goes back under the "id" extra with RESULT_OK and the
            // activity finishes.
            val code = if (nowPosition == -1 || !mAdapter.data[nowPosition].isCheck) {
                ""
            } else {
                mAdapter.data[nowPosition].code
            }
            val intent = Intent()
            intent.putExtra("id", code)
            baseActivity.setResult(Activity.RESULT_OK, intent)
            baseActivity.finish()
        }

        binding.rvCoupons.layoutManager = LinearLayoutManager(baseActivity)
        binding.rvCoupons.itemAnimator = DefaultItemAnimator()
        binding.rvCoupons.adapter = mAdapter

        //刷新
        binding.srlCoupons.setRefreshHeader(binding.chCoupons)
        binding.srlCoupons.setOnRefreshListener {
            getMyCoupons(false)
        }

        //列表点击
        mAdapter.setOnItemClickListener { _, view, i ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }

            // Taps do nothing in the expired list, in browsing mode, or on items whose status is
            // false.
            if (type == CouponsExpired || !isChooseCoupons) {
                return@setOnItemClickListener
            }

            if (!mAdapter.data[i].status) {
                return@setOnItemClickListener
            }
            // Keeps at most one checked item. Tapping the selected row toggles it; tapping another
            // row unchecks the old one and checks the new one, and both rows are redrawn. Example:
            // with nowPosition 2, a tap on 5 unchecks row 2, checks row 5 and sets nowPosition to
            // 5.
            if (nowPosition != -1) {
                if (nowPosition == i) {
                    mAdapter.data[i].isCheck = !mAdapter.data[i].isCheck
                    mAdapter.notifyItemChanged(i)
                } else {
                    mAdapter.data[nowPosition].isCheck = false
                    mAdapter.data[i].isCheck = true
                    mAdapter.notifyItemChanged(nowPosition)
                    mAdapter.notifyItemChanged(i)
                }
            } else {
                mAdapter.data[i].isCheck = true
                mAdapter.notifyItemChanged(i)
            }
            nowPosition = i
        }

        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.isInvalidClick()) {
                return@setOnItemChildClickListener
            }

            // Only the rules label is registered as a child click view in createViewBinding, so it
            // is the only case handled.
            when (view.id) {
                itemBinding.tvCouponsRules.id -> {
                    showRulesDialog(mAdapter.data[i])
                }
            }
        }

        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getMyCoupons(true)
        }
    }

    /**
     * 获取我的优惠券
     */
    private fun getMyCoupons(isMore: Boolean) {
        // Example: after pages 1 and 2 have loaded, a refresh sends page 1 again, while another
        // load-more sends page 3.
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        // With a preselected code, page_size becomes 1000 instead of the view model's size, so
        // page 1 can hold up to 1000 coupons in which setMyCoupons looks for that code.
        viewModel.getMyCouponsList(
            mapOf(
                "product_id" to goodsId,
                "type" to type,
                "page" to page,
                "page_size" to if (chooseCouponsCode == "") viewModel.pageSize else 1000
            )
        )
    }

    private fun setMyCoupons(data: MyCouponsListData) {
        // Page 1 replaces the list and clears the selection, and later pages are appended. A
        // current_page below 1 changes no data but still runs the refresh and load-more steps
        // below.
        if (data.current_page == 1) {
            val startList = ArrayList<MyCouponsItemData>()
            nowPosition = -1
            // Posts the total under the key for this fragment's status, for any observer of that
            // key.
            LiveEventBus.get<Int>(if (type == CouponsNoUse) CouponsNoUseName else CouponsExpiredName)
                .post(data.total)
            if (chooseCouponsCode != "" && data.data.list.isNotEmpty()) {
                // The matching coupon is inserted at index 0 and the others keep their order, so
                // nowPosition 0 points at it. Example: codes A, B, C with B chosen become B, A, C
                // with B checked. If no code matches, the order is unchanged and nowPosition stays
                // -1.
                for (i in data.data.list.indices) {
                    if (data.data.list[i].code == chooseCouponsCode) {
                        data.data.list[i].isCheck = true
                        startList.add(0, data.data.list[i])
                        nowPosition = 0
                    } else {
                        startList.add(data.data.list[i])
                    }
                }
                mAdapter.setList(startList)
            } else {
                mAdapter.setList(data.data.list)
            }
        } else if (data.current_page > 1) {
            mAdapter.addData(data.data.list)
        }

        // Stops the animation started by a pull-to-refresh; after a load-more nothing is
        // refreshing, so this is skipped.
        if (binding.srlCoupons.isRefreshing) {
            binding.srlCoupons.finishRefresh()
        }
        if (mAdapter.data.size == 0) {
            showEmptyView()
        } else {
            binding.srlCoupons.visibility = View.VISIBLE
            binding.emptyCoupons.root.visibility = View.GONE
        }

        //加载更多
        if (mAdapter.data.size < data.total) {
            // While fewer items are shown than the server total, the load-more footer is re-armed.
            // Otherwise the last item is flagged isLast, which convert uses for a larger bottom
            // margin in selection mode, and load-more ends. Example: total 25 with 20 shown keeps
            // paging; 25 shown ends it.
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            if (mAdapter.data.isNotEmpty()) {
                mAdapter.data[mAdapter.data.size - 1].isLast = true
            }
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 空布局
     */
    private fun showEmptyView() {
        binding.srlCoupons.visibility = View.GONE
        binding.emptyCoupons.root.visibility = View.VISIBLE
        binding.emptyCoupons.tvEmptyTitle.text = "暂无优惠券"
        // Only the empty-state title is shown; the second text line is hidden.
        binding.emptyCoupons.tvEmptyContent.visibility = View.GONE
    }

    /**
     * 规则
     */
    private fun showRulesDialog(data: MyCouponsItemData) {
        // Builds the rule text line by line: validity range, then scope from product_type (1 all
        // products, 2 a type, any other value specific products), then the product names or type
        // name, then the threshold amount only when is_use_limit is true.
        val content = StringBuilder()
        content.append("使用时间：" + data.start_time + "\n-" + data.end_time)
        val productType = if (data.product_type == 1) {
            "全部商品"
        } else if (data.product_type == 2) {
            "指定类型"
        } else {
            "指定商品"
        }
        content.append("\n适用商品：" + productType)

        // Names are added only for scope 3 with a non-empty name string; scope 2 always shows its
        // type name.
        if (data.product_type == 3 && data.product_names != "") {
            content.append("\n商品名称：" + data.product_names)
        } else if (data.product_type == 2) {
            content.append("\n指定类型：" + data.product_content_type_name)
        }
        content.append("\n使用门槛：" + (if (data.is_use_limit) "有" else "无") + "使用门槛")

        if (data.is_use_limit) {
            content.append("\n门槛金额：¥" + data.min_amount)
        }

        // The dialog is built once and reused; each tap only replaces its content.
        if (rulesDialog == null) {
            rulesDialog = CommonCenterDialog(baseActivity)
            rulesDialog?.setDialogTitle("使用规则")
            rulesDialog?.hideAllBtn()
            rulesDialog?.setGravity(Gravity.START)
            rulesDialog?.setBottomClose(true)
        }
        rulesDialog?.setDialogContent(content)
        rulesDialog?.show()

        // Runs only while the fragment is resumed and, after a 50 ms delay, caps the content
        // height at 35% of the screen height, e.g. 840 px on a 2400 px screen.
        lifecycleScope.launchWhenResumed {
            delay(50)
            val height: Int = baseActivity.resources.displayMetrics.heightPixels
            rulesDialog?.setContentMaxHeight((height * 0.35).toInt())
        }

    }

    /**
     * Declared inner so it can read the fragment's type, isChooseCoupons and baseActivity while
     * binding rows, and write itemBinding; LoadMoreModule provides the loadMoreModule used for
     * paging.
     */
    inner class MyCouponsAdapter(list: MutableList<MyCouponsItemData> = ArrayList()) :
        CommonBaseAdapter<ItemMyCouponsBinding, MyCouponsItemData>(list),
        LoadMoreModule {
        override fun convert(binding: ItemMyCouponsBinding, item: MyCouponsItemData) {
            // Margins are set on every bind because rows are reused: 20dp on each side, 16dp on
            // top for the first row only, and a 40dp bottom for the last row in selection mode,
            // otherwise 8dp.
            val param: RecyclerView.LayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            param.leftMargin = DensityUtil.dp2px(baseActivity, 20)
            param.rightMargin = DensityUtil.dp2px(baseActivity, 20)
            if (getItemPosition(item) == 0) {
                param.topMargin = DensityUtil.dp2px(baseActivity, 16)
            } else {
                param.topMargin = DensityUtil.dp2px(baseActivity, 0)
            }

            if (item.isLast && isChooseCoupons) {
                param.bottomMargin = DensityUtil.dp2px(baseActivity, 40)
            } else {
                param.bottomMargin = DensityUtil.dp2px(baseActivity, 8)
            }

            binding.tvCouponsTitle.text = item.coupon_type_name
            binding.tvCouponsTime.text = "${item.start_time}-${item.end_time}可用"
            // coupon_type 1 renders a discount and 2 a fixed amount; any other type leaves this
            // text as it was.
            when (item.coupon_type) {
                1 -> {
                    //折扣券
                    val text = SpannableString("${item.coupon_percent}折")
                    // The number is drawn at 21dp and the trailing unit character at 12dp, so for
                    // a value of 85 the digits "85" are large and the final character is small.
                    text.setSpan(AbsoluteSizeSpan(21, true), 0, text.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    text.setSpan(
                        AbsoluteSizeSpan(12, true),
                        text.length - 1,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.tvCouponsNum.text = text
                }
                2 -> {
                    //满减
                    val text = SpannableString("¥${item.coupon_amount}")
                    // The reverse of the discount case: the leading currency sign is small and the
                    // amount large.
                    text.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    text.setSpan(AbsoluteSizeSpan(21, true), 1, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.tvCouponsNum.text = text
                }
            }
            binding.tvCouponsType.text = if (item.product_type == 1) {
                "全部商品"
            } else if (item.product_type == 2) {
                "指定类型"
            } else {
                "指定商品"
            }

            // Rows are dimmed to half opacity when the coupon is unusable or the list is not the
            // unused one.
            binding.root.alpha = if (!item.status || type != CouponsNoUse) {
                0.5f
            } else {
                1f
            }

            val detailsParam: RelativeLayout.LayoutParams = binding.llCouponsDetails.layoutParams as RelativeLayout.LayoutParams
            // The checkbox shows only on selectable rows, and the details block gets a 40dp right
            // margin to make room for it, otherwise 12dp.
            if (item.status && isChooseCoupons && type == CouponsNoUse) {
                binding.ckCoupons.visibility = View.VISIBLE
                detailsParam.rightMargin = DensityUtil.dp2px(baseActivity, 40)
            } else {
                binding.ckCoupons.visibility = View.GONE
                detailsParam.rightMargin = DensityUtil.dp2px(baseActivity, 12)
            }
            // The checkbox follows the item's flag, so toggles made in the click listener appear
            // after notifyItemChanged.
            binding.ckCoupons.isChecked = item.isCheck

            // The disable reason appears only for unusable coupons with a non-empty tip_msg.
            if (item.status || item.tip_msg == "") {
                binding.tvCouponsDisableCause.visibility = View.GONE
            } else {
                binding.tvCouponsDisableCause.visibility = View.VISIBLE
                binding.tvCouponsDisableCause.text = item.tip_msg
            }

        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyCouponsBinding {
            itemBinding = ItemMyCouponsBinding.inflate(inflater, parent, false)
            // Registering the rules view sends its taps to the child click listener set in
            // initView.
            addChildClickViewIds(itemBinding.tvCouponsRules.id)
            return itemBinding
        }
    }

    override fun providerVMClass(): Class<MineViewModel>? = MineViewModel::class.java

    override fun getViewBinding(): FragmentCouponsBinding = FragmentCouponsBinding.inflate(layoutInflater)
}
