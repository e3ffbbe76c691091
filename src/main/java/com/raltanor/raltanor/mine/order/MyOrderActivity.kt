/*
 * Shows the user's orders in four tabs of a ViewPager2, each page a MyOrderFragment built up front
 * and kept in fragmentList, which the inner adapter hands out by position. initView sets up the
 * toolbar and pager, and initData asks MineViewModel for the order types. When the types arrive,
 * they are stored and rebuilt as a grid of chips inside a bottom sheet that the toolbar icon
 * opens. Tapping a chip flips isCheck on the shared siftOrderTypeData entries, and the confirm
 * button sends the checked types to SiftOrderActivity. Selecting a tab bolds its text and may log
 * an analytics event with that page's totalNum.
 */
package com.raltanor.raltanor.mine.order

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMyOrderBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.DialogSiftOrderBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderTypeData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import java.util.LinkedList
import java.util.Queue

class MyOrderActivity : BaseActivity<MineViewModel, ActivityMyOrderBinding>() {

    private var mInflater: LayoutInflater? = null
    private var siftOrderDialog: CommonBottomDialog? = null
    /**
     * The order of adds fixes each page's position, and both the adapter and the tab listener
     * index into this list, so it must stay in step with the tab titles in initOrderVP2.
     */
    private val fragmentList: MutableList<MyOrderFragment> = mutableListOf()

    private val mAdapter by lazy { MyOrderPagerAdapter() }
    /**
     * Inflated lazily once and reused, so setSiftOrderTypeData can fill its flexbox even if the
     * types arrive before the dialog has been opened.
     */
    private val siftOrderDialogBinding: DialogSiftOrderBinding by lazy { DialogSiftOrderBinding.inflate(layoutInflater) }
    /**
     * Chip views available for reuse; createOrGetCacheFlexItemView polls this before inflating a
     * new one.
     */
    private val mFlexItemViewCaches: Queue<RoundTextView> = LinkedList()
    /**
     * Empty until the request succeeds; the checked state lives on these objects, so it survives
     * every rebuild of the chip views.
     */
    private var siftOrderTypeData: List<OrderTypeData> = emptyList()


    override fun getViewBinding(): ActivityMyOrderBinding = ActivityMyOrderBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.getOrderListType(emptyMap())
        viewModel.orderListTypeLiveData.observe(this, object : IStateObserver<List<OrderTypeData>>(this, false) {
            override fun onSuccess(data: BaseModel<List<OrderTypeData>>?) {
                super.onSuccess(data)
                // If the response carries no data, the previous list is kept, but the chips are
                // still rebuilt from it.
                data?.data?.let {
                    siftOrderTypeData = it
                }
                setSiftOrderTypeData()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "我的订单", R.mipmap.sift_icon)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            showSiftDialog()
        }

        initOrderVP2()
    }


    private fun showSiftDialog() {
        // The dialog and its button listeners are created only on the first open; later calls just
        // show the same instance.
        if (siftOrderDialog == null) {
            siftOrderDialog = CommonBottomDialog(this)
            siftOrderDialogBinding.apply {
                rtvReset.setOnClickListener {
                    siftOrderTypeData.forEach { type ->
                        type.isCheck = false
                    }
                    // Rebuilds the chips from the now all-unchecked list.
                    setSiftOrderTypeData()
                }

                rtvConfirm.setOnClickListener {
                    // An ArrayList is Serializable, so it can go into the Intent extra under the
                    // key "date".
                    val result = arrayListOf<String>()
                    siftOrderTypeData.forEach { type ->
                        if (type.isCheck) result.add(type.type)
                    }

                    // Nothing checked means no navigation; the user gets a toast and the dialog
                    // stays open.
                    if (result.isEmpty()) {
                        toast("请先选择筛选订单类型")
                        return@setOnClickListener
                    }

                    Intent(this@MyOrderActivity, SiftOrderActivity::class.java).apply {
                        putExtra("date", result)
                        startActivity(this)
                    }
                }
            }

            siftOrderDialog!!.setContent(siftOrderDialogBinding.root, true)
        }
        siftOrderDialog!!.show()
    }


