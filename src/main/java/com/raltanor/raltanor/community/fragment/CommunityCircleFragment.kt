/*
 * Shows the user's community circles as tabs over a ViewPager2, with one
 * CommunityCircleChildFragment page per circle and a leading "全部" tab. Circles come first from the
 * MMKV cache, then from the view model on the first resume and whenever the
 * "is_change_circle_success" event fires. A non-empty result is cached and rebuilds the pages,
 * tabs and tab listener through setMyCircle. An empty result marks that a circle must be chosen,
 * and onClickCommunity then opens ChooseCommunityCircleActivity.
 */
package com.raltanor.raltanor.community.fragment

import android.content.Intent
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.common.ChooseCommunityCircleActivity
import com.raltanor.raltanor.databinding.FragmentCommunityCircleBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CircleItemData
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.getCommunityMmkv
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

class CommunityCircleFragment : BaseFragment<CommunityViewModel,FragmentCommunityCircleBinding>() {


    /**
     * Flipped on every onClickCommunity call. When true, an empty circle response opens the
     * chooser straight away.
     */
    private var isClickCommunity = false
    private var circleTabListener: TabLayout.OnTabSelectedListener? = null
    // Item id of the first page; moved past the old pages' ids each time the circles are set again.
    private var firstItemId = 0L
    private val mAdapter by lazy {
        CirclePagerAdapter()
    }

    override fun getViewBinding(): FragmentCommunityCircleBinding {
        return FragmentCommunityCircleBinding.inflate(layoutInflater)
    }

    private var isFirst = true
    companion object{
        /**
         * Null until the first response arrives and true when the user has no circles.
         * onClickCommunity sets it back to false once it has opened the chooser, so the chooser
         * opens only once per empty result.
         */
        var isNeedChooseCircle : Boolean? = null
    }
    override fun initData() {
        val mmkv = getMmkv()
        // For visitors this returns before the cache load and the observers are set up, so no tabs
        // are ever built.
        if (mmkv.decodeBool("is_visitor",false)){
                 return
        }
        getCacheCircleList()
        viewModel.communityCircleLiveData.observe(
            this,
            object : IStateObserver<CommunityCircleData>(baseActivity, false) {
                override fun onSuccess(data: BaseModel<CommunityCircleData>?) {
                    super.onSuccess(data)
                    if (!data?.data?.my_circle.isNullOrEmpty()) {
                            isNeedChooseCircle = false
                           data?.data?.my_circle?.let {
                               // The whole response is cached before setMyCircle adds the "all"
                               // entry, so the cached list holds only real circles.
                               getCommunityMmkv().encode("community_circle_list",data.data)
                               setMyCircle(it)
                           }
                    }else{
                        isNeedChooseCircle = true
                        if (isClickCommunity){
                            onClickCommunity()
                        }
                    }

                }
        })
        // Bound to the activity's lifecycle; each successful circle change elsewhere refetches the
        // list.
        LiveEventBus.get<Any>("is_change_circle_success").observe(baseActivity){
                getMyCircle()
        }


    }

    override fun initView() {
       binding.ivChangeCircle.setOnClickListener {
           val intent = Intent(baseActivity, ChooseCommunityCircleActivity::class.java)
           intent.putExtra("type",0)
           startActivity(intent)
       }
    }

    private val fragmentList: MutableList<CommunityCircleChildFragment> = ArrayList()
    private fun getCacheCircleList(){
      val data =  getCommunityMmkv().decodeParcelable("community_circle_list",CommunityCircleData::class.java)
        data?.let {
            setMyCircle(it.my_circle)
        }
    }
    private fun getMyCircle() {
        val map = mutableMapOf<String, Any>()
        map["type"] = 0
        viewModel.getCommunityCircle(map)
    }

    fun onClickCommunity() {
        isClickCommunity = !isClickCommunity
        if (isNeedChooseCircle == true){
            isNeedChooseCircle = false
            val intent = Intent(baseActivity, ChooseCommunityCircleActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
    }

    private fun setMyCircle(data: List<CircleItemData>?) {
        // Moves the id base past the old pages' ids. For example, 4 old pages with base 0 used ids
        // 0..3, and the new pages start at 4. containsItem then rejects the old ids, so
        // FragmentStateAdapter drops the old fragments instead of reusing them.
        firstItemId += fragmentList.size
        fragmentList.clear()
        // The "all" tab is inserted into the given list itself
        val dataList = data as MutableList<CircleItemData>
        dataList.add(
            0,
            CircleItemData(0, "", "全部", "", 1, true)
        )
        val vp2Circle = binding.vp2Circle
        for (i in dataList.indices) {
            fragmentList.add(CommunityCircleChildFragment.newInstance(dataList[i].uri))
        }
        vp2Circle.adapter = mAdapter
        // Keeps every page other than the visible one alive. For example, 5 tabs give a limit of
        // 4.
        vp2Circle.offscreenPageLimit = dataList.size - 1
        TabLayoutMediator(binding.tabCircle, vp2Circle) { tab, position ->
            tab.text = dataList[position].circle_name
        }.attach()
        // Tab 0 is selected when the mediator attaches, before the listener below exists, so it is
        // made bold here.
        binding.tabCircle.getTabAt(0)?.let {
            it.clearTabViewTipText()
            setTabTextBold(baseActivity, it)
        }
        vp2Circle.currentItem = 0
        // Removes the previous rebuild's listener so that listeners, and the analytics events they
        // send, don't pile up.
        circleTabListener?.let { binding.tabCircle.removeOnTabSelectedListener(it) }
        binding.tabCircle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(baseActivity, tab)
                val hashMap = hashMapOf<String, Any>("ssqzr_name" to tab.text.toString())
                MobclickAgent.onEventObject(
                    baseActivity,
                    "cm_ssqzr",
                    hashMap
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(baseActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting a tab scrolls that page's list back to the top.
                val rv = fragmentList[tab.position].listFragment.rv
                rv?.scrollToPosition(0)
            }
        }.also { circleTabListener = it })
    }


    /**
     * Pages come from fragmentList, and item ids are firstItemId plus the position.
     */
    inner class CirclePagerAdapter : FragmentStateAdapter(this@CommunityCircleFragment) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): CommunityCircleChildFragment {
            return fragmentList[position]
        }

        override fun getItemId(position: Int): Long {
            return firstItemId + position
        }

        override fun containsItem(itemId: Long): Boolean {
            return itemId - firstItemId in 0 until fragmentList.size
        }
    }
    override fun onResume() {
        super.onResume()
        // Only the first resume fetches. After that, refetches come from the change-circle event.
        if (isFirst) {
            getMyCircle()
            isFirst = false
        }
    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

}
