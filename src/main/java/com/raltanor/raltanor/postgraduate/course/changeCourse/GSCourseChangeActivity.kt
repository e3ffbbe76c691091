/*
 * Lists the user's courses and returns the tapped one to the caller. initData requests the list
 * with an empty parameter map and observes the view model's LiveData. A success fills the adapter,
 * and a failure shows a toast and closes the screen. A tap sets RESULT_OK with the course's
 * course_id under "gs_course_id", then finishes.
 */
package com.raltanor.raltanor.postgraduate.course.changeCourse

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGscourseChangeBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsCourseChangeBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChangeData
import com.raltanor.libs_base.net.GSCourseChangeItem
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toast

class GSCourseChangeActivity : BaseActivity<GSViewModel, ActivityGscourseChangeBinding>() {

    private val mAdapter: GSCourseChangeAdapter by lazy { GSCourseChangeAdapter() }

    override fun getViewBinding(): ActivityGscourseChangeBinding {
        return ActivityGscourseChangeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.getGSMyCourseList(mapOf())
        // The observer is attached after the request. If the data has already arrived, LiveData
        // hands the latest value to the new observer once the activity is active.
        viewModel.gsMyCourseListLiveData.observe(this, object : IStateObserver<GSCourseChangeData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseChangeData>?) {
                super.onSuccess(data)
                // A null body or a null course list leaves the adapter unchanged.
                data?.data?.courses?.let { setCourseData(it) }
            }

            override fun onError(e: Throwable?) {
                toast("数据获取失败,请稍后再试")
                finish()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "切换课程")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, v, position ->
            if (v.isInvalidClick()) return@setOnItemClickListener
            setResult(RESULT_OK, Intent().apply {
                putExtra("gs_course_id", mAdapter.data[position].course_id)
            })
            finish()
        }
    }

    private fun setCourseData(data: List<GSCourseChangeItem>) {
        mAdapter.setList(data)
    }

    inner class GSCourseChangeAdapter(list: MutableList<GSCourseChangeItem> = arrayListOf()) : CommonBaseAdapter<ItemGsCourseChangeBinding, GSCourseChangeItem>(list) {
        override fun convert(binding: ItemGsCourseChangeBinding, item: GSCourseChangeItem) {
            binding.tvTitle.text = item.course_title
            // Expiry times that GSCommonAction judges more than ten years apart show as long-term
            // instead of a date.
            if (GSCommonAction.isMoreThanTenYearsApart(item.expire_time)) {
                binding.tvTime.text = "有效期：长期"
            } else {
                binding.tvTime.text = "有效期：${item.expire_time.toString().toYearMonthDay()}"
            }
            // The cover is loaded at 109 × 62.5 dp, converted to pixels.
            GlideUtils.load(this@GSCourseChangeActivity, item.course_cover, binding.ivImg, width = DensityUtil.dp2px(this@GSCourseChangeActivity, 109), height = DensityUtil.dp2px(this@GSCourseChangeActivity, 62.5f))
            // Both counts above zero give the combined label. For example, live 3 and video 0
            // gives the live-only label, and both zero leaves the type blank.
            val course = if (item.live_number > 0 && item.video_number > 0) "直播课+录播课" else if (item.live_number > 0) "直播课" else if (item.video_number > 0) "录播课" else ""
            binding.tvType.text = "课程类型：$course"
            binding.tvTotal.text = "总课次/已达标课次：${item.live_number} / ${item.study_live_done_number}"
            // The rate text keeps two decimals while the bar truncates: 87.56 shows "87.56%" and
            // sets progress to 87.
            binding.tvAttainmentRate.text = "总课程达标率${String.format("%.2f", item.study_live_done_percernt)}%"
            binding.progressBar.progress = item.study_live_done_percernt.toInt()

        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsCourseChangeBinding {
            return ItemGsCourseChangeBinding.inflate(inflater, parent, false)
        }
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
}
