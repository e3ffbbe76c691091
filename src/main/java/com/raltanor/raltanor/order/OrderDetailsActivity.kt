/*
 * Shows one order's details, fetched by the order number passed in the intent's "id" extra, and
 * lets the user resume payment of an unpaid order. initData reads the id, requests the details
 * through MineViewModel and observes two LiveData streams. The details stream feeds setData, which
 * fills the layout by order status and product type; the pay-info stream opens the payment web
 * view through payLauncher. For an unpaid order with time left, setData starts a CountDownTimer;
 * when it ends the activity refetches the details and, through the isCancel flag, broadcasts the
 * new state on the "order_status_update" LiveEventBus channel. A successful payment result is
 * broadcast the same way before the activity finishes, and it is held in pendingPayResult if it
 * arrives before any details have loaded, because building the broadcast needs orderData.
 */
package com.raltanor.raltanor.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityOrderDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ItemOrderCardsCardBinding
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

/**
 * Gets its ViewModel class from providerVMClass and its binding from getViewBinding, and serves as
 * the click listener for the three views wired in initView.
 */
class OrderDetailsActivity :
    BaseActivity<MineViewModel, ActivityOrderDetailsBinding>(),
    View.OnClickListener {

    /**
     * Last details passed to setData; null until the first successful load. handlePaySuccess and
     * the goods-card click dereference it, so both depend on a load having completed.
     */
    private var orderData: OrderDetailsData? = null

    /** A payment result that arrived before the details were loaded. */
    private var pendingPayResult: OrderPayResultData? = null
    /**
     * Launcher for the payment web view; assigned near the end of initData and read by the
     * pay-info observer, which passes it to CommonAction.toPayWebView.
     */
    lateinit var payLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ActivityOrderDetailsBinding =
        ActivityOrderDetailsBinding.inflate(layoutInflater)

    /**
     * Order number taken from the intent; the empty default means it is missing, which initData
     * treats as fatal for the screen.
     */
    private var orderId: String = ""
    override fun initData() {

        orderId = intent?.getStringExtra("id") ?: ""
        // Without an id there is nothing to query, so the activity shows a toast and finishes,
        // returning before any observer or the launcher is set up.
        if (orderId == "") {
            toast(this, "订单不存在")
            finish()
            return
        }

        // The request is issued before the observers below are attached; LiveData keeps its latest
        // value and hands it to observers that attach later, so the response still reaches them.
        getData()

        viewModel.orderDetailsLiveData.observe(this, object :
            IStateObserver<OrderDetailsData>(this@OrderDetailsActivity) {
            // Each successful details response redraws the screen. A waiting payment result is
            // processed right after setData, once orderData is no longer null.
            override fun onSuccess(data: BaseModel<OrderDetailsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                    pendingPayResult?.let { result ->
                        pendingPayResult = null
                        handlePaySuccess(result)
                    }
                    // isCancel is set only in the countdown's onFinish, so this broadcast happens
                    // for loads made after the timer expired. The flag is never reset, so every
                    // later load broadcasts too.
                    if (isCancel) {
                        // Copies the refreshed order into OrderItemData for listeners of
                        // order_status_update, using operation_time_txt as its time field.
                        val data = OrderItemData(
                            it.order_no,
                            it.pay_amount,
                            it.amount,
                            it.use_point,
                            it.order_status,
                            it.operation_time_txt,
                            it.product
                        )
                        LiveEventBus.get<OrderItemData>("order_status_update").post(data)
                    }
                }

            }
        })

        viewModel.orderPayInfoLiveData.observe(
            this,
            object : IStateObserver<CourseGoodsOrderCreate>(this@OrderDetailsActivity) {
                override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        // Only an order whose fresh pay info still has status 100 is sent to the
                        // payment web view; any other status shows a toast instead.
                        if (it.order_status == 100) {
                            CommonAction.toPayWebView(
                                this@OrderDetailsActivity,
                                it.pay_url,
                                it.order_no,
                                it.pay_platform,
                                payLauncher
                            )
                        } else {
                            toast(this@OrderDetailsActivity, "待支付订单才能继续支付")
                        }
                    }

                }
            })


        // Handles the result of the payment web view. Only RESULT_OK together with an
        // OrderPayResultData extra under "order_pay_result_data" counts as success; a non-OK
        // result or a missing extra both show the failure toast.
        payLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data =
                        result.data?.getParcelableExtra<OrderPayResultData>("order_pay_result_data")
                    if (data != null) {
                        // If the details haven't loaded yet, handlePaySuccess would hit
                        // orderData!!, so the result is parked and replayed by the details
                        // observer.
                        if (orderData == null) {
                            pendingPayResult = data
                        } else {
                            handlePaySuccess(data)
                        }
                    } else {
                        toast(this@OrderDetailsActivity, "支付失败")
                    }
                } else {
                    toast(this@OrderDetailsActivity, "支付失败")
                }
            }
    }

    /**
     * Merges the payment result (order number, new status, pay time) with the amounts, points and
     * product from the loaded details. It then notifies CommonAction.paySuccess and the
     * order_status_update channel, and closes the screen. Precondition: orderData is non-null.
     */
    private fun handlePaySuccess(data: OrderPayResultData) {
        CommonAction.paySuccess(
            this@OrderDetailsActivity,
            data,
            orderData!!.product.product_id,
            false
        )

        val mData = OrderItemData(
            data.order_no,
            orderData!!.pay_amount,
            orderData!!.amount,
            orderData!!.use_point,
            data.order_status,
            data.pay_time_txt,
            orderData!!.product
        )
        LiveEventBus.get<OrderItemData>("order_status_update").post(mData)
        finish()
    }

    override fun initView() {
        // The three listeners all point at this activity; onClick tells the views apart by
        // identity.
        setTop(binding.toolbar, "订单详情")
        binding.goods.root.setOnClickListener(this)
        binding.rtvContinuePaying.setOnClickListener(this)
        binding.rtvCopyCompaniesNumber.setOnClickListener(this)
    }

    /**
     * Requests details for orderId; called once from initData and again two seconds after the
     * countdown ends.
     */
    fun getData() {
        val params = mapOf("order_no" to orderId)
        viewModel.getOrderDetails(params)

    }

    /**
     * Fills the layout from one details response in three passes: the status header chosen by
     * order_status, then the major, delivery and product-type sections, then fields shared by all
     * orders. The header branch handles only 100, 200, 300 and 400; any other status leaves the
     * header as laid out.
     */
    fun setData(data: OrderDetailsData) {
        orderData = data
        when (data.order_status) {
            100 -> {
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.order_cancel_bg))
                binding.ivOrderDetailsPayStatus.visibility = View.GONE
                binding.tvOrderStatusTips.text = "若超时未支付，系统将自动取消订单"
                // count_down is in seconds, since startTimer multiplies it by 1000. With no time
                // left the continue-paying bar is hidden and no timer starts.
                if (data.count_down > 0) {
                    allTime = data.count_down
                    startTimer()
                    binding.llContinuePaying.visibility = View.VISIBLE
                } else {
                    binding.llContinuePaying.visibility = View.GONE
                }
            }

            // Status 200 shows the success image, the pay time from operation_time_txt and the pay
            // method name.
            200 -> {
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))

                binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.order_details_pay_success)
                binding.tvOrderStatusTips.text = "查看历史购买的课程信息"
                binding.tvPayStatus.text = "支付完成"
                binding.tvPayStatus.setTextColor(getColor(R.color.common_green_bg))

                binding.rlOrderStatusInfo.visibility = View.VISIBLE
                binding.llOrderPayType.visibility = View.VISIBLE
                binding.llOrderPayTime.visibility = View.VISIBLE
                binding.tvOrderPayTime.text = data.operation_time_txt
                binding.tvOrderPayType.text = data.real_pay_name

            }

            // 300 and 400 share the cancelled layout and differ only in the tip text.
            300, 400 -> {
                binding.rlOrderStatusInfo.setBackgroundColor(getColor(R.color.white))
                binding.ivOrderDetailsPayStatus.visibility = View.VISIBLE
                binding.ivOrderDetailsPayStatus.setImageResource(R.mipmap.order_details_pay_cancel)
                val tips =
                    if (data.order_status == 300) "你已取消该订单，可重新购买"
                    else "超时未支付，系统已取消该订单，可重新购买"

                binding.tvOrderStatusTips.text = tips
                binding.tvPayStatus.text = "取消订单"
                binding.tvPayStatus.setTextColor(getColor(R.color.subTextColorPrimary))

                binding.rlOrderStatusInfo.visibility = View.VISIBLE
                binding.llOrderCancelTime.visibility = View.VISIBLE
                binding.tvOrderCancelTime.text = data.operation_time_txt

            }
        }


        // Only an exact empty string hides the major row and its divider.
        if (data.major != "") {
            binding.viewMajorInfo.visibility = View.VISIBLE
            binding.llMajorInfo.visibility = View.VISIBLE
            binding.tvGoodsMajorInfo.text = data.major
        } else {
            binding.viewMajorInfo.visibility = View.GONE
            binding.llMajorInfo.visibility = View.GONE

        }

        // Delivery info is shown only when an order_deliver exists and its tel is neither empty
        // nor the fixed value 2000000000. The address line joins region, city, area and address
        // with spaces.
        if (data.order_deliver != null && data.order_deliver?.tel != "" && data.order_deliver?.tel != "2000000000") {
            binding.location.rlLocation.visibility = View.VISIBLE

            binding.location.ivLocationRightBack.visibility = View.GONE

            binding.location.tvLocationUserName.text = data.order_deliver?.username
            binding.location.tvLocationUserTel.text = data.order_deliver?.tel
            binding.location.tvLocationUserAddress.text =
                "${data.order_deliver?.region} ${data.order_deliver?.city} ${data.order_deliver?.area} ${data.order_deliver?.address}"


        } else {
            binding.location.rlLocation.visibility = View.GONE
        }

        // unit price of the goods and the amount actually paid
        var unitPrice_1: CharSequence = ""
        // unitPrice_1 ends up as the goods card price and unitPrice_2 in the amount-paid row; both
        // stay empty for product types outside the two branches below.
        var unitPrice_2: CharSequence = ""
        when (data.product.product_type) {
            "1", "2", "4" -> {
                // Money-priced types: only the exact string "0" renders as free, both for the sale
                // price and for the amount paid.
                unitPrice_1 =
                    if (data.product.sale_price == "0") "免费" else "${data.product.sale_price}元"
                unitPrice_2 = if (data.pay_amount != "0") "${data.pay_amount}元" else "免费"

                binding.llOrderTotalPrice.visibility = View.VISIBLE
                binding.tvOrderTotalPrice.text = unitPrice_2
            }

            "3" -> {
                // Points products: with a sale price of "0" only points are shown; otherwise
                // points plus money as one span-styled string.
                unitPrice_1 = if (data.product.sale_price == "0") {
                    "${data.product.use_point}积分"
                } else {

                    val sbStr =
                        SpannableString("${data.product.use_point}积分+${data.product.sale_price}元")
                    // The first span covers the points number plus its two-character unit suffix
                    // at 17dp, and the rest (plus sign, price and currency character) at 12dp. For
                    // use_point "150" and sale_price "9.9" the text has 10 characters, so the
                    // spans are 0–5 and 5–10.
                    sbStr.setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        data.product.use_point.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sbStr.setSpan(
                        AbsoluteSizeSpan(12, true),
                        data.product.use_point.length + 2,
                        sbStr.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sbStr
                }
                unitPrice_2 = if (data.pay_amount == "0") {
                    "${data.use_point}积分"
                } else {

                    // Same layout for the amount actually paid, using the order's use_point and
                    // pay_amount instead of the product's.
                    val sbStr =
                        SpannableString("${data.use_point}积分+${data.pay_amount}元")
                    sbStr.setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        data.use_point.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sbStr.setSpan(
                        AbsoluteSizeSpan(12, true),
                        data.use_point.length + 2,
                        sbStr.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sbStr
                }


                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.tvPointsRedemption.text = "${data.use_point}积分"


                // The cash part of a points redemption appears only when pay_amount is not the
                // string "0".
                if (data.pay_amount != "0") {
                    binding.llRedemptionAmount.visibility = View.VISIBLE
                    binding.tvRedemptionAmount.text = "${data.pay_amount}元"

                }

                // point_product_type 1 takes the logistics path: courier company and tracking
                // number when express_no is set, else the server's prompt text. Other values take
                // the cards path, which lays out rows by card_type.
                if (data.product.point_product_type == 1) {
                    binding.viewLinesOrderCompanies.visibility = View.VISIBLE
                    binding.llOrderLogistics.visibility = View.VISIBLE

                    if (data.order_express.express_no != "") {
                        binding.llOrderCompanies.visibility = View.VISIBLE
                        binding.llOrderCompaniesNumber.visibility = View.VISIBLE
                        binding.tvOrderCompanies.text = data.order_express.express_company
                        binding.tvOrderCompaniesNumber.text = data.order_express.express_no
                    } else {
                        binding.tvOrderExpressTips.visibility = View.VISIBLE
                        binding.tvOrderExpressTips.text = data.prompt
                    }
                } else {
                    // The cards container is shown if any of the three lists has entries,
                    // whichever list card_type goes on to read.
                    if (data.carmi.isNotEmpty() || data.code.isNotEmpty() || data.link.isNotEmpty()) {
                        binding.viewLinesCards.visibility = View.VISIBLE
                        binding.llOrderCardsView.visibility = View.VISIBLE
                    }

                    //提示
                    if (data.prompt != "") {
                        binding.viewOrderCardsTips.visibility = View.VISIBLE
                        binding.tvOrderCardsTips.visibility = View.VISIBLE
                        binding.tvOrderCardsTips.text = data.prompt
                    }

                    // Each row is an inflated ItemOrderCardsCardBinding appended to
                    // llOrderCardsView. The click lambdas capture the loop's own i, so every
                    // button acts on its own entry.
                    when (data.product.card_type) {
                        1 -> {
                            for (i in data.carmi.indices) {
                                // Only the first carmi entry can add an exchange-link row, placed
                                // above its card number and password rows.
                                if (i == 0 && data.carmi[0].exchange_link != "") {
                                    val linkBinding =
                                        ItemOrderCardsCardBinding.inflate(layoutInflater)

                                    linkBinding.tvTitle.text = "兑换链接"
                                    linkBinding.tvContent.text = data.carmi[i].exchange_link
                                    linkBinding.rtvCopy.text = "去使用"
                                    linkBinding.rtvCopy.setOnClickListener {
                                        CommonAction.toWebView(
                                            this,
                                            data.carmi[i].exchange_link
                                        )
                                    }
                                    binding.llOrderCardsView.addView(linkBinding.root)
                                }

                                val cardBinding =
                                    ItemOrderCardsCardBinding.inflate(layoutInflater)
                                cardBinding.rtvCopy.text = "复制"
                                cardBinding.tvContent.text = data.carmi[i].card_number
                                cardBinding.tvTitle.text = "卡号"
                                cardBinding.rtvCopy.setOnClickListener {
                                    CommonAction.copyText(
                                        this,
                                        data.carmi[i].card_number
                                    )
                                }

                                val psBinding =
                                    ItemOrderCardsCardBinding.inflate(layoutInflater)
                                psBinding.rtvCopy.text = "复制"
                                psBinding.tvContent.text = data.carmi[i].exchange_code
                                psBinding.tvTitle.text = "密码"
                                psBinding.rtvCopy.setOnClickListener {
                                    CommonAction.copyText(
                                        this,
                                        data.carmi[i].exchange_code
                                    )
                                }
                                binding.llOrderCardsView.addView(cardBinding.root)
                                binding.llOrderCardsView.addView(psBinding.root)

                                // A separator goes between entries but not after the last: three
                                // entries give two lines.
                                if (data.carmi.size > 1 && i != (data.carmi.size - 1)) {
                                    val viewLine = View(this)
                                    // post defers this block until after addView below has
                                    // attached the view, so layoutParams is set by the time it
                                    // runs. The line spans the screen width at 0.5dp high.
                                    viewLine.post {
                                        viewLine.setBackgroundColor(getColor(R.color.lines_bg_common))
                                        val layoutParams = viewLine.layoutParams
                                        layoutParams.width = resources.displayMetrics.widthPixels
                                        layoutParams.height = DensityUtil.dp2px(this, 0.5f)
                                    }


                                    binding.llOrderCardsView.addView(viewLine)
                                }
                            }
                        }

                        // Coupon codes: only the first entry's exchange_link, if non-empty, adds a
                        // link row; every entry adds a copyable code row.
                        2 -> {
                            for (i in data.code.indices) {

                                if (i == 0) {
                                    if (data.code[0].exchange_link != "") {
                                        val linkBinding =
                                            ItemOrderCardsCardBinding.inflate(layoutInflater)

                                        linkBinding.tvTitle.text = "兑换链接"
                                        linkBinding.rtvCopy.text = "去使用"
                                        linkBinding.tvContent.text = data.code[i].exchange_link
                                        linkBinding.rtvCopy.setOnClickListener {
                                            CommonAction.toWebView(
                                                this,
                                                data.code[i].exchange_link
                                            )
                                        }
                                        binding.llOrderCardsView.addView(linkBinding.root)
                                    }
                                }
                                val codeBinding =
                                    ItemOrderCardsCardBinding.inflate(layoutInflater)
                                codeBinding.tvTitle.text = "券码"
                                codeBinding.rtvCopy.text = "复制"
                                codeBinding.tvContent.text = data.code[i].exchange_code
                                codeBinding.rtvCopy.setOnClickListener {
                                    CommonAction.copyText(
                                        this,
                                        data.code[i].exchange_code
                                    )
                                }
                                binding.llOrderCardsView.addView(codeBinding.root)
                            }
                        }

                        // Link-only cards: one row per link, titled with a 1-based index. The
                        // row's content text is left unset, and its button opens the link.
                        3 -> {
                            for (i in data.link.indices) {
                                val linkBinding =
                                    ItemOrderCardsCardBinding.inflate(layoutInflater)
                                linkBinding.tvTitle.text = "兑换${i + 1}"
                                linkBinding.rtvCopy.text = "去使用"
                                linkBinding.rtvCopy.setOnClickListener {
                                    CommonAction.toWebView(
                                        this,
                                        data.link[i].exchange_link
                                    )
                                }
                                binding.llOrderCardsView.addView(linkBinding.root)
                            }

                        }
                    }
                }

            }
        }
        // Common to every order: the cover loads at 122×70 dp, and the price, amount-paid, order
        // number, creation time and notes rows are always made visible. Empty remarks show a
        // placeholder.
        GlideUtils.load(
            this,
            data.product.product_cover,
            binding.goods.ivOrderImg,
            width = DensityUtil.dp2px(this, 122),
            height = DensityUtil.dp2px(this, 70)
        )

        binding.goods.tvOrderPrice.text = unitPrice_1
        binding.goods.tvOrderName.text = data.product.product_name
        binding.goods.tvOrderQuantity.text = "x${data.product.number}"

        binding.llAmountPaid.visibility = View.VISIBLE
        binding.tvAmountPaid.text = unitPrice_2
        binding.llOrderNumber.visibility = View.VISIBLE
        binding.tvOrderNumber.text = data.order_no
        binding.llOrderCreateTime.visibility = View.VISIBLE
        binding.tvOrderCreateTime.text = data.create_time_txt
        binding.llOrderNotes.visibility = View.VISIBLE
        binding.tvOrderNotes.text = if (data.remarks != "") data.remarks else "无"
    }

    /**
     * Created only by startTimer, so onDestroy checks isInitialized before cancelling.
     */
    private lateinit var codeTimer: CountDownTimer

    /**
     * Remaining seconds copied from count_down, read when startTimer builds the timer.
     */
    private var allTime: Long = 0
    private val intervalTime: Long = 1000

    /**
     * Set once the countdown reaches zero. It stops onFinish from scheduling a second refetch and
     * makes the next details load broadcast order_status_update.
     */
    private var isCancel: Boolean = false

    /**
     * 开始倒计时
     */
    private fun startTimer() {
        // Runs for allTime seconds with a 1 s tick. count_down 900 gives 900000 ms, and each tick
        // passes the whole remaining seconds to showStartTimerText.
        codeTimer =
            object : CountDownTimer(allTime * 1000, intervalTime) {
                /**
                 * 返回倒计时毫秒值
                 */
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks after finish() are ignored so the views of a closing activity are left
                    // alone.
                    if (isFinishing) {
                        return
                    }

                    val allTime = millisUntilFinished / 1000
                    showStartTimerText(allTime)

                }

                /**
                 * 倒计时结束
                 */
                override fun onFinish() {
                    if (isFinishing) {
                        return
                    }

                    // On expiry the continue-paying bar is hidden and, after a 2 s delay in
                    // lifecycleScope, the details are fetched again. That load sees isCancel and
                    // broadcasts the refreshed status.
                    codeTimer.cancel()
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
        codeTimer.start()

    }

    /**
     * Writes the countdown into tvPayStatus. The first 8 characters are the fixed label and get
     * 12dp in a secondary color; the formatted time from index 8 to the end gets 14dp in the
     * order-cancel color; a normal style spans the whole text.
     */
    private fun showStartTimerText(allTime: Long) {
        binding.rlOrderStatusInfo.visibility = View.VISIBLE

        val content = "待支付剩余时间：${CommonAction.generateTime(allTime)}"
        val sbStr = SpannableString(content)
        //12
        sbStr.setSpan(
            AbsoluteSizeSpan(12, true), 0, 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sbStr.setSpan(
            ForegroundColorSpan(getColor(R.color.smallTextColorPrimary)),
            0,
            8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //14
        sbStr.setSpan(
            AbsoluteSizeSpan(14, true), 8, sbStr.length - 0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sbStr.setSpan(
            ForegroundColorSpan(getColor(R.color.order_cancel)),
            8,
            sbStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sbStr.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            sbStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPayStatus.text = sbStr
    }

    /**
     * Asks for fresh pay info for the same order; the pay-info observer in initData decides
     * whether payment can go on.
     */
    private fun getContinuePayOrderInfo() {
        val params = mapOf("order_no" to orderId)
        viewModel.getOrderPayInfo(params)
    }

    /**
     * Stops the countdown so it does not tick after the activity is gone; the timer exists only if
     * an unpaid order had time left.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::codeTimer.isInitialized) {
            codeTimer.cancel()
        }
    }

    /**
     * Clicks for which isInvalidClick returns true are dropped. The goods card opens a details
     * page only for product types "1" and "3"; other types do nothing.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.goods.root -> {
                when (orderData?.product?.product_type) {
                    "1" -> {
                        // Reached only when orderData is non-null, since the null-safe chain above
                        // gives null otherwise and matches no branch.
                        CommonAction.toCourseGoodsDetails(this, orderData!!.product.product_id)
                    }

                    "3" -> {
                        CommonAction.toPointsGoodsDetails(this, orderData!!.product.product_id)
                    }
                }
            }

            binding.rtvContinuePaying -> {
                getContinuePayOrderInfo()
            }

            binding.rtvCopyCompaniesNumber -> {
                // Copies whatever tracking number setData placed in tvOrderCompaniesNumber.
                CommonAction.copyText(this, binding.tvOrderCompaniesNumber.text)
            }

        }
    }

    /**
     * Supplies MineViewModel, which carries both the details and the pay-info streams, as the
     * ViewModel class for BaseActivity.
     */
    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java
}
