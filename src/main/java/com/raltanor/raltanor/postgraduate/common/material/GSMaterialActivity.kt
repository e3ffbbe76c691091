/*
 * Shows a postgraduate materials list filtered by course, type, chapter and times ids read from
 * the launching intent. initData hands those ids to a lazily created list fragment, and initView
 * then attaches that fragment and seeds GSSiftUtils with the same ids, so it relies on initData
 * having run first. Filter clicks come back through mClickItem and push new ids into the same
 * fragment.
 */
package com.raltanor.raltanor.postgraduate.common.material

import android.content.Intent
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGsmaterialBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSSiftUtils
import com.raltanor.libs_base.base.BaseActivity

/**
 * 考研-->资料
 */

class GSMaterialActivity : BaseActivity<GSViewModel, ActivityGsmaterialBinding>() {

    /**
     * Lazy creation keeps one fragment instance shared by initData, the filter callbacks and the
     * fragment replacement in initView.
     */
    private val contentFragment by lazy { GSMaterialListFragment.newInstance() }

    override fun getViewBinding(): ActivityGsmaterialBinding {
        return ActivityGsmaterialBinding.inflate(layoutInflater);
    }

    private var courseId: Long = 0//课程id
    private var bankId: Long = 0
    private var chapterId: Long = 0//章节id
    private var timesId: Long = 0
    private var typeId: Long = 0
    private var siftUtils: GSSiftUtils? = null

    override fun initData() {
        // A missing extra becomes 0, the same value the click handlers use to clear a level.
        courseId = intent.getLongExtra("gs_course_id", 0)
        bankId = intent.getLongExtra("gs_section_bank_id", 0)
        typeId = intent.getLongExtra("gs_course_type", 0)
        chapterId = intent.getLongExtra("gs_chapter_id", 0)
        timesId = intent.getLongExtra("gs_times_id", 0)

        contentFragment.setArguments(courseId, typeId, chapterId, timesId)
    }

    // Picking a filter level resets every narrower level to 0
    private val mClickItem: GSSiftUtils.OnClickItem = object : GSSiftUtils.OnClickItem {
        override fun clickCourseItem() {
            contentFragment.setArguments(courseId = siftUtils?.courseId, courseType = 0, chapterId = 0, timesId = 0)
        }

        override fun clickTypeItem() {
            contentFragment.setArguments(courseType = siftUtils?.typeId, chapterId = 0, timesId = 0)
        }

        override fun clickChapterItem() {
            // For example, picking chapter 7 sends chapterId 7 and timesId 0, and passes no course
            // or type value.
            contentFragment.setArguments(chapterId = siftUtils?.chapterId, timesId = 0)
        }

        override fun clickTimesItem() {
            // Times is the narrowest level, so nothing else is cleared.
            contentFragment.setArguments(timesId = siftUtils?.timesId)
        }

    }

    override fun initView() {
        setSearchTop(binding.toolbar, "搜索课程资料关键词")
        CommonAction.replaceFragment(this, contentFragment, binding.flContent.id)
        binding.toolbar.rllSearch.delegate.backgroundColor = getColor(R.color.btnBgPrimary)
        binding.toolbar.rllSearch.setOnClickListener {
            startActivity(Intent(this, GSSearchMaterialActivity::class.java))
        }

        // mClickItem is handed over here, so filter selections reach contentFragment only after
        // this line runs.
        siftUtils = GSSiftUtils(this, binding.viewSift, viewModel, mClickItem)
        // Seeds the filter with the intent ids so its selection matches what the fragment got in
        // initData.
        siftUtils?.setDefaultData(courseId, typeId, chapterId, timesId)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }
}
