/*
 * Shows a banner carousel and a short public welfare information list, filling both first from
 * values cached in the home MMKV store and then from network requests made through the view model.
 * Results from either source go through setBannerData or setPublicWelfareInformationData, which
 * end any pull-to-refresh, write the data back to the cache and update the views. Pulling to
 * refresh reruns the same requests. Two header rows open full-screen list activities, and the
 * toolbar's top padding is recomputed on configuration changes.
 */
package com.raltanor.raltanor.commonweal

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.commonweal.activities.PublicWelfareActivitiesActivity
import com.raltanor.raltanor.commonweal.adapter.PublicWelfareActivitiesAdapter
import com.raltanor.raltanor.commonweal.adapter.PublicWelfareInformationAdapter
import com.raltanor.raltanor.commonweal.information.PublicWelfareInformationActivity
import com.raltanor.raltanor.databinding.FragmentCommonwealBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.constant.NetConstant
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.PublicWelfareInformationListData
import com.raltanor.libs_base.net.StudyBannerItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.getHomeMmkv
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.utils.isInvalidClick
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Description：Commonweal
 */
class CommonwealFragment :
    BaseFragment<CommonwealViewModel, FragmentCommonwealBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): CommonwealFragment {
            return CommonwealFragment()
        }
    }

    /**
     * Lazy, so it is built with baseActivity on first use, which is either initView attaching it
     * or cached data arriving in initData.
     */
    private val publicWelfareInformationAdapter: PublicWelfareInformationAdapter by lazy {
        PublicWelfareInformationAdapter(baseActivity)
    }

    private val publicWelfareActivitiesAdapter: PublicWelfareActivitiesAdapter by lazy {
        PublicWelfareActivitiesAdapter(baseActivity, true)
    }

    override fun getViewBinding(): FragmentCommonwealBinding {
        return FragmentCommonwealBinding.inflate(
            layoutInflater
        )
    }

    override fun providerVMClass(): Class<CommonwealViewModel> {
        return CommonwealViewModel::class.java
    }

    /**
     * Cached content is applied before the requests start, so the screen has data while the
     * network answers. The observers use baseActivity as their lifecycle owner, so they follow the
     * activity's lifecycle rather than the fragment view's.
     */
    override fun initData() {
        getCacheData()
        getData()

        viewModel.homeStudyBannerLiveData.observe(baseActivity, object :
            IStateObserver<List<StudyBannerItemData>>(baseActivity, false) {

            override fun onSuccess(data: BaseModel<List<StudyBannerItemData>>?) {
                super.onSuccess(data)
                // A null model or null payload is dropped without touching any view.
                data?.data?.let {
                    setBannerData(it)
                }
            }
        })
        viewModel.publicWelfareInfoListLiveData.observe(baseActivity, object :
            IStateObserver<PublicWelfareInformationListData>(baseActivity, false) {

            override fun onSuccess(data: BaseModel<PublicWelfareInformationListData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setPublicWelfareInformationData(it)
                }
            }
        })
    }

    override fun initView() {
        // Pads the toolbar below the status bar unless the activity is in multi-window mode.
        setViewPaddingTop()

        // Initialize srl_commonweal.
        binding.srlCommonweal.run {
            setRefreshHeader(binding.chCommonweal)
            // Reruns both requests; whichever handler receives data first finishes the refresh
            // header.
            setOnRefreshListener {
                getData()
            }
        }

        // Initialize rl_public_welfare_information.
        binding.rlPublicWelfareInformation.setOnClickListener(this)
        // Initialize rv_public_welfare_information.
        binding.rvPublicWelfareInformation.run {
            layoutManager = LinearLayoutManager(baseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = publicWelfareInformationAdapter
        }
        publicWelfareInformationAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val bundle = Bundle()
            // The id goes into the bundle under "id"; for visitors it is also appended to the URL,
            // so welfare_id 15 gives "<url>?publicWelfare_id=15".
            val publicWelfareId =
                publicWelfareInformationAdapter.data[position].welfare_id.toString()
            bundle.putString("id", publicWelfareId)
            var url = NetConstant.INTENT_URL_COMMONWEAL_INFORMATION
            // Read from the default MMKV store, not the home store used for caching, and treated
            // as false when absent.
            if (getMmkv().decodeBool("is_visitor", false)) {
                url = "$url?publicWelfare_id=$publicWelfareId"
            }
            CommonAction.toWebView(baseActivity, url, bundle)
        }

        // Initialize rl_public_welfare_activities.
        binding.rlPublicWelfareActivities.setOnClickListener(this)
        // Initialize rv_public_welfare_activities.
        binding.rvPublicWelfareActivities.run {
            layoutManager = LinearLayoutManager(baseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            itemAnimator = DefaultItemAnimator()
            adapter = publicWelfareActivitiesAdapter
        }

        // Initialize commonweal_banner.
        val screenWidth =
            resources.displayMetrics.widthPixels - DensityUtil.dp2px(baseActivity, 40)
        binding.commonwealBanner.run {
            layoutParams.width = screenWidth
            layoutParams.height = (screenWidth / 2.4).toInt()
            // Ties the banner's playback to the activity's lifecycle events.
            addBannerLifecycleObserver(baseActivity)
            setIndicator(RectangleIndicator(baseActivity))
        }
    }

    /**
     * Both requests send fixed parameters: banner type 2 and the first page of three information
     * items, so a refresh always reloads the same slice.
     */
    private fun getData() {
        // Get Home-commonweal-banner-data.
        viewModel.getHomeStudyBanner(mapOf("banner_type" to 2))

        // Get Public-welfare-information-list-data.
        viewModel.getPublicWelfareInfoList(
            mapOf(
                "page" to 1,
                "page_size" to 3
            )
        )
    }

    /**
     * Handle cache data.
     */
    private fun getCacheData() {
        // Handle Home-commonweal-banner cache data.
        val bannerData = getHomeMmkv().decodeString("home_commonweal_banner_data", "")
        // Parsing only runs when a cached banner string is stored.
        if (bannerData != "") {
            try {
                // Reads back the four keys that cacheBannerData writes. A missing or mistyped
                // field throws JSONException, and because setBannerData runs after the loop, the
                // whole cached banner is skipped.
                val jsonArray = JSONArray(bannerData)
                val dataList = ArrayList<StudyBannerItemData>()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    dataList.add(
                        StudyBannerItemData(
                            jsonObject.getLong("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("img"),
                            jsonObject.getString("url")
                        )
                    )
                }
                // This also re-caches the same list through setBannerData.
                setBannerData(dataList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Handle Public-welfare-information cache data.
        try {
            // Returns null when nothing is cached. A decode failure is logged and leaves the list
            // as it is.
            val publicWelfareInformationData =
                getHomeMmkv().decodeParcelable(
                    "home_commonweal_public_welfare_information",
                    PublicWelfareInformationListData::class.java
                )
            publicWelfareInformationData?.let {
                setPublicWelfareInformationData(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handle banner data.
     */
    private fun setBannerData(data: List<StudyBannerItemData>) {
        // finishRefresh is only called while a refresh is in progress, so cache loads at startup
        // do not touch the header.
        if (binding.srlCommonweal.isRefreshing) binding.srlCommonweal.finishRefresh()
        // Cache banner data.
        cacheBannerData(data)
        // An empty list is cached too, so an empty response also hides the banner on the next
        // launch before the network replies.
        if (data.isEmpty()) {
            binding.commonwealBanner.visibility = View.GONE
        } else {
            binding.commonwealBanner.visibility = View.VISIBLE
            val screenWidth =
                resources.displayMetrics.widthPixels - DensityUtil.dp2px(baseActivity, 40)
            // Each call installs a new adapter over the given list and recomputes the same size as
            // initView, so loaded images match the banner's layout size.
            binding.commonwealBanner.setAdapter(
                object : BannerImageAdapter<StudyBannerItemData>(data) {

                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: StudyBannerItemData,
                        position: Int,
                        size: Int
                    ) {
                        holder.imageView.let {
                            // Loads with 8px rounded corners at the banner's computed dimensions.
                            GlideUtils.load(
                                baseActivity,
                                data.img,
                                it,
                                fillet = 8,
                                viewWidth = screenWidth,
                                viewHeight = (screenWidth / 2.4).toInt()
                            )
                        }
                    }
                })
            // The listener receives items as an untyped value, so each item is cast back to
            // StudyBannerItemData. Its id, url and title, plus the banner position, become a
            // MsgSystemItemData, and pushToPage receives it with a fixed source label.
            binding.commonwealBanner.setOnBannerListener { bannerData, pos ->
                CommonAction.pushToPage(
                    baseActivity, MsgSystemItemData(
                        (bannerData as StudyBannerItemData).id,
                        bannerData.url,
                        bannerData.title,
                        null,
                        null,
                        0,
                        false,
                        pos
                    ), "轮播图"
                )
            }
        }
    }

    /**
     * Cache banner data.
     */
    private fun cacheBannerData(data: List<StudyBannerItemData>) {
        // Serialised by hand as a JSON array of id, title, img and url objects, matching what
        // getCacheData parses. Any failure is logged, and the previous cache is kept.
        val bannerDataArray = JSONArray()
        try {
            for (i in data.indices) {
                val bannerData = JSONObject()
                bannerData.put("id", data[i].id)
                bannerData.put("title", data[i].title)
                bannerData.put("img", data[i].img)
                bannerData.put("url", data[i].url)
                bannerDataArray.put(bannerData)
            }
            getHomeMmkv().encode("home_commonweal_banner_data", bannerDataArray.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handle public welfare information data.
     */
    private fun setPublicWelfareInformationData(data: PublicWelfareInformationListData) {
        // Ends the refresh, caches the data, then replaces the adapter's whole list with
        // data.data.
        if (binding.srlCommonweal.isRefreshing) binding.srlCommonweal.finishRefresh()
        // Cache public welfare information data.
        cachePublicWelfareInformationData(data)
        publicWelfareInformationAdapter.setList(data.data)
    }

    /**
     * Cache public welfare information data.
     */
    private fun cachePublicWelfareInformationData(data: PublicWelfareInformationListData) {
        try {
            // Stored as a whole object under the key that getCacheData decodes as a Parcelable.
            getHomeMmkv().encode("home_commonweal_public_welfare_information", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Multi-window mode can change with a configuration change, so the toolbar padding is
     * recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    /**
     * Set rl_toolbar's padding top.
     */
    private fun setViewPaddingTop() {
        // isInMultiWindowMode only exists from API 24. In multi-window mode the toolbar gets no
        // status-bar padding, and otherwise the top padding equals the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && baseActivity.isInMultiWindowMode) {
            binding.rlToolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.rlToolbar.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(baseActivity), 0, 0
            )
        }
    }

    override fun onClick(v: View) {
        // Views are matched against the two header rows registered in initView; any other view
        // does nothing.
        when (v) {
            // rl_public_welfare_information.
            binding.rlPublicWelfareInformation -> {
                startActivity(
                    Intent(
                        baseActivity,
                        PublicWelfareInformationActivity::class.java
                    )
                )
            }

            // rl_public_welfare_activities.
            binding.rlPublicWelfareActivities -> {
                startActivity(
                    Intent(
                        baseActivity,
                        PublicWelfareActivitiesActivity::class.java
                    )
                )
            }

            else -> {}
        }
    }
}
