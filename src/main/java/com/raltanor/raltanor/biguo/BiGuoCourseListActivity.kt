/*
 * Shows a paged list of course goods and a pop-up category filter that narrows that list. The left
 * list of the pop-up holds top categories; picking one fills the right list with its children, and
 * each child lays out its own children as toggle chips in a FlexboxLayout. Confirming the pop-up
 * gathers the checked chip ids into siftIds and reloads page 1, so getCourseList and the list
 * observer share page and siftIds. Chip views removed from recycled rows go into a queue and are
 * reused before any new one is inflated.
 */
package com.raltanor.raltanor.biguo

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityBiGuoCourseListBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.common.VBViewHolder
import com.raltanor.libs_base.databinding.ItemBiguoCourseFirstTypeBinding
import com.raltanor.libs_base.databinding.ItemBiguoCourseSecondTypeBinding
import com.raltanor.libs_base.databinding.ItemGoodsListBinding
import com.raltanor.libs_base.databinding.ViewBiguoCourseSiftBinding
import com.raltanor.libs_base.dialog.CommonTopPopup
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoCourseSiftData
import com.raltanor.libs_base.net.BiGuoCourseSiftItemData
import com.raltanor.libs_base.net.CourseGoodsItemData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.GoodsItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.flexbox.FlexboxLayout
import com.umeng.analytics.MobclickAgent
import java.util.LinkedList
import java.util.Queue

/**
 * description: 必过专区-课程列表<br>
 */

class BiGuoCourseListActivity : BaseActivity<CommonViewModel, ActivityBiGuoCourseListBinding>() {

    /**
     * Created on first use in createFlexItemView from the FlexboxLayout's context, then reused for
     * every later chip.
     */
    private var mInflater: LayoutInflater? = null

    /**
     * Stays null until the first showSiftPopup call, which builds it once; later calls reuse it,
     * so check state survives between openings.
     */
    private var siftPopup: CommonTopPopup? = null

    /**
     * A single binding serves as the pop-up content for the Activity's lifetime, which lets
     * initView wire its lists before the pop-up exists.
     */
    private val siftViewBinding by lazy {
        ViewBiguoCourseSiftBinding.inflate(layoutInflater)
    }

    private val courseAdapter by lazy {
        BiguoCourseAdapter()
    }

    private val firstAdapter by lazy {
        FirstItemAdapter()
    }

    private val secondAdapter by lazy {
        SecondItemAdapter()
    }

    /**
     * Index of the checked row in firstAdapter, or -1 before categories arrive; the left-list
     * click handler reads it to uncheck the previous row.
     */
    private var lastCheckPosition = -1

    /**
     * Pool of chip views taken out of recycled right-list rows; createOrGetCacheFlexItemView takes
     * from it before inflating.
     */
    private val mFlexItemViewCaches: Queue<RoundTextView> = LinkedList()

    /**
     * Page last requested; reset to 1 on refresh or filter and raised by one on load-more.
     */
    private var page = 1

    /**
     * Category ids sent as category_ids; it is written only by the pop-up's reset (cleared) and
     * confirm (refilled) handlers.
     */
    private var siftIds = arrayListOf<Long>()

    override fun getViewBinding() = ActivityBiGuoCourseListBinding.inflate(layoutInflater)

    override fun providerVMClass() = CommonViewModel::class.java

