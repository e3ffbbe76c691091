/*
 * A search screen that hosts a CommunityListFragment in search mode and feeds it results from
 * CommunityViewModel. Pressing Enter in the search field stores the trimmed keyword and requests
 * the first page. The fragment's refresh and load-more callbacks go through getCommunityList,
 * which advances or resets the shared page counter. The list observer passes results to the
 * fragment and steps the counter back when a request fails. The toolbar's top padding is
 * recomputed on every configuration change.
 */
package com.raltanor.raltanor.community.common

import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.fragment.CommunityListFragment
import com.raltanor.raltanor.databinding.ActivitySearchCommunityBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchCommunityActivity :
    BaseActivity<CommunityViewModel, ActivitySearchCommunityBinding>() {
    /**
     * Created once and shared by the observer, the action listener and the fragment transaction.
     */
    private val searchFragment: CommunityListFragment by lazy {
        CommunityListFragment.newInstance(
            CommunityListFragment.COMMUNITY_SEARCH
        )
    }
    private var keyword = ""
    private var page = 1

    override fun getViewBinding(): ActivitySearchCommunityBinding {
        return ActivitySearchCommunityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.communityListLiveData.observe(
            this@SearchCommunityActivity,
            object : IStateObserver<CommunityListData>(this, false) {
                override fun onSuccess(data: BaseModel<CommunityListData>?) {
                    data?.data?.let {
                        searchFragment.setData(it)
                    }
                }

                // A failed load-more steps the page back so the next load-more asks for the same
                // page again; for example, a failure on page 3 leaves page at 2, and the retry
                // asks for 3. A failed refresh leaves page at 1.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (page > 1) {
                        page -= 1
                    }
                    searchFragment.setDataError()
                }

            })
    }

    override fun initView() {
        setViewPaddingTop()
        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        this@SearchCommunityActivity.apply {
            // Waits 300 ms after the focus request, then opens the soft keyboard. The coroutine
            // runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                delay(300)
                binding.etSearchContent.showSoftInput(this@apply)
            }
        }
        // Acts only on Enter key-up. Every path returns false, so the key event is never consumed
        // and still reaches the field's default handling.
        binding.etSearchContent.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_UP)) {
                val text = binding.etSearchContent.text.trim().toString()
                // Blank input shows a toast and keeps the previous keyword.
                if (text == "") {
                    toast("请输入搜索内容")
                    return@setOnKeyListener false
                }
                // Kept so that later refreshes and load-mores from the fragment search the same
                // term.
                keyword = text
                binding.etSearchContent.hideSoftInput(this@SearchCommunityActivity)
                getCommunityList(false)
            }
            false
        }

        binding.leftBack.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }

        ///加入fragment
        searchFragment.setActionListener(object : CommunityListFragment.OnActionListener {
            override fun onFresh() {
                getCommunityList(false)

            }

            override fun onLoadMore() {
                getCommunityList(true)
            }

        })
        searchFragment.setIsRefresh(false)
        CommonAction.replaceFragment(
            this@SearchCommunityActivity,
            searchFragment,
            binding.flContent.id
        )
    }

    /**
     * A refresh resets page to 1, and load-more adds one (page 2 becomes 3); results arrive
     * through communityListLiveData in pages of 10.
     */
    private fun getCommunityList(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page += 1
        }
        viewModel.getAllCommunityList(
            mapOf(
                "page" to page,
                "page_size" to 10,
                "search" to keyword
            )
        )
    }


    private fun setViewPaddingTop() {
        // On API 24 and above, multi-window mode drops the top padding; otherwise the toolbar is
        // pushed below the status bar by its height.
        if ((Build.VERSION.SDK_INT >= 24) && isInMultiWindowMode) {
            binding.llToolbar.setPadding(
                0,
                0,
                0,
                0
            )
        } else {
            binding.llToolbar.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(this@SearchCommunityActivity),
                0,
                0
            )
        }
    }

    /**
     * Entering or leaving multi-window raises a configuration change, so the padding is chosen
     * again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()

    }

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
