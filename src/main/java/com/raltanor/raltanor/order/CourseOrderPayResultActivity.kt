/*
 * Shows the outcome of a course order payment and reports it to analytics. initData reads the
 * result data and success flag from intent extras, then setPayResult sets the icon, texts and
 * button actions and sends a "cm_zfdda" event through MobclickAgent. The toolbar back icon and the
 * system back gesture both go through backPressed. backPressed either hands a result code to the
 * caller or routes to the main screen, depending on the extras.
 */
package com.raltanor.raltanor.order

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityCourseOrderPayResultBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.OrderPayResultData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class CourseOrderPayResultActivity :
    BaseActivity<StudyViewModel, ActivityCourseOrderPayResultBinding>() {
    private var payResult: OrderPayResultData? = null
    private var paySuccess = false
    /**
     * Defaults to true when the extra is absent. False makes backPressed return a result code to
     * the caller instead of opening the main screen.
     */
    private var needToMainActivity = true
    override fun getViewBinding(): ActivityCourseOrderPayResultBinding {
        return ActivityCourseOrderPayResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        payResult = intent.getParcelableExtra("order_pay_result_data")
        // A missing extra or null intent yields false, so the screen then shows the failure state.
        paySuccess = intent?.getBooleanExtra("order_pay_result", false) ?: false
        needToMainActivity =
            intent?.getBooleanExtra("order_pay_complete_to_main", true) ?: true
        setPayResult()
    }

    override fun initView() {
        // The title depends on paySuccess, so initData must have read the extras before this runs.
        setTop(binding.toolbar, if (paySuccess) "支付成功" else "支付失败")
        binding.toolbar.toolbarLeftImageBack.setOnClickListener { backPressed() }
        // Registering with this activity as lifecycle owner sends system back through the same
        // backPressed path as the toolbar icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    private fun setPayResult() {
        if (paySuccess) {
            binding.ivPayResult.setImageResource(R.mipmap.pay_success)
            // Order type "3" shows a goods-received message instead of a price and hides the
            // start-study button.
            if (payResult?.order_type == "3") {
                binding.tvPayPrice.text = "您已获得商品"
                binding.rtvStartStudy.visibility = View.GONE
            } else {
                binding.tvPayPrice.text = payResult?.real_pay_name + "付款¥" + payResult?.amount
                binding.rtvStartStudy.setOnClickListener {
                    // The event is posted before going to the main screen, so a listener there can
                    // react to it.
                    LiveEventBus.get<Boolean>("order_pay_success_to_study").post(true)
                    CommonAction.toMainActivity(this)
                }
            }
            binding.rtvSeeOrder.setOnClickListener {
                CommonAction.toOrderDetails(this, payResult?.order_no)
            }

            //cm_zfdda
            val map: HashMap<String, Any?> = HashMap()
            // Maps order type codes to labels. A null or unknown code gives an empty string.
            map["zfdda_order_type"] = when (payResult?.order_type) {
                "1" -> "普通订单"
                "2" -> "权益订单"
                "3" -> "积分订单"
                "4" -> "P01订单"
                else -> ""
            }
            var goodsType = ""
            // Without payResult or its goods_type nothing is added. Each known code adds a label
            // with a trailing comma, and unknown codes add nothing: ["1","3"] gives
            // "拓展课商品,直播商品,".
            for (i in payResult?.goods_type.orEmpty().indices) {
                when (payResult?.goods_type!![i]) {
                    "1" -> goodsType += "拓展课商品,"
                    "2"-> goodsType += "材料商品,"
                    "3" -> goodsType += "直播商品,"
                    "4" -> goodsType += "积分商品,"
                    "6" -> goodsType += "学历课商品,"
                }
            }
            map["zfdda_goods_type"] = CommonAction.reloadStr(goodsType, ",")

            map["zfdda_pay_type"] = payResult?.real_pay_name
            // For type "3" the price combines money and points: amount 10 and points 200 give
            // "10元+200积分". Other types report the amount alone.
            map["zfdda_price"] = if (payResult?.order_type == "3") {
                "${payResult?.amount}元+${payResult?.points}积分"
            } else {
                payResult?.amount
            }
            map["zfdda_pay_result"] = "成功"
            MobclickAgent.onEventObject(this, "cm_zfdda", map)
        } else {
            binding.ivPayResult.setImageResource(R.mipmap.pay_fail)
            binding.tvPayResult.text = "支付失败"
            binding.tvPayPrice.text = "请检查网络状态"
            // On failure, the see-order button is relabelled as retry. It posts the order-list
            // event and returns to the main screen.
            binding.rtvSeeOrder.text = "刷新重试"
            binding.rtvStartStudy.visibility = View.GONE
            binding.rtvSeeOrder.setOnClickListener {
                LiveEventBus.get<Boolean>("order_pay_success_to_order_list").post(true)
                CommonAction.toMainActivity(this)
            }

            //cm_zfdda
            val map: HashMap<String, Any> = HashMap()
            // The failure event carries only the result field.
            map["zfdda_pay_result"] = "失败:支付取消"
            MobclickAgent.onEventObject(this, "cm_zfdda", map)
        }
    }

    private fun backPressed() {
        // There are three cases. If the caller opted out of the main screen, the result is set to
        // OK or CANCELED. If the payment failed, the order-list event is posted and the main
        // screen opened. If the payment succeeded, the activity just finishes.
        if (!needToMainActivity) {
            setResult(if (paySuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        } else if (!paySuccess) {
            LiveEventBus.get<Boolean>("order_pay_success_to_order_list").post(true)
            CommonAction.toMainActivity(this)
        }
        finish()
    }
}
