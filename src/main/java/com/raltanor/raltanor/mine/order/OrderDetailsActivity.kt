/*
 * Shows the details of one order, fetched by its order number through MineViewModel, and lets the
 * user resume payment while the order is pending. initData reads the order number, requests the
 * details, and wires two LiveData observers and an activity-result launcher for the pay web view.
 * setData then fills the layout by branching on order status, product pay type and point product
 * type. For a pending order, a CountDownTimer shows the remaining time and, when it runs out,
 * re-fetches the details. A payment result is applied only once orderData exists; it then posts an
 * order_status_update event on LiveEventBus and closes the screen.
 */
package com.raltanor.raltanor.mine.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityOrderDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ItemOrderCardsCardBinding
import com.raltanor.libs_base.databinding.ItemOrderCommonBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.OrderDetailsData
import com.raltanor.libs_base.net.OrderItemData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderDetailsActivity : BaseActivity<MineViewModel, ActivityOrderDetailsBinding>(), View.OnClickListener {

    /**
     * Order number taken from the "id" extra. It is sent as "order_no" to both the details request
     * and the continue-payment request.
     */
    private var orderId: String = ""
    /**
     * Countdown for a pending order, created in startTimer and cancelled in onDestroy so it stops
     * ticking once the activity is gone.
     */
    private var codeTimer: CountDownTimer? = null
    /**
     * Null until the first successful details response reaches setData. handlePaySuccess and the
     * goods click read it with !!, so they depend on this having been set.
     */
    private var orderData: OrderDetailsData? = null

    /** A payment result that arrived before the details were loaded. */
    private var pendingPayResult: OrderPayResultData? = null
    /**
     * Registered in initData and handed to CommonAction.toPayWebView. Its callback receives the
     * pay web view's result.
     */
    lateinit var payLauncher: ActivityResultLauncher<Intent>

    /**
     * Set by the countdown's onFinish before re-fetching the details. While true, every later
     * details success also broadcasts the refreshed order on order_status_update.
     */
    var isCancel = false

    /**
     * Remaining payment time in seconds, copied from count_down. startTimer multiplies it by 1000
     * to get milliseconds.
     */
    private var allTime = 0L

    /**
     * Tick interval in milliseconds, so the countdown text refreshes once per second.
     */
    private val intervalTime = 1000L

    override fun getViewBinding() = ActivityOrderDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        // A null intent or a missing extra both become an empty string. The empty-string check
        // below then closes the screen with a toast instead of requesting an order with no number.
        orderId = intent?.getStringExtra("id") ?: ""
        if (orderId == "") {
            toast("订单不存在")
            finish()
            return
        }
        // The request is sent before the observers are attached. LiveData delivers its latest
        // value when an observer is registered, so a response that arrives first is still shown.
        getData()
        viewModel.orderDetailsLiveData.observe(this, object : IStateObserver<OrderDetailsData>(this) {
            override fun onSuccess(data: BaseModel<OrderDetailsData>?) {
                super.onSuccess(data)
                data?.data?.apply {
                    setData(this)
                    // A payment result held by the launcher is replayed here, after setData, so
                    // that handlePaySuccess finds orderData set.
                    pendingPayResult?.let { result ->
                        pendingPayResult = null
                        handlePaySuccess(result)
                    }
                    // Runs only on the re-fetch started by the countdown's onFinish. The refreshed
                    // status and operation time are packed into an OrderItemData for listeners of
                    // order_status_update.
                    if (isCancel) {
                        val orderInfoData = OrderItemData(order_no, pay_amount, amount, use_point, order_status, operation_time_txt, product)
                        LiveEventBus.get<OrderItemData>("order_status_update").post(orderInfoData)
                    }
                }
            }
        })
        // Response to the continue-paying button. The pay web view opens only if the server still
        // reports the order as status 100, the status for which setData shows the countdown and
        // the continue-paying bar. Any other status only shows a toast.
        viewModel.orderPayInfoLiveData.observe(this, object : IStateObserver<CourseGoodsOrderCreate>(this) {
            override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                super.onSuccess(data)
                data?.data?.apply {
                    if (order_status == 100) {
                        CommonAction.toPayWebView(this@OrderDetailsActivity, pay_url, order_no, pay_platform, payLauncher)
                    } else {
                        toast("待支付订单才能继续支付")
                    }
                }
            }
        })
        // The launcher is created here, in initData, together with the observers. A RESULT_OK
        // result carrying an OrderPayResultData extra counts as success. A RESULT_OK result
        // without that extra, or any other result code, shows the same payment-failure toast.
        payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val paySuccessData = it.data?.getParcelableExtra<OrderPayResultData>("order_pay_result_data")
                paySuccessData?.apply {
                    // If the details have not loaded yet, the result is parked in pendingPayResult
                    // and handled by the details observer right after setData.
                    if (orderData == null) {
                        pendingPayResult = this
                    } else {
                        handlePaySuccess(this)
                    }
                } ?: run {
                    toast("支付失败")
                }
            } else {
                toast("支付失败")
            }
        }
    }

    /**
     * Order number, status and pay time come from the payment result. Amounts, points and product
     * come from the loaded orderData. The merged OrderItemData is posted on order_status_update,
     * after which the activity finishes.
     */
    private fun handlePaySuccess(data: OrderPayResultData) = with(data) {
        // orderData is assigned only in setData, and a result that arrives before it is held
        // until then.
        CommonAction.paySuccess(this@OrderDetailsActivity, this, orderData!!.product.product_id, false)
        val orderInfoData = OrderItemData(order_no, orderData!!.pay_amount, orderData!!.amount, orderData!!.use_point, order_status, pay_time_txt, orderData!!.product)
        LiveEventBus.get<OrderItemData>("order_status_update").post(orderInfoData)
        finish()
    }

    /**
     * All three clickable views share the single onClick below, which tells them apart by
     * identity.
     */
    override fun initView() {
        setTop(binding.toolbar, "订单详情")
        binding.apply {
            goods.root.setOnClickListener(this@OrderDetailsActivity)
            rtvContinuePaying.setOnClickListener(this@OrderDetailsActivity)
            rtvCopyCompaniesNumber.setOnClickListener(this@OrderDetailsActivity)
        }
    }

    private fun getData() {
        viewModel.getOrderDetails(mapOf("order_no" to orderId))
    }

    @SuppressLint("SetTextI18n")
    private fun setData(data: OrderDetailsData) {
        // Stored first, so that handlePaySuccess and onClick can use it as soon as any details
        // have been shown.
        orderData = data
        // The label defaults to the "amount due" wording and switches to the "amount paid" wording
        // for status 200 and for statuses not listed here.
        var orderPayText = "应付金额"
        when (data.order_status) {
            100 -> {
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.order_cancel_bg))
                binding.ivOrderDetailsPayStatus.visibility = View.GONE
                binding.tvOrderStatusTips.text = "若超时未支付，系统将自动取消订单"
                // Both the countdown and the continue-paying bar need a positive count_down. With
                // zero or less, the bar is hidden and no timer starts, so the status line keeps
                // whatever text it already had.
                if (data.count_down > 0) {
                    allTime = data.count_down
                    startTimer()
                    binding.llContinuePaying.visibility = View.VISIBLE
                } else {
                    binding.llContinuePaying.visibility = View.GONE
                }
            }

            200 -> {
                orderPayText = "实付金额"
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))
                binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.order_details_pay_success)
                binding.tvOrderStatusTips.text = "请前往我的订单查看"
                binding.tvPayStatus.text = "支付完成"
                binding.tvPayStatus.setTextColor(getColor(R.color.common_green_bg))
                binding.rlOrderStatusInfo.visibility = View.VISIBLE
                binding.llOrderPayType.visibility = View.VISIBLE
                binding.llOrderPayTime.visibility = View.VISIBLE
                binding.tvOrderPayTime.text = data.operation_time_txt
                binding.tvOrderPayType.text = data.real_pay_name
            }

            300, 400 -> {
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))
                binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.order_details_pay_cancel)
                // Statuses 300 and 400 share the cancelled layout and differ only in the tip text:
                // 300 shows the user-cancelled tip and 400 shows the timed-out tip.
                binding.tvOrderStatusTips.text = if (data.order_status == 300) "你已取消该订单，可重新购买" else "超时未支付，系统已取消该订单，可重新购买"
                binding.tvPayStatus.text = "取消订单"
                binding.tvPayStatus.setTextColor(getColor(R.color.subTextColorPrimary))
                binding.rlOrderStatusInfo.visibility = View.VISIBLE
                binding.llOrderCancelTime.visibility = View.VISIBLE
                binding.tvOrderCancelTime.text = data.operation_time_txt
            }

            else -> orderPayText = "实付金额"
        }
        // 专业信息
        if (data.major != "") {
            binding.viewMajorInfo.visibility = View.VISIBLE
            binding.llMajorInfo.visibility = View.VISIBLE
            binding.tvGoodsMajorInfo.text = data.major
        } else {
            binding.viewMajorInfo.visibility = View.GONE
            binding.llMajorInfo.visibility = View.GONE
        }
        // 寄送地址
        if (data.order_deliver == null || data.order_deliver?.tel == "" || data.order_deliver?.tel == "2000000000") {
            binding.location.rlLocation.visibility = View.GONE
        } else {
            binding.location.rlLocation.visibility = View.VISIBLE
            binding.location.ivLocationRightBack.visibility = View.GONE
            binding.location.tvLocationUserName.text = data.order_deliver?.username
            binding.location.tvLocationUserTel.text = data.order_deliver?.tel
            // The four address parts are joined with spaces. A null deliver field would show as
            // the text "null", but this branch runs only when order_deliver is non-null.
            binding.location.tvLocationUserAddress.text = "${data.order_deliver?.region} ${data.order_deliver?.city} ${data.order_deliver?.area} ${data.order_deliver?.address}"
        }

        GlideUtils.load(this, data.product.product_cover, binding.goods.ivOrderImg, width = DensityUtil.dp2px(this, 122), height = DensityUtil.dp2px(this, 70))
        var originalPriceText: CharSequence = ""
        var payText: CharSequence = ""
        // 根据支付类型 展示不同支付信息
        when (data.product.product_pay_type) {
            1 -> {
                // Each string price is parsed to a Float only to detect zero, which is shown as
                // the free label. For example, "0.00" parses to 0f and shows as free, while "19.9"
                // shows as "19.9元".
                originalPriceText = data.product.sale_price.toFloat().run {
                    if (this == 0f) "免费" else "${data.product.sale_price}元"
                }
                payText = data.pay_amount.toFloat().run {
                    if (this == 0f) "免费" else "${data.pay_amount}元"
                }
                // 权益卡实付
                val equityCardPay = data.amount.toFloat().run {
                    if (this == 0f) "免费" else "${data.amount}元"
                }
                binding.llOrderTotalPrice.visibility = View.VISIBLE
                binding.tvOrderTotalPrice.text = equityCardPay
            }

            2 -> {
                // Points-only pay type. The coupon row is hidden, and the discount row further
                // down is always hidden for this type.
                originalPriceText = "${data.product.use_point}积分"
                payText = "${data.use_point}积分"
                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.tvPointsRedemption.text = "${data.use_point}积分"
                binding.llCoupons.visibility = View.GONE
            }

            3 -> {
                val originalPriceTextSp = SpannableString("${data.product.use_point}积分+${data.product.sale_price}元")
                // The "积分" suffix is two characters, so use_point.length + 2 ends the points part.
                // For example, use_point "50" and sale_price "9.9" give "50积分+9.9元": characters 0
                // to 4 get 17sp and "+9.9元" gets 15sp.
                originalPriceTextSp.setSpan(AbsoluteSizeSpan(17, true), 0, data.product.use_point.length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                originalPriceTextSp.setSpan(AbsoluteSizeSpan(15, true), data.product.use_point.length + 2, originalPriceTextSp.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                originalPriceText = originalPriceTextSp

                val payTextSp = SpannableString("${data.use_point}积分+${data.pay_amount}元")
                payTextSp.setSpan(AbsoluteSizeSpan(17, true), 0, data.use_point.length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                payTextSp.setSpan(AbsoluteSizeSpan(15, true), data.use_point.length + 2, payTextSp.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                payText = payTextSp

                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.tvPointsRedemption.text = "${data.use_point}积分"
                // The redemption-amount row appears only when amount is not exactly the string
                // "0". A value such as "0.00" would still show it.
                if (data.amount != "0") {
                    binding.llRedemptionAmount.visibility = View.VISIBLE
                    binding.tvRedemptionAmount.text = "${data.amount}元"
                }
            }
        }
        // This section decides which fulfilment details follow the price. Types 1 and 3 show
        // logistics; type 2 shows card, code or link rows; type 4 shows exchange_info; type 5
        // shows recharge status and parameters.
        when (data.product.point_product_type) {
            1, 3 -> {
                binding.viewLinesOrderCompanies.visibility = View.VISIBLE
                binding.llOrderLogistics.visibility = View.VISIBLE
                // An empty express number means no shipment yet. In that case the prompt text is
                // shown instead of the carrier and number rows.
                if (data.order_express.express_no != "") {
                    binding.llOrderCompanies.visibility = View.VISIBLE
                    binding.llOrderCompaniesNumber.visibility = View.VISIBLE
                    binding.tvOrderCompanies.text = data.order_express.express_company
                    binding.tvOrderCompaniesNumber.text = data.order_express.express_no
                } else {
                    binding.tvOrderExpressTips.visibility = View.VISIBLE
                    binding.tvOrderExpressTips.text = data.prompt
                }
            }

            2 -> {
                // The card container becomes visible if any of the three lists has entries. Rows
                // are then built only from the list that matches card_type.
                if (data.carmi.isNotEmpty() || data.code.isNotEmpty() || data.link.isNotEmpty()) {
                    binding.viewLinesCards.visibility = View.VISIBLE
                    binding.llOrderCardsView.visibility = View.VISIBLE
                }
                if (data.prompt != "") {
                    binding.viewOrderCardsTips.visibility = View.VISIBLE
                    binding.tvOrderCardsTips.visibility = View.VISIBLE
                    binding.tvOrderCardsTips.text = data.prompt
                }
                when (data.product.card_type) {
                    // 兑换卡
                    1 -> {
                        for (i in data.carmi.indices) {
                            // The exchange-link row is added at most once, before the first card,
                            // and only when the first card has a link.
                            if (i == 0 && data.carmi[0].exchange_link != "") {
                                val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                                orderJhqCard1Binding.tvTitle.text = "兑换链接"
                                orderJhqCard1Binding.tvContent.text = data.carmi[i].exchange_link
                                orderJhqCard1Binding.rtvCopy.text = "去使用"
                                orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.toWebView(this@OrderDetailsActivity, data.carmi[i].exchange_link) }
                                binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                            }
                            val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                            orderJhqCard1Binding.rtvCopy.text = "复制"
                            orderJhqCard1Binding.tvContent.text = data.carmi[i].card_number
                            orderJhqCard1Binding.tvTitle.text = "卡号"
                            orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.copyText(this@OrderDetailsActivity, data.carmi[i].card_number) }
                            val orderJhqCard2Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                            orderJhqCard2Binding.rtvCopy.text = "复制"
                            orderJhqCard2Binding.tvContent.text = data.carmi[i].exchange_code
                            orderJhqCard2Binding.tvTitle.text = "密码"
                            orderJhqCard2Binding.rtvCopy.setOnClickListener { CommonAction.copyText(this@OrderDetailsActivity, data.carmi[i].exchange_code) }
                            binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                            binding.llOrderCardsView.addView(orderJhqCard2Binding.root)
                            // A divider goes between cards but not after the last one. For
                            // example, three cards get dividers after indices 0 and 1.
                            if (data.carmi.size > 1 && i != data.carmi.size - 1) {
                                val viewLines = View(this)
                                // The sizing runs in post, which executes after the following
                                // addView, so the container has already assigned the view its
                                // layout params.
                                viewLines.post {
                                    viewLines.setBackgroundColor(getColor(R.color.lines_bg_common))
                                    val params = viewLines.layoutParams
                                    params.width = resources.displayMetrics.widthPixels
                                    params.height = DensityUtil.dp2px(this, 0.5f)
                                }
                                binding.llOrderCardsView.addView(viewLines)
                            }
                        }
                    }
                    // 兑换码
                    2 -> {
                        for (i in data.code.indices) {
                            if (i == 0 && data.code[0].exchange_link != "") {
                                val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                                orderJhqCard1Binding.tvTitle.text = "兑换链接"
                                orderJhqCard1Binding.rtvCopy.text = "去使用"
                                orderJhqCard1Binding.tvContent.text = data.code[i].exchange_link
                                orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.toWebView(this@OrderDetailsActivity, data.code[i].exchange_link) }
                                binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                            }
                            val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                            orderJhqCard1Binding.tvTitle.text = "券码"
                            orderJhqCard1Binding.rtvCopy.text = "复制"
                            orderJhqCard1Binding.tvContent.text = data.code[i].exchange_code
                            orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.copyText(this@OrderDetailsActivity, data.code[i].exchange_code) }
                            binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                        }
                    }
                    // 链接
                    3 -> {
                        for (i in data.link.indices) {
                            val orderJhqCard3Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                            // Link rows are titled by their 1-based position, such as "兑换1" and
                            // "兑换2". Only the button carries the link; tvContent is left unset.
                            orderJhqCard3Binding.tvTitle.text = "兑换${i + 1}"
                            orderJhqCard3Binding.rtvCopy.text = "去使用"
                            orderJhqCard3Binding.rtvCopy.setOnClickListener { CommonAction.toWebView(this@OrderDetailsActivity, data.link[i].exchange_link) }
                            binding.llOrderCardsView.addView(orderJhqCard3Binding.root)
                        }
                    }
                }
            }

            4 -> {
                if (data.exchange_info.cid != "") {
                    val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                    orderJhqCard1Binding.rtvCopy.text = "复制"
                    orderJhqCard1Binding.tvContent.text = data.exchange_info.cid
                    orderJhqCard1Binding.tvTitle.text = "卡号"
                    orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.copyText(this@OrderDetailsActivity, data.exchange_info.cid) }
                    binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                }
                if (data.exchange_info.code != "") {
                    val orderJhqCard1Binding = ItemOrderCardsCardBinding.inflate(layoutInflater)
                    orderJhqCard1Binding.rtvCopy.text = "复制"
                    orderJhqCard1Binding.tvContent.text = data.exchange_info.code
                    orderJhqCard1Binding.tvTitle.text = "密码"
                    orderJhqCard1Binding.rtvCopy.setOnClickListener { CommonAction.copyText(this@OrderDetailsActivity, data.exchange_info.code) }
                    binding.llOrderCardsView.addView(orderJhqCard1Binding.root)
                }
                if (data.prompt != "") {
                    binding.viewOrderCardsTips.visibility = View.VISIBLE
                    binding.tvOrderCardsTips.visibility = View.VISIBLE
                    binding.tvOrderCardsTips.text = data.prompt
                }

                // Card and password rows are added whenever their fields are non-empty. However,
                // the container becomes visible only when exchange_info.status is "200".
                if (data.exchange_info.status == "200") {
                    binding.viewLinesCards.visibility = View.VISIBLE
                    binding.llOrderCardsView.visibility = View.VISIBLE
                }
            }

            5 -> run {
                // For a pending order, the recharge header and parameter rows are skipped, leaving
                // the countdown header from the status branch in place.
                if (data.order_status == 100) return@run
                // Charge status 100 and 300 overwrite the header set by the order-status branch.
                // Any other charge status keeps it.
                if (data.charge_info.status == 100) {
                    binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))
                    binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                    binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.live_list_history_icon)
                    binding.tvOrderStatusTips.text = "充值5~120分钟到账，请耐心等待"
                    binding.tvPayStatus.text = "充值中…"
                    binding.tvPayStatus.setTextColor(getColor(R.color.order_cancel))
                    binding.rlOrderStatusInfo.visibility = View.VISIBLE
                } else if (data.charge_info.status == 300) {
                    binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))
                    binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                    binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.order_details_pay_cancel)
                    binding.tvPayStatus.setTextColor(getColor(R.color.subTextColorPrimary))
                    binding.rlOrderStatusInfo.visibility = View.VISIBLE
                    binding.tvPayStatus.text = "充值失败"
                    binding.tvOrderStatusTips.text = "请联系班主任或者app-我的-反馈中心-意见反馈进行反馈"
                }

                // Each recharge parameter becomes a disabled input row with its title and value,
                // so it is shown read-only.
                data.charge_info.parameter.forEach {
                    val orderJhqBailiBinding = ItemOrderCommonBinding.inflate(layoutInflater)
                    orderJhqBailiBinding.tvTitle.text = it.title
                    orderJhqBailiBinding.tvTitle.setTextColor(getColor(R.color.textColorPrimary))
                    orderJhqBailiBinding.etContent.isEnabled = false
                    orderJhqBailiBinding.etContent.setText(it.value)
                    binding.llBailihuiRechargeList.addView(orderJhqBailiBinding.root)
                }
            }
        }

        // The discount row needs three things: a pay type other than points-only, a paid text that
        // differs from the original price text, and an equity discount that is not 1. For example,
        // "99元" against "79元" with discount "0.8" shows "-number元".
        if (data.product.product_pay_type != 2 && payText != originalPriceText && data.equity.discount.toFloat() != 1f) {
            binding.llDiscountsOnBenefits.visibility = View.VISIBLE
            binding.tvDiscountsOnBenefits.text = "-${data.equity.number}元"
        } else {
            binding.llDiscountsOnBenefits.visibility = View.GONE
        }

        binding.goods.tvOrderPrice.text = originalPriceText
        binding.goods.tvOrderName.text = data.product.product_name
        binding.goods.tvOrderQuantity.text = "x${data.product.number}"
        binding.llAmountPaid.visibility = View.VISIBLE
        // toString drops the size spans built for pay type 3, so the paid amount shows as plain
        // text. The goods price line above keeps its spans.
        binding.tvAmountPaid.text = payText.toString()
        binding.tvOrderPayTextTitle.text = orderPayText

        binding.llOrderNumber.visibility = View.VISIBLE
        binding.tvOrderNumber.text = data.order_no
        binding.llOrderCreateTime.visibility = View.VISIBLE
        binding.tvOrderCreateTime.text = data.create_time_txt
        binding.llOrderNotes.visibility = View.VISIBLE
        // An empty remark is shown as "无".
        binding.tvOrderNotes.text = if (data.remarks != "") data.remarks else "无"
    }

    private fun startTimer() {
        // The total time is allTime converted to milliseconds. For example, count_down 900 gives
        // 900000 ms and about 900 ticks.
        codeTimer = object : CountDownTimer(allTime * 1000, intervalTime) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks and the finish callback are ignored once the activity is finishing, so the
                // views are no longer updated.
                if (isFinishing) return
                // Integer division floors the remaining time. For example, 59800 ms shows as 59
                // seconds.
                showStartTimerText(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                if (isFinishing) return
                codeTimer?.cancel()
                // The isCancel guard makes the expiry refresh happen only once per activity.
                // Waiting 2000 ms before getData gives the server time before the status is read
                // again; the loading indicator covers that wait.
                if (!isCancel) {
                    isCancel = true
                    binding.llContinuePaying.visibility = View.GONE
                    showLoading()
                    lifecycleScope.launch {
                        delay(2000)
                        getData()
                    }
                }
            }
        }
        codeTimer?.start()
    }

    private fun showStartTimerText(time: Long) {
        binding.rlOrderStatusInfo.visibility = View.VISIBLE
        val startTimerText = SpannableString("待支付剩余时间：${CommonAction.generateTime(time)}")
        // The prefix "待支付剩余时间：" is eight characters, so indices 0 to 8 style the label (12sp,
        // secondary colour) and the rest styles the time value (14sp, order_cancel colour).
        startTimerText.setSpan(AbsoluteSizeSpan(12, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        startTimerText.setSpan(ForegroundColorSpan(getColor(R.color.smallTextColorPrimary)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        startTimerText.setSpan(AbsoluteSizeSpan(14, true), 8, startTimerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        startTimerText.setSpan(ForegroundColorSpan(getColor(R.color.order_cancel)), 8, startTimerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A NORMAL style span over the whole text means no bold or italic is added by the spans.
        startTimerText.setSpan(StyleSpan(Typeface.NORMAL), 0, startTimerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPayStatus.text = startTimerText
    }

    private fun getContinuePayOrderInfo() {
        viewModel.getOrderPayInfo(mapOf("order_no" to orderId))
    }

    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.cancel()
    }

    override fun onClick(v: View) {
        // Clicks for which isInvalidClick returns true are dropped before any action runs.
        if (v.isInvalidClick()) return
        when (v) {
            binding.goods.root -> {
                // Before the details load, orderData is null and the product type is null, so no
                // branch matches and the !! below is not reached. Product types other than "1" and
                // "3" do nothing.
                when (orderData?.product?.product_type) {
                    "1" -> CommonAction.toCourseGoodsDetails(this, orderData!!.product.product_id)
                    "3" -> CommonAction.toPointsGoodsDetails(this, orderData!!.product.product_id)
                }
            }

            binding.rtvContinuePaying -> getContinuePayOrderInfo()
            // The copy button copies whatever the carrier-number text view currently shows. That
            // view is filled only when an express number exists.
            binding.rtvCopyCompaniesNumber -> CommonAction.copyText(this, binding.tvOrderCompaniesNumber.text)
        }
    }

    override fun providerVMClass() = MineViewModel::class.java
}
