/*
 * Shows the user's order list in pages for one status filter, keeps it in step with order changes,
 * and launches the follow-up actions for a tapped row. initData wires view-model LiveData to row
 * updates and observes two LiveEventBus keys. Deletes, cancels and payment results are posted on
 * those keys instead of editing the list directly, so every live instance of this fragment reacts
 * through updateOrderByViewList or removeOrderByViewList. All row actions run against the row at
 * clickPosition, which the click handlers set before any request is sent. The logistics dialog,
 * its header and both adapters are built once and reused for each order.
 */
package com.raltanor.raltanor.mine.order

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentMyOrderBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemOrderBinding
import com.raltanor.libs_base.databinding.ItemOrderLogisticsInfoBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.databinding.ViewLogisticsInfoBinding
import com.raltanor.libs_base.databinding.ViewOrderMoreBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.LogisticsInformationItemData
import com.raltanor.libs_base.net.LogisticsInformationListData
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

/**
 * Paged order list for one order_status value, backed by MineViewModel, with popup, dialogs and
 * payment flow for individual rows.
 */
class MyOrderFragment : BaseFragment<MineViewModel, FragmentMyOrderBinding>() {
    /**
     * Both the RecyclerView and every add, remove and update helper below work on this adapter's
     * data list.
     */
    private val mAdapter: OrderListAdapter by lazy { OrderListAdapter() }
    /**
     * Replaced each time a row is inflated. All rows come from the same layout, so only its view
     * ids are read, to match child clicks.
     */
    private lateinit var itemBinding: ItemOrderBinding

    // 弹窗
    private lateinit var popWindow: PopupWindow
    /**
     * Content of the "more" popup. It is inflated once and reused for every row.
     */
    private val orderMorePopBinding: ViewOrderMoreBinding by lazy {
        ViewOrderMoreBinding.inflate(layoutInflater)
    }

    // 0 - 全部 100 待支付 200 已支付 300 已取消
    private var listType: Int = 0

    /**
     * Sent as the "type" request parameter on every page request. It comes from the "date"
     * argument.
     */
    private var siftTypeArray: IntArray = intArrayOf()

    // 当前点击的数据
    private var clickPosition: Int = 0

    // 当前页码
    private var page = 1

    // 订单总数
    private var total = -1
    /**
     * Launches the payment screen. The result is handled with clickPosition still pointing at the
     * row being paid.
     */
    private lateinit var payLauncher: ActivityResultLauncher<Intent>

    //持有删除订单弹窗
    private var deleteConfirmDialog: CommonCenterDialog? = null

    //物流信息弹窗
    private lateinit var logisticsInformationDialog: CommonBottomDialog

    //物流信息
    private var nowLogisticsInformation: LogisticsInformationItemData? = null

    //物流信息列表
    private val logisticsInformationAdapter: LogisticsInformationAdapter by lazy { LogisticsInformationAdapter() }
    /**
     * Reused as the logistics dialog content whenever the order has track entries.
     */
    private val recyclerViewBinding: RecyclerViewCommonBinding by lazy {
        RecyclerViewCommonBinding.inflate(
            layoutInflater
        )
    }

    //空布局
    private val emptyViewBinding: ViewEmptyBinding by lazy { ViewEmptyBinding.inflate(layoutInflater) }
    /**
     * Header of the logistics list. It is attached once, and its texts and logo are rewritten
     * every time the dialog opens.
     */
    private val infoView: ViewLogisticsInfoBinding by lazy {
        ViewLogisticsInfoBinding.inflate(layoutInflater)
    }

