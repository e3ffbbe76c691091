/*
 * Fills the course-information page from a GSCourseDetailsData: title, course type and expiry, the
 * HTML introduction and a horizontal list of the course's teachers. Tapping a teacher opens that
 * teacher's detail screen. Data can be handed over before the fragment's view exists, so
 * setGSTeacherList parks it in pendingData and onViewCreated replays it. The teacher adapter is
 * created lazily and shared by initView, which attaches it, and setGSTeacherList, which replaces
 * its list.
 */
package com.raltanor.raltanor.postgraduate.course.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentGsCourseInfoBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsTeacherInfoBinding
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseTeacherData
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay

class GSCourseInfoFragment : BaseFragment<GSViewModel, FragmentGsCourseInfoBinding>()  {

    companion object {
        fun newInstance(): GSCourseInfoFragment {
            return GSCourseInfoFragment()
        }
    }

    /**
     * Built once on first access, so every later call to setGSTeacherList reuses the same adapter
     * that initView attached.
     */
    private val teacherAdapter by lazy {
        TeacherAdapter()
    }
    
    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun getViewBinding(): FragmentGsCourseInfoBinding {
        return FragmentGsCourseInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvGsCourseTeacher.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvGsCourseTeacher.adapter = teacherAdapter
        // Repeated taps that isInvalidClick rejects are dropped, so only one detail screen opens;
        // the teacher passed on is the adapter's current entry at the tapped position.
        teacherAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick())
                return@setOnItemClickListener
            /*
            跳转到导师详细资料
             */
            GSCommonAction.toGSTeacherDetails(activity, teacherAdapter.data[position])
        }
    }

    override fun initData() {

    }

    /** Course data that arrived before this page's view was created; shown once it exists. */
    private var pendingData: GSCourseDetailsData? = null

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set by the time onViewCreated runs, so this replay takes the normal path in
        // setGSTeacherList, which also clears pendingData.
        pendingData?.let { setGSTeacherList(it) }
    }

    /**
     * Every line writes to binding, so before the view exists the data is kept for onViewCreated.
     */
    fun setGSTeacherList(data: GSCourseDetailsData) {
        if (view == null) {
            pendingData = data
            return
        }
        // Cleared so that a later onViewCreated does not overwrite newer data with an older
        // buffered copy.
        pendingData = null
        binding.tvGsCourseTitle.text = data.title
        // Concatenated as "类型：<type>  |  有效期：<date>", with course_expire turned into a
        // year-month-day string by toYearMonthDay.
        binding.tvGsCourseTypeAndTime.text = "类型："+data.course_type+"  |  有效期："+data.course_expire.toYearMonthDay()
        binding.tvGsCourseInfo.text = CommonAction.getHtmlText(activity,binding.tvGsCourseInfo,data.introduce,null,false)
        teacherAdapter.setList(data.teacher_list)
        // Both branches are set because the page can be refilled; a course with teachers must undo
        // a GONE left by an earlier course that had none.
        if (data.teacher_list.isEmpty())
            binding.flStudyMyCourse.visibility = View.GONE
        else binding.flStudyMyCourse.visibility = View.VISIBLE
    }

    inner class TeacherAdapter(list: MutableList<GSCourseTeacherData> = mutableListOf()) : CommonBaseAdapter<ItemGsTeacherInfoBinding,GSCourseTeacherData>(list) {
        override fun convert(binding: ItemGsTeacherInfoBinding, item: GSCourseTeacherData) {
            binding.tvGsTeacherName.text = item.nickname
            GlideUtils.load(activity,item.avatar,binding.ivGsTeacherHeadImg)
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGsTeacherInfoBinding {
            return ItemGsTeacherInfoBinding.inflate(inflater,parent,false)
        }

    }
}
