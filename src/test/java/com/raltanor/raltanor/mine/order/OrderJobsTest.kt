package com.raltanor.raltanor.mine.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.raltanor.AppDriver
import com.raltanor.raltanor.MainActivity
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
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun myOrders(): MyOrderActivity = app.launch(MyOrderActivity::class.java).also { app.settle() }

    /** The shown TextView reading [text] under [v]. */
    private fun shown(v: View, text: String): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    // J34: a Home course row opens its H5 goods page; the page's part (it asks the bridge for the
    // goods id, then calls createOrder with it) opens the pay page for that goods; with an address
    // and a coupon chosen, submit; the cashier's result answers unpaid and My orders shows it unpaid.
    @Test
    fun buyCourseLeavesTheOrderUnpaid() {
        app.signIn("10000002", "exam2024")
        getMmkv().encode("is_visitor", false)
        val main = app.launch(MainActivity::class.java).also { app.settle(2500) }
        (rowOf(shown(main.window.decorView, "马克思主义基本原理精讲班")!!).parent as RecyclerView).scrollToPosition(1) // the row's next goods
        app.settle(300)
        rowOf(shown(main.window.decorView, "大学英语精讲班")!!).performClick()
        val web = app.followStarted() as WebViewActivity
        assertEquals(app.backend.baseUrl() + "h5/course/goods?id=2", web.intent.getStringExtra("url"))
        val view = shadowOf(web.findViewById<WebView>(R.id.web_view))
        val bridge = view.getJavascriptInterface("raltanor") as RaltaNorJavascriptInterface
        bridge.getCourseGoodsId()
        app.settle(300)
        val id = Regex("getCourseGoodsId\\((\\d+)\\)").find(view.lastEvaluatedJavascript)!!.groupValues[1]
        bridge.createOrder("""{"goodsId":"$id","major_id":"","type":"1","quantity":"1","pay_type":"1"}""")
        val pay = app.followStarted() as OrderPayActivity
        assertTrue(app.texts(pay).toString(), app.texts(pay).containsAll(listOf("大学英语精讲班", "周航", "198.00元")))
        app.click(pay, R.id.rl_location) // my second address, then a coupon
        val addresses = app.followStarted() as MyLocationActivity
        addresses.findViewById<RecyclerView>(R.id.rv_location_list).run { scrollToPosition(1); app.settle(300); findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        app.returnResult(pay, addresses)
        app.click(pay, R.id.rtv_coupons)
        val coupons = app.followStarted() as MyCouponsActivity
        rowOf(shown(coupons.window.decorView, "全场满100减20")!!).performClick()
        app.click(coupons, R.id.rtv_confirm)
        app.returnResult(pay, coupons)
        assertTrue(app.texts(pay).toString(), app.texts(pay).containsAll(listOf("-20.00元", "178.00元")))
        assertTrue(pay.findViewById<TextView>(R.id.tv_location_user_address).text.endsWith("天童南路66号"))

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

        val orders = myOrders() // the newest order first
        assertEquals("等待支付", orders.findViewById<TextView>(R.id.tv_order_status).text.toString())
        assertEquals("178.00元", orders.findViewById<TextView>(R.id.tv_order_price).text.toString())
    }

    // J34: a paid result that came without its data still shows (both result pages), and its
    // order button opens the order details, which report the order missing.
    @Test
    fun paidResultWithoutItsDataIsShown() {
        for (cls in listOf(OrderPayResultActivity::class.java, com.raltanor.raltanor.order.CourseOrderPayResultActivity::class.java)) {
            val result = app.launch(cls, Intent().putExtra("order_pay_result", true))
            assertTrue(app.texts(result).toString(), app.texts(result).contains("支付成功"))
            app.click(result, R.id.rtv_see_order)
            assertTrue(app.followStarted() is OrderDetailsActivity)
        }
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

    // J35: with more orders than a page, an order deleted before loading more leaves none of the
    // others out of the list (the server's pages have moved up by one).
    @Test
    fun deleteThenLoadMoreListsEveryOtherOrder() {
        app.signIn()
        repeat(10) { unpaidOrder() }
        val orders = myOrders()
        val list = orders.findViewById<RecyclerView>(R.id.rv_my_order_list)
        val adapter = list.adapter as MyOrderFragment.OrderListAdapter
        assertEquals(10, adapter.data.size)
        app.click(orders, R.id.rtv_cancel_order)
        app.click(orders, com.raltanor.libs_base.R.id.tv_dialog_sure)
        app.click(orders, R.id.tv_order_more)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete).performClick()
        app.click(orders, com.raltanor.libs_base.R.id.tv_dialog_sure)
        repeat(3) { list.scrollToPosition(adapter.itemCount - 1); app.settle(500) }
        val all = runBlocking { RetrofitClient.newService.getOrderList(mapOf("page" to 1, "page_size" to 100, "order_status" to 0)).data!!.data }
        assertEquals(11, all.size)
        assertEquals(all.map { it.order_no }, adapter.data.map { it.order_no })
    }

    // J35: a type picked in the sift dialog opens the sift screen, listing only orders of that
    // type (the user's are all of type 1).
    @Test
    fun siftListsOnlyThePickedType() {
        app.signIn()
        val orders = myOrders()
        app.click(orders, com.raltanor.libs_base.R.id.toolbar_subtitle_image)
        shown(app.latestDialog()!!.window!!.decorView, "第二章 基本概念")!!.performClick()
        app.click(orders, R.id.rtv_confirm)
        val sift = app.followStarted() as SiftOrderActivity
        assertTrue(app.texts(sift).toString(), app.texts(sift).contains("暂无订单"))
    }

    // J36: the coupons page lists the user's coupons, those to use apart from the expired ones.
    @Test
    fun listCoupons() {
        app.signIn()
        val coupons = app.launch(MyCouponsActivity::class.java)
        val texts = app.texts(coupons)
        assertTrue(texts.toString(), texts.containsAll(listOf("待使用(2)", "已过期(2)", "全场满100减20", "新人立减10元")))
        assertEquals(1, texts.count { it == "全场满100减20" }) // not on the expired tab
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
