/*
 * Shows review questions in three pager tabs and records one study log per visit. initView builds
 * the fragments in the order 0, 2, 1, and the pager adapter hands them out by position while the
 * mediator labels the tabs. Study time and seen question ids live in companion fields, so they
 * outlast any one instance. A background event caches the log in mmkv, a return to the foreground
 * removes that cache, and onDestroy submits the log before it resets the shared counters.
 */
package com.raltanor.raltanor.study.reviewQuestion

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityReviewQuestionListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.raltanor.libs_base.utils.MD5Encryption
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

class ReviewQuestionListActivity : BaseActivity<StudyViewModel, ActivityReviewQuestionListBinding>() {

    private val fragmentList = mutableListOf<BaseFragment<*, *>>()
    private val mAdapter by lazy {
        ReviewQuestionPagerAdapter()
    }

    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }

    companion object {
        /**
         * Read when the log is built and cleared only in onDestroy, after the final submit.
         */
        var studyTime = 0
        var seeQuestions = arrayListOf<Long>()
    }

    private val soleId: String
    private var startTime = 0L

    /**
     * Read once at construction, with 60 and 300 as the values when the keys are absent.
     */
    private val minSubmitTime= mmkv.decodeInt("6min", 60)
    private val maxSubmitTime= mmkv.decodeInt("6max", 60 * 5) //based on number of questions

    init {
        // Hashes the current epoch seconds joined with the user id, so one visit keeps one id
        // across cache and submit; a missing user appends the text "null".
        soleId =  MD5Encryption.encrypt(((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString()))
        startTime = System.currentTimeMillis() / 1000
    }

    override fun getViewBinding(): ActivityReviewQuestionListBinding {
        return ActivityReviewQuestionListBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        setTop(binding.toolbar, "全部大题")
        binding.vp2TabReviewQuestion.apply {
            // The list index is the tab position, so the second tab ("未复习") gets argument 2 and
            // the third gets argument 1.
            fragmentList.add(ReviewQuestionFragment.newInstance(0))
            fragmentList.add(ReviewQuestionFragment.newInstance(2))
            fragmentList.add(ReviewQuestionFragment.newInstance(1))

            adapter = mAdapter
            // With three pages, a limit of 2 keeps every page alive while the user swipes.
            offscreenPageLimit = 2
            TabLayoutMediator(binding.tabReviewQuestionSummary, binding.vp2TabReviewQuestion) { tab, position ->
                when (position) {
                    0 -> tab.text = "全部"
                    1 -> tab.text = "未复习"
                    2 -> tab.text = "已复习"
                    else -> tab.text = "已复习"
                }

            }.attach()
        }


        // The first tab is already selected before the listener is added below, so it is bolded
        // here by hand.
        binding.tabReviewQuestionSummary.getTabAt(0)?.apply {
            clearTabViewTipText(this)
            setTabTextBold(this@ReviewQuestionListActivity, this)
        }
        binding.tabReviewQuestionSummary.getTabAt(1)?.apply {
            clearTabViewTipText(this)
        }
        binding.tabReviewQuestionSummary.getTabAt(2)?.apply {
            clearTabViewTipText(this)
        }
        binding.tabReviewQuestionSummary.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@ReviewQuestionListActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@ReviewQuestionListActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The payload is cast to Boolean: true caches an unsubmitted log, and false drops that
        // cache.
        LiveEventBus.get<Any>("is_in_background").observe(this) {
            if (it as Boolean)
                recordStudyLog(false)
            else {
                clearCacheStudyLog()
            }
        }

    }

    override fun initData() {

    }

    private fun recordStudyLog(isSubmit: Boolean) {
        // Below the minimum, nothing is cached or sent.
        if (studyTime < minSubmitTime) {
            return
        }
        // Caps time per seen question, e.g. max 300 with 4 questions turns 1500 into 1200; with no
        // seen questions the cap is 0.
        if (studyTime > maxSubmitTime * seeQuestions.size) {
            studyTime = maxSubmitTime * seeQuestions.size
        }
        var sids = ""
        // Builds ids with a trailing comma, e.g. "12,34,", before passing them to reloadStr.
        seeQuestions.forEach { id -> sids += "$id," }
        val studyLogInfo = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0,
            userInfo?.study_material_id ?: 0,
            0,
            startTime,
            System.currentTimeMillis() / 1000,
            studyTime,
            seeQuestions.size,
            CommonAction.reloadStr(sids, ","),
            6,
            0
        )
        // Only onDestroy submits; the background path stores the same log under a fixed key and
        // overwrites any earlier cache.
        if (isSubmit) {
            CommonAction.recordStudyLog(this@ReviewQuestionListActivity, studyLogInfo, object : Callback<Any> {
                override fun call(vararg values: Any) {}
            })
        } else {
            mmkv.encode("study_log_cache", studyLogInfo)
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    override fun onDestroy() {
        recordStudyLog(true)
        // Reset after the submit above, because recordStudyLog reads these shared values.
        studyTime = 0
        seeQuestions.clear()
        super.onDestroy()
    }

    /**
     * Returns the fragments prebuilt in initView rather than creating new ones for each position.
     */
    inner class ReviewQuestionPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            return fragmentList[position]
        }

    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
