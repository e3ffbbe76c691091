/*
 * Hosts the community screen: a tab strip bound to a three-page ViewPager2 whose pages are the
 * find, circle and follow fragments kept in one list. initView builds a custom TextView for each
 * tab, and the selection listener then animates that view's size, colour and weight and swaps the
 * add button's icon. A visitor flag read from mmkv disables swiping, turns tab taps into a login
 * dialog and sends the add button to login. onClickCommunity loads the user's circles once into
 * myCircle and opens the circle chooser when there are none, unless the event bus has already set
 * hasChooseCircle.
 */
package com.raltanor.raltanor.community

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.raltanor.raltanor.common.component.community.CommunityComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.addCommunity.CommunityAddActivity
import com.raltanor.raltanor.community.common.ChooseCommunityCircleActivity
import com.raltanor.raltanor.community.common.SearchCommunityActivity
import com.raltanor.raltanor.community.common.SearchPersonActivity
import com.raltanor.raltanor.community.fragment.CommunityCircleFragment
import com.raltanor.raltanor.community.fragment.CommunityFindFragment
import com.raltanor.raltanor.community.fragment.CommunityFollowFragment
import com.raltanor.raltanor.databinding.FragmentCommunityBinding
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CircleItemData
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.launch

class CommunityFragment : BaseFragment<CommunityViewModel,FragmentCommunityBinding>(),View.OnClickListener{

    /**
     * Set when the circle-change event arrives; once true, onClickCommunity stops reopening the
     * chooser after myCircle was loaded empty.
     */
    private var hasChooseCircle = false
    /**
     * Assigned only by a successful fetch in onClickCommunity, which checks isInitialized before
     * any read.
     */
    lateinit var myCircle:List<CircleItemData>
    /**
     * Tab titles by page index; code compares tab text with index 2 to recognise the follow page,
     * so the titles must stay distinct.
     */
    private val communityList = arrayListOf("发现","圈子","关注")
    /**
     * Page order for CommunityPagerAdapter, filled in initView in the same order as communityList.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Lazy single instances, so the pager, the reselect scroll and the guide code all touch the
     * same fragment.
     */
    private val communityFindFragment : CommunityFindFragment by lazy {
        CommunityFindFragment()
    }

    private val communityCircleFragment : CommunityCircleFragment by lazy {
        CommunityCircleFragment()
    }

    private val communityFollowFragment : CommunityFollowFragment by lazy {
        CommunityFollowFragment()
    }


