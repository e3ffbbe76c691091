/*
 * Shows the user's weakness notes for the current subject as a paged list with pull-to-refresh and
 * load-more, and records how long was spent studying them. Refresh, load-more and every onResume
 * call getData, which asks the view model for a page; the weakNessDataLiveData observer then
 * passes the result to setData, or rolls back the page counter on error. Study-time counters live
 * in the companion object and are shared with other code. A background event caches a study log in
 * mmkv and returning to the foreground removes it. onDestroy submits the log and then resets the
 * shared counters.
 */
package com.raltanor.raltanor.study.weaknessNotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityWeaknessNotesBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.TestInfoActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemWeaknessNotesBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.TestCenter
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.net.WeakNessData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class WeaknessNotesActivity : BaseActivity<StudyViewModel, ActivityWeaknessNotesBinding>() {
    /**
     * Current page number: getData resets it to 1 on refresh and increments it for load-more, and
     * onError steps it back.
     */
    var page: Int = 1
    private val userInfo: UserInfo? by lazy { CommonAction.getUserInfo() }
    private val subjectInfo: SubjectCourseDetails? by lazy { CommonAction.getSubjectInfo() }
    /**
     * Epoch seconds taken when the activity is constructed; it becomes the start time of the study
     * log.
     */
    private val startTime = System.currentTimeMillis() / 1000
    /**
     * Minimum study seconds read from mmkv, defaulting to 60; below it no log is recorded and
     * weaknessStudyTime is not counted.
     */
    private val minSubmitTime = mmkv.decodeInt("2min", 60)
    /**
     * Per-detail cap in seconds, defaulting to 300; recordStudyLog limits the total time to
     * seeDetailsNum times this value.
     */
    private val maxSubmitTime = mmkv.decodeInt("2max", 300)

    override fun getViewBinding(): ActivityWeaknessNotesBinding {
        return ActivityWeaknessNotesBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initData() {
        // getData dereferences subjectInfo with !!, so the screen closes before any request can
        // run without it.
        if (subjectInfo == null) {
            finish()
            toast(this@WeaknessNotesActivity, "数据异常,请稍后再试")
            return

        }
        // Session id for the log: the MD5 of the current epoch seconds followed by the user id; it
        // is stored in the companion object and cleared in onDestroy.
        soleId = MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")
        // Going to the background caches the study log; coming back clears the cache
        LiveEventBus.get<Boolean>("is_in_background").observe(this, Observer<Boolean> { isInBackground ->
            if (isInBackground) {
                // Time is added only above the minimum, so with the default of 60 a value of 45 is
                // dropped and 90 is added. The check runs again on every background event.
                if (TestInfoActivity.weaknessStudyTime > minSubmitTime) {
                    seeWeaknessTime += TestInfoActivity.weaknessStudyTime
                }
                // Passing false caches the log in mmkv rather than submitting it.
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        })

        viewModel.weakNessDataLiveData.observe(this,
            object : IStateObserver<WeakNessData>(this@WeaknessNotesActivity) {
                override fun onSuccess(data: BaseModel<WeakNessData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setData(it) }
                }

                // Stops whichever spinner is active and undoes the page increment, so a failed
                // page 3 resets page to 2 and the next load-more asks for page 3 again.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (binding.srlWeaknessNotes.isRefreshing) {
                        binding.srlWeaknessNotes.finishRefresh(false)
                    }
                    if (mAdapter.loadMoreModule.isLoading) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    if (page > 1) {
                        --page
                    }
                }
            })
    }

    /**
     * Created lazily as an inner class so convert can use the activity's getColor and context.
     */
    val mAdapter: WeakNessNotesAdapter by lazy {
        WeakNessNotesAdapter()
    }

    override fun initView() {
        setTop(binding.toolbar, "薄弱笔记")
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            finish()
        }
        binding.rvWeaknessNotes.apply {
            layoutManager = LinearLayoutManager(this@WeaknessNotesActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Opens the test center for the tapped note with its id, text, weight and the constant
            // 2.
            CommonAction.toTestCenter(
                this@WeaknessNotesActivity,
                mAdapter.data[position].id,
                mAdapter.data[position].test_text,
                mAdapter.data[position].test_weight,
                2
            )
        }
        // With auto load-more on, reaching the list end calls getData(true) to fetch the next
        // page.
        mAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                getData(true)
            }
        }
        binding.srlWeaknessNotes.apply {
            setRefreshHeader(binding.chWeaknessNotes)
            setOnRefreshListener {
                getData(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 every time the screen becomes visible, so the list reflects changes
        // made on other screens.
        getData(false)
    }

    private fun getData(isMore: Boolean) {
        // Page 1 for refresh, otherwise the next page; the counter changes before the request is
        // sent.
        if (!isMore) page = 1 else page++
        viewModel.run {
            getWeaknessNotes(
                mapOf(
                    "type" to 0,
                    "subject_id" to subjectInfo!!.id,
                    "material_id" to subjectInfo!!.material_id,
                    "page" to page,
                    "page_size" to pageSize
                )
            )
        }
    }

    private fun setData(data: WeakNessData) {
        mAdapter.run {
            // Page 1 replaces the list and later pages append; a current_page below 1 leaves the
            // list unchanged.
            when {
                data.current_page == 1 -> {
                    setList(data.data)
                }
                data.current_page > 1 -> {
                    addData(data.data)
                }
            }
        }
        if (binding.srlWeaknessNotes.isRefreshing) {
            binding.srlWeaknessNotes.finishRefresh()
        }
        // Load-more stays open while fewer items are shown than the server total: 20 of 25 allows
        // another load, 25 of 25 ends it.
        if (mAdapter.data.size < data.total) mAdapter.loadMoreModule.loadMoreComplete()
        else mAdapter.loadMoreModule.loadMoreEnd()

        if (mAdapter.data.isEmpty()) {
            binding.emptyWeaknessPage.run {
                root.visibility = View.VISIBLE
                tvEmptyTitle.text = "暂无薄弱笔记"
            }
        } else {
            binding.emptyWeaknessPage.root.visibility = View.GONE
        }
    }

    inner class WeakNessNotesAdapter(list: MutableList<TestCenter> = ArrayList<TestCenter>()) :
        CommonBaseAdapter<ItemWeaknessNotesBinding, TestCenter>(list), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemWeaknessNotesBinding {
            return ItemWeaknessNotesBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemWeaknessNotesBinding, item: TestCenter) {
            // Items with images show only the first image, beside text that has the images
            // removed; otherwise the full test_text is shown. In both cases <br> becomes a
            // newline.
            if (!item.test_images.isNullOrEmpty()) {
                GlideUtils.load(
                    this@WeaknessNotesActivity,
                    item.test_images!![0].path,
                    binding.ivWeakNotesContent
                )
                binding.ivWeakNotesContent.visibility = View.VISIBLE
                binding.tvWeakNotesContent.text =
                    item.test_text_delete_image?.replace("<br>", "\n")
            } else {
                binding.ivWeakNotesContent.visibility = View.GONE
                binding.tvWeakNotesContent.text = item.test_text.replace("<br>", "\n")
            }
            // A positive numeric weight shows the remaining review count in red; a null, empty or
            // non-positive weight shows the reviewed label in hint colour.
            if (item.weight != null && item.weight != "" && Integer.parseInt(item.weight!!) > 0) {
                binding.tvWeakNotesNum.visibility = View.VISIBLE
                binding.tvWeakNotesNum.text = "还需复习" + item.weight + "次"
                binding.tvWeakNotesNum.setTextColor(getColor(R.color.common_red_bg))
            } else {
                binding.tvWeakNotesNum.text = "已复习"
                binding.tvWeakNotesNum.setTextColor(getColor(R.color.hintTextColorPrimary))
                binding.tvWeakNotesNum.visibility = View.VISIBLE
            }
        }
    }

    private fun recordStudyLog(isSubmit: Boolean) {
        // Below the minimum nothing is submitted or cached.
        if (seeWeaknessTime < minSubmitTime) {
            return
        }
        // Caps the total at seeDetailsNum times maxSubmitTime: 800 seconds with two details and
        // the default 300 becomes 600. With zero details the logged time becomes 0.
        if (seeWeaknessTime > (seeDetailsNum * maxSubmitTime)) {
            seeWeaknessTime = seeDetailsNum * maxSubmitTime
        }
        var ids = ""
        // Builds a comma-joined list of viewed question ids, such as "5,9,"; reloadStr then
        // receives it together with the separator.
        for (id in seeQuestions) {
            ids += "$id,"
        }
        val info = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0,
            userInfo?.study_material_id ?: 0,
            0,
            startTime,
            System.currentTimeMillis() / 1000,
            seeWeaknessTime,
            seeQuestions.size,
            CommonAction.reloadStr(ids, ","),
            2,
            0
        )
        // Submits through CommonAction when true; otherwise it overwrites the single cached entry
        // under study_log_cache.
        if (isSubmit) {
            CommonAction.recordStudyLog(this, info, object : Callback<Any> {
                override fun call(vararg values: Any) {
                    // The submission result is not used here
                }
            })
        } else {
            mmkv.encode("study_log_cache", info)
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    override fun onDestroy() {
        // Must run before the resets below, because it reads seeWeaknessTime, seeDetailsNum,
        // seeQuestions and soleId.
        recordStudyLog(true)
        seeQuestions.clear()
        seeWeaknessTime = 0
        seeDetailsNum = 0
        soleId = ""
        super.onDestroy()
    }

    /**
     * Counters that outlive a single activity instance; this class reads them to build the log and
     * clears them in onDestroy so the next visit starts from zero.
     */
    companion object {
        var seeQuestions: ArrayList<Long> = ArrayList()

        var seeDetailsNum = 0

        var seeWeaknessTime = 0
        var soleId: String = ""
    }
}
