/*
 * Shows the outcome of an order payment from intent extras: initData reads the result data,
 * success flag and return mode, then setPayResult fills the icon, price line and buttons and sends
 * a cm_zfdda analytics event. Buttons hand the user on by posting booleans on the event bus for
 * other screens to observe, or by opening order details or the main screen. The toolbar back icon
 * and the system back both go through backPressed, which either jumps to the main screen or
 * returns RESULT_OK/RESULT_CANCELED to the caller.
 */
package com.raltanor.raltanor.mine.order

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityCourseOrderPayResultBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.OrderPayResultData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class OrderPayResultActivity : BaseActivity<StudyViewModel, ActivityCourseOrderPayResultBinding>() {

    // 支付结果
    private var paySuccess = false

    //是否需要返回到主页面
    private var needToMainActivity = true

    /**
     * Holds amounts, points, pay type and order and goods codes; it is null when the extra is
     * absent, and most reads below then give null.
     */
    private var payResult: OrderPayResultData? = null

    override fun getViewBinding(): ActivityCourseOrderPayResultBinding {
        return ActivityCourseOrderPayResultBinding.inflate(layoutInflater)
    }

    override fun initData() {

        payResult = intent.getParcelableExtra("order_pay_result_data")
        paySuccess = intent?.getBooleanExtra("order_pay_result", false) ?: false

        // Defaults to true, like the field, so callers that omit the extra get the jump-to-main
        // behaviour on back.
        needToMainActivity =
            intent?.getBooleanExtra("order_pay_complete_to_main", true) ?: true


        setPayResult()
    }

    override fun initView() {

        //标题
        if (paySuccess) {
            setTop(binding.toolbar, "支付成功")
        } else {
            setTop(binding.toolbar, "支付失败")
        }
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            backPressed()
        }

        // Dispatch the [onBackPressed] event to the [dispatcher]
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from registration, so it replaces the default back
                // handling and system back takes the same path as the toolbar icon.
                override fun handleOnBackPressed() {
                    backPressed()
                }
            }
        )

    }

    override fun providerVMClass() = StudyViewModel::class.java

    //设置 支付结果
    @SuppressLint("SetTextI18n")
    private fun setPayResult() {
        if (paySuccess) {// 支付成功

            //显示弹窗
            if (payResult == null || payResult?.point != 0) {
                payResult?.point?.let { CommonAction.showGetPointsDialog(this, it) }
            }


            binding.ivPayResult.setImageResource(R.mipmap.pay_success)

            // Hides the price line only for a non-null result whose amount parses to zero and
            // whose points is 0, e.g. amount "0.00" with points 0. A null result falls to the else
            // branch, where no when case matches and the text is left as it is.
            if (payResult?.amount?.toFloat() == 0f && payResult != null && payResult!!.points == 0) {
                binding.tvPayPrice.visibility = View.GONE
            } else {
                binding.tvPayPrice.visibility = View.VISIBLE
                when (payResult?.product_pay_type) {
                    1 -> {//金额支付
                        binding.tvPayPrice.text = payResult?.real_pay_name + "付款¥" + payResult?.amount

                    }
                    2 -> {//积分支付
                        binding.tvPayPrice.text = "积分支付" + payResult?.points.toString() + "积分"
                    }
                    3 -> {//金额和积分付
                        binding.tvPayPrice.text =
                            payResult?.real_pay_name + "付款¥" + payResult?.amount + "+" + payResult?.points.toString() + "积分"
                    }
                }
            }


            // Order type "3" gets no study button, while any other value, null included, shows it.
            // The click only posts on the bus and leaves this screen open.
            if (payResult?.order_type != "3") {//非积分订单
                binding.rtvStartStudy.visibility = View.VISIBLE
                binding.rtvStartStudy.setOnClickListener {
                    //直接开始学习
                    LiveEventBus.get<Boolean>("order_pay_success_to_study").post(true)
                }
            } else {
                binding.rtvStartStudy.visibility = View.GONE
            }
            binding.rtvSeeOrder.setOnClickListener {
                //查看该订单详情
                CommonAction.toOrderDetails(this, payResult?.order_no)
            }

            //埋点
            val map = HashMap<String, Any?>()
            val orderType = when (payResult?.order_type) {
                "1" -> {"普通订单"}
                "2" -> {"权益订单"}
                "3" -> {"积分订单"}
                "4" -> {"P01订单"}
                else -> {""}
            }
            var typeStr = ""
            // orEmpty makes the loop skip when payResult or goods_type is null, so the !! below
            // only runs on a non-null result. Each known code appends its label and a comma, and
            // unknown codes such as "5" add nothing; ["1","6"] gives "拓展课商品,学历课商品,".
            for (i in payResult?.goods_type.orEmpty().indices) {
                when(payResult!!.goods_type[i]) {
                    "1" -> {
                        typeStr = "${typeStr}拓展课商品,"
                    }
                    "2" -> {
                        typeStr = "${typeStr}材料商品,"
                    }
                    "3" -> {
                        typeStr = "${typeStr}直播商品,"
                    }
                    "4" -> {
                        typeStr = "${typeStr}积分商品,"
                    }
                    "6" -> {
                        typeStr = "${typeStr}学历课商品,"
                    }
                }
            }
            map["zfdda_order_type"] = orderType
            map["zfdda_goods_type"] = CommonAction.reloadStr(typeStr, ",")
            map["zfdda_pay_type"] = payResult?.real_pay_name

            // Pay types other than 1 to 3 leave zfdda_price out of the event.
            when (payResult?.product_pay_type) {
                1 -> {//金额支付
                    map["zfdda_price"] = payResult?.amount

                }
                2 -> {//积分支付
                    map["zfdda_price"] = payResult?.points.toString() + "积分"
                }
                3 -> {//金额和积分付
                    map["zfdda_price"] = payResult?.amount + "元+" + payResult?.points.toString() + "积分"
                }
            }

            map["zfdda_pay_result"] = "成功"
            MobclickAgent.onEventObject(this, "cm_zfdda", map)
        } else {//支付失败

            binding.ivPayResult.setImageResource(R.mipmap.pay_fail)
            binding.tvPayResult.text = "支付失败"
            binding.tvPayPrice.text = "请检查网络状态"

            // On failure the view-order button becomes a refresh-retry action that posts the
            // order-list refresh and opens the main screen without finishing this activity.
            binding.rtvSeeOrder.text = "刷新重试"
            binding.rtvStartStudy.visibility = View.GONE
            binding.rtvSeeOrder.setOnClickListener {
                LiveEventBus.get<Boolean>("order_pay_success_to_order_list")
                    .post(true)
                CommonAction.toMainActivity(this)

            }

            //埋点
            val map = HashMap<String, Any?>()
            // The failure event carries only this field, always labelled as a cancelled payment.
            map["zfdda_pay_result"] = "失败:支付取消"
            MobclickAgent.onEventObject(this, "cm_zfdda", map)
        }
    }

    //标题 返回键
    private fun backPressed() {
        // With needToMainActivity set and a successful payment, back only finishes, and no result
        // is set in that mode.
        if (needToMainActivity) {
            if (!paySuccess) {//支付失败，刷新订单列表，并跳转到主页面
                LiveEventBus.get<Boolean>("order_pay_success_to_order_list").post(true)
                CommonAction.toMainActivity(this)
            }
        } else {
            setResult(if (paySuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
        finish()
    }
}
