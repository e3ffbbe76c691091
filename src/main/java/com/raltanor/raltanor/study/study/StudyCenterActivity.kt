/*
 * Shows one enrolled major's details and its subject list, and lets the user switch to another
 * major from a bottom dialog. The full major list and the starting index arrive in the launching
 * intent; the selected entry fills the header through setData, and its majorId is sent to the view
 * model, whose LiveData result fills the subject adapter through setSubjectList. The mutable mData
 * list and checkPosition are the shared state that every click handler reads. The dialog adapter
 * holds only some of mData's entries, so its positions are mapped back to mData by object
 * identity. Teacher score events from the event bus update both the header and the stored entry.
 */
package com.raltanor.raltanor.study.study

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.study.StudyCenterComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityStudyCenterBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyCenterBinding
import com.raltanor.libs_base.databinding.ItemStudyCenterChangeMajorBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.StudyHomeMyMajorData
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay

class StudyCenterActivity : BaseActivity<StudyViewModel, ActivityStudyCenterBinding>() {

    private val mSubjectAdapter: SubjectAdapter by lazy { SubjectAdapter() }
    private val mChangeMajorAdapter: ChangeMajorAdapter by lazy { ChangeMajorAdapter() }
    private val recyclerViewBinding: RecyclerViewCommonBinding by lazy {
        RecyclerViewCommonBinding.inflate(layoutInflater)
    }

    private var majorDialog: CommonBottomDialog? = null

    /**
     * Full list from the intent; checkPosition always indexes this list, never the dialog
     * adapter's list.
     */
    private var mData: MutableList<StudyHomeMyMajorData>? = null
    private var checkPosition = 0

    override fun getViewBinding(): ActivityStudyCenterBinding =
        ActivityStudyCenterBinding.inflate(layoutInflater)


    override fun initData() {

        // Without the list the screen cannot render, so it shows a toast and closes before
        // touching any index.
        mData = intent?.getParcelableArrayListExtra("date")
        checkPosition = intent?.getIntExtra("position", 0) ?: 0
        if (mData == null) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        // Marking the entry makes the dialog show its check mark; product.majorId must be non-null
        // here or the subject request fails.
        mData!![checkPosition].is_check = true
        getSubjectList(mData!![checkPosition].product?.majorId!!)
        setData(mData!![checkPosition])

        // Only entries with type 0 are offered in the dialog, so dialog positions differ from
        // mData positions: with types [1, 0, 0] the dialog holds mData[1] and mData[2], and dialog
        // row 0 maps to checkPosition 1.
        val changeMajorList = arrayListOf<StudyHomeMyMajorData>()
        repeat(mData!!.size) {
            if (mData!![it].type == 0) {
                changeMajorList.add(mData!![it])
            }
        }
        mChangeMajorAdapter.setList(changeMajorList)

        // Only the success callback is overridden, and a null body leaves the current subject list
        // unchanged.
        viewModel.subjectListLiveData.observe(this, object :
            IStateObserver<List<SubjectListData>>(this) {
            override fun onSuccess(data: BaseModel<List<SubjectListData>>?) {
                super.onSuccess(data)
                data?.data?.let { setSubjectList(it) }
            }
        })

        // Writing the new score into the current entry keeps it when setData redraws this major
        // after a switch away and back.
        LiveEventBus.get<String>("teacher_comment_score")
            .observe(this, Observer {
                binding.tvStudyCenterScore.text = "${it}分"
                binding.ratingBar.rating = it.toFloat()
                mData!![checkPosition].teacherHead?.scores = it
            })

    }

    override fun initView() {

        this.setTop(
            binding.toolbar,
            "",
            R.mipmap.change_subject_dialog_icon
        )

        // The toolbar's trailing icon is the only way to open the major picker.
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            //切换专业
            showChangeMajorDialog()
        }

        // The teacher, major and student ids all come from the currently selected major.
        binding.rtvCommentTeacher.setOnClickListener {
            //评论老师
            startActivity(Intent(this, TeacherScoreActivity::class.java).apply {
                putExtra("id", mData!![checkPosition].teacherHead?.userId)
                putExtra("major_id", mData!![checkPosition].product?.majorId)
                putExtra("student_id", mData!![checkPosition].studentInfo?.id)
            })
            MobclickAgent.onEventObject(
                this, "cm_plbzr",
                mapOf("plbzr_name" to mData!![checkPosition].teacherHead?.nickname)
            )
        }

