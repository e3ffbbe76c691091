/*
 * Lets the user switch the study major and then pick a subject within it; picking a subject writes
 * that subject's ids into the stored user info and closes the screen. initData requests the user's
 * majors and the subject list for the current major, and observes both results. Majors appear in a
 * bottom dialog built on a separately inflated RecyclerView. Tapping a major moves the checked
 * mark and requests that major's subjects. A successful subject load refills the main list, closes
 * the dialog and retitles the toolbar. checkPosition is shared by the majors observer and the
 * major click handler, so the handler knows which row to uncheck.
 */
package com.raltanor.raltanor.study.changeSubject

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChangeSubjectctivityBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChangeMajorListBinding
import com.raltanor.libs_base.databinding.ItemChangeSubjectListBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 更换学习专业
 */
class ChangeSubjectActivity : BaseActivity<StudyViewModel, ActivityChangeSubjectctivityBinding>() {

    private val mChangeSubjectAdapter by lazy { ChangeSubjectAdapter() }

    private val mChangeMajorAdapter by lazy { ChangeMajorAdapter() }
    private val recyclerViewBinding: RecyclerViewCommonBinding by lazy {
        RecyclerViewCommonBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Starts from the stored subject info's major, or 0 when none is stored; initData uses it for
     * the first subject request.
     */
    private var majorId: Long = CommonAction.getSubjectInfo()?.major_id ?: 0L
    /**
     * Index of the major row currently marked checked. It stays 0 when no major has is_study "1",
     * so the first tap then clears row 0's flag.
     */
    private var checkPosition: Int = 0
    /**
     * Created on first use in showChangeMajorDialog and kept afterwards, so the subject observer
     * can dismiss it.
     */
    private var majorDialog: CommonBottomDialog? = null
    /**
     * Null until the majors request succeeds; the toolbar icon's click handler checks it to decide
     * between a wait toast and the dialog.
     */
    private var majorList: List<MajorInfo>? = null

    override fun getViewBinding(): ActivityChangeSubjectctivityBinding {
        return ActivityChangeSubjectctivityBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.getUserMajor(mapOf())
        getSubjectList(majorId)
        viewModel.majorInfoLiveData.observe(this, object : IStateObserver<List<MajorInfo>>(this, false) {
            override fun onSuccess(data: BaseModel<List<MajorInfo>>?) {
                super.onSuccess(data)
                majorList = data?.data
                majorList?.let {
                    for (i in it.indices) {

                        // Only the first major with is_study "1" is checked, because the loop
                        // breaks; its index becomes checkPosition.
                        if (it[i].is_study == "1") {
                            it[i].is_check = true
                            checkPosition = i
                            break
                        }
                    }
                    mChangeMajorAdapter.setList(it)
                }
            }

        })
        viewModel.subjectListLiveData.observe(this, object : IStateObserver<List<SubjectListData>>(this) {
            // Shows the loading state while a subject request is in flight, including requests
            // made from the major dialog.
            override fun onStart() {
                showLoading(false)
            }

            override fun onSuccess(data: BaseModel<List<SubjectListData>>?) {
                super.onSuccess(data)
                val list = data?.data
                if (!list.isNullOrEmpty()) {
                    var targetPosition = 0
                    // No break here, so the last subject with is_study "1" decides the scroll
                    // target. With none, it stays 0 and the list shows from the top.
                    for (i in list.indices) {
                        if (list[i].is_study == "1")
                            targetPosition = i
                    }
                    mChangeSubjectAdapter.setList(list)
                    binding.rvChangeSubject.scrollToPosition(targetPosition)
                    majorDialog?.dismiss()
                    // Builds the title from the first subject's major, since every item comes from
                    // one major_id request. For example, major_name "A" with layer 1 gives "A(专)",
                    // and any other layer gives "A(本)".
                    binding.toolbar.toolbarTitle.text =
                        list[0].major_name + "(" + (if (list[0].layer == 1) "专" else "本") + ")"
                } else {
                    toast(this@ChangeSubjectActivity, "暂无数据")
                }
            }

        })
    }

    override fun initView() {
        // Title from the stored subject info before any network data arrives. Here layer is
        // compared to the string "1"; the subject observer later replaces this text.
        val title =
            CommonAction.getSubjectInfo()?.major_name + "(" + (if (CommonAction.getSubjectInfo()?.layer == "1") "专" else "本") + ")"
        setTop(binding.toolbar, title, R.mipmap.change_subject_dialog_icon)
        binding.toolbar.toolbarSubtitleImage.visibility = View.GONE
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            if (majorList == null) {
                toast(this@ChangeSubjectActivity, "数据获取中,请稍后再试")
            } else {
                showChangeMajorDialog()
            }
        }

        binding.rvChangeSubject.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = mChangeSubjectAdapter
        }
        // Copies the tapped subject's material, subject, major and region ids into the stored user
        // info. It also raises user_level by one and saves before closing. Nothing is written
        // unless user info exists.
        mChangeSubjectAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            val userInfo = CommonAction.getUserInfo()
            userInfo?.let {
                it.study_material_id = mChangeSubjectAdapter.data[position].study_material_id
                it.subject_id = mChangeSubjectAdapter.data[position].subject_id
                it.major_id = mChangeSubjectAdapter.data[position].major_id
                it.region = mChangeSubjectAdapter.data[position].region
                it.user_level += 1
            }
            CommonAction.saveUserInfo(userInfo)
            finish()
        }
        recyclerViewBinding.rvCommon.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = mChangeMajorAdapter
        }
        mChangeMajorAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Clears the old row, marks the new one, then refreshes both rows before updating
            // checkPosition. Tapping the already checked row clears and resets the same item, so
            // it stays checked. The subject request follows, and its success closes the dialog.
            mChangeMajorAdapter.data[checkPosition].is_check = false
            mChangeMajorAdapter.data[position].is_check = true
            mChangeMajorAdapter.notifyItemChanged(checkPosition)
            mChangeMajorAdapter.notifyItemChanged(position)
            checkPosition = position
            getSubjectList(mChangeMajorAdapter.data[position].id)
        }
    }

    /**
     * Sends major_id as the only parameter; results arrive through subjectListLiveData.
     */
    private fun getSubjectList(majorId: Long) {
        viewModel.getSubjectList(
            mapOf("major_id" to majorId)
        )
    }

    private fun showChangeMajorDialog() {
        // The dialog and its content are set up once, so the single inflated list view is attached
        // to only one dialog. Later calls just show it again.
        if (majorDialog == null) {
            majorDialog = CommonBottomDialog(this)
            majorDialog?.setContent(recyclerViewBinding.root)
        }
        majorDialog?.show()
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    inner class ChangeSubjectAdapter(list: MutableList<SubjectListData> = mutableListOf()) :
        CommonBaseAdapter<ItemChangeSubjectListBinding, SubjectListData>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeSubjectListBinding {
            return ItemChangeSubjectListBinding.inflate(inflater, parent, false)
        }

        /**
         * Both branches set the typeface and the check icon, so a recycled row never keeps the
         * previous item's style. INVISIBLE keeps the icon's space, which keeps the rows aligned.
         */
        override fun convert(binding: ItemChangeSubjectListBinding, item: SubjectListData) {
            binding.tvChangeSubjectCode.text = "编号：${item.subject_number}"
            binding.tvChangeSubjectTitle.text = item.subject_name
            if (item.is_study == "1") {
                binding.tvChangeSubjectTitle.typeface = Typeface.DEFAULT_BOLD
                binding.ivStudyChecked.visibility = View.VISIBLE
            } else {
                binding.tvChangeSubjectTitle.typeface = Typeface.DEFAULT
                binding.ivStudyChecked.visibility = View.INVISIBLE
            }
        }
    }

    inner class ChangeMajorAdapter(list: MutableList<MajorInfo> = mutableListOf()) :
        CommonBaseAdapter<ItemChangeMajorListBinding, MajorInfo>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeMajorListBinding {
            return ItemChangeMajorListBinding.inflate(inflater, parent, false)
        }

        /**
         * Layer "1" shows as 专 and anything else as 本. is_check picks the highlight or the plain
         * colors, and each branch sets background, stroke and text color so reused rows reset
         * fully.
         */
        override fun convert(binding: ItemChangeMajorListBinding, item: MajorInfo) {
            val layer = if (item.layer == "1") "专" else "本"
            binding.rtvMajorName.text = item.major_name + "(" + layer + ")"
            binding.tvMajorType.text = "学历课程"
            if (item.is_check) {
                binding.rtvMajorName.delegate.backgroundColor = getColor(R.color.study_change_major_bg)
                binding.rtvMajorName.delegate.strokeColor = getColor(R.color.colorPrimary)
                binding.rtvMajorName.setTextColor(getColor(R.color.textColorPrimary))
            } else {
                binding.rtvMajorName.delegate.backgroundColor = getColor(R.color.btnBgPrimary)
                binding.rtvMajorName.delegate.strokeColor = getColor(R.color.btnBgPrimary)
                binding.rtvMajorName.setTextColor(getColor(R.color.smallTextColorPrimary))
            }
        }

    }
}
