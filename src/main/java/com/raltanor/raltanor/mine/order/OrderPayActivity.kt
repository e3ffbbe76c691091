/*
 * Shows an order preview for one product and then submits it, paying online or settling directly.
 * initData reads the product, major, type, quantity and pay type from the intent and asks the view
 * model for a preview; setOrderInfo turns the reply into goods, price, coupon, points, shipping
 * and address sections, plus one editable row per template parameter when the product type is 5.
 * The address and coupon are picked on other screens through result launchers; a new coupon code
 * fetches the preview again, so all prices shown come from the server. Submitting runs
 * createOrder, then a confirm dialog, then placeOrder, and the create reply's order_status chooses
 * between the pay web view, an immediate success or a failure. Fields that setOrderInfo fills
 * (productType, goodsPayType, isNeedOrderLocation, totalPoints and the row map) are read at submit
 * time, so a preview must have arrived before an order can be built correctly.
 */
package com.raltanor.raltanor.mine.order

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.order.OrderCreateComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityCourseOrderPayBinding
import com.raltanor.raltanor.mine.location.AddOrEditLocationActivity
import com.raltanor.raltanor.mine.location.MyLocationActivity
import com.raltanor.raltanor.mine.order.coupons.MyCouponsActivity
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ItemOrderCommonBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.CourseGoodsBeforeOrder
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.DeliveryAddressConfig
import com.raltanor.libs_base.net.GoodsBLHChargeTplItem
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mineMmkv
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay

