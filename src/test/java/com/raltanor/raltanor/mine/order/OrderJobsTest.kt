package com.raltanor.raltanor.mine.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.webView.RaltaNorJavascriptInterface
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.mine.location.AddOrEditLocationActivity
import com.raltanor.raltanor.mine.location.MyLocationActivity
import com.raltanor.raltanor.mine.order.coupons.MyCouponsActivity
import com.raltanor.raltanor.mine.order.pay.PayWebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J34–J37: buying a course, my orders, coupons, addresses. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val app = AppDriver().start()

    @After
    fun tearDown() = app.stop()

    /** An unpaid order of the signed-in user, made the way OrderPayActivity makes one. */
    private fun unpaidOrder(): String = runBlocking {
        RetrofitClient.newService.courseGoodsOrderCreate(mapOf("product_id" to 1, "type" to 1, "num" to 1,
            "pay_type" to 5, "product_pay_type" to 1)).data!!.order_no
    }

    /** The list row holding [view]. */
    private fun rowOf(view: View): View {
        var v = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    private fun myOrders(): MyOrderActivity = app.launch(MyOrderActivity::class.java).also { app.settle() }

    // J34: from a course page's createOrder (the seed address preselected), submit; the cashier's
    // result answers unpaid, the app reports the payment failed and My orders shows it unpaid.
    @Test
    fun buyCourseLeavesTheOrderUnpaid() {
        app.signIn("10000002", "exam2024")
        val web = app.launch(WebViewActivity::class.java, Intent().putExtra("url", app.backend.baseUrl() + "h5/goods"))
        val bridge = shadowOf(web.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("raltanor") as RaltaNorJavascriptInterface
        bridge.createOrder("""{"goodsId":"1","major_id":"","type":"1","quantity":"1","pay_type":"1"}""")
        val pay = app.followStarted() as OrderPayActivity
        val preview = app.texts(pay)
        assertTrue(preview.toString(), preview.containsAll(listOf("马克思主义基本原理精讲班", "周航", "99.00元")))

        app.click(pay, R.id.rtv_course_order_submit)
        app.click(pay, com.raltanor.libs_base.R.id.tv_dialog_sure)
        val cashier = app.followStarted() as PayWebViewActivity
        val lkl = shadowOf(cashier.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("LKLWebObject")
                as PayWebViewActivity.LklJsInterface
        lkl.closeWindow()
        app.settle(11_500) // it asks again once a second, ten times, then gives up
        assertTrue(cashier.isFinishing)
        app.returnResult(pay, cashier)
        val result = app.followStarted() as OrderPayResultActivity
        assertTrue(app.texts(result).contains("支付失败"))
        assertTrue(app.backend.requests().contains("marketing/api/v1/order/orderResult"))

        val texts = app.texts(myOrders())
        assertTrue(texts.toString(), texts.contains("等待支付"))
        assertFalse(texts.contains("已支付"))
    }

    // J35: My orders lists an unpaid order; cancel it (listed as cancelled), open its details,
    // delete it (gone from the list and the server).
    @Test
    fun myOrdersCancelDetailsDelete() {
        app.signIn()
        val no = unpaidOrder()
        val orders = myOrders()
        assertTrue(app.texts(orders).contains("等待支付"))
        app.click(orders, R.id.rtv_cancel_order)
        app.click(orders, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertEquals("已取消", orders.findViewById<TextView>(R.id.tv_order_status).text.toString())

        rowOf(orders.findViewById(R.id.tv_order_title)).performClick()
        app.settle()
        val details = app.followStarted() as OrderDetailsActivity
        assertEquals(no, details.intent.getStringExtra("id"))
        assertTrue(app.texts(details).contains(no))

        app.click(orders, R.id.tv_order_more)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete).performClick()
        app.click(orders, com.raltanor.libs_base.R.id.tv_dialog_sure)
        assertTrue(app.backend.requests().contains("marketing/api/v1/order/del"))
        assertEquals(1, app.texts(orders).count { it == "已取消" }) // the tab's title only
    }

    // J36: the coupons page lists the user's coupons.
    @Test
    fun listCoupons() {
        app.signIn()
        val coupons = app.launch(MyCouponsActivity::class.java)
        assertTrue(app.texts(coupons).containsAll(listOf("待使用(2)", "已过期(2)", "指定商品")))
    }

    // J37: an empty name is refused; an address added with the picker from the address list (in
    // choose mode, as the pay page opens it) is the one handed back.
    @Test
    fun addAnAddressWithThePicker() {
        app.signIn()
        val list = app.launch(MyLocationActivity::class.java, Intent().putExtra("is_choose_location", true))
        app.click(list, R.id.rtv_add_location)
        val add = app.followStarted() as AddOrEditLocationActivity
        app.type(add, R.id.et_location_user_phone, "13800000001")
        app.type(add, R.id.et_location_details, "中山路8号")
        app.click(add, R.id.et_choose_location)
        app.click(add, R.id.tv_picker_confirm)
        app.click(add, R.id.rtv_confirm)
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)

        app.type(add, R.id.et_location_user_name, "林小晓")
        app.click(add, R.id.rtv_confirm)
        assertTrue(add.isFinishing)
        app.returnResult(list, add)
        list.onBackPressedDispatcher.onBackPressed()
        val chosen = shadowOf(list).resultIntent?.getParcelableExtra<LocationItemData>("date")
        assertEquals("林小晓", chosen?.username)
        assertTrue(chosen!!.id != 0L && chosen.region.isNotEmpty() && chosen.address == "中山路8号")
    }
}