    override fun initView() {
        setTop(binding.toolbar, "课程列表")
        binding.tvSiftCourse.setOnClickListener {
            showSiftPopup()
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = courseAdapter
        binding.srlList.setRefreshHeader(binding.chList)
        // A pull-to-refresh reloads from page 1 with the current siftIds.
        binding.srlList.setOnRefreshListener {
            getCourseList(false)
        }
        // Load-more fires when the list nears its end, until setCourseList calls loadMoreEnd.
        courseAdapter.loadMoreModule.isAutoLoadMore = true
        courseAdapter.loadMoreModule.setOnLoadMoreListener {
            // 加载更多
            getCourseList(true)
        }
        // Returns early when isInvalidClick reports true; otherwise it logs an analytics event and
        // opens the goods detail page for the row.
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            // Event attributes for the cm_tzkdr event: a fixed tag name plus the clicked goods' id
            // and name.
            val map = hashMapOf<String, Any>()
            map["tzkdr_tag_name"] = "必过商品"
            map["tzkdr_goods_id"] = courseAdapter.data[position].product_id
            map["tzkdr_goods_name"] = courseAdapter.data[position].product_name
            MobclickAgent.onEventObject(
                this,
                "cm_tzkdr",
                map
            )
            CommonAction.toCourseGoodsDetails(this, courseAdapter.data[position].product_id)
        }

        // Makes the left list single-choice and shows the chosen category's children on the right.
        firstAdapter.setOnItemClickListener { adapter, view, position ->
            val item = firstAdapter.getItem(position)
            // 没点击的是上一个选中的则无需改变
            if (lastCheckPosition == position) {
                return@setOnItemClickListener
            }
            // The new row is checked before the old one is cleared; a click on the row that is
            // already checked has returned above, so both indices differ here.
            firstAdapter.data[position].isCheck = true
            if (lastCheckPosition >= 0) {
                firstAdapter.data[lastCheckPosition].isCheck = false
            }
            firstAdapter.notifyItemChanged(lastCheckPosition)
            firstAdapter.notifyItemChanged(position)
            // Stored so the next click can uncheck this row.
            lastCheckPosition = position
            setCheckSiftCourse(item)
        }

        // Both pop-up lists are wired here even though the pop-up itself is built later in
        // showSiftPopup.
        siftViewBinding.rvLeft.layoutManager = LinearLayoutManager(this)
        siftViewBinding.rvLeft.itemAnimator = DefaultItemAnimator()
        siftViewBinding.rvLeft.adapter = firstAdapter

        siftViewBinding.rvRight.layoutManager = LinearLayoutManager(this)
        siftViewBinding.rvRight.itemAnimator = DefaultItemAnimator()
        siftViewBinding.rvRight.adapter = secondAdapter
    }