    /**
     * Clears the flexbox and adds one chip per order type, in list order. For example, on a 1080
     * px wide screen at density 3, 72 dp is 216 px, so each chip is (1080 - 216) / 3 - 1 = 287 px
     * wide.
     */
    private fun setSiftOrderTypeData() {
        siftOrderDialogBinding.flOrderType.removeAllViews()
        siftOrderTypeData.forEachIndexed { index, orderTypeData ->
            val textView = createOrGetCacheFlexItemView(siftOrderDialogBinding.flOrderType)
            // The cast holds because the view is inflated against the FlexboxLayout, which gives
            // it that layout's params type.
            val layoutParams = (textView.layoutParams as FlexboxLayout.LayoutParams)

            val width: Int = resources.displayMetrics.widthPixels
            val textViewWidth = (width - DensityUtil.dp2px(this, 72)) / 3

            layoutParams.bottomMargin = DensityUtil.dp2px(this, 12)
            // Three items per row; only the middle one gets horizontal margins
            when (index % 3) {
                1 -> {
                    layoutParams.leftMargin = DensityUtil.dp2px(this, 16)
                    layoutParams.rightMargin = DensityUtil.dp2px(this, 16)
                }
                else -> {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                }
            }

            layoutParams.width = textViewWidth - 1

            // The listener captures index and reads the list on every tap, so it toggles whatever
            // entry is at that position and repaints the chip to match.
            textView.setOnClickListener {
                siftOrderTypeData[index].isCheck = !siftOrderTypeData[index].isCheck
                if (siftOrderTypeData[index].isCheck) {
                    textView.setTextColor(getColor(R.color.textColorPrimary))
                    textView.delegate.setBackgroundColor(getColor(R.color.im_choose_bg))
                    textView.delegate.setStrokeColor(getColor(R.color.colorPrimary))
                } else {
                    textView.setTextColor(getColor(R.color.smallTextColorPrimary))
                    textView.delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                    textView.delegate.setStrokeColor(getColor(R.color.btnBgPrimary))
                }
            }

            textView.text = orderTypeData.name

            siftOrderDialogBinding.flOrderType.addView(textView)
        }
    }


    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): RoundTextView {
        // Takes a view from the queue if one is there; otherwise it inflates a new one.
        return mFlexItemViewCaches.poll() ?: createFlexItemView(fbl)
    }

    private fun createFlexItemView(fbl: FlexboxLayout): RoundTextView {
        // The inflater is created once from the flexbox's context and reused. attachToRoot is
        // false, so the caller adds the view itself.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        return mInflater!!.inflate(R.layout.item_im_choose_user_tag, fbl, false) as RoundTextView
    }


    private fun initOrderVP2() {
        binding.apply {
            val vp2MyOrder = this.vp2MyOrder
            // The arguments 0, 200, 100 and 300 go to positions 0 to 3 in that order, matching the
            // titles set by the mediator below.
            fragmentList.add(MyOrderFragment.newInstance(0))
            fragmentList.add(MyOrderFragment.newInstance(200))
            fragmentList.add(MyOrderFragment.newInstance(100))
            fragmentList.add(MyOrderFragment.newInstance(300))

            vp2MyOrder.apply {
                adapter = mAdapter
                // This keeps up to two pages on each side alive. With four pages, a middle page
                // keeps all the others created.
                offscreenPageLimit = 2
            }

            // Positions 0 to 2 get explicit titles, and every other position, here only 3, falls
            // to the else branch.
            TabLayoutMediator(this.tabLayoutMyOrder, this.vp2MyOrder) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = "全部"
                    }
                    1 -> {
                        tab.text = "已完成"
                    }
                    2 -> {
                        tab.text = "待支付"
                    }
                    else -> {
                        tab.text = "已取消"
                    }
                }
            }.attach()

            // The first tab is the one shown at start, so only it starts bold. All four tabs have
            // their tip text cleared.
            this.tabLayoutMyOrder.getTabAt(0)?.let {
                clearTabViewTipText(it)
                setTabTextBold(this@MyOrderActivity, it)
            }

            this.tabLayoutMyOrder.getTabAt(1)?.let {
                clearTabViewTipText(it)
            }

            this.tabLayoutMyOrder.getTabAt(2)?.let {
                clearTabViewTipText(it)
            }

            this.tabLayoutMyOrder.getTabAt(3)?.let {
                clearTabViewTipText(it)
            }

            this.tabLayoutMyOrder.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabTextBold(this@MyOrderActivity, tab)

                    val curFragment = fragmentList[tab.position]
                    // The event is skipped while the page's totalNum is negative. Otherwise it
                    // reports the tab title and that count.
                    if (curFragment.totalNum >= 0) {
                        val postMap = HashMap<String, Any?>()
                        postMap["wdddr_type"] = tab.text.toString()
                        postMap["wdddr_total"] = curFragment.totalNum
                        MobclickAgent.onEventObject(this@MyOrderActivity, "cm_wdddr", postMap)
                    }
                }

                // Restores normal text so that only the selected tab stays bold.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTextNormal(this@MyOrderActivity, tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }


    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * Returns the existing fragments from fragmentList rather than building new ones, so page
     * state and totalNum are shared with the tab listener.
     */
    inner class MyOrderPagerAdapter : FragmentStateAdapter(this@MyOrderActivity) {
        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): MyOrderFragment = fragmentList[position]
    }

}
