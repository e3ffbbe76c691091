/*
 * Shows a paged list of course goods that can be narrowed by a text keyword or by a major chosen
 * in a bottom-sheet dialog. Each request goes through getData to the view model, and the observed
 * subjectGoodsListLiveData result comes back into setData, which replaces or appends adapter rows
 * and drives load-more. A keyword comes back from the search screen through launcher, and a major
 * comes from a two-step dialog: the region fragment calls onNext, then the major fragment calls
 * onConfirm. keyword and majorId are shared filter state, and setting either one clears the other,
 * while tapping the search label clears both.
 */
package com.raltanor.raltanor.study.subjectLibrary

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySubjectLibraryBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.DialogSiftSubjectBinding
import com.raltanor.libs_base.databinding.ItemGoodsListBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsItemData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.GoodsItemData
import com.raltanor.libs_base.net.SubjectLibLevelData
import com.raltanor.libs_base.net.SubjectLibMajorData
import com.raltanor.libs_base.net.SubjectLibRegionData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.umeng.analytics.MobclickAgent

/**
 * description 学历学科库
 */
class SubjectLibraryActivity : BaseActivity<StudyViewModel, ActivitySubjectLibraryBinding>(), View.OnClickListener {

    /**
     * Holds every row loaded so far; setData decides whether a response replaces or extends this
     * data.
     */
    private val mAdapter by lazy { CourseListAdapter() }
    /**
     * Created only on the first showSiftDialog call, and reused after that so the dialog keeps its
     * selections between openings.
     */
    private lateinit var siftDialog: CommonBottomDialog
    /**
     * Lazy, so resetView can touch the tabs before the dialog was ever shown; doing so inflates
     * the layout early.
     */
    private val siftDialogBinding: DialogSiftSubjectBinding by lazy {
        val inflate = DialogSiftSubjectBinding.inflate(layoutInflater)
        inflate
    }
    /**
     * Filled by initSiftDialogView in the order region then major, so pager index 0 and 1 match
     * the two radio tabs.
     */
    private val siftFragment = ArrayList<Fragment>()
    private val vp2Adapter by lazy { SiftDialogPagerAdapter() }
    private val regionFragment = SiftSubjectByRegionFragment()
    private val majorFragment = SiftSubjectByMajorFragment()
    /**
     * 1-based page number of the last request; getData resets it to 1 or increments it.
     */
    private var page = 1

    /**
     * Empty means no text filter; tvSearchText is hidden in that state.
     */
    private var keyword: String = ""


    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * 0 means no major filter; it is still sent as major_id in each request.
     */
    private var majorId = 0

    /**
     * Remembered from onNext so onConfirm can build the label and analytics names from region and
     * level.
     */
    private var mArea: SubjectLibRegionData? = null
    private var mLevel: SubjectLibLevelData? = null

    override fun getViewBinding(): ActivitySubjectLibraryBinding {
        return ActivitySubjectLibraryBinding.inflate(layoutInflater)
    }

    /**
     * The first page is requested before the observer is attached; LiveData still delivers the
     * latest value once observed.
     */
    override fun initData() {
        getData(false)
        viewModel.subjectGoodsListLiveData.observe(this,object :IStateObserver<CourseGoodsListData>(this@SubjectLibraryActivity,false){
            override fun onSuccess(data: BaseModel<CourseGoodsListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setData(it)
                }
            }
        })

