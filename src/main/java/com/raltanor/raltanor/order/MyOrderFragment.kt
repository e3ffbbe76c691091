/*
 * Shows a paged list of orders filtered by a status code and an optional sift array, and lets the
 * user open details, cancel, delete or resume payment for a row. getList sends the request through
 * the view model, and the orderListLiveData observer passes the result to setList, which replaces
 * or appends rows in OrderListAdapter. Row clicks record clickPosition, and the later delete,
 * cancel, pay-info and pay-result handlers read mAdapter.data[clickPosition], so that index must
 * still point at the acted-on row when the response arrives. Delete and status changes are posted
 * on LiveEventBus under "order_delete_success" and "order_status_update". Every instance, this one
 * included, listens for them and removes, replaces or inserts rows according to its own listType.
 */
package com.raltanor.raltanor.order

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentMyOrderBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemOrderBinding
import com.raltanor.libs_base.databinding.ViewOrderMoreBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.OrderItemData
import com.raltanor.libs_base.net.OrderListData
import com.raltanor.libs_base.net.OrderPayCancelData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.formatCurrentDateComplete
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class MyOrderFragment : BaseFragment<MineViewModel, FragmentMyOrderBinding>() {
    /**
     * Sent as order_status in every list request, and used by updateOrderByViewList to decide
     * whether a broadcast order is replaced, removed or inserted here.
     */
    private var listType = 0//0=全部订单，100=待支付订单，200=已完成订单，300=已取消订单
    private val mAdapter by lazy { OrderListAdapter() }
    private lateinit var popWindow: PopupWindow
    private val orderMorePopBinding by lazy { ViewOrderMoreBinding.inflate(layoutInflater) }
    /**
     * Holds the last binding built by createViewBinding; only its view ids are read, to match
     * child clicks and register child-click ids.
     */
    private lateinit var itemBinding: ItemOrderBinding
    private var deleteConfirmDialog: CommonCenterDialog? = null
    private var cancelOrderDialog: CommonCenterDialog? = null
    /**
     * Set on every item or child click; each later server callback and the pay result index
     * mAdapter.data with it.
     */
    private var clickPosition = 0
    private var siftTypeArray = intArrayOf()
    private var page = 1
    /**
     * Stays -1 until the first list response arrives, which is how setList sends the analytics
     * event only once and how getTotalNum reports that nothing has loaded yet.
     */
    private var total = -1
    /**
     * Receives the result of the payment screen opened by CommonAction.toPayWebView; it is
     * assigned in initData before any row can be clicked.
     */
    private lateinit var payLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): FragmentMyOrderBinding {
        return FragmentMyOrderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Reads the "type" and "date" arguments written by newInstance, defaulting to the
        // all-orders list and an empty sift array when either is absent.
        listType = arguments?.getInt("type", 0) ?: 0
        siftTypeArray = arguments?.getIntArray("date") ?: intArrayOf()
        // The first page is requested before the observers below are attached; the response still
        // reaches setList, because LiveData hands its latest value to an observer once it becomes
        // active.
        getList(false)
        viewModel.apply {
            orderListLiveData.observe(
                this@MyOrderFragment,
                object : IStateObserver<OrderListData>(activity, false) {
                    override fun onSuccess(data: BaseModel<OrderListData>?) {
                        super.onSuccess(data)
                        data?.data?.let { setList(it) }
                    }
                })

            deleteOrderLiveData.observe(
                this@MyOrderFragment,
                object : IStateObserver<Any>(activity) {
                    override fun onSuccess(data: BaseModel<Any>?) {
                        super.onSuccess(data)
                        // Broadcasts the order number of the clicked row; this fragment's own bus
                        // observer removes the row, and so does every other order list that holds
                        // it.
                        LiveEventBus.get<String>("order_delete_success")
                            .post(mAdapter.data[clickPosition].order_no)
                    }
                })

            cancelOrderLiveData.observe(
                this@MyOrderFragment,
                object : IStateObserver<OrderPayCancelData>(activity) {
                    override fun onSuccess(data: BaseModel<OrderPayCancelData>?) {
                        super.onSuccess(data)
                        // The row is changed in place; if the response has no status it falls back
                        // to 300 (cancelled), and the time falls back to the current formatted
                        // time.
                        mAdapter.data[clickPosition].order_status = data?.data?.order_status ?: 300
                        mAdapter.data[clickPosition].operation_time_txt =
                            data?.data?.cancel_time_txt ?: formatCurrentDateComplete()
                        // The same changed object is posted, so updateOrderByViewList replaces it
                        // in the all list, removes it from the pending list and inserts it into
                        // the cancelled list.
                        LiveEventBus.get<OrderItemData>("order_status_update").post(mAdapter.data[clickPosition])
                    }
                })

            orderPayInfoLiveData.observe(
                this@MyOrderFragment,
                object : IStateObserver<CourseGoodsOrderCreate>(activity) {
                    override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                        super.onSuccess(data)
                        data?.data?.let { orderInfo ->
                            if (orderInfo.order_status == 100) {
                                CommonAction.toPayWebView(
                                    activity,
                                    orderInfo.pay_url,
                                    orderInfo.order_no,
                                    orderInfo.pay_platform,
                                    payLauncher
                                )
                            } else {
                                toast("待支付订单才能继续支付")
                            }
                        }
                    }
                })

        }

        payLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val payResultData =
                        result?.data?.getParcelableExtra<OrderPayResultData>("order_pay_result_data")
                    // A successful result rebuilds the row from the pay result's order number,
                    // status and pay time plus the clicked row's amounts and product, then
                    // broadcasts it. For example, status 200 replaces the row in the all list,
                    // removes it from the pending list and inserts it at the top of the completed
                    // list.
                    payResultData?.let {
                        CommonAction.paySuccess(
                            activity,
                            it,
                            mAdapter.data[clickPosition].product.product_id,
                            false
                        )
                        //平级之间更新数据
                        val item = OrderItemData(
                            it.order_no,
                            mAdapter.data[clickPosition].pay_amount,
                            mAdapter.data[clickPosition].amount,
                            mAdapter.data[clickPosition].use_point,
                            it.order_status,
                            it.pay_time_txt,
                            mAdapter.data[clickPosition].product,
                        )

                        LiveEventBus.get<OrderItemData>("order_status_update").post(item)
                    } ?: run {
                        toast("支付失败")
                    }
                } else {
                    toast("支付失败")
                }
            }

        LiveEventBus.get<String>("order_delete_success").observe(
            this@MyOrderFragment
        ) {
            // This also fires for deletes started by this fragment, so the local removal happens
            // here and not in the delete callback.
            removeOrderByViewList(it)
        }


        LiveEventBus.get<OrderItemData>("order_status_update").observe(
            this@MyOrderFragment
        ) { item: OrderItemData ->
            updateOrderByViewList(item)

        }
    }

    override fun initView() {
        initPopWindow()
        // The refresh layout stays hidden until setList finds rows or addOrderByViewList inserts
        // one.
        binding.srlMyOrderList.visibility = View.GONE
        binding.rvMyOrderList.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        binding.srlMyOrderList.apply {
            setRefreshHeader(binding.chMyOrderList)
            setOnRefreshListener {
                getList(false)
            }
        }

        mAdapter.apply {
            loadMoreModule.apply {
                // Auto load-more calls getList(true) when the list nears its end; setList then
                // marks loading as complete or ended.
                isAutoLoadMore = true
                setOnLoadMoreListener { getList(true) }
            }

            setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                clickPosition = position
                //订单详情展示
                CommonAction.toOrderDetails(activity, mAdapter.data[position].order_no)
            }

            setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                clickPosition = position
                when (view.id) {
                    itemBinding.tvOrderMore.id -> {
                        // The popup drops below the row's more button, pulled up by 7dp; its
                        // delete action works on the row stored in clickPosition.
                        popWindow.showAsDropDown(
                            view,
                            0,
                            DensityUtil.dp2px(activity, -7),
                            Gravity.TOP
                        )
                    }

                    itemBinding.rtvCancelOrder.id -> {
                        showCancelOrderDialog()
                    }

                    itemBinding.rtvContinuePaying.id -> {
                        getContinuePayOrderInfo()
                    }
                }
            }
        }
    }

    /**
     * A refresh resets to page 1 and load-more requests the page after the rows shown. setList
     * decides between replacing and appending from the returned current_page, not from this
     * counter.
     */
    private fun getList(isMore: Boolean) {
        // On load-more the page number comes from the rows shown, with 10 rows per page. For
        // example, 20 rows ask for page 3, and 19 rows left after a local delete ask for page 2
        // again; setList then drops the rows it already holds.
        if (!isMore)
            page = 1
        else
            page = mAdapter.data.size / 10 + 1

        viewModel.getOrderList(
            mapOf(
                "page" to page,
                "page_size" to 10,
                "order_status" to listType,
                "type" to siftTypeArray
            )
        )
    }

    private fun setList(data: OrderListData) {
        // The analytics event is sent only for the first response of the all-orders list, carrying
        // the server total.
        if (total == -1 && listType == 0) {
            val map = HashMap<String, Any>()
            map["wdddr_type"] = "全部"
            map["wdddr_total"] = data.total
            MobclickAgent.onEventObject(activity, "cm_wdddr", map)
        }

        total = data.total

        mAdapter.apply {
            // current_page 1 replaces the whole list. Higher pages append only rows whose order_no
            // is not already shown, and a page of 0 or less changes nothing.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data.filter { row -> mAdapter.data.none { it.order_no == row.order_no } })
            }
        }

        if (binding.srlMyOrderList.isRefreshing)
            binding.srlMyOrderList.finishRefresh()


        if (mAdapter.data.size == 0) {
            showEmptyPage()
        } else {
            binding.emptyMyOrderPage.root.visibility=View.GONE
            binding.srlMyOrderList.visibility=View.VISIBLE
        }

        // Compares the rows held with the server total. For example, 20 of 35 keeps load-more
        // active, while 35 of 35 ends it so no further page is requested.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Returns -1 until the first list response has arrived, and the last server total after that.
     */
    fun getTotalNum() = total

    private fun initPopWindow() {
        // The popup is focusable and has a transparent background, so a tap outside dismisses it.
        // The touch interceptor returns false, so touches inside reach the popup's own views.
        popWindow = PopupWindow(
            orderMorePopBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popWindow.apply {
            animationStyle = R.anim.anim_pop
            isTouchable = true
            setBackgroundDrawable(ColorDrawable(activity.getColor(R.color.transparent)))
            setTouchInterceptor { _, _ ->
                false
            }
            orderMorePopBinding.tvDelete.setOnClickListener {
                // The popup is closed before the confirm dialog opens, and the delete uses the
                // clickPosition set by the more-button click.
                dismiss()
                showDeleteConfirmDialog()
            }
        }
    }

    private fun updateOrderByViewList(order: OrderItemData) {
        // Only statuses 200, 300 and 400 are handled. The all list replaces the matching row in
        // place, and the pending list removes it. The completed list inserts a 200 order, and the
        // cancelled list inserts a 300 or 400 order at the top. Every other combination of status
        // and listType is ignored.
        when (order.order_status) {
            200 -> {
                when (listType) {
                    0 -> {
                        for (i in 0 until mAdapter.data.size) {
                            if (order.order_no == mAdapter.data[i].order_no) {
                                mAdapter.data[i] = order
                                mAdapter.notifyItemChanged(i)
                                break
                            }
                        }
                    }

                    100 -> {
                        removeOrderByViewList(order.order_no)
                    }

                    200 -> {
                        addOrderByViewList(order)
                    }
                }
            }

            300, 400 -> {
                when (listType) {
                    0 -> {
                        for (i in 0 until mAdapter.data.size) {
                            if (order.order_no == mAdapter.data[i].order_no) {
                                mAdapter.data[i] = order
                                mAdapter.notifyItemChanged(i)
                                break
                            }
                        }
                    }

                    100 -> {
                        removeOrderByViewList(order.order_no)
                    }

                    300 -> {
                        addOrderByViewList(order)
                    }
                }
            }
        }
    }

    /**
     * 移除订单
     */
    private fun removeOrderByViewList(orderId: String) {
        // Removing the only row clears the adapter and swaps the list for the empty page.
        // Otherwise only the first row with that order number is removed, and an unknown number
        // changes nothing.
        if (mAdapter.data.size == 1 && orderId == mAdapter.data[0].order_no) {
            mAdapter.data.clear()
            mAdapter.setList(mutableListOf())
            binding.srlMyOrderList.visibility = View.GONE
            showEmptyPage()
        } else {
            for (i in 0 until mAdapter.data.size) {
                if (orderId == mAdapter.data[i].order_no) {
                    mAdapter.data.removeAt(i)
                    mAdapter.notifyItemRemoved(i)
                    break
                }
            }
        }
    }

    /**
     * 添加订单
     */
    private fun addOrderByViewList(order: OrderItemData) {
        // An empty list is replaced with a one-row list and made visible again; otherwise the
        // order is inserted at index 0.
        if (mAdapter.data.size == 0) {
            mAdapter.setList(arrayListOf(order))
            binding.srlMyOrderList.visibility=View.VISIBLE
            binding.emptyMyOrderPage.root.visibility=View.GONE
        } else {
            mAdapter.addData(0, order)
        }
    }

    /**
     * 显示确认删除订单弹窗
     */
    private fun showDeleteConfirmDialog() {
        // The dialog is built once and reused; its right button closes it and sends the delete for
        // the row at clickPosition.
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = CommonCenterDialog(activity, "是否确认删除该订单？")
            deleteConfirmDialog?.apply {
                setDialogTitle("删除订单")
                setRightBtnClick {
                    dismiss()
                    deleteOrder()
                }
            }
        }
        deleteConfirmDialog?.show()
    }

    /**
     * 显示确认取消订单弹窗
     */
    private fun showCancelOrderDialog() {
        // Built once and reused like the delete dialog; confirming cancels the order at
        // clickPosition, and cancelOrderLiveData then updates that row.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = CommonCenterDialog(activity, "是否确认取消该订单？")
            cancelOrderDialog?.apply {
                setDialogTitle("取消订单")
                setRightBtnClick {
                    dismiss()
                    cancelOrder()
                }
            }
        }
        cancelOrderDialog?.show()
    }

    /**
     * 删除订单
     */
    private fun deleteOrder() {
        // The order number is read when the request is sent, so clickPosition must still index the
        // row chosen from the popup.
        viewModel.deleteOrder(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    /**
     * 取消订单
     */
    private fun cancelOrder() {
        // The cancelled row is found again through clickPosition when the response arrives, in the
        // cancelOrderLiveData observer.
        viewModel.cancelOrder(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    private fun showEmptyPage() {
        // Only the empty page is shown here; hiding the list is left to the callers.
        binding.emptyMyOrderPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyTitle.text = "暂无订单"
            tvEmptyContent.visibility=View.GONE
        }
    }

    override fun providerVMClass(): Class<MineViewModel>? {
        return MineViewModel::class.java
    }

    /**
     * Declared as an inner class so that convert and createViewBinding can reach the fragment's
     * activity and its itemBinding field.
     */
    inner class OrderListAdapter :
        CommonBaseAdapter<ItemOrderBinding, OrderItemData>(), LoadMoreModule {
        override fun convert(binding: ItemOrderBinding, item: OrderItemData) {
            binding.apply {
                tvOrderTime.text = item.operation_time_txt
                tvOrderTitle.text = item.product.product_name
                GlideUtils.load(
                    activity,
                    item.product.product_cover,
                    ivOrderImg,
                    width = DensityUtil.dp2px(activity, 122),
                    height = DensityUtil.dp2px(activity, 70)
                )
                var prifTips = "实付："
                var price: CharSequence = ""
                // Rows are recycled, so every branch sets both action buttons. Only 100 (pending)
                // shows cancel and continue-paying. 100, 300 and 400 switch the label from paid to
                // payable, and an unknown status shows blank status text.
                when (item.order_status) {
                    100 -> {
                        tvOrderStatus.setTextColor(activity.getColor(R.color.order_cancel))
                        tvOrderStatus.text = "等待支付"
                        rtvCancelOrder.visibility = View.VISIBLE
                        rtvContinuePaying.visibility = View.VISIBLE
                        prifTips = "应付："
                    }
                    200 -> {
                        tvOrderStatus.setTextColor(activity.getColor(R.color.common_green_bg))
                        tvOrderStatus.text = "已支付"
                        rtvCancelOrder.visibility = View.GONE
                        rtvContinuePaying.visibility = View.GONE
                    }
                    300, 400 -> {
                        tvOrderStatus.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                        tvOrderStatus.text = "已取消"
                        rtvCancelOrder.visibility = View.GONE
                        rtvContinuePaying.visibility = View.GONE
                        prifTips = "应付："
                    }
                    else -> {
                        tvOrderStatus.setTextColor(activity.getColor(R.color.common_green_bg))
                        tvOrderStatus.text = ""
                        rtvCancelOrder.visibility = View.GONE
                        rtvContinuePaying.visibility = View.GONE
                    }
                }

                // For product types 1, 2 and 4, a pay_amount of "0" shows the free text with no
                // label; otherwise amount is shown in yuan. Type 3 shows points alone when amount
                // is "0", or a mixed span. For example, use_point "500" with amount "9.9" gives
                // "500积分+9.9元", with the first 5 characters at 17sp and the rest at 14sp. Any
                // other type leaves the price empty.
                when (item.product.product_type) {
                    "1", "2", "4" -> {
                        if (item.pay_amount == "0") {
                            price = "免费"
                            prifTips = ""
                        } else {
                            price = item.amount + "元"
                        }
                    }
                    "3" -> {
                        if(item.amount=="0"){
                            price = item.use_point+"积分"
                        }else{
                            price=SpannableString(item.use_point+"积分+${item.amount}元").apply {
                                this.setSpan(AbsoluteSizeSpan(17,true),0,item.use_point.length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                this.setSpan(AbsoluteSizeSpan(14,true),item.use_point.length+2,this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }


                }

                tvOrderPriceTips.text = prifTips
                tvOrderPrice.text = price
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemOrderBinding {
            // Each new row binding overwrites itemBinding and registers the same three child-click
            // ids again. The ids are identical in every row, so matching on them in the child
            // click listener works for any position.
            itemBinding = ItemOrderBinding.inflate(layoutInflater, parent, false)
            mAdapter.addChildClickViewIds(itemBinding.tvOrderMore.id)
            mAdapter.addChildClickViewIds(itemBinding.rtvCancelOrder.id)
            mAdapter.addChildClickViewIds(itemBinding.rtvContinuePaying.id)
            return itemBinding
        }

    }

    /**
     * 获取继续支付
     */
    private fun getContinuePayOrderInfo() {
        viewModel.getOrderPayInfo(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    companion object {
        /**
         * @param type 0=全部订单，100=待支付订单，200=已完成订单，300=已取消订单
         */
        fun newInstance(type: Int, sift: IntArray = intArrayOf()): MyOrderFragment {
            val fragment = MyOrderFragment()
            // The keys "type" and "date" are the ones initData reads back; sift defaults to an
            // empty array, which is still sent as the "type" request parameter.
            val bundle = Bundle().apply {
                putInt("type", type)
                putIntArray("date", sift)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