    /**
     * Starts the first course page and the category request, then observes both results.
     */
    override fun initData() {
        getCourseList(false)
        viewModel.getBiguoCourseCategory(mapOf())
        // Each success hands the page payload to setCourseList; a null body or data is ignored.
        viewModel.biguoCourseListLiveData.observe(this, object : IStateObserver<CourseGoodsListData>(this, false) {
            override fun onSuccess(data: BaseModel<CourseGoodsListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setCourseList(it)
                }
            }
        })
        viewModel.biguoCourseCategoryLiveData.observe(this, object : IStateObserver<BiGuoCourseSiftData>(this, false) {
            override fun onSuccess(data: BaseModel<BiGuoCourseSiftData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // 初始化默认第一个选中
                    if (it.list.isNotEmpty()) {
                        // Marks the first category before setList so its row is bound as checked,
                        // and fills the right list with its children.
                        lastCheckPosition = 0
                        it.list[0].isCheck = true
                        setCheckSiftCourse(it.list[0])
                    }
                    firstAdapter.setList(it.list)
                }
            }
        })
    }

    /**
     * 获取课程列表
     */
    private fun getCourseList(isMore: Boolean) {
        // Example: refresh gives page 1; two load-mores after that request pages 2 and 3.
        if (!isMore) {
            page = 1
        } else {
            page += 1
        }
        // Ten items per page, filtered by the current siftIds.
        viewModel.getBiguoCourseList(
            mapOf(
                "category_ids" to siftIds,
                "page" to page,
                "page_size" to 10
            )
        )
    }

    /**
     * 赋值
     */
    private fun setCourseList(data: CourseGoodsListData) {
        // Page 1 replaces the list and later pages append; a current_page of 0 or less changes
        // nothing.
        if (data.current_page == 1) {
            courseAdapter.setList(data.data)
        } else if (data.current_page > 1) {
            courseAdapter.addData(data.data)
        }
        // Ends the refresh animation started by pull-to-refresh; load-more is closed separately
        // below.
        if (binding.srlList.isRefreshing) {
            binding.srlList.finishRefresh()
        }
        // Empty state is decided from the adapter's total rows, not from this page alone.
        if (courseAdapter.data.size == 0) {
            // 没有数据
            showEmptyView()
        } else {
            binding.srlList.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
        }
        // Example: total 25 with pages of 10: after page 2 there are 20 rows, so loading
        // continues; after page 3 there are 25, so loadMoreEnd stops further requests.
        if (courseAdapter.data.size < data.total) {
            courseAdapter.loadMoreModule.loadMoreComplete()
        } else {
            // 全部加载完
            courseAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 显示空视图
     */
    private fun showEmptyView() {
        // Hides the list and shows the empty page with its title only.
        binding.srlList.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "暂无商品"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    /**
     * 显示筛选popup
     */
    private fun showSiftPopup() {
        // The pop-up, its size and both button listeners are set up once, on the first open.
        if (siftPopup == null) {
            siftPopup = CommonTopPopup(this, binding.tvSiftCourse)
            // Minimum height is 60% of the screen; for example, 2000 px tall gives 1200.
            siftViewBinding.root.minimumHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
            siftViewBinding.rtvReset.setOnClickListener {
                // 重置
                firstAdapter.data.forEachIndexed { index, parent ->
                    if (parent.children.isNotEmpty()) {
                        // Clears every second- and third-level check flag under each top category
                        // and asks secondAdapter to redraw; top-level checks in the left list are
                        // kept.
                        parent.children.forEachIndexed { index2, child ->
                            child.isCheck = false
                            secondAdapter.notifyItemChanged(index2)
                            if (child.children.isNotEmpty()) {
                                child.children.forEachIndexed { index3, grandson ->
                                    grandson.isCheck = false
                                    secondAdapter.notifyItemChanged(index2)
                                }
                            }
                        }
                    }
                }
                // The cleared ids take effect on the list only after confirm, which reloads page
                // 1.
                siftIds.clear()
            }
            // Builds a new id list from the checked chips, replaces siftIds, reloads page 1 and
            // closes the pop-up.
            siftViewBinding.rtvConfirm.setOnClickListener {
                // 确定
                val idList = arrayListOf<Long>()

                firstAdapter.data.forEachIndexed { index, parent ->
                    if (parent.children.isNotEmpty()) {
                        parent.children.forEachIndexed { index2, child ->
                            if (child.children.isNotEmpty()) {
                                // Only third-level checks become ids; second-level items
                                // contribute nothing by themselves.
                                child.children.forEachIndexed { index3, grandson ->
                                    if (grandson.isCheck) {
                                        idList.add(grandson.category_id)
                                    }
                                }
                            }
                        }
                    }
                }
                siftIds.clear()
                siftIds.addAll(idList)
                getCourseList(false)
                siftPopup?.dismiss()
            }

            siftPopup?.setContent(siftViewBinding.root)
        }
        // Runs on every call, also when the pop-up was built earlier.
        siftPopup?.show()
    }

    /**
     * 右侧列表显示选中项的子分类
     */
    private fun setCheckSiftCourse(item: BiGuoCourseSiftItemData) {
        // Replaces the right list with the chosen category's children; chip views from rows that
        // get recycled go back to the pool.
        secondAdapter.setList(item.children)
    }

    /**
     * 获取缓存中的 FlexItemView ，如果没有则创建
     */
    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): RoundTextView {
        // poll returns null on an empty queue, and a new chip is inflated then.
        return mFlexItemViewCaches.poll() ?: createFlexItemView(fbl)
    }

    /**
     * 创建 FlexItemView
     */
    private fun createFlexItemView(fbl: FlexboxLayout): RoundTextView {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        // Inflating against the FlexboxLayout without attaching gives the view
        // FlexboxLayout.LayoutParams, which the cast in SecondItemAdapter.convert needs; the
        // caller adds the view itself.
        return mInflater!!.inflate(R.layout.item_biguo_course_three_type, fbl, false) as RoundTextView
    }

    /**
     * Course goods rows; it implements LoadMoreModule so that loadMoreModule is available for
     * paging.
     */
    inner class BiguoCourseAdapter(list: MutableList<CourseGoodsItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemGoodsListBinding, CourseGoodsItemData>(list), LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGoodsListBinding {
            return ItemGoodsListBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemGoodsListBinding, item: CourseGoodsItemData) {
            // Only the first row gets a 12 dp top margin; other rows are set back to 0 because
            // holders are reused.
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            if (getItemPosition(item) == 0) {
                layoutParams.topMargin = DensityUtil.dp2px(this@BiGuoCourseListActivity, 12)
            } else {
                layoutParams.topMargin = 0
            }
            // Copies the course fields into GoodsItemData so the shared goods-row binder fills the
            // view.
            val goodsItemData = GoodsItemData(
                item.product_id,
                item.product_cover,
                item.total_buy_number,
                item.product_name,
                item.sale_price,
                item.discount_sale_price,
                item.is_buy,
                item.point,
                item.pay_type
            )
            CommonAction.convertGoodsItem(this@BiGuoCourseListActivity, binding, goodsItemData)
        }
    }

    /**
     * Left list of top categories; the look of each row follows the item's isCheck flag.
     */
    inner class FirstItemAdapter(list: MutableList<BiGuoCourseSiftItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemBiguoCourseFirstTypeBinding, BiGuoCourseSiftItemData>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemBiguoCourseFirstTypeBinding {
            return ItemBiguoCourseFirstTypeBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemBiguoCourseFirstTypeBinding, item: BiGuoCourseSiftItemData) {
            binding.tvName.text = item.name
            if (item.isCheck) {
                binding.viewCheck.visibility = View.VISIBLE
                binding.tvName.setBackgroundColor(getColor(R.color.white))
                binding.tvName.setTextColor(getColor(R.color.textColorPrimary))
                binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.viewCheck.visibility = View.INVISIBLE
                binding.tvName.setBackgroundColor(getColor(R.color.btnBgPrimary))
                binding.tvName.setTextColor(getColor(R.color.smallTextColorPrimary))
                binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Right list of second-level categories, each showing its children as chips in flContent.
     */
    inner class SecondItemAdapter(list: MutableList<BiGuoCourseSiftItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemBiguoCourseSecondTypeBinding, BiGuoCourseSiftItemData>(list) {
        /**
         * Moves the chips of the row being recycled into the pool and detaches them, so they can
         * be added to another FlexboxLayout later.
         */
        override fun onViewRecycled(holder: VBViewHolder<ItemBiguoCourseSecondTypeBinding>) {
            super.onViewRecycled(holder)
            // 移除之前添加的三级View
            holder.binding?.flContent?.let { fbl ->
                var count = fbl.childCount
                for (i in 0 until count) {
                    mFlexItemViewCaches.offer(fbl.getChildAt(i) as RoundTextView)
                }
                fbl.removeAllViews()
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemBiguoCourseSecondTypeBinding {
            return ItemBiguoCourseSecondTypeBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemBiguoCourseSecondTypeBinding, item: BiGuoCourseSiftItemData) {
            binding.tvName.text = item.name
            item.children.forEachIndexed { index, grandson ->
                val itemView = createOrGetCacheFlexItemView(binding.flContent)
                // Width fits three chips per line. Example: at 1080 px wide, 1080 × 2.5 / 3.5 =
                // 771.4, minus 50 = 721.4, divided by 3 = 240 px.
                val layoutParams = itemView.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.width =
                    (((resources.displayMetrics.widthPixels * 2.5 / 3.5) - 50) / 3).toInt()
                layoutParams.topMargin = DensityUtil.dp2px(this@BiGuoCourseListActivity, 8)
                // Chips at index 0, 3, 6 and so on start a line and get 12 dp on the left; the
                // rest get 9 dp.
                if (index % 3 == 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(this@BiGuoCourseListActivity, 12)
                } else {
                    layoutParams.leftMargin = DensityUtil.dp2px(this@BiGuoCourseListActivity, 9)
                }
                itemView.text = grandson.name
                // The look is set again on every bind, because pooled chips keep whatever look
                // they had before.
                if (grandson.isCheck) {
                    itemView.delegate.setBackgroundColor(getColor(R.color.study_change_major_bg))
                    itemView.delegate.setStrokeColor(getColor(R.color.colorPrimary))
                    itemView.setTextColor(getColor(R.color.textColorPrimary))
                } else {
                    itemView.delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                    itemView.delegate.setStrokeColor(getColor(R.color.btnBgPrimary))
                    itemView.setTextColor(getColor(R.color.smallTextColorPrimary))
                }
                // Toggles the data flag and repaints the chip in place; siftIds is not touched
                // until confirm.
                itemView.setOnClickListener {
                    grandson.isCheck = !grandson.isCheck
                    if (grandson.isCheck) {
                        itemView.setTextColor(getColor(R.color.textColorPrimary))
                        itemView.delegate.setBackgroundColor(getColor(R.color.study_change_major_bg))
                        itemView.delegate.setStrokeColor(getColor(R.color.colorPrimary))
                    } else {
                        itemView.setTextColor(getColor(R.color.smallTextColorPrimary))
                        itemView.delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                        itemView.delegate.setStrokeColor(getColor(R.color.btnBgPrimary))
                    }
                }

                // Chips are only added here; the removal happens in onViewRecycled.
                binding.flContent.addView(itemView)
            }
        }
    }
}
