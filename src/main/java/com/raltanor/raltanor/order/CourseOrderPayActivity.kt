/*
 * Runs the checkout screen for a course goods order. initData reads the goods extras from the
 * intent and requests pre-order data, whose observer fills the screen through setOrderInfo.
 * setOrderInfo also decides whether a delivery address is needed and, if so, loads the address
 * list. A submit tap goes through createOrder, optionally a confirmation dialog, then placeOrder.
 * The create-order observer then opens payment through payLauncher, reports a free order as paid,
 * or reports failure. locationData, isNeedOrderLocation and goodsPayType are written by the
 * observers and setOrderInfo and read later when the order is placed, so submitting before
 * pre-order data arrives sends their defaults.
 */
package com.raltanor.raltanor.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.databinding.ActivityCourseOrderPayBinding
import com.raltanor.raltanor.mine.location.AddOrEditLocationActivity
import com.raltanor.raltanor.mine.location.MyLocationActivity
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsBeforeOrder
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay

/**
 * Uses itself as the click listener for the submit button and the address row, and as the touch
 * listener for the notes field.
 */
class CourseOrderPayActivity : BaseActivity<StudyViewModel, ActivityCourseOrderPayBinding>(),
    View.OnClickListener, View.OnTouchListener {
    /**
     * Chosen delivery address, filled from the first listed address or from the address picker;
     * setLocationData and onClick treat null or id 0 as no address.
     */
    var locationData: LocationItemData? = null
    /**
     * Set by setOrderInfo from order.is_addr. The type "3" branch there and createOrder both read
     * it.
     */
    private var isNeedOrderLocation: Boolean = false//是否需要选择快递地址
    /**
     * Handed to CommonAction.toPayWebView so the payment screen's result comes back to the
     * callback registered in initData.
     */
    lateinit var payLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ActivityCourseOrderPayBinding {
        return ActivityCourseOrderPayBinding.inflate(layoutInflater)
    }

    var goodsId: Long = 0
    private var majorId: Long = 0//商品专业ID
    var orderType: String = "1" //订单类型
    private var orderQuantity = 1//订单数量
    /**
     * Computed in setOrderInfo as 3 or 5; sent as pay_type and copied into the zero-price success
     * data. It stays 0 until pre-order data arrives.
     */
    private var goodsPayType = 0//支付方式
    override fun initData() {
        // Missing extras fall back to goods 0, major 0, order type "1" and quantity 1.
        goodsId = intent?.getLongExtra("goods_id", 0L)?:0L
        majorId = intent?.getLongExtra("major_id", 0L)?:0L
        orderType = intent?.getStringExtra("order_type")?:"1"
        orderQuantity = intent?.getIntExtra("order_quantity",1)?: 1
        getOrderInfo()
        // Takes the first address of the list; an empty list keeps the current locationData but
        // still refreshes the address view. A failed request toasts and closes the screen.
        viewModel.myAddressListLiveData.observe(this, object : IStateObserver<List<LocationItemData>>(this) {
            override fun onSuccess(data: BaseModel<List<LocationItemData>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    if (it.isNotEmpty()) {
                        locationData = it[0]
                    }
                }
                setLocationData()
            }

            override fun onError(e: Throwable?) {
                toast(this@CourseOrderPayActivity,"获取收货地址失败,请稍后重试")
                finish()
            }
        })
        viewModel.courseGoodsBeforeOrderLiveData.observe(this, object : IStateObserver<CourseGoodsBeforeOrder>(this) {
            override fun onStart() {
                showLoading(false)
            }

            override fun onSuccess(data: BaseModel<CourseGoodsBeforeOrder>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setOrderInfo(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The screen closes 1.5 seconds after an error, counted once it is resumed, so the
                // error message stays visible briefly.
                lifecycleScope.launchWhenResumed {
                    delay(1500)
                    finish()
                }
            }
        })
        viewModel.courseGoodsOrderCreateLiveData.observe(this, object : IStateObserver<CourseGoodsOrderCreate>(this) {
            override fun onStart() {
                showLoading(false)
            }

            override fun onSuccess(data: BaseModel<CourseGoodsOrderCreate>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Status 100 opens the payment web view, 200 means a fully free order paid at
                    // once, and any other status is reported as a failure.
                    when(it.order_status){
                        100 -> CommonAction.toPayWebView(this@CourseOrderPayActivity,it.pay_url,it.order_no,it.pay_platform,payLauncher)
                        // Builds the result locally with the current Unix time in seconds for both
                        // time fields and closes the screen after reporting success.
                        200 -> {
                            //0元购（全免）直接支付成功
                            CommonAction.paySuccess(this@CourseOrderPayActivity,OrderPayResultData(it.order_no,"",200,0,"零元购",(System.currentTimeMillis()/1000).toString(),"0",0,(System.currentTimeMillis()/1000).toString(),orderType,it.goods_type,0,goodsPayType),goodsId);finish()
                        }
                        else -> CommonAction.payFail(this@CourseOrderPayActivity)
                    }
                }
            }
        })
        // The picker returns the address under the extra key "date"; only an OK result with a
        // non-null address replaces locationData.
        chooseLocationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: LocationItemData? = result.data?.getParcelableExtra("date")
                    data?.let {
                        locationData = it
                        setLocationData()
                    }
                }
            }
        // An OK result carrying order_pay_result_data reports success and closes the screen. An OK
        // result without it, or any other result code, reports failure and leaves the screen open.
        payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result->
            if (result.resultCode == Activity.RESULT_OK){
                val resultData = result.data?.getParcelableExtra<OrderPayResultData>("order_pay_result_data")
                resultData?.let {
                    CommonAction.paySuccess(this@CourseOrderPayActivity,it,goodsId)
                    finish()
                }?: CommonAction.payFail(this)
            } else CommonAction.payFail(this)
        }
    }

    /**
     * Assigned in initData; a tap on the address row before that would throw because the property
     * is lateinit.
     */
    private lateinit var chooseLocationLauncher: ActivityResultLauncher<Intent>
    override fun initView() {
        setTop(binding.toolbar, "支付订单")
        binding.rtvCourseOrderSubmit.setOnClickListener(this)
        binding.location.rlLocation.setOnClickListener(this)
        // The notes field gets a touch listener so its own scrolling can win over the parent's.
        binding.etAddOrderNotes.setOnTouchListener(this)
    }

    private fun getLocationData() {
        // Requests the whole list with no filters; the result arrives in the myAddressListLiveData
        // observer.
        viewModel.getMyAddressList(emptyMap())
    }

    /**
     * 显示已选的收货地址，未选择时显示空提示
     */
    fun setLocationData() {
        // When there is no address, only the empty hint is shown and the name, phone and address
        // views are left unchanged.
        if (locationData == null || locationData?.id == 0L) {
            binding.location.tvLocationEmpty.visibility = View.VISIBLE
        } else {
            binding.location.tvLocationEmpty.visibility = View.GONE
            binding.location.tvLocationUserName.text = locationData?.username
            binding.location.tvLocationUserTel.text = locationData?.tel
            // Joins region, city, area and detail address with single spaces.
            binding.location.tvLocationUserAddress.text =
                StringBuilder().append(locationData?.region).append(' ').append(locationData?.city)
                    .append(' ')
                    .append(locationData?.area).append(' ').append(locationData?.address).toString()
        }
    }

    private fun getOrderInfo() {
        // orderType.toInt() throws if the order_type extra is not numeric.
        viewModel.beforeCourseGoodsOrder(
            mapOf(
                Pair("product_id", goodsId),
                Pair("major_id", majorId),
                Pair("type", orderType.toInt()),
                Pair("num",orderQuantity)
            )
        )
    }

    /**
     * Address handling runs first because the type "3" branch below reads isNeedOrderLocation.
     */
    fun setOrderInfo(data:CourseGoodsBeforeOrder) {
        //订单是否需要收货地址
        if ("1" == data.order.is_addr) {
            isNeedOrderLocation = true
            binding.location.root.visibility = View.VISIBLE
            //订单需要选择收货地址
            getLocationData()
        } else {
            isNeedOrderLocation = false
            binding.location.root.visibility = View.GONE
        }
        // Compares text, not numbers: an amount of "0" gives 3, while "0.00" or "10" gives 5.
        goodsPayType = if ("0" == data.order.amount) 3 else 5 //金额为0时为3，否则为5
        GlideUtils.load(this,data.goods.product_cover,binding.goods.ivOrderImg,width = DensityUtil.dp2px(this,122), height = DensityUtil.dp2px(this,70))
        binding.goods.tvOrderName.text = data.goods.product_name
        binding.goods.tvOrderQuantity.text = "x${data.order.num}"
        // The major row is shown only when goods.major is a non-empty string.
        if ("" != data.goods.major) {
            binding.viewMajorInfo.visibility = View.VISIBLE
            binding.llMajorInfo.visibility = View.VISIBLE
            binding.tvGoodsMajorInfo.text = data.goods.major
        } else {
            binding.viewMajorInfo.visibility = View.GONE
            binding.llMajorInfo.visibility = View.GONE
        }
        // Both start empty, so an order type other than 1, 2 or 3 clears the price views through
        // the else branch.
        var price: CharSequence = ""
        var cartAmount: CharSequence = ""
        when (orderType) {
            "1", "2" -> {
                // Order types 1 and 2 show plain prices: a sale price of "0" shows the free label,
                // and "12.5" shows "12.5元".
                price = if (data.goods.sale_price_yuan == "0") {
                    "免费"
                } else {
                    "${data.goods.sale_price_yuan}元"
                }
                cartAmount =
                    if (data.order.amount != "0") "${data.order.amount}元" else "免费"
                binding.goods.tvOrderPrice.text = price
                binding.tvCourseTotalPrice.text = cartAmount
                binding.tvCourseOrderTotalPrice.text = cartAmount
            }

            "3" -> {
                //积分订单 全积分还是积分加现金要判断
                price = if (data.goods.sale_price_yuan == "0") {
                    "${data.goods.point}积分"
                } else {
                    // The first span covers the point digits plus the two-character points suffix.
                    // For point "300" and price "9.9", the text is "300积分+9.9元": the first 5
                    // characters are set at 17dp and everything from "+" at 12dp.
                    val builder = SpannableString("${data.goods.point}积分+${data.goods.sale_price_yuan}元")
                    builder.setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        data.goods.point.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        AbsoluteSizeSpan(12, true),
                        data.goods.point.length + 2, builder.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder
                }
                // Same layout as the unit price, using the order's point and amount totals instead
                // of the goods' values.
                cartAmount = if (data.order.amount == "0") {
                    "${data.order.point}积分"
                } else {
                    val builder = SpannableString("${data.order.point}积分+${data.order.amount}元")
                    builder.setSpan(
                        AbsoluteSizeSpan(17, true),
                        0,
                        data.order.point.length + 2,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.setSpan(
                        AbsoluteSizeSpan(12, true),
                        data.order.point.length + 2, builder.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder
                }
                binding.llPoints.visibility = View.VISIBLE
                binding.llPointsRedemption.visibility = View.VISIBLE
                binding.llRedemptionAmount.visibility = View.VISIBLE
                // Shows the user's point balance beside the points and cash this order uses.
                binding.tvPointsTotal.text = data.my_point
                binding.tvRedemptionAmount.text = "${data.order.amount}元"
                binding.tvPointsRedemption.text = "${data.order.point}积分"
                // Both branches set the same three price texts; only the shipping method row
                // depends on the address requirement.
                if (isNeedOrderLocation){
                    binding.llShippingMethod.visibility = View.VISIBLE
                    binding.tvShippingMethod.text = data.order.express_method
                    binding.goods.tvOrderPrice.text = price
                    binding.tvCourseTotalPrice.text = cartAmount
                    binding.tvCourseOrderTotalPrice.text = cartAmount
                }else{
                    binding.llShippingMethod.visibility = View.GONE
                    binding.goods.tvOrderPrice.text = price
                    binding.tvCourseTotalPrice.text = cartAmount
                    binding.tvCourseOrderTotalPrice.text = cartAmount
                }
            }

            else -> {
                binding.goods.tvOrderPrice.text = price
                binding.tvCourseTotalPrice.text = cartAmount
                binding.tvCourseOrderTotalPrice.text = cartAmount
            }
        }
    }

    /**
     * Built on first use and reused on later submits.
     */
    private var submitTipsDialog: CommonCenterDialog? = null
    /**
     * The address check applies only when setOrderInfo found the order needs one. Points orders
     * (type "3") go through a confirmation dialog before placeOrder.
     */
    private fun createOrder() {
        if (isNeedOrderLocation) {
            if (locationData == null) {
                toast(this,"请先选择收货地址")
                return
            }
        }
        if (orderType == "3"){
            showSubmitTipsDialog()
        } else {
            placeOrder()
        }
    }

    private fun showSubmitTipsDialog() {
        if (submitTipsDialog == null) {
            // The right button dismisses the dialog and places the order; the left button has no
            // extra action set here.
            val dialog = CommonCenterDialog(this,"提交订单后非质量问题不支持退换")
            this.submitTipsDialog = dialog
            dialog.setDialogTitle("提交订单")
            dialog.setLeftBtn("我再想想")
            dialog.setRightBtn("确认提交")
            dialog.setRightBtnClick{
                dialog.dismiss()
                placeOrder()
            }
        }
        this.submitTipsDialog?.show()
    }

    private fun placeOrder() {
        // Sends the locationData object as order_deliver, which is null when no address was
        // needed. The notes text is sent as remarks.
        viewModel.courseGoodsOrderCreate(
            mapOf(
                Pair("product_id", goodsId),
                Pair("remarks", binding.etAddOrderNotes.text.toString()),
                Pair("pay_type", goodsPayType),
                Pair("type", orderType.toInt()),
                Pair("num", orderQuantity),
                Pair("order_deliver", locationData),
                Pair("major_id", majorId)
            )
        )
    }

    override fun onClick(v: View) {
        // Taps for which isInvalidClick returns true are dropped before any action.
        if (v.isInvalidClick()) {
            return
        }
        if (v == binding.rtvCourseOrderSubmit) {
            createOrder()
        } else if (v == binding.location.rlLocation) {
            // With no usable address the add-address screen opens; otherwise the address list
            // opens in choose mode. Both report back through chooseLocationLauncher.
            if (locationData == null || locationData?.id == 0L) {
                chooseLocationLauncher.launch(
                    Intent(
                        this,
                        AddOrEditLocationActivity::class.java
                    )
                )
            } else {
                val intent = Intent(this, MyLocationActivity::class.java)
                intent.putExtra("is_choose_location",true)
                chooseLocationLauncher.launch(intent)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While the notes field can scroll vertically, the parent is told not to intercept touches
        // until ACTION_UP. Returning false lets the field still handle the event itself.
        if (v.id == binding.etAddOrderNotes.id) {
            if (CommonAction.canVerticalScroll(binding.etAddOrderNotes)) {
                //备注输入框可滚动时，阻止父布局拦截触摸事件
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
        }

        return false
    }

    /**
     * Gives the base activity StudyViewModel as the view model class, which serves every request
     * made in this screen.
     */
    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