        //切换专业dialog
        recyclerViewBinding.rvCommon.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = mChangeMajorAdapter
        }.also {
            mChangeMajorAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) {
                    return@setOnItemClickListener
                }
                // A product status of 2 blocks switching, and the current selection stays
                // untouched.
                if (mChangeMajorAdapter.data[position].product?.status == 2) {
                    toast("您没有该专业的学习权限")
                    return@setOnItemClickListener
                }

                // The lookup uses identity (===) because the dialog list shares objects with
                // mData; it gives -1 when the current major has a type other than 0, and then only
                // the new row is refreshed.
                val oldPosition = mChangeMajorAdapter.data.indexOfFirst { it === mData!![checkPosition] }
                mData!![checkPosition].is_check = false
                mChangeMajorAdapter.data[position].is_check = true
                if (oldPosition >= 0) {
                    mChangeMajorAdapter.notifyItemChanged(oldPosition)
                }
                mChangeMajorAdapter.notifyItemChanged(position)
                // The tapped object is located in mData again so that checkPosition keeps indexing
                // the full list.
                checkPosition = mData!!.indexOfFirst { it === mChangeMajorAdapter.data[position] }
                // The subjects arrive later through the LiveData observer; setData below updates
                // the header at once.
                getSubjectList(mChangeMajorAdapter.data[position].product?.majorId!!)
                // A row click can only come from the shown dialog, and showChangeMajorDialog has
                // created majorDialog before showing it.
                majorDialog!!.dismiss()
                setData(mData!![checkPosition])
            }
        }

        //主体部分课程
        binding.rvStudyCenter.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = mSubjectAdapter
        }.also {
            // Each subject row opens the study flow with that subject's ids and region and records
            // an analytics event.
            mSubjectAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) {
                    return@setOnItemClickListener
                }
                mSubjectAdapter.data[position].apply {
                    CommonAction.toStudy(
                        this@StudyCenterActivity,
                        subject_id,
                        study_material_id,
                        major_id,
                        region
                    )
                    MobclickAgent.onEventObject(
                        this@StudyCenterActivity,
                        "cm_zjykc", mapOf(
                            "zjykc_name" to subject_name,
                            "zjykc_id" to subject_id
                        )
                    )
                }
            }
        }

        // The block waits until the activity is resumed and then 300 ms more before reading the
        // stored guide data; start runs only when that data and its C2 entry both exist, since a
        // missing value makes the chain yield null.
        lifecycleScope.launchWhenResumed {
            delay(300)
            mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)?.let {
                it.C2?.let { c2 ->
                    StudyCenterComponent(this@StudyCenterActivity, binding, c2)
                }
            }?.start()
        }
    }

    /**
     * Fills the header from one major entry; it is called at startup and after each major switch.
     */
    private fun setData(data: StudyHomeMyMajorData) {
        binding.tvStudyCenterMajorName.text = data.product?.majorName
        binding.tvStudyCenterMajorTime.text = "报名时间：${data.studentInfo?.financeTime}"
        binding.rtvStudyCenterType.text = "${data.product?.educationName}${data.product?.layerName}"
        binding.rtvStudyCenterSchool.text = data.product?.schoolName

        binding.tvStudyCenterUserName.text = data.teacherHead?.nickname
        GlideUtils.load(
            this,
            data.teacherHead?.avatars,
            binding.ivStudyCenterImg,
            width = DensityUtil.dp2px(this, 60),
            height = DensityUtil.dp2px(this, 60)
        )
        // The frame is loaded only when a non-empty URL is present; otherwise the frame view is
        // cleared.
        if (data.teacherHead?.avatar_frame != null && data.teacherHead?.avatar_frame != "") {
            GlideUtils.load(
                this,
                data.teacherHead?.avatar_frame,
                binding.ivHeadImgFrame,
                width = DensityUtil.dp2px(this, 85),
                height = DensityUtil.dp2px(this, 85)
            )
        } else {
            binding.ivHeadImgFrame.setImageDrawable(null)
        }

        // A missing score shows as an empty rating.
        binding.ratingBar.rating = data.teacherHead?.scores?.toFloat() ?: 0f
        // The score goes through toFloat, so a stored "4" is shown as "4.0分".
        binding.tvStudyCenterScore.text = "${
            data.teacherHead?.scores?.toFloat()
        }分"
    }


    //获取课程列表
    private fun getSubjectList(majorId: Long) {
        // The request body has a single major_id key; the result is delivered only through
        // subjectListLiveData.
        viewModel.getSubjectList(mapOf("major_id" to majorId))
    }

    /**
     * An empty list hides the recycler and shows the empty page with its title set and its content
     * line hidden; otherwise the adapter's list is replaced.
     */
    fun setSubjectList(data: List<SubjectListData>) {

        if (data.isNullOrEmpty()) {
            binding.rvStudyCenter.visibility = View.GONE
            binding.emptySubjectPage.root.visibility = View.VISIBLE
            binding.emptySubjectPage.tvEmptyTitle.text = "暂无学习课程哦~"
            binding.emptySubjectPage.tvEmptyContent.visibility = View.GONE

        } else {
            binding.rvStudyCenter.visibility = View.VISIBLE
            binding.emptySubjectPage.root.visibility = View.GONE
            mSubjectAdapter.setList(data)
        }

    }

    private fun showChangeMajorDialog() {
        // The dialog is built once and reuses the same recycler view binding, so the adapter and
        // its click listener from initView stay attached.
        if (majorDialog == null) {
            majorDialog = CommonBottomDialog(this)
            majorDialog!!.setContent(recyclerViewBinding.root)
        }
        majorDialog!!.show()
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java


    inner class SubjectAdapter(list: MutableList<SubjectListData> = mutableListOf()) :
        CommonBaseAdapter<ItemStudyCenterBinding, SubjectListData>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyCenterBinding = ItemStudyCenterBinding.inflate(inflater, parent, false)

        /**
         * Each subject row shows only its number and name.
         */
        override fun convert(binding: ItemStudyCenterBinding, item: SubjectListData) {
            binding.tvItemStudyCenterCode.text = "编号：${item.subject_number}"
            binding.tvItemStudyCenterTitle.text = item.subject_name

        }
    }

    inner class ChangeMajorAdapter(list: MutableList<StudyHomeMyMajorData> = mutableListOf()) :
        CommonBaseAdapter<ItemStudyCenterChangeMajorBinding, StudyHomeMyMajorData>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyCenterChangeMajorBinding =
            ItemStudyCenterChangeMajorBinding.inflate(inflater, parent, false)

        override fun convert(
            binding: ItemStudyCenterChangeMajorBinding,
            item: StudyHomeMyMajorData
        ) {
            // Only the exact layerName "专科" gets the green style; any other value, null included,
            // is labelled "本科".
            if (item.product?.layerName == "专科") {
                binding.rtvStudyCenterType.text = "专科"
                binding.rtvStudyCenterType.apply {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.major_specialty, 0, 0, 0)
                    setTextColor(getColor(R.color.study_center_green))
                }.also {
                    // The stroke and background colours are set through the view's delegate, while
                    // the text colour and icon are set on the view itself.
                    it.delegate.apply {
                        strokeColor = getColor(R.color.study_center_green)
                        backgroundColor = getColor(R.color.study_center_green_bg)
                    }
                }
            } else {
                binding.rtvStudyCenterType.text = "本科"
                binding.rtvStudyCenterType.apply {
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.major_undergraduate, 0, 0, 0)
                    setTextColor(getColor(R.color.community_authority_text))
                }.also {
                    it.delegate.apply {
                        strokeColor = getColor(R.color.community_authority_text)
                        backgroundColor = getColor(R.color.live_chat_teacher_bg)
                    }
                }

            }

            binding.tvStudyCenterMajorName.text = item.product?.majorName
            // INVISIBLE keeps the check mark's space, so rows stay aligned whether or not they are
            // selected.
            if (item.is_check == true) {
                binding.ivStudyCenterChecked.visibility = View.VISIBLE
            } else {
                binding.ivStudyCenterChecked.visibility = View.INVISIBLE
            }
        }

    }
}
