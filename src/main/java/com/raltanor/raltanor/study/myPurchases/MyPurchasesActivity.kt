/*
 * Shows the user's purchases as four pages in a ViewPager2, kept in step with a radio group, with
 * the live page also offering subject and live-status filters. Each filter is a single-choice list
 * in a bottom dialog. A pick updates the filter fields, which getLiveListBySift reads to reload
 * the live fragment. Subject items arrive through StudyViewModel's LiveData, observed in initData,
 * and fill siftSubjectAdapter. The order in which fragments are added in initView fixes the page
 * indices: 0 BiGuo, 1 live, 2 subject, 3 course. Both onPageSelected and the radio listener depend
 * on that order.
 */
package com.raltanor.raltanor.study.myPurchases

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMyPurchasesBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChangeSubjectListBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SiftMyBuyLiveStatusItem
import com.raltanor.libs_base.net.SiftMyBuyLiveSubjectItem
import com.raltanor.libs_base.net.SiftMyBuyLiveSubjectListData
import com.raltanor.libs_base.utils.isInvalidClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyPurchasesActivity:BaseActivity<StudyViewModel,ActivityMyPurchasesBinding>(){
    /**
     * The selected subject filter, or null when none is picked; getLiveListBySift reads its id.
     */
    private var chooseSubject: SiftMyBuyLiveSubjectItem? = null
    /**
     * The selected live-status filter, or null when none is picked; getLiveListBySift reads its
     * live_status_code.
     */
    private var chooseLiveStatus: SiftMyBuyLiveStatusItem? = null
    /**
     * The starting page index, read from the "position" intent extra in initData and applied in
     * initView.
     */
    private var mPosition:Int=0
    /**
     * Filled in initView; the list order is the page order, and the pager adapter reads its size
     * and elements.
     */
    private val myBuyFragmentList = mutableListOf<BaseFragment<*,*>>()
    private val myBuyAdapter by lazy { MyBuyPagerAdapter() }
    /**
     * The fragments are created when the activity is constructed, so initData can start their
     * loads before the pager asks for them. createFragment returns these same instances.
     */
    private val purchasesSubjectFragment=MyPurchasesSubjectFragment.newInstance()
    private val purchasesCourseFragment=MyPurchasesCourseFragment.newInstance()
    private val purchasesLiveFragment=MyPurchasesLiveFragment.newInstance()
    private var purchasesBiGuoFragment=MyPurchasesBiGuoFragment.newInstance()
    override fun getViewBinding() = ActivityMyPurchasesBinding.inflate(layoutInflater)
    override fun providerVMClass() = StudyViewModel::class.java

    override fun initData() {
        // A missing intent or extra gives page 0.
        mPosition  =intent?.getIntExtra("position",0)?:0
        // Both filters are still null here, so the live fragment first loads with -1 for subject
        // and status.
        getLiveListBySift()
        // The other three pages start their own loads with the same false flag used for the live
        // page.
        purchasesSubjectFragment.getBuySubjectList(false)
        purchasesCourseFragment.getBuyCourseList(false)
        purchasesBiGuoFragment.getBuyBiguoList(false)
        // Fills the subject dialog's list once siftLiveBySubject succeeds. A null body, data or
        // list leaves the adapter unchanged.
        viewModel.siftMyBuyLiveBySubjectLiveData.observe(this, object : IStateObserver<SiftMyBuyLiveSubjectListData>(this,false){
            override fun onSuccess(data: BaseModel<SiftMyBuyLiveSubjectListData>?) {
                super.onSuccess(data)
                data?.data?.list?.let { siftSubjectAdapter.setList(it) }
            }
        })
    }

    override fun initView() {
        binding.toolbar.setTop("我的课程")
        initLiveSift()
        val vp2MyBuy = binding.vp2MyBuy
        // The add order sets the page indices, e.g. the live fragment added second becomes page 1.
        myBuyFragmentList.add(purchasesBiGuoFragment)
        myBuyFragmentList.add(purchasesLiveFragment)
        myBuyFragmentList.add(purchasesSubjectFragment)
        myBuyFragmentList.add(purchasesCourseFragment)
        // The adapter is attached only after the list is filled, because getItemCount returns the
        // list size.
        vp2MyBuy.adapter = myBuyAdapter
        vp2MyBuy.offscreenPageLimit = 1
        // Mirrors the selected page onto the radio buttons: only the matching button is checked
        // and bold. The filter bar llLiveSift is visible only on page 1. Positions outside 0..3
        // change nothing.
        vp2MyBuy.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        binding.rbBiguo.isChecked = true
                        binding.rbLive.isChecked = false
                        binding.rbMajor.isChecked = false
                        binding.rbCourse.isChecked = false
                        binding.rbBiguo.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.rbLive.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbMajor.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbCourse.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.llLiveSift.visibility = View.GONE
                    }
                    1->{
                        binding.rbBiguo.isChecked = false
                        binding.rbLive.isChecked = true
                        binding.rbMajor.isChecked = false
                        binding.rbCourse.isChecked = false
                        binding.rbBiguo.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbLive.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.rbMajor.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbCourse.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.llLiveSift.visibility = View.VISIBLE
                    }
                    2->{
                        binding.rbBiguo.isChecked = false
                        binding.rbLive.isChecked = false
                        binding.rbMajor.isChecked = true
                        binding.rbCourse.isChecked = false
                        binding.rbBiguo.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbLive.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbMajor.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.rbCourse.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.llLiveSift.visibility = View.GONE
                    }
                    3->{
                        binding.rbBiguo.isChecked = false
                        binding.rbLive.isChecked = false
                        binding.rbMajor.isChecked = false
                        binding.rbCourse.isChecked = true
                        binding.rbBiguo.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbLive.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbMajor.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                        binding.rbCourse.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.llLiveSift.visibility = View.GONE
                    }
                }
            }
        })
        // ViewPager2 clamps the index to the valid range, so an extra of 7 opens page 3. The
        // callback above is already registered when this runs.
        vp2MyBuy.setCurrentItem(mPosition)
        // Maps a checked button to its page. onPageSelected then sets the same checked states
        // again; these already match, so no further change events follow.
        binding.rgMyBuy.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbBiguo.id-> {
                    binding.vp2MyBuy.setCurrentItem(0)
                }
                binding.rbLive.id -> {
                    binding.vp2MyBuy.setCurrentItem(1)
                }
                binding.rbMajor.id -> {
                    binding.vp2MyBuy.setCurrentItem(2)
                }
                binding.rbCourse.id -> {
                    binding.vp2MyBuy.setCurrentItem(3)
                }
            }
        }
    }
    /**
     * Each dialog is built on its first tap and then reused; the isInitialized checks guard that
     * one-time setup.
     */
    lateinit var siftSubjectDialog: CommonBottomDialog
    lateinit var siftLiveStatusDialog: CommonBottomDialog
    private fun initLiveSift() {
        binding.tvSiftSubject.setOnClickListener {
            if(!::siftSubjectDialog.isInitialized){
                // Subjects are requested only on the first open. The dialog may show empty until
                // the observer in initData calls setList.
                getSubjectList()
                // The dialog takes 60% of the screen height, e.g. 1200 px on a 2000 px tall
                // display.
                siftSubjectDialog = CommonBottomDialog(this,height = (resources.displayMetrics.heightPixels * 0.6).toInt())
                val dialogBinding=RecyclerViewCommonBinding.inflate(siftSubjectDialog.layoutInflater)
                dialogBinding.rvCommon.layoutManager= LinearLayoutManager(dialogBinding.rvCommon.context)
                dialogBinding.rvCommon.itemAnimator=DefaultItemAnimator()
                dialogBinding.rvCommon.adapter=siftSubjectAdapter
                siftSubjectDialog.setContent(dialogBinding.root)
                // A single-choice toggle. The earlier pick is cleared if it differs, then the
                // tapped item flips. Example: pick 2, then 5, and item 2 is cleared while 5
                // becomes checked with last index 5. Tap 5 again, and it unchecks, the index
                // returns to -1, chooseSubject becomes null and the label resets.
                siftSubjectAdapter.setOnItemClickListener { _, view, position ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    if (lastChooseSubjectPosition >= 0 && lastChooseSubjectPosition != position) {
                        siftSubjectAdapter.data[lastChooseSubjectPosition].isCheck =
                            false
                        siftSubjectAdapter.notifyItemChanged(lastChooseSubjectPosition)
                    }
                    siftSubjectAdapter.data[position].isCheck =
                        !siftSubjectAdapter.data[position].isCheck
                    siftSubjectAdapter.notifyItemChanged(position)
                    if (siftSubjectAdapter.data[position].isCheck) {
                        lastChooseSubjectPosition = position
                        chooseSubject = siftSubjectAdapter.data[position]
                        binding.tvSiftSubject.text =
                            chooseSubject?.subject_name
                        binding.tvSiftSubject.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        lastChooseSubjectPosition = -1
                        chooseSubject = null
                        binding.tvSiftSubject.text = "学科筛选"
                        binding.tvSiftSubject.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    // The live list reloads right after each toggle, including when a filter is
                    // cleared.
                    getLiveListBySift()
                    // Dismissal waits 300 ms on lifecycleScope, so the new check mark shows
                    // briefly. The coroutine is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(300)
                        siftSubjectDialog.dismiss()
                    }
                }
            }
            siftSubjectDialog.show()
        }
        binding.tvSiftStatus.setOnClickListener {
            if(!::siftLiveStatusDialog.isInitialized){
                // The status dialog is half the subject dialog's height: 30% of the screen.
                siftLiveStatusDialog = CommonBottomDialog(this,height = (resources.displayMetrics.heightPixels * 0.3).toInt())
                val dialogBinding=RecyclerViewCommonBinding.inflate(siftLiveStatusDialog.layoutInflater)
                dialogBinding.rvCommon.layoutManager= LinearLayoutManager(dialogBinding.rvCommon.context)
                dialogBinding.rvCommon.itemAnimator=DefaultItemAnimator()
                dialogBinding.rvCommon.adapter=siftLiveStatusAdapter
                siftLiveStatusDialog.setContent(dialogBinding.root)
                // Three fixed statuses with codes 0, 1 and 2, sent as live_status_code. The list
                // is set once, so check marks persist across reopenings.
                siftLiveStatusAdapter.setList(arrayListOf(SiftMyBuyLiveStatusItem("近期直播",0,false),SiftMyBuyLiveStatusItem("正在直播",1,false),SiftMyBuyLiveStatusItem("精彩回放",2,false),))
                siftLiveStatusAdapter.setOnItemClickListener { _, view, position ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    // The same toggle as for subjects, using lastChooseLiveStatusPosition and
                    // chooseLiveStatus.
                    if (lastChooseLiveStatusPosition >= 0 && lastChooseLiveStatusPosition != position) {
                        siftLiveStatusAdapter.data[lastChooseLiveStatusPosition].isCheck =
                            false
                        siftLiveStatusAdapter.notifyItemChanged(lastChooseLiveStatusPosition)
                    }
                    siftLiveStatusAdapter.data[position].isCheck =
                        !siftLiveStatusAdapter.data[position].isCheck
                    siftLiveStatusAdapter.notifyItemChanged(position)
                    if (siftLiveStatusAdapter.data[position].isCheck) {
                        lastChooseLiveStatusPosition = position
                        chooseLiveStatus = siftLiveStatusAdapter.data[position]
                        // The button label shows the chosen status text, e.g. the item with code
                        // 1.
                        binding.tvSiftStatus.text =
                            chooseLiveStatus?.live_status
                        binding.tvSiftStatus.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        lastChooseLiveStatusPosition = -1
                        chooseLiveStatus = null
                        binding.tvSiftStatus.text = "状态筛选"
                        binding.tvSiftStatus.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    getLiveListBySift()
                    lifecycleScope.launch {
                        delay(300)
                        siftLiveStatusDialog.dismiss()
                    }
                }
            }
            siftLiveStatusDialog.show()
        }
    }
    // -1 stands for "no filter" on either criterion
    private fun getLiveListBySift() {
        // Sends the subject id and status code, each falling back when its filter is null.
        purchasesLiveFragment.getBuyLiveList(false,chooseSubject?.id?:-1,chooseLiveStatus?.live_status_code?:-1)
    }

    /**
     * Returns the prebuilt fragments rather than creating new ones, so the pager shows the
     * instances initData already loaded.
     */
    inner class MyBuyPagerAdapter : FragmentStateAdapter(this@MyPurchasesActivity) {
        override fun getItemCount(): Int = myBuyFragmentList.size
        override fun createFragment(position: Int): BaseFragment<*, *> {
            return  myBuyFragmentList[position]
        }
    }
    /**
     * Asks StudyViewModel for the subject filter list with no parameters; the reply arrives at the
     * observer set in initData.
     */
    private fun getSubjectList() {
        viewModel.siftLiveBySubject(emptyMap())
    }
    /**
     * Renders a subject row with its number prefix and title. A checked item gets a bold title and
     * the yellow hook; otherwise the hook is INVISIBLE, which keeps its space in the layout.
     */
    inner class SubjectDataAdapter(list: MutableList<SiftMyBuyLiveSubjectItem> = ArrayList()) : CommonBaseAdapter<ItemChangeSubjectListBinding,SiftMyBuyLiveSubjectItem>(list) {
        override fun convert(binding: ItemChangeSubjectListBinding,item: SiftMyBuyLiveSubjectItem) {
            binding.tvChangeSubjectCode.text ="编号："+ item.subject_number
            binding.tvChangeSubjectTitle.text =item.subject_name
            if (item.isCheck) {
                binding.tvChangeSubjectTitle.typeface= Typeface.DEFAULT_BOLD
                binding.ivStudyChecked.visibility = View.VISIBLE
                binding.ivStudyChecked.setImageResource(R.mipmap.item_checked_hook_yellow)
            } else {
                binding.tvChangeSubjectTitle.typeface= Typeface.DEFAULT
                binding.ivStudyChecked.visibility = View.INVISIBLE
            }
        }
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeSubjectListBinding {
            return ItemChangeSubjectListBinding.inflate(inflater,parent,false)
        }

    }
    /**
     * Created lazily on first use, which can be the observer in initData if data arrives before
     * the dialog is built.
     */
    val siftSubjectAdapter by lazy {
        SubjectDataAdapter()
    }
    /**
     * Index of the checked subject in siftSubjectAdapter.data, or -1 when none is checked.
     */
    private var lastChooseSubjectPosition = -1
    /**
     * Reuses the subject row layout but hides the code line, since statuses have only a title.
     */
    inner class LiveStatusAdapter(list: MutableList<SiftMyBuyLiveStatusItem> = ArrayList()) : CommonBaseAdapter<ItemChangeSubjectListBinding,SiftMyBuyLiveStatusItem>(list) {
        override fun convert(binding: ItemChangeSubjectListBinding,item: SiftMyBuyLiveStatusItem) {
            binding.tvChangeSubjectTitle.text =item.live_status
            binding.tvChangeSubjectCode.visibility=View.GONE
            if (item.isCheck) {
                binding.tvChangeSubjectTitle.typeface= Typeface.DEFAULT_BOLD
                binding.ivStudyChecked.visibility = View.VISIBLE
                binding.ivStudyChecked.setImageResource(R.mipmap.item_checked_hook_yellow)
            } else {
                binding.tvChangeSubjectTitle.typeface= Typeface.DEFAULT
                binding.ivStudyChecked.visibility = View.INVISIBLE
            }
        }
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeSubjectListBinding {
            return ItemChangeSubjectListBinding.inflate(inflater, parent, false)
        }
    }
    /**
     * Lazily created and filled only when the status dialog is first built.
     */
    private val siftLiveStatusAdapter by lazy {
        LiveStatusAdapter()
    }
    /**
     * Index of the checked status in siftLiveStatusAdapter.data, or -1 when none is checked.
     */
    private var lastChooseLiveStatusPosition = -1
}