    companion object{
        public fun newInstance() : CommunityFragment{
            return CommunityFragment()
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> = CommunityViewModel::class.java

    override fun getViewBinding(): FragmentCommunityBinding {
        return FragmentCommunityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //选择或修改订阅圈子的事件
        LiveEventBus.get<Any>("is_change_circle_success").observe(baseActivity){
            hasChooseCircle = true
        }

    }

    override fun initView() {

        val isVisitor = mmkv.decodeBool("is_visitor",false)

        binding.ivCommunityAdd.setOnClickListener(this)

        binding.ivCommunitySearch.setOnClickListener(this)

        //处理沉浸式状态栏
        setViewPaddingTop()

        // The order here fixes positions 0, 1 and 2, matching the titles in communityList.
        fragments.add(communityFindFragment)
        fragments.add(communityCircleFragment)
        fragments.add(communityFollowFragment)

        binding.vpCommunity.adapter = CommunityPagerAdapter()

        // With three pages, a limit of 2 keeps every page attached whichever one is shown.
        binding.vpCommunity.offscreenPageLimit = 2

        if (isVisitor){
            binding.vpCommunity.isUserInputEnabled = false
        }

        // Titles are set here, before the loop below copies tab.text into each custom view.
        TabLayoutMediator(binding.tabLayoutCommunity,binding.vpCommunity) { tab, position ->
            tab.text = communityList[position]
        }.attach()




        // The range is inclusive of tabCount, and getTabAt returns null for an index with no tab,
        // which the check below skips.
        for (i in 0..binding.tabLayoutCommunity.tabCount){
            val tabAt = binding.tabLayoutCommunity.getTabAt(i)
            if (tabAt != null) {
                tabAt.clearTabViewTipText()
                val view = TextView(activity)
                view.text = tabAt.text
                // Starting sizes 21 and 17 equal the animator endpoints in updateTabTextView, so
                // the first switch starts from the current size.
                view.textSize = if (tabAt.isSelected){21f}else{17f}
                view.gravity = Gravity.CENTER
                view.width = DensityUtil.dp2px(activity as Context,48)
                view.setTextColor(if (tabAt.isSelected)ContextCompat.getColor(activity as Context,R.color.textColorPrimary)
                else ContextCompat.getColor(activity as Context,R.color.subTextColorPrimary))

                view.typeface = if (tabAt.isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                // Returning true on ACTION_DOWN consumes the gesture, so a visitor's tap shows
                // login instead of selecting the tab; false leaves normal handling.
                view.setOnTouchListener { _, event ->
                    //游客按下顶部tab时弹出登录框
                    if (event.action == MotionEvent.ACTION_DOWN){
                        if (isVisitor){
                            CommonAction.showLoginDialog(activity as Activity)
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }

                tabAt.customView = view
            }
        }

        binding.tabLayoutCommunity.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Matches by title: the third tab shows the add-friend icon, and onClick sends
                // that same case to person search.
                if (tab.text.toString() == communityList[2]){
                    binding.ivCommunityAdd.setImageResource(R.mipmap.add_friend_icon)
                }else{
                    binding.ivCommunityAdd.setImageResource(R.mipmap.community_add_article)
                }
                updateTabTextView(tab, true)


                //友盟事件 - 社交-分类点击数 -cm_ssfxr
                val map = HashMap<String, Any>()
                map["ssfxr_name"] = tab.text.toString()
                MobclickAgent.onEventObject(activity as Context, "cm_ssfxr", map)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab,false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Only the first and third pages scroll to top on reselect; rv is null-checked
                // because the list may not exist yet.
                when (tab.text) {
                    communityList[0] -> {
                        communityFindFragment.listFragment.rv?.scrollToPosition(0)
                    }
                    communityList[2] -> {
                        communityFollowFragment.listFragment.rv?.scrollToPosition(0)
                    }
                }
            }
        })

        //检测用户是否选了圈子
        lifecycleScope.launchWhenResumed {

            // A value held on CommunityCircleFragment; null is treated as not yet known, so
            // loading shows until hideLoading below.
            val isNeedChooseCircle = CommunityCircleFragment.isNeedChooseCircle
            if (isNeedChooseCircle == null){
                activity?.showLoading(false)
            }
            if (!isVisitor){
                if (isNeedChooseCircle != true){

                    //列表有内容时显示社区引导
                    communityFindFragment.listFragment.rv?.post {
                        if (communityFindFragment.listFragment.rv?.getChildAt(0) != null) {
                            var communityComponent : CommunityComponent? = null
                            // The guide is built only when stored guide_list_data decodes and has
                            // a non-null D1.
                            mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)?.D1?.let {
                                communityComponent = CommunityComponent(
                                    activity,
                                    binding,
                                    communityFindFragment.listFragment.rv!!,
                                    it
                                )
                            }
                            // Checked again because the posted block runs later and the fragment
                            // may no longer be resumed.
                            if (isResumed && communityComponent != null) {
                                communityComponent?.start()
                            }
                        }
                    }
                }
            }
            // Runs as soon as the post is queued, not after the guide check finishes.
            activity?.hideLoading()
        }
    }

    /**
     * Deferred until resumed. Example: first call with myCircle unset fetches circles; an empty
     * result opens the chooser with type 1; later calls reopen it while myCircle is empty and
     * hasChooseCircle is false.
     */
    fun onClickCommunity() {
        lifecycleScope.launchWhenResumed {
            if (!mmkv.decodeBool("is_visitor", false)){
                if (!this@CommunityFragment::myCircle.isInitialized) {
                    viewModel.getCommunityCircle(mapOf("type" to 0))
                    viewModel.communityCircleLiveData.observe(activity, object :
                        IStateObserver<CommunityCircleData>(activity, false) {
                        override fun onSuccess(data: BaseModel<CommunityCircleData>?) {
                            super.onSuccess(data)
                            // A missing list becomes empty, so myCircle is initialized either way
                            // and later calls take the else-if branch.
                            myCircle = data?.data?.my_circle ?: ArrayList()
                            if (data?.data?.my_circle.isNullOrEmpty()){
                                //弹起选框
                                val intent = Intent(activity as Context,
                                    ChooseCommunityCircleActivity::class.java)
                                intent.putExtra("type",1)
                                startActivity(intent)
                            }
                        }
                    })
                }else if (myCircle.isEmpty() && !hasChooseCircle){
                    //弹起选框
                    val intent = Intent(activity as Context,
                        ChooseCommunityCircleActivity::class.java)
                    intent.putExtra("type",1)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     *修改选择的Tab的字体样式
     */
    private fun updateTabTextView(tab: TabLayout.Tab,isSelect:Boolean){
        // Requires the TextView set as customView in initView; a tab without one would fail this
        // cast.
        val view = tab.customView as TextView
        lifecycleScope.launch {
            val valueAnimator = if (isSelect){
                // ObjectAnimator calls setTextSize with the animated float, growing from 17 to 21
                // over 500 ms when selected and shrinking back when not.
                ObjectAnimator.ofFloat(view,"textSize",17f,21f)
            }else {
                ObjectAnimator.ofFloat(view,"textSize",21f,17f)
            }
            valueAnimator.duration = 500
            valueAnimator.start()
            view.setTextColor(if (isSelect)ContextCompat.getColor(activity as Context,R.color.textColorPrimary)
            else ContextCompat.getColor(activity as Context,R.color.subTextColorPrimary))

            view.typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)

        }
    }

    private fun setViewPaddingTop(){
        // In multi-window mode, available from API 24, the top padding is removed; otherwise the
        // root is pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInMultiWindowMode == true) {
            binding.llCommunityRoot.setPadding(0,0,0,0)
        } else {
            binding.llCommunityRoot.setPadding(0,StatusBarUtils.getStatusBarHeight(activity as Context),0,0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed because a configuration change can enter or leave multi-window mode.
        setViewPaddingTop()

    }

    override fun onClick(v: View?) {
        // Returns early whenever isInvalidClick reports true for this view.
        if (v.isInvalidClick())return
        when(v){
            binding.ivCommunityAdd->{// 添加 关注
                if (mmkv.decodeBool("is_visitor", false)){
                    CommonAction.showLoginDialog(activity as Activity)
                }else{
                    // The selected position indexes the titles; equal to the third title means the
                    // follow page, where the button opens person search.
                    if (communityList[binding.tabLayoutCommunity.selectedTabPosition] == communityList[2]){
                        startActivity(Intent(activity as Context, SearchPersonActivity::class.java))
                    }else{
                        startActivity(Intent(activity as Context,CommunityAddActivity::class.java))
                        //友盟事件 - cm_ftanr-社交-发表按钮点击数
                        MobclickAgent.onEvent(activity as Context, "cm_ftanr")
                    }
                }
            }

            binding.ivCommunitySearch->{
                startActivity(Intent(activity as Context,SearchCommunityActivity::class.java))
            }
        }
    }

    /**
     * viewpager的Adapter
     */
    inner class CommunityPagerAdapter : FragmentStateAdapter(this@CommunityFragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

}
