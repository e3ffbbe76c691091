/*
 * Shows a note list fragment filtered by course, type, chapter and times ids from the launch
 * intent, with a filter bar to narrow it further. initData reads the four ids, each defaulting to
 * 0, and passes them to the fragment. initView builds the search toolbar, shows the add button
 * only when a course id is present, and loads the same ids into GSSiftUtils. Filter clicks go
 * through mClickItem, where picking a higher level resets every lower level to 0 before the
 * fragment is updated.
 */
package com.raltanor.raltanor.postgraduate.common.note

import android.content.Intent
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGsnoteListBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.GSSiftUtils
import com.raltanor.libs_base.base.BaseActivity

class GSNoteListActivity : BaseActivity<GSViewModel, ActivityGsnoteListBinding>() {

    private var siftUtils: GSSiftUtils? = null

    private val contentFragment by lazy { GSNoteListFragment.newInstance() }
    private var courseId = 0L
    private var typeId = 0L
    private var chapterId = 0L
    private var timesId = 0L


    /**
     * Each level clears the ones below it: choosing a course sends type, chapter and times as 0,
     * while choosing a chapter resets only times.
     */
    private val mClickItem = object : GSSiftUtils.OnClickItem {
        override fun clickCourseItem() {
            contentFragment.setArguments(siftUtils?.courseId, 0L, 0L, 0L)
        }

        override fun clickTypeItem() {
            contentFragment.setArguments(type = siftUtils?.typeId, chapterId = 0L, timesId = 0L)
        }

        override fun clickChapterItem() {
            contentFragment.setArguments(chapterId = siftUtils?.chapterId, timesId = 0L)
        }

        override fun clickTimesItem() {
            contentFragment.setArguments(timesId = siftUtils?.timesId)
        }

    }

    override fun getViewBinding(): ActivityGsnoteListBinding =
        ActivityGsnoteListBinding.inflate(layoutInflater)

    override fun initData() {
        courseId = intent.getLongExtra("gs_course_id", 0L)
        typeId = intent.getLongExtra("gs_course_type", 0L)
        chapterId = intent.getLongExtra("gs_chapter_id", 0L)
        timesId = intent.getLongExtra("gs_times_id", 0L)
        contentFragment.setArguments(courseId, typeId, chapterId, timesId)
    }

    override fun initView() {
        setSearchTop(
            binding.toolbar,
            "搜索课程笔记关键词",
            R.mipmap.add
        )
        // courseId is 0 when the intent lacks gs_course_id, and then no add button is offered.
        if (courseId != 0L) {
            binding.toolbar.toolbarSubtitleImage.visibility = View.VISIBLE
            binding.toolbar.toolbarSubtitleImage.setOnClickListener {
                // The add screen gets the ids from the launch intent, not the ones currently
                // chosen in the filter bar.
                val mCourseId = intent.getLongExtra("gs_course_id", 0L)
                val mTypeId = intent.getLongExtra("gs_course_type", 0L)
                val mChapterId = intent.getLongExtra("gs_chapter_id", 0L)
                val mTimesId = intent.getLongExtra("gs_times_id", 0L)
                GSCommonAction.toAddGSNote(
                    this,
                    courseId = mCourseId,
                    type = mTypeId,
                    chapterId = mChapterId,
                    timesId = mTimesId
                )
            }
        } else {
            binding.toolbar.toolbarSubtitleImage.visibility = View.GONE
        }
        CommonAction.replaceFragment(this, contentFragment, binding.flContent.id)

        binding.toolbar.rllSearch.delegate.backgroundColor = getColor(R.color.btnBgPrimary)
        binding.toolbar.rllSearch.setOnClickListener {
            startActivity(Intent(this, GSNoteSearchActivity::class.java))
        }
        // Created after the fragment is in place; setDefaultData preselects the filter bar with
        // the intent's ids.
        siftUtils = GSSiftUtils(this, binding.viewSift, getViewModel(), mClickItem)
        siftUtils?.setDefaultData(courseId, typeId, chapterId, timesId)
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
}