    /**
     * The layout holds the refresh layout, the list and the empty page that setList and the
     * helpers switch between.
     */
    override fun getViewBinding(): FragmentMyOrderBinding {
        return FragmentMyOrderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Defaults to 0, which means all statuses, when no arguments are set.
        listType = arguments?.getInt("type") ?: 0
        // The sift array is stored by newInstance under "date", so it is read back from the same
        // key.
        siftTypeArray = arguments?.getIntArray("date") ?: intArrayOf()

        // Requests page 1 as soon as data setup starts.
        getList(false)
        viewModel.orderListLiveData.observe(this, object : IStateObserver<OrderListData>(activity, false) {
            override fun onSuccess(data: BaseModel<OrderListData>?) {
                super.onSuccess(data)
                // Only a non-null payload reaches setList, which also finishes the refresh header
                // and updates the load-more state.
                data?.data?.let { setList(it) }
            }
        })
        // This confirms a delete started from the popup. The order number is broadcast rather than
        // removed here, so every instance observing the key drops the row.
        viewModel.deleteOrderLiveData.observe(this, object : IStateObserver<Any>(activity) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // Reads the order number at clickPosition, so that position must still be the
                // deleted row when the response arrives.
                LiveEventBus.get<String>("order_delete_success").post(mAdapter.data[clickPosition].order_no)
            }
        })
        // A successful cancel updates the tapped row in place and then broadcasts it.
        viewModel.cancelOrderLiveData.observe(this, object : IStateObserver<OrderPayCancelData>(
            activity
        ) {
            override fun onSuccess(data: BaseModel<OrderPayCancelData>?) {
                super.onSuccess(data)
                // The row object is changed in place. In the all-orders list,
                // updateOrderByViewList then swaps in this same object and redraws it.
                val item = mAdapter.data[clickPosition].apply {
                    // If the response carries no status, the row falls back to 300, which the list
                    // renders as cancelled.
                    order_status =
                        data?.data?.order_status ?: 300
                    // If the response has no cancel time, the current time is shown.
                    operation_time_txt = data?.data?.cancel_time_txt
                        ?: formatCurrentDateComplete()
                }

                // The cancelled row is broadcast so that pending lists drop it and cancelled lists
                // insert it at the top.
                LiveEventBus.get<OrderItemData>("order_status_update").post(item)
            }
        })
        // This handles "continue paying". The server's current state is checked before the payment
        // page opens.
        viewModel.orderPayInfoLiveData.observe(this, object : IStateObserver<CourseGoodsOrderCreate>(
            activity
        ) {
            override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Only status 100 (pending) may continue to payment. Any other status just
                    // shows a toast.
                    if (it.order_status == 100) {
                        // Passes payLauncher so that the payment result comes back to the callback
                        // registered below.
                        CommonAction.toPayWebView(
                            activity, it.pay_url, it.order_no, it.pay_platform, payLauncher
                        )
                    } else {
                        // The toast says that only pending orders can continue payment.
                        toast("待支付订单才能继续支付")
                    }
                }
            }
        })
        // Logistics data for the tapped row opens the bottom dialog.
        viewModel.logisticsInformationLiveData.observe(this, object :
            IStateObserver<LogisticsInformationItemData>(activity) {
            override fun onSuccess(data: BaseModel<LogisticsInformationItemData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    showLogisticsInformationDialog(it)
                }
            }

        })

        // The launcher is registered during setup because AndroidX requires result callbacks to be
        // registered before the fragment is started.
        payLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Any result code other than RESULT_OK counts as a failed payment.
                    Activity.RESULT_OK -> {
                        // Even with RESULT_OK, payment counts as successful only when the result
                        // intent carries the parcelable payment result.
                        val payResult =
                            result.data?.getParcelableExtra("order_pay_result_data") as OrderPayResultData?
                        if (payResult != null) {//支付成功
                            // The product id comes from the row at clickPosition, the row that
                            // started this payment.
                            CommonAction.paySuccess(
                                activity,
                                payResult,
                                mAdapter.data[clickPosition].product.product_id,
                                false
                            )
                            // The paid row is rebuilt from the payment result (order number,
                            // status, pay time) plus the amounts and product of the original row.
                            val item = OrderItemData(
                                payResult.order_no,
                                mAdapter.data[clickPosition].pay_amount,
                                mAdapter.data[clickPosition].amount,
                                mAdapter.data[clickPosition].use_point,
                                payResult.order_status,
                                payResult.pay_time_txt,
                                mAdapter.data[clickPosition].product
                            )
                            // Broadcast so that this list and any others move or update the order
                            // for its new status.
                            LiveEventBus.get<OrderItemData>("order_status_update").post(item)
                        } else {
                            //支付失败
                            toast("支付失败")
                        }
                    }

                    else -> {
                        // The toast reports that payment failed.
                        toast("支付失败")
                    }
                }
            }

        //订单删除成功
        LiveEventBus.get<String>("order_delete_success").observe(this) {
            // Removes the row with the broadcast order number. An order that is not in this list
            // is ignored.
            removeOrderByViewList(it)
        }

        //订单状态更新
        LiveEventBus.get<OrderItemData>("order_status_update").observe(this) {
            // Reacts to status changes from cancel, payment or any other poster of this key.
            updateOrderByViewList(it)
        }
    }

    /**
     * Builds the popup and the list, and routes each row action to its handler.
     */
    override fun initView() {
        initPopWindow()
        // The list stays hidden until setList receives at least one row.
        binding.srlMyOrderList.visibility = View.GONE
        // Rows are set up with a vertical LinearLayoutManager and the default item animator.
        binding.rvMyOrderList.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = mAdapter
        }
        // Pull-to-refresh reloads from page 1 and replaces the whole list.
        binding.srlMyOrderList.let {
            it.setRefreshHeader(binding.chMyOrderList)
            it.setOnRefreshListener {
                getList(false)
            }
        }
        mAdapter.let {
            // Scrolling near the end calls getList(true). setList then marks load-more as complete
            // or ended.
            it.loadMoreModule.isAutoLoadMore = true
            it.loadMoreModule.setOnLoadMoreListener {
                getList(true)
            }
            // A row tap opens the order details. clickPosition is recorded first, so later
            // broadcasts about this order have a current position.
            it.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // clickPosition records the tapped row for the details screen.
                clickPosition = position
                // Opens the details screen for the tapped row's order number.
                CommonAction.toOrderDetails(
                    activity, mAdapter.data[position].order_no
                )
            }
            // Child views must be registered through addChildClickViewIds, which createViewBinding
            // does, before they reach this listener.
            it.setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                // Every action below works on mAdapter.data[clickPosition], so clickPosition is
                // set before any of them runs.
                clickPosition = position
                // Matches the clicked view's id against the ids of the shared row layout.
                when (view.id) {
                    // The "more" button opens the popup that holds the delete option.
                    itemBinding.tvOrderMore.id -> {
                        // Drops the popup just under the button, pulled up by 7dp.
                        popWindow.showAsDropDown(
                            /* anchor = */ view,
                            /* xoff = */ 0,
                            /* yoff = */ DensityUtil.dp2px(activity, -7),
                            /* gravity = */ Gravity.TOP
                        )
                    }

                    // Cancel asks for confirmation before calling the server.
                    itemBinding.rtvCancelOrder.id -> {
                        showCancelOrderDialog()
                    }

                    // Continue-paying first fetches fresh pay info, and the observer above decides
                    // whether to open payment.
                    itemBinding.rtvContinuePaying.id -> {
                        getContinuePayOrderInfo()
                    }

                    // Logistics info is fetched and then shown by the observer in initData.
                    itemBinding.rtvLogisticsInformation.id -> {
                        getLogisticsInformation()
                    }
                }
            }
        }
    }

    /**
     * A refresh resets to page 1, and loading more asks for the page after the rows shown.
     * page_size 10 has to match the paging this list expects.
     */
    private fun getList(isMore: Boolean) {
        // For example, with 23 rows shown, loading more computes 23 / 10 + 1 = 3. Integer division
        // means a partly filled last page is requested again, and setList drops rows whose
        // order_no is already shown.
        if (!isMore)
            page = 1
        else
            page = mAdapter.data.size / 10 + 1
        // The response arrives later through orderListLiveData and setList, never as a return
        // value.
        viewModel.getOrderList(
            mapOf(
                "page" to page,
                "page_size" to 10,
                "order_status" to listType,
                "type" to siftTypeArray
            )
        )
    }

    /**
     * Merges one page of results into the list and updates the refresh, empty and load-more
     * states.
     */
    private fun setList(data: OrderListData) {
        // Because total starts at -1, the analytics event fires only for the first response, and
        // only for the all-orders list.
        if (total == -1/*全部订单才传*/ && listType == 0) {
            mapOf("wdddr_type" to "全部", "wdddr_total" to data.total).let {
                MobclickAgent.onEventObject(activity, "cm_wdddr", it)
            }
        }
        // From here on the sentinel is gone, so the event is not repeated on refresh.
        total = data.total

        // How the page is merged depends on the page number in the response.
        mAdapter.let {
            // Page 1 replaces everything, both on first load and on pull-to-refresh.
            if (data.current_page == 1) {
                it.setList(data.data)
            } else if (data.current_page > 1) {
                // Later pages skip any row whose order_no is already listed. This covers the
                // repeated page that getList can ask for.
                it.addData(data.data.filter { row -> it.data.none { shown -> shown.order_no == row.order_no } })
            }
        }

        // The refresh header is finished only after the new data is in the adapter.
        if (binding.srlMyOrderList.isRefreshing) binding.srlMyOrderList.finishRefresh()
        // The empty page and the list are shown in turn, depending on whether any rows remain.
        if (mAdapter.data.size == 0) {
            showEmptyPage()
        } else {
            binding.emptyMyOrderPage.root.visibility = View.GONE
            binding.srlMyOrderList.visibility = View.VISIBLE
        }
        // For example, 10 rows of 23 leaves load-more active, while 23 of 23 ends it so that no
        // further pages are requested.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Order total from the latest response. It is -1 until the first page arrives.
     */
    val totalNum: Int
        get() = total

    /**
     * Creates the single "more" popup and wires its delete option.
     */
    private fun initPopWindow() {
        // Both sizes wrap the content, and the last argument makes the popup focusable.
        popWindow = PopupWindow(
            orderMorePopBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Sets the popup's animation and a transparent background.
            animationStyle = R.anim.anim_pop
            isTouchable = true
            this.setBackgroundDrawable(ColorDrawable(activity.getColor(R.color.transparent)))
            // Returning false means the popup handles touches normally.
            setTouchInterceptor { _, _ ->
                // 不拦截触摸事件
                return@setTouchInterceptor false
            }
        }
        // Delete dismisses the popup before asking for confirmation, so the two never overlap.
        orderMorePopBinding.tvDelete.setOnClickListener {
            popWindow.dismiss()
            showDeleteConfirmDialog()
        }
    }

    /**
     * 订单状态变化后同步当前列表：
     * 全部列表中替换该订单，待支付列表中删除，已支付/已取消列表中添加
     */
    private fun updateOrderByViewList(order: OrderItemData) {
        // Only statuses 200, 300 and 400 are handled. Other statuses leave the list untouched.
        when (order.order_status) {
            // The new status 200 counts as paid.
            200 -> {
                // List types not named below, such as the cancelled list, ignore this change.
                when (listType) {
                    // The all-orders list keeps its position and only redraws the matching row.
                    0 -> {
                        // This is a linear search by order_no that stops at the first match.
                        for (index in 0 until mAdapter.data.size) {
                            if (order.order_no == mAdapter.data[index].order_no) {
                                mAdapter.data[index] = order
                                mAdapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }

                    // A paid order no longer belongs in the pending list.
                    100 -> {
                        //待支付的 - 删除
                        removeOrderByViewList(order.order_no)
                    }

                    // A newly paid order is added to the top of the paid list.
                    200 -> {
                        //已支付 - 添加
                        addOrderByViewList(order)
                    }
                }
            }

            // 300 and 400 get the same treatment, matching the shared "cancelled" rendering in
            // OrderListAdapter.
            300, 400 -> {
                // Only the all, pending and cancelled lists react. The paid list ignores this
                // change.
                when (listType) {
                    0 -> {
                        for (index in 0 until mAdapter.data.size) {
                            if (order.order_no == mAdapter.data[index].order_no) {
                                mAdapter.data[index] = order
                                mAdapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }

                    100 -> {
                        //待支付的 - 删除
                        removeOrderByViewList(order.order_no)
                    }

                    300 -> {
                        //已取消 - 添加
                        addOrderByViewList(order)
                    }
                }
            }
        }
    }

    /**
     * Removes the first row with this order number. When that empties the list, the empty page is
     * shown instead.
     */
    private fun removeOrderByViewList(orderId: String) {
        // The last remaining row is handled on its own so that the list is swapped for the empty
        // page.
        if (mAdapter.data.size == 1 && orderId == mAdapter.data[0].order_no) {
            // The backing list is cleared and then set to a new empty list.
            mAdapter.data.clear()
            // setList resets the adapter's rows to the new empty list.
            mAdapter.setList(arrayListOf())
            binding.srlMyOrderList.visibility = View.GONE
            showEmptyPage()
            return
        } else {
            // A missing order number, or an already empty list, falls through without changes.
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
     * Puts an order at the top of the list, leaving the empty state first if needed.
     */
    private fun addOrderByViewList(order: OrderItemData) {
        // An empty list means the empty page is showing, so the views are swapped back as well.
        if (mAdapter.data.size == 0) {
            mAdapter.setList(arrayListOf(order))
            binding.srlMyOrderList.visibility = View.VISIBLE
            binding.emptyMyOrderPage.root.visibility = View.GONE
        } else {
            // Inserts at index 0, so the newest change shows first.
            mAdapter.addData(0, order)
        }
    }

    /**
     * Confirms a delete from the popup before the request is sent.
     */
    private fun showDeleteConfirmDialog() {
        // The dialog is built once. Its callback reads clickPosition only when confirmed, so it
        // always acts on the row tapped last.
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = CommonCenterDialog(activity, "是否确认删除该订单？")
            deleteConfirmDialog?.let { dialog ->
                dialog.setDialogTitle("删除订单")
                // The right button dismisses the dialog and sends the delete for the current row.
                dialog.setRightBtnClick {
                    dialog.dismiss()
                    deleteOrder()
                }
            }
        }
        // Shows the dialog, whether newly built or reused.
        deleteConfirmDialog?.show()
    }

    /**
     * Fills and opens the logistics bottom sheet for one order.
     */
    private fun showLogisticsInformationDialog(logisticsInformation: LogisticsInformationItemData) {
        // Stored so that the copy and call buttons, and the adapter's status highlighting, read
        // the order being shown.
        nowLogisticsInformation = logisticsInformation
        // The dialog, list setup and header listeners are created only on the first call.
        if (!this::logisticsInformationDialog.isInitialized) {
            // The sheet is 70% of screen height. For example, 2400 px gives 1680 px.
            logisticsInformationDialog = CommonBottomDialog(
                context = activity,
                height = (resources.displayMetrics.heightPixels * 0.7).toInt()
            )
            // Sets up the list that shows the track entries.
            recyclerViewBinding.rvCommon.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.itemAnimator = DefaultItemAnimator()
                it.adapter = logisticsInformationAdapter
            }
            // Wires the header's copy and call buttons and attaches the header to the list.
            infoView.let {
                it.tvCopyLogisticsNumber.setOnClickListener {
                    CommonAction.copyText(
                        activity, nowLogisticsInformation?.express_no ?: ""
                    )
                }
                it.ivTel.setOnClickListener {
                    CommonAction.toCallPhone(
                        activity, nowLogisticsInformation?.tel ?: ""
                    )
                }
                // The header is added once, so reopening the dialog does not stack another header.
                logisticsInformationAdapter.addHeaderView(it.root)
            }
        }
        // The view is reused between orders, so it scrolls back to the top each time.
        recyclerViewBinding.rvCommon.scrollToPosition(0)

        // The header shows the express company and tracking number.
        infoView.tvLogisticsName.text = logisticsInformation.express_company
        infoView.tvLogisticsNumber.text = logisticsInformation.express_no
        // A non-empty logo URL loads through Glide with the tint made transparent. Otherwise a
        // placeholder icon is shown, tinted grey.
        if (logisticsInformation.logo != "") {
            // The tint is made transparent so that the loaded logo shows in its own colours.
            infoView.ivLogisticsLogo.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.transparent))
            GlideUtils.load(activity, logisticsInformation.logo, infoView.ivLogisticsLogo)
        } else {
            // Without a logo, the placeholder icon is tinted grey.
            infoView.ivLogisticsLogo.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.subTextColorPrimary))
            infoView.ivLogisticsLogo.setImageResource(R.mipmap.order_location_now)
        }
        // 添加开头
        val items = arrayListOf(
            LogisticsInformationListData(
                "",
                "${logisticsInformation.order_delivery.region} " + "${logisticsInformation.order_delivery.city} " + "${logisticsInformation.order_delivery.area} " + logisticsInformation.order_delivery.address,
                "收货地址",
                isEnd = true
            )
        )
        // 添加物流信息
        items.addAll(logisticsInformation.track_list)
        // 添加结尾
        items.add(
            LogisticsInformationListData(
                mAdapter.data[clickPosition].operation_time_txt ?: "",
                "您的订单待配货",
                "",
                isStart = true
            )
        )

        // The list runs from the address row (isEnd) at index 0, through the track entries, to the
        // order-placed row (isStart) last. The adapter relies on that layout when it looks at
        // positions 1 and data.size - 1.
        logisticsInformationAdapter.setList(items)

        // With no track entries, the empty view replaces the list as the dialog content, even
        // though the list was still filled.
        if (logisticsInformation.track_list.isEmpty()) {
            emptyViewBinding.let {
                it.root.visibility = View.VISIBLE
                it.tvEmptyTitle.text = "暂无物流信息"
                it.tvEmptyContent.visibility = View.GONE
            }
            // The empty view becomes the dialog content.
            logisticsInformationDialog.setContent(emptyViewBinding.root)
        } else {
            // The list becomes the dialog content, and the empty view is hidden.
            logisticsInformationDialog.setContent(recyclerViewBinding.root)
            emptyViewBinding.root.visibility = View.GONE
        }

        // Opens the dialog after its content is set.
        logisticsInformationDialog.show()
    }

    /**
     * Sends the delete. The result comes back through deleteOrderLiveData in initData.
     */
    private fun deleteOrder() {
        viewModel.deleteOrder(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    /**
     * Built and reused in the same way as the delete dialog. Confirming calls cancelOrder for the
     * current row.
     */
    private fun showCancelOrderDialog() {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = CommonCenterDialog(activity, "是否确认取消该订单？")
            cancelOrderDialog?.let { dialog ->
                dialog.setDialogTitle("取消订单")
                dialog.setRightBtnClick {
                    dialog.dismiss()
                    cancelOrder()
                }
            }
        }
        cancelOrderDialog?.show()
    }

    /**
     * The cancel dialog, kept after it is first built so that it can be reused.
     */
    private var cancelOrderDialog: CommonCenterDialog? = null

    /**
     * Sends the cancel. The result comes back through cancelOrderLiveData in initData.
     */
    private fun cancelOrder() {
        viewModel.cancelOrder(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    /**
     * Shows the empty page with the "no orders" title and hides its secondary text.
     */
    private fun showEmptyPage() {
        binding.emptyMyOrderPage.let {
            it.root.visibility = View.VISIBLE
            it.tvEmptyTitle.text = "暂无订单"
            it.tvEmptyContent.visibility = View.GONE
        }
    }

    /**
     * The response is checked for pending status in initData before payment opens.
     */
    private fun getContinuePayOrderInfo() {
        viewModel.getOrderPayInfo(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    /**
     * Requests logistics data for the row at clickPosition.
     */
    private fun getLogisticsInformation() {
        viewModel.getOrderLogisticsInformation(mapOf("order_no" to mAdapter.data[clickPosition].order_no))
    }

    /**
     * Binds each order row: status label and colour, which action buttons show, and the price text
     * for each payment type.
     */
    inner class OrderListAdapter :
        CommonBaseAdapter<ItemOrderBinding, OrderItemData>(), LoadMoreModule {
        /**
         * Every visibility is set in each branch, because recycled rows may carry state from an
         * earlier order.
         */
        override fun convert(binding: ItemOrderBinding, item: OrderItemData) {
            binding.tvOrderTime.text = item.operation_time_txt
            binding.tvOrderTitle.text = item.product.product_name
            GlideUtils.load(
                activity,
                item.product.product_cover,
                binding.ivOrderImg,
                width = DensityUtil.dp2px(activity, 122),
                height = DensityUtil.dp2px(activity, 70)
            )
            // The price prefix reads "payable" by default. Paid orders switch it to "paid", and
            // free orders clear it.
            var priceTips = "应付："
            var orderStatusText = ""
            var orderStatusColor: Int
            // Status 100 (pending) shows both the cancel and continue-paying buttons. All other
            // statuses hide them.
            when (item.order_status) {
                100 -> {
                    orderStatusText = "等待支付"
                    orderStatusColor = activity.getColor(R.color.order_cancel)
                    binding.rtvCancelOrder.visibility = View.VISIBLE
                    binding.rtvContinuePaying.visibility = View.VISIBLE
                }

                200 -> {
                    orderStatusText = "已支付"
                    orderStatusColor = activity.getColor(R.color.common_green_bg)
                    priceTips = "实付："
                    binding.rtvCancelOrder.visibility = View.GONE
                    binding.rtvContinuePaying.visibility = View.GONE
                }

                // 300 and 400 render the same way, as cancelled.
                300, 400 -> {
                    orderStatusText = "已取消"
                    orderStatusColor = activity.getColor(R.color.subTextColorPrimary)
                    binding.rtvCancelOrder.visibility = View.GONE
                    binding.rtvContinuePaying.visibility = View.GONE
                }

                else -> {
                    // Any unknown status shows no label and no action buttons.
                    orderStatusText = ""
                    orderStatusColor = activity.getColor(R.color.common_green_bg)
                    priceTips = "实付："
                    binding.rtvCancelOrder.visibility = View.GONE
                    binding.rtvContinuePaying.visibility = View.GONE
                }
            }
            // Writes the status text and colour picked above.
            binding.tvOrderStatus.text = orderStatusText
            binding.tvOrderStatus.setTextColor(orderStatusColor)

            // The logistics button defaults to hidden and then shows only under the condition
            // below.
            binding.rtvLogisticsInformation.visibility = View.GONE
            // Only paid orders whose product point_product_type is 1 or 3 offer logistics.
            if ((item.product.point_product_type == 1 || item.product.point_product_type == 3) && item.order_status == 200) {
                binding.rtvLogisticsInformation.visibility = View.VISIBLE
            } else {
                binding.rtvLogisticsInformation.visibility = View.GONE
            }

            // The price stays empty when product_pay_type is not 1, 2 or 3.
            var orderPriceText: CharSequence = ""
            // Type 1 shows a yuan amount, type 2 points, and type 3 points plus yuan.
            when (item.product.product_pay_type) {
                // Type 1 is priced in yuan only.
                1 -> {
                    // A pay_amount that parses to 0, such as "0.00", shows the free label.
                    if (item.pay_amount.toFloat() == 0f) {
                        // 免费订单不显示价格前缀
                        orderPriceText = "免费"
                        priceTips = ""
                    } else {
                        orderPriceText = "${item.pay_amount}元"
                    }
                }

                // Type 2 is priced in points only.
                2 -> {
                    orderPriceText = "${item.use_point}积分"
                }

                // Type 3 is priced in points plus yuan.
                3 -> {
                    // For example, use_point "120" and pay_amount "9.90" give "120积分+9.90元", which
                    // has 11 characters.
                    SpannableString("${item.use_point}积分+${item.pay_amount}元").apply {
                        val span1 = AbsoluteSizeSpan(17, true)
                        val span2 = AbsoluteSizeSpan(15, true)
                        // The first span covers the points digits plus the two characters of "积分":
                        // 0 to 5 in the example, drawn at 17dp.
                        setSpan(span1, 0, item.use_point.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The rest, from 5 to 11 in the example, is drawn at 15dp.
                        setSpan(
                            span2,
                            item.use_point.length + 2,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        orderPriceText = this
                    }
                }
            }
            binding.tvOrderPriceTips.text = priceTips
            binding.tvOrderPrice.text = orderPriceText
        }

        /**
         * Called for each new view holder. It also registers the child ids that the fragment's
         * click listener matches.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemOrderBinding {
            // Stored in the fragment's itemBinding so that the click handler can read view ids
            // from the shared layout.
            itemBinding = ItemOrderBinding.inflate(layoutInflater, parent, false)
            // Without this call, taps on these four views would not reach
            // setOnItemChildClickListener.
            mAdapter.addChildClickViewIds(
                itemBinding.tvOrderMore.id,
                itemBinding.rtvCancelOrder.id,
                itemBinding.rtvContinuePaying.id,
                itemBinding.rtvLogisticsInformation.id
            )
            return itemBinding
        }
    }

    // 物流信息
    inner class LogisticsInformationAdapter :
        CommonBaseAdapter<ItemOrderLogisticsInfoBinding, LogisticsInformationListData>() {
        /**
         * Draws one timeline row: a time column, the content, and a status marker shaped by the
         * row's role.
         */
        override fun convert(
            binding: ItemOrderLogisticsInfoBinding,
            item: LogisticsInformationListData
        ) {
            // Datetime must match "yyyy-MM-dd HH:mm:ss". It is shown as month-day, then
            // hour:minute on a second line.
            try {
                // API 26 and up uses java.time. Older devices use SimpleDateFormat with the same
                // pattern.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    // The address row has an empty datetime, so parsing fails there and the catch
                    // leaves the time blank.
                    val dateTime = java.time.LocalDateTime.parse(item.datetime, formatter)
                    val monthDay =
                        dateTime.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"))
                    val timeStr =
                        dateTime.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
                    binding.tvTime.text = "$monthDay\n$timeStr"
                } else {
                    // The fallback for devices below API 26 uses the same input pattern.
                    val inputFormat =
                        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                    val date = inputFormat.parse(item.datetime)

                    val outputFormatDate =
                        java.text.SimpleDateFormat("MM-dd", java.util.Locale.getDefault())
                    val outputFormatTime =
                        java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())

                    // A null parse result would show the text "null".
                    val formattedDate = date?.let { outputFormatDate.format(it) }
                    val formattedTime = date?.let { outputFormatTime.format(it) }

                    binding.tvTime.text = "$formattedDate\n$formattedTime"
                }
            } catch (e: Exception) {
                // Any parse failure is printed and leaves the time column empty rather than stale
                // from a recycled row.
                e.printStackTrace()
                binding.tvTime.text = ""
            }
            // A non-empty zone is put in brackets before the remark.
            if (item.zone != "") {
                binding.tvContent.text = "[${item.zone}] ${item.remark}"
            } else {
                binding.tvContent.text = item.remark
            }
            // The marker's layout params are changed in place, so every branch sets its own size.
            val layoutParams = binding.rtvStatus.layoutParams as LinearLayout.LayoutParams
            // The address row: the "收" badge, with the line above it hidden since it is first.
            if (item.isEnd) {
                binding.viewItemLines1.visibility = View.INVISIBLE
                binding.viewItemLines2.visibility = View.VISIBLE
                binding.rtvStatus.text = "收"
                binding.rtvStatus.delegate.cornerRadius = 12
                binding.rtvStatus.delegate.strokeWidth = 0
                binding.rtvStatus.setCompoundDrawables(null, null, null, null)
                binding.rtvStatus.delegate.backgroundColor =
                    activity.getColor(R.color.order_location_gray_bg)
                layoutParams.width = DensityUtil.dp2px(activity, 24)
                layoutParams.height = DensityUtil.dp2px(activity, 24)
                binding.tvTitle.visibility = View.GONE
                binding.tvContent.setTextColor(activity.getColor(R.color.subTextColorPrimary))
            } else if (item.isStart) {
                // The order-placed row uses a start icon on a white badge with a grey stroke, and
                // the line below it is hidden.
                binding.viewItemLines2.visibility = View.INVISIBLE
                binding.viewItemLines1.visibility = View.VISIBLE
                binding.rtvStatus.text = ""
                val drawable = ContextCompat.getDrawable(
                    activity, R.mipmap.order_location_start
                )
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
                binding.rtvStatus.setCompoundDrawables(drawable, null, null, null)
                binding.rtvStatus.delegate.backgroundColor = activity.getColor(R.color.white)
                binding.rtvStatus.delegate.strokeWidth = 1
                binding.rtvStatus.delegate.strokeColor =
                    activity.getColor(R.color.order_location_gray_bg)
                binding.rtvStatus.delegate.cornerRadius = 12
                layoutParams.width = DensityUtil.dp2px(activity, 24)
                layoutParams.height = DensityUtil.dp2px(activity, 24)
                binding.tvContent.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                binding.tvTitle.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // The "已下单" (order placed) title shows only when this row is the last data item,
                // as the order-placed row built in showLogisticsInformationDialog always is.
                if (getItemPosition(item) == data.size - 1) {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = "已下单"
                } else {
                    binding.tvTitle.visibility = View.GONE
                }
            } else {
                // Track rows keep both connecting lines visible.
                binding.viewItemLines1.visibility = View.VISIBLE
                binding.viewItemLines2.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.VISIBLE
                // Index 1 is the first track entry, right after the address row. With status 1 it
                // is highlighted bold in primary colour as "运输中" (in transit).
                if (nowLogisticsInformation?.status == 1 && getItemPosition(item) == 1) {
                    binding.tvTitle.text = "运输中"
                    val drawable = ContextCompat.getDrawable(
                        activity, R.mipmap.order_location_now
                    )
                    drawable?.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )
                    binding.rtvStatus.setCompoundDrawables(drawable, null, null, null)
                    binding.rtvStatus.delegate.backgroundColor =
                        activity.getColor(R.color.colorPrimary)
                    binding.rtvStatus.delegate.cornerRadius = 12
                    binding.rtvStatus.delegate.strokeWidth = 0
                    binding.tvContent.setTextColor(activity.getColor(R.color.textColorPrimary))
                    binding.tvTitle.setTextColor(activity.getColor(R.color.textColorPrimary))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    layoutParams.width = DensityUtil.dp2px(activity, 24)
                    layoutParams.height = DensityUtil.dp2px(activity, 24)
                } else if (nowLogisticsInformation?.status == 2 && getItemPosition(item) == 1) {//已签收
                    binding.tvTitle.text = "已签收"
                    val drawable = ContextCompat.getDrawable(
                        activity, R.mipmap.order_location_now
                    )
                    drawable?.setBounds(
                        0, 0, drawable.minimumWidth, drawable.minimumHeight
                    )
                    binding.rtvStatus.setCompoundDrawables(drawable, null, null, null)
                    binding.rtvStatus.delegate.backgroundColor =
                        activity.getColor(R.color.common_green_bg)
                    binding.rtvStatus.delegate.cornerRadius = 12
                    binding.rtvStatus.delegate.strokeWidth =
                        0
                    layoutParams.width = DensityUtil.dp2px(activity, 24)
                    layoutParams.height = DensityUtil.dp2px(activity, 24)
                    binding.tvContent.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                    binding.tvTitle.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                    binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    // All other track entries shrink to an 8dp grey dot with no title.
                    binding.tvTitle.visibility = View.GONE
                    binding.tvContent.setTextColor(activity.getColor(R.color.subTextColorPrimary))
                    binding.rtvStatus.text = ""
                    binding.rtvStatus.delegate.cornerRadius = 4
                    binding.rtvStatus.setCompoundDrawables(null, null, null, null)
                    binding.rtvStatus.delegate.backgroundColor =
                        activity.getColor(R.color.order_location_gray_bg)
                    layoutParams.width = DensityUtil.dp2px(activity, 8)
                    layoutParams.height = DensityUtil.dp2px(activity, 8)
                }
            }
        }

        /**
         * Each logistics row inflates its own binding. Unlike the order rows, nothing is shared
         * with the fragment.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemOrderLogisticsInfoBinding {
            return ItemOrderLogisticsInfoBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Tells the base fragment which view model class to create for viewModel.
     */
    override fun providerVMClass(): Class<MineViewModel>? {
        return MineViewModel::class.java
    }

    /**
     * Holds the factory that packs the list filter into the fragment's arguments.
     */
    companion object {
        /**
         * type becomes listType, sent as order_status: 0 for all, 100 pending, 200 paid, 300
         * cancelled. sift defaults to empty.
         */
        fun newInstance(type: Int, sift: IntArray = intArrayOf()): MyOrderFragment {
            return MyOrderFragment().apply {
                // The keys must match those read in initData.
                arguments = Bundle().apply {
                    putInt("type", type)
                    putIntArray("date", sift)
                }
            }
        }
    }
}