        // Receives the search screen's result; nothing changes unless the result is OK and carries
        // the search_content extra.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val contentText1 = data?.getStringExtra("search_content")
                contentText1?.let {
                    keyword = it
                    // A new keyword drops any major filter, so both filters never apply at once.
                    majorId = 0
                    getData(false)
                    if (keyword !="") {
                        binding.tvSearchText.visibility = View.VISIBLE
                        binding.tvSearchText.text = keyword
                    } else {
                        binding.tvSearchText.visibility = View.GONE
                    }
                    // The dialog's region/major choice no longer matches the list, so its tabs go
                    // back to the placeholder state.
                    resetView()
                    val map = HashMap<String, Any>()
                    map["ssgnr_keyword"] = keyword
                    MobclickAgent.onEventObject(this, "cm_ssgnr", map)
                }
            }
        }
    }

    override fun initView() {
        // The toolbar's extra icon is the sift button handled in onClick.
        setTop(binding.toolbar, "学历学科库", R.mipmap.sift_icon)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.tvSearchText.setOnClickListener(this)
        binding.rflSearch.setOnClickListener(this)
        binding.rvSubjectLibrary.layoutManager = LinearLayoutManager(this)
        binding.rvSubjectLibrary.itemAnimator = DefaultItemAnimator()
        binding.rvSubjectLibrary.adapter = mAdapter
        // Scrolling to the end calls getData(true), which advances page before requesting.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData(true) }
        // Repeated taps are ignored through isInvalidClick; otherwise the row's id, name and
        // discount price are logged before opening details.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val map = HashMap<String, Any>()
            map["kcrkr_id"] = mAdapter.data[position].product_id
            map["kcrkr_name"] = mAdapter.data[position].product_name
            map["kcrkr_price"] = mAdapter.data[position].discount_sale_price

            MobclickAgent.onEventObject(this, "cm_kcrkr", map)

            CommonAction.toCourseGoodsDetails(this, mAdapter.data[position].product_id)
        }

    }

    /**
     * Example: after pages 1 and 2 are loaded, getData(true) requests page 3, while getData(false)
     * goes back to page 1 with the current keyword and majorId.
     */
    private fun getData(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getSubjectGoods(
            mapOf(
                "keyword" to keyword,
                "major_id" to majorId,
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    /**
     * A current_page of 1 replaces the list and a higher page appends; any other value leaves rows
     * untouched but still updates empty and load-more state.
     */
    fun setData(data: CourseGoodsListData) {
        mAdapter.apply {
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
            if (this.data.size == 0) {
                showEmptyView()
            }else{
                binding.rvSubjectLibrary.visibility = View.VISIBLE
                binding.emptyPage.root.visibility = View.GONE
            }
            // Example: with total 25 and pages of 10, 20 rows leave loading open, and the third
            // page brings 25 rows, so loadMoreEnd stops further requests.
            if (this.data.size < data.total) {
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * Swaps the list for the shared empty page, showing only its title.
     */
    private fun showEmptyView() {
        binding.rvSubjectLibrary.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "暂无商品"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    /**
     * Resets both sift fragments and returns the dialog to its start: region tab checked, subject
     * tab hidden, both labels on the placeholder, and pager on page 0.
     */
    private fun resetView() {
        regionFragment.resetData()
        majorFragment.resetData()
        (siftDialogBinding.rbRegion).isChecked = true
        (siftDialogBinding.rbSubject).isChecked = false
        (siftDialogBinding.rbSubject).visibility = View.GONE
        (siftDialogBinding.rbRegion).text = "请选择"
        (siftDialogBinding.rbSubject).text = "请选择"
        siftDialogBinding.vp2SiftSubject.currentItem = 0
    }

    /**
     * The dialog height is 90% of the screen, so 2000 px gives 1800; initialisation runs once,
     * guarded by isInitialized.
     */
    private fun showSiftDialog() {
        if (!::siftDialog.isInitialized) {
            siftDialog = CommonBottomDialog(
                this,
                height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            )
            initSiftDialogView()
            siftDialog.setContent(siftDialogBinding.root, true)
        }
        siftDialog.show()
    }

    /**
     * Both fragments report through clickListener; the fragments are added only here, so the
     * pager's item count is 0 before the first show.
     */
    private fun initSiftDialogView() {
        regionFragment.setClickListener(clickListener)
        majorFragment.setClickListener(clickListener)
        siftDialogBinding.apply {
            siftFragment.add(regionFragment)
            siftFragment.add(majorFragment)
            vp2SiftSubject.adapter = vp2Adapter
            vp2SiftSubject.offscreenPageLimit = 1
            // Swiping is off, so pages change only through the tab listener or the clickListener
            // callbacks.
            vp2SiftSubject.isUserInputEnabled = false
            // Keeps the pager page and the bold tab in step with whichever radio button is
            // checked.
            rgSift.setOnCheckedChangeListener { _, i ->
                when (i) {
                    rbRegion.id -> {
                        vp2SiftSubject.currentItem = 0
                        rbRegion.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        rbSubject.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    rbSubject.id -> {
                        vp2SiftSubject.currentItem = 1
                        rbRegion.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        rbSubject.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
            }
            ivClose.setOnClickListener {
                siftDialog.dismiss()
            }
        }

    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
        when (v) {
            binding.rflSearch -> {
                CommonAction.toSearch(this, keyword,launcher)
            }
            binding.toolbar.toolbarSubtitleImage -> {
                showSiftDialog()
            }
            // Tapping the filter label clears both the keyword and the major filter and reloads
            // page 1.
            binding.tvSearchText -> {
                majorId = 0
                keyword = ""
                getData(false)
                binding.tvSearchText.visibility = View.GONE
                resetView()
            }
        }
    }

    /**
     * Created with the activity, so it exists before initSiftDialogView hands it to the fragments.
     */
    private val clickListener = object : OnDialogClickListener {
        // The first step is finished: the region tab shows "area/level", the subject tab is
        // revealed and selected, and majors for that pair are loaded.
        override fun onNext(area: SubjectLibRegionData, level: SubjectLibLevelData) {
            siftDialogBinding.rbSubject.visibility = View.VISIBLE
            siftDialogBinding.rbSubject.isChecked = true
            siftDialogBinding.rbRegion.isChecked = false
            siftDialogBinding.rbRegion.text = area.area_name + "/" + level.level_name
            siftDialogBinding.rbSubject.text = "请选择"
            siftDialogBinding.vp2SiftSubject.currentItem = 1
            mArea = area
            mLevel = level
            majorFragment.getData(area.area_id, level.level_id)
        }

        // Applies the chosen major as the only filter, clearing keyword and reloading from page 1.
        override fun onConfirm(major: SubjectLibMajorData) {
            siftDialogBinding.rbSubject.text = major.major_name
            majorId = major.major_id
            keyword = ""
            getData(false)

            if (mArea != null && mLevel != null) {
                binding.tvSearchText.visibility = View.VISIBLE
                // Example: area "A", level "B" and major "C" give the label "A/B-C".
                binding.tvSearchText.text = "${mArea!!.area_name}/${mLevel!!.level_name}-${major.major_name}"
            }

            siftDialog.dismiss()
            // Logs the chosen region, level and major names as the cm_sxxkr event.
            val map = HashMap<String, Any>()
            map["sxxkr_local_name"] = mArea!!.area_name
            map["sxxkr_layer_name"] = mLevel!!.level_name
            map["sxxkr_major_name"] = major.major_name
            MobclickAgent.onEventObject(this@SubjectLibraryActivity, "cm_sxxkr", map)
        }
    }

    /**
     * Steps from the sift fragments: onNext after region and level are picked, then onConfirm
     * after a major is picked.
     */
    interface OnDialogClickListener {
        fun onNext(area: SubjectLibRegionData, level: SubjectLibLevelData)
        fun onConfirm(major: SubjectLibMajorData)
    }


    /**
     * Implementing LoadMoreModule is what exposes loadMoreModule to initView and setData.
     */
    inner class CourseListAdapter :
        CommonBaseAdapter<ItemGoodsListBinding, CourseGoodsItemData>(),
        LoadMoreModule {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGoodsListBinding {
            return ItemGoodsListBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Only the first item gets a 12dp top margin; others are set back to 0 because recycled
         * views keep their previous params.
         */
        override fun convert(binding: ItemGoodsListBinding, item: CourseGoodsItemData) {
            val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
            val params = layoutParams as RecyclerView.LayoutParams
            if (getItemPosition(item) == 0) {
                params.topMargin = DensityUtil.dp2px(this@SubjectLibraryActivity, 12)
            } else {
                params.topMargin = 0
            }
            // Maps the course item onto GoodsItemData so the shared goods-row rendering fills the
            // views.
            CommonAction.convertGoodsItem(
                this@SubjectLibraryActivity,
                binding, GoodsItemData(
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
            )
        }

    }

    /**
     * Serves the fragments held in siftFragment rather than making new ones, so the pager shows
     * the same instances that resetView and the callbacks update.
     */
    inner class SiftDialogPagerAdapter : FragmentStateAdapter(this@SubjectLibraryActivity) {
        override fun getItemCount(): Int {
            return siftFragment.size
        }

        override fun createFragment(position: Int): Fragment {
            return siftFragment[position]
        }

    }
}