class OrderPayActivity : BaseActivity<StudyViewModel, ActivityCourseOrderPayBinding>(),
    View.OnClickListener, View.OnTouchListener {

    /**
     * Set once from the intent in initData and sent as product_id in the preview and create
     * requests, and passed on to the coupon picker and the success handlers.
     */
    private var goodsId: Long = 0
    private var majorId: Long = 0
    /**
     * Kept as a string but sent as an Int through toInt() in both requests, and copied into the
     * local success result for status 200.
     */
    var orderType = "1"
    private var orderQuantity = 1
    /**
     * Empty while no coupon is chosen. It is sent as coupon_code as it stands, and the coupon
     * picker's result replaces it.
     */
    private var couponCode = ""
    /**
     * Set by setOrderInfo from the order's is_addr flag. createOrder reads it to decide whether an
     * address is required.
     */
    private var isNeedOrderLocation = false
    /**
     * Set by setOrderInfo to 3 when the order amount is zero and to 5 otherwise, and sent as
     * pay_type when the order is created.
     */
    private var goodsPayType = 0
    /**
     * Read from the intent (default 1) and sent as product_pay_type. The preview's display branch
     * uses the server's product_pay_type instead.
     */
    var orderPayType = 0
    private var productType = 0
    /**
     * The order's point total from the last preview. It is read only when building the local
     * success result for status 200.
     */
    var totalPoints = "0"
    /**
     * The address that is shown and sent as order_deliver. Null, or an id of 0, counts as no
     * address in setLocationData and onClick.
     */
    var locationData: LocationItemData? = null
    private lateinit var chooseLocationLauncher: ActivityResultLauncher<Intent>
    private lateinit var chooseCouponsLauncher: ActivityResultLauncher<Intent>
    /**
     * Public so that CommonAction.toPayWebView can be handed this launcher; its callback below
     * decides success or failure from the pay screen's result.
     */
    lateinit var payLauncher: ActivityResultLauncher<Intent>
    private var submitTipsDialog: CommonCenterDialog? = null
    /**
     * Maps each inflated template row to the parameter it edits. setOrderInfo rebuilds it on every
     * preview and placeOrder reads the typed values back from it.
     */
    private val bailihuiList: MutableMap<ItemOrderCommonBinding, GoodsBLHChargeTplItem> =
        mutableMapOf()

    override fun getViewBinding(): ActivityCourseOrderPayBinding {
        return ActivityCourseOrderPayBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * Reads the extras with the same defaults that getOrderInfo then sends. It also attaches the
     * observers for address, preview and create, and registers the three result launchers.
     */
    override fun initData() {
        goodsId = intent?.getLongExtra("goods_id", 0) ?: 0
        majorId = intent?.getLongExtra("major_id", 0) ?: 0
        orderType = intent?.getStringExtra("order_type") ?: "1"
        orderQuantity = intent?.getIntExtra("order_quantity", 1) ?: 1
        orderPayType = intent?.getIntExtra("order_pay_type", 1) ?: 1
        // Starts the first preview request; its reply drives setOrderInfo and, when an address is
        // needed, the address list request.
        getOrderInfo()
        viewModel.myAddressListLiveData.observe(this,
            object : IStateObserver<List<LocationItemData>>(this) {
                override fun onSuccess(data: BaseModel<List<LocationItemData>>?) {
                    super.onSuccess(data)
                    // The first address in the list is the default, taken while none is chosen (a
                    // new preview, after a coupon is picked, asks for the list again). On an empty
                    // list, locationData keeps its current value, and setLocationData still runs to
                    // show the empty state.
                    if (locationData == null && !data?.data.isNullOrEmpty()) {
                        locationData = data?.data?.get(0)
                    }
                    setLocationData()
                }

                // This handler skips super.onError: it shows its own toast and closes the page,
                // since an order that needs an address cannot go on without the list.
                override fun onError(e: Throwable?) {
                    toast("获取收货地址失败,请稍后重试")
                    finish()
                }
            })
        viewModel.courseGoodsBeforeOrderLiveData.observe(this,
            object : IStateObserver<CourseGoodsBeforeOrder>(this) {
                override fun onStart() {
                    showLoading(false)
                }

                override fun onSuccess(data: BaseModel<CourseGoodsBeforeOrder>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        setOrderInfo(it)
                    }
                }

                // Base error handling runs first. The page then closes 1.5 s later, and the wait
                // counts only while the activity is resumed.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    lifecycleScope.launchWhenResumed {
                        delay(1500)
                        finish()
                    }
                }
            })
        viewModel.courseGoodsOrderCreateLiveData.observe(this,
            object : IStateObserver<CourseGoodsOrderCreate>(this) {
                override fun onStart() {
                    showLoading(false)
                }

                override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        // Status 100 opens the pay web view, whose result comes back through
                        // payLauncher. Status 200 is reported as paid at once with a result built
                        // here. Any other status reports a failure and leaves the page open.
                        when (it.order_status) {
                            100 -> {
                                CommonAction.toPayWebView(
                                    this@OrderPayActivity,
                                    it.pay_url,
                                    it.order_no,
                                    it.pay_platform,
                                    payLauncher,
                                )
                            }
                            200 -> {
                                CommonAction.paySuccess(
                                    this@OrderPayActivity,
                                    OrderPayResultData(
                                        it.order_no,
                                        "",
                                        200,
                                        0,
                                        "积分支付",
                                        "${(System.currentTimeMillis() / 1000)}",
                                        "0",
                                        totalPoints.toInt(),
                                        "${(System.currentTimeMillis() / 1000)}",
                                        orderType,
                                        it.goods_type,
                                        0,
                                        orderPayType,
                                    ),
                                    goodsId
                                )
                                // Only the direct-success branch closes the page here; the web-pay
                                // branch waits for payLauncher.
                                finish()
                            }
                            else -> CommonAction.payFail(this@OrderPayActivity)
                        }
                    }
                }
            })
        chooseLocationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The address comes back under the extra key "date" as it stands. A result
                    // with no such extra leaves the current address and view unchanged.
                    result.data?.getParcelableExtra<LocationItemData>("date")?.apply {
                        locationData = this
                        setLocationData()
                    }
                }
            }

        payLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A pay result counts as success only when the code is RESULT_OK and it carries an
                // OrderPayResultData. Either condition failing reports a failure and keeps the
                // page open, so the user can submit again.
                if (it.resultCode == RESULT_OK) {
                    val orderPayResultData =
                        it.data?.getParcelableExtra<OrderPayResultData>("order_pay_result_data")
                    if (orderPayResultData == null) {
                        CommonAction.payFail(this)
                    } else {
                        CommonAction.paySuccess(this, orderPayResultData, goodsId)
                        finish()
                    }
                } else {
                    CommonAction.payFail(this)
                }
            }

        chooseCouponsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    // A result with no id clears the coupon (empty code). Either way the preview
                    // is fetched again, so prices and the coupon chip match the server's new
                    // quote.
                    couponCode = it.data?.getStringExtra("id") ?: ""
                    getOrderInfo()
                }
            }
    }

    /**
     * Wires every clickable view to onClick and the notes field to onTouch, so both handlers tell
     * views apart by comparing them with these bindings.
     */
    override fun initView() {
        binding.apply {
            setTop(toolbar, "支付订单")
            rtvCourseOrderSubmit.setOnClickListener(this@OrderPayActivity)
            location.rlLocation.setOnClickListener(this@OrderPayActivity)
            etAddOrderNotes.setOnTouchListener(this@OrderPayActivity)
            rtvCoupons.setOnClickListener(this@OrderPayActivity)
            ivChooseCoupons.setOnClickListener(this@OrderPayActivity)
        }
    }

    private fun getLocationData() {
        // Sends no parameters. The observer in initData takes the first entry as the default when
        // none is chosen.
        viewModel.getMyAddressList(mapOf())
    }

    /**
     * Renders locationData, or the empty hint when there is none. If it has an address, the view
     * also checks it against the stored delivery config and turns the submit button on or off.
     */
    fun setLocationData() {
        if (locationData == null || locationData?.id == 0L) {
            binding.location.tvLocationEmpty.visibility = View.VISIBLE
        } else {
            binding.location.apply {
                tvLocationEmpty.visibility = View.GONE
                tvLocationUserName.text = locationData?.username
                tvLocationUserTel.text = locationData?.tel
                // Joins the four parts with single spaces, for example region "A", city "B", area
                // "C", address "D" gives "A B C D".
                tvLocationUserAddress.text = "${locationData?.region} ${locationData?.city} ${locationData?.area} ${locationData?.address}"
                // The config is read from local storage on every call, so a stored change shows
                // the next time an address is set.
                val deliveryAddressConfig = mineMmkv.decodeParcelable(
                    "delivery_address_config",
                    DeliveryAddressConfig::class.java
                )
                if (deliveryAddressConfig != null) {
                    // The config's region list is matched against the address's region_id and its
                    // area list against city_id. A match on either shows the warning and disables
                    // submit, with greyed colours.
                    if (deliveryAddressConfig.region.contains(locationData?.region_id) ||
                        deliveryAddressConfig.area.contains(locationData?.city_id)
                    ) {
                        tvIsCanOrderAddress.visibility = View.VISIBLE
                        binding.rtvCourseOrderSubmit.isEnabled = false
                        binding.rtvCourseOrderSubmit.delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
                        binding.rtvCourseOrderSubmit.setTextColor(getColor(R.color.subTextColorPrimary))
                    } else {
                        tvIsCanOrderAddress.visibility = View.GONE
                        binding.rtvCourseOrderSubmit.isEnabled = true
                        binding.rtvCourseOrderSubmit.delegate.backgroundColor = getColor(R.color.colorPrimary)
                        binding.rtvCourseOrderSubmit.setTextColor(getColor(R.color.textColorPrimary))
                    }
                } else {
                    // Without a stored config only the warning is hidden; the submit button keeps
                    // whatever enabled state and colours it already had.
                    tvIsCanOrderAddress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every preview sends the current coupon code and quantity, so the server computes the
     * discounted amounts and setOrderInfo only displays them.
     */
    private fun getOrderInfo() {
        viewModel.beforeCourseGoodsOrder(
            mapOf(
                "product_id" to goodsId,
                "major_id" to majorId,
                "type" to orderType.toInt(),
                "num" to orderQuantity,
                "coupon_code" to couponCode,
                "product_pay_type" to orderPayType
            )
        )
    }

    /**
     * Called on each preview reply, including the refetch after a coupon is picked. Every section
     * is set again from the reply, and the state fields that placeOrder later reads are refreshed.
     */
    fun setOrderInfo(data: CourseGoodsBeforeOrder) {
        productType = data.goods.product_type
        if (productType == 5) {
            val parameters = data.product_charge_tpl.parameter
            // Rows from an earlier preview are removed before new ones are built; without this,
            // each coupon change would append a second copy of the form.
            bailihuiList.keys.forEach { binding.llBailihuiRechargeList.removeView(it.root) }
            bailihuiList.clear()
            for (i in parameters.indices) {
                val itemOrderCommonView = ItemOrderCommonBinding.inflate(layoutInflater)
                itemOrderCommonView.tvTitle.text = parameters[i].title
                // The charge_num parameter is fixed at "1" and cannot be edited. Every other
                // parameter starts empty and editable.
                if (parameters[i].name == "charge_num") {
                    itemOrderCommonView.etContent.isEnabled = false
                    itemOrderCommonView.etContent.setText("1")
                } else {
                    itemOrderCommonView.etContent.isEnabled = true
                }
                bailihuiList[itemOrderCommonView] = parameters[i]
                binding.llBailihuiRechargeList.addView(itemOrderCommonView.root)
            }
        }
        if (data.order.is_addr == "1") {
            isNeedOrderLocation = true
            binding.location.root.visibility = View.VISIBLE
            // Each preview that needs an address asks for the list again; the observer keeps a
            // chosen address and only fills in a default when there is none.
            getLocationData()
        } else {
            isNeedOrderLocation = false
            binding.location.root.visibility = View.GONE
        }
        totalPoints = data.order.point
        // For example, an amount of "0.00" parses to 0f, which gives 3; "19.90" gives 5.
        goodsPayType = if (data.order.amount.toFloat() == 0f) {
            3
        } else {
            5
        }
        GlideUtils.load(
            this,
            data.goods.product_cover,
            binding.goods.ivOrderImg,
            width = DensityUtil.dp2px(this, 122),
            height = DensityUtil.dp2px(this, 70)
        )
        binding.goods.tvOrderName.text = data.goods.product_name
        binding.goods.tvOrderQuantity.text = "x${data.order.num}"
        if (data.goods.major != "") {
            binding.viewMajorInfo.visibility = View.VISIBLE
            binding.llMajorInfo.visibility = View.VISIBLE
            binding.tvGoodsMajorInfo.text = data.goods.major
        } else {
            binding.viewMajorInfo.visibility = View.GONE
            binding.llMajorInfo.visibility = View.GONE
        }
        if (isNeedOrderLocation) {
            binding.llShippingMethod.visibility = View.VISIBLE
            binding.tvShippingMethod.text = data.order.express_method
        } else {
            binding.llShippingMethod.visibility = View.GONE
        }
        var orderGoodsPrice: CharSequence = ""
        var orderPrice: CharSequence = ""
        var orderTotalPrice: CharSequence = ""
        // Branch 1 shows yuan prices, branch 2 points only, branch 3 points plus yuan. Branch 1
        // does not touch the points or redemption rows, so they keep their current visibility.
        when (data.product_pay_type) {
            1 -> {
                orderGoodsPrice = if (data.goods.sale_price_yuan.toFloat() == 0f) {
                    "免费"
                } else {
                    "${data.goods.sale_price_yuan}元"
                }
                orderPrice = if (data.order.amount.toFloat() == 0f) {
                    "免费"
                } else {
                    "${data.order.amount}元"
                }
                // The total is the price after discounts; a zero total is shown as free, the same
                // as a zero amount.
                orderTotalPrice = if (data.order.discount_sale_price.toFloat() != 0f) {
                    "${data.order.discount_sale_price}元"
                } else {
                    "免费"
                }
                if (data.order.amount.toFloat() == 0f) {
                    binding.llCoupons.visibility = View.GONE
                } else {
                    binding.llCoupons.visibility = View.VISIBLE
                }
                // The chip has three states: an applied coupon shows its deduction in bold red on
                // white, no applied coupon with some usable shows the count on red, and otherwise
                // a grey "no coupons" label.
                if (data.coupon.code != "") {
                    binding.rtvCoupons.text = "-${data.coupon.number}元"
                    binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rtvCoupons.setTextColor(getColor(R.color.common_red_bg))
                    binding.rtvCoupons.delegate.backgroundColor = getColor(R.color.white)
                } else {
                    if (data.use_coupon_number > 0) {
                        binding.rtvCoupons.text = "${data.use_coupon_number}张可用"
                        binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rtvCoupons.setTextColor(getColor(R.color.white))
                        binding.rtvCoupons.delegate.backgroundColor =
                            getColor(R.color.common_red_bg)
                    } else {
                        binding.rtvCoupons.text = "无优惠券"
                        binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rtvCoupons.setTextColor(getColor(R.color.hintTextColorPrimary))
                        binding.rtvCoupons.delegate.backgroundColor = getColor(R.color.white)
                    }
                }
            }
            2 -> {
                orderGoodsPrice = "${data.goods.point}积分"
                orderPrice = "${data.order.point}积分"
                orderTotalPrice = "${data.order.point}积分"
                // Points-only orders hide the coupon row and the cash redemption row, and show the
                // user's balance next to the points this order costs.
                binding.llCoupons.visibility = View.GONE
                binding.llRedemptionAmount.visibility = View.GONE
                binding.llPoints.visibility = View.VISIBLE
                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.tvPointsTotal.text = data.my_point
                binding.tvPointsRedemption.text = "${data.order.point}积分"
            }
            3 -> {
                orderGoodsPrice =
                    SpannableString("${data.goods.point}积分+${data.goods.sale_price_yuan}元").apply {
                        // The length plus 2 covers the point digits and the two-character points
                        // unit. For example, with point "300" the span is 0 to 5, so "300积分" is
                        // drawn at 17sp and "+12.00元" at 15sp.
                        setSpan(
                            AbsoluteSizeSpan(17, true),
                            0,
                            data.goods.point.length + 2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(15, true),
                            (data.goods.point.length + 2),
                            this.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                orderPrice =
                    SpannableString("${data.order.point}积分+${data.order.amount}元").apply {
                        setSpan(
                            AbsoluteSizeSpan(17, true),
                            0,
                            data.order.point.length + 2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(15, true),
                            (data.order.point.length + 2),
                            this.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                // The total stays a plain string, so the comparison below looks only at text and
                // not at the size spans.
                orderTotalPrice = "${data.order.point}积分+${data.order.discount_sale_price}元"
                binding.llRedemptionAmount.visibility = View.VISIBLE
                binding.tvRedemptionAmount.text = "${data.order.amount}元"
                binding.llPoints.visibility = View.VISIBLE
                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.tvPointsTotal.text = data.my_point
                binding.tvPointsRedemption.text = "${data.order.point}积分"
                binding.llCoupons.visibility = View.VISIBLE
                if (data.coupon.code != "") {
                    binding.rtvCoupons.text = "-${data.coupon.number}元"
                    binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.rtvCoupons.setTextColor(getColor(R.color.common_red_bg))
                    binding.rtvCoupons.delegate.backgroundColor = getColor(R.color.white)
                } else {
                    if (data.use_coupon_number > 0) {
                        binding.rtvCoupons.text = "${data.use_coupon_number}张可用"
                        binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rtvCoupons.setTextColor(getColor(R.color.white))
                        binding.rtvCoupons.delegate.backgroundColor =
                            getColor(R.color.common_red_bg)
                    } else {
                        binding.rtvCoupons.text = "无优惠券"
                        binding.rtvCoupons.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rtvCoupons.setTextColor(getColor(R.color.hintTextColorPrimary))
                        binding.rtvCoupons.delegate.backgroundColor = getColor(R.color.white)
                    }
                }
            }
        }
        binding.goods.tvOrderPrice.text = orderGoodsPrice
        // Benefit rows appear only for orders with cash, a non-zero amount and a discount other
        // than exactly 1. For example, discount "0.9" shows them and "1" hides them.
        if (data.product_pay_type != 2 &&
            data.order.amount.toFloat() != 0f &&
            data.equity.discount.toFloat() != 1f
        ) {
            binding.llDiscountsOnBenefits.visibility = View.VISIBLE
            binding.tvDiscountsOnBenefits.text = data.equity.name
            binding.llEquityAmount.visibility = View.VISIBLE
            binding.tvEquityAmount.text = "-${data.equity.number}元"
        } else {
            binding.llDiscountsOnBenefits.visibility = View.GONE
            binding.llEquityAmount.visibility = View.GONE
        }
        // The check compares text only. For example, orderPrice "100元" and total "90元" differ, so
        // "100元" is struck through and "90元" becomes the payable total; equal texts hide the
        // original-price row.
        if (orderTotalPrice.toString() != orderPrice.toString()) {
            binding.tvCourseTotalPrice.text = orderTotalPrice
            // The struck-through price is set as plain text, so in branch 3 it loses its mixed
            // sizes.
            binding.tvCoursePrice.text = orderPrice.toString()
            binding.tvCourseOrderTotalPrice.text = orderTotalPrice
            binding.llOrderPrice.visibility = View.VISIBLE
            // Assigning the flags replaces all other paint flags of that view with strike-through
            // and anti-alias.
            binding.tvCoursePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            binding.tvCourseTotalPrice.text = orderPrice
            binding.tvCourseOrderTotalPrice.text = orderPrice
            binding.llOrderPrice.visibility = View.GONE
        }
        // The guide component starts only after a layout pass while resumed, and only when stored
        // guide data has a C6 entry.
        lifecycleScope.launchWhenResumed {
            // Posting to llCoupons runs the guide after the next layout pass, so the views it
            // works with have been measured.
            binding.llCoupons.post {
                val guideListData =
                    mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
                val list = guideListData?.C6?.let {
                    OrderCreateComponent(this@OrderPayActivity, binding, it)
                }
                list?.start()
            }
        }
    }

    /**
     * The only local check is the address, and only when the preview marked the order as needing
     * one. The confirm dialog comes next, and the order is sent only from its right button.
     */
    private fun createOrder() {
        if (isNeedOrderLocation) {
            if (locationData == null) {
                toast("请先选择收货地址")
                return
            }
        }
        showSubmitTipsDialog()
    }

    private fun showSubmitTipsDialog() {
        // The dialog is built once and kept, so repeat taps show the same instance. Its right
        // button closes it before sending the order.
        if (submitTipsDialog == null) {
            submitTipsDialog = CommonCenterDialog(this, "提交订单后非质量问题不支持退换")
            submitTipsDialog?.apply {
                setDialogTitle("提交订单")
                setLeftBtn("我再想想")
                setRightBtn("确认提交")
                setRightBtnClick {
                    dismiss()
                    placeOrder()
                }
            }
        }
        submitTipsDialog?.show()
    }

    /**
     * Builds one map per template row and sends the create request. The observer in initData
     * handles the reply.
     */
    private fun placeOrder() {
        val bailihuiBody = mutableListOf<Map<String, Any?>>()
        if (productType == 5) {
            // mutableMapOf keeps insertion order, so parameters are sent in the order the preview
            // listed them.
            for ((view, data) in bailihuiList) {
                bailihuiBody.add(
                    mapOf(
                        "name" to data.name,
                        "title" to data.title,
                        "type" to data.type,
                        "range" to data.range,
                        "enum" to data.enum,
                        "value" to if (data.type == "number") {
                            // Numeric fields are sent as Long. Empty or non-numeric text stops
                            // the order with a prompt.
                            view.etContent.text.toString().toLongOrNull() ?: run {
                                toast("请输入正确的${data.title}")
                                // run is inline, so this return leaves placeOrder itself; rows
                                // collected so far are dropped and no request is sent.
                                return
                            }
                        } else {
                            view.etContent.text.toString()
                        }
                    )
                )
            }
        }
        viewModel.courseGoodsOrderCreate(
            mapOf(
                "product_id" to goodsId,
                "remarks" to binding.etAddOrderNotes.text.toString(),
                "pay_type" to goodsPayType,
                "type" to orderType.toInt(),
                "num" to orderQuantity,
                "order_deliver" to locationData,
                "major_id" to majorId,
                "coupon_code" to couponCode,
                "product_pay_type" to orderPayType,
                "product_charge_tpl" to mapOf(
                    "parameter" to bailihuiBody
                ),
                "notice_tel" to CommonAction.getUserInfo()?.tel
            )
        )
    }

    /**
     * Returns early when isInvalidClick reports true; otherwise it dispatches on which bound view
     * was clicked.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.rtvCourseOrderSubmit -> {
                createOrder()
            }
            binding.location.rlLocation -> {
                // With no address yet (null or id 0) the add-address screen opens; otherwise the
                // address list opens in choose mode. Both return through chooseLocationLauncher.
                if (locationData == null || locationData?.id == 0L) {
                    chooseLocationLauncher.launch(
                        Intent(
                            this,
                            AddOrEditLocationActivity::class.java
                        )
                    )
                } else {
                    chooseLocationLauncher.launch(
                        Intent(
                            this,
                            MyLocationActivity::class.java
                        ).apply {
                            putExtra("is_choose_location", true)
                        })
                }
            }
            binding.rtvCoupons, binding.ivChooseCoupons -> {
                // The current code is passed along, so the coupon screen can compare its list with
                // the coupon in use; the result goes to chooseCouponsLauncher.
                chooseCouponsLauncher.launch(
                    Intent(
                        this,
                        MyCouponsActivity::class.java
                    ).apply {
                        putExtra("is_choose_coupons", true)
                        putExtra("goods_id", goodsId)
                        putExtra("choose_coupons_code", couponCode)
                    }
                )
            }
        }
    }

    /**
     * While the notes field can scroll, the parent is asked not to take the gesture, so the field
     * scrolls its own text; the hold is released on ACTION_UP.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == binding.etAddOrderNotes.id) {
            if (CommonAction.canVerticalScroll(binding.etAddOrderNotes)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false lets the field still receive the event for focus, cursor and scrolling.
        return false
    }
}
