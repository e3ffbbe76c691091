/*
 * Shows the user's collected course sections in a list and lets them open a section's collected
 * questions. initData requests the list through the view model with an empty parameter map and
 * observes the result. setData fills the adapter, then shows either the list or the empty page.
 * initView wires the RecyclerView and a click listener that passes the tapped row's section_id to
 * GSCommonAction.
 */
package com.raltanor.raltanor.postgraduate.common.collect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGscourseCollectBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsWrongExerciseBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSCourseCollectItem
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick

class GSCourseCollectActivity : BaseActivity<GSViewModel, ActivityGscourseCollectBinding>(){
    /**
     * Created lazily and shared: initView attaches it and sets its click listener, and setData
     * replaces its rows.
     */
    private val mAdapter : GSWrongExerciseAdapter by lazy {
        GSWrongExerciseAdapter()
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding(): ActivityGscourseCollectBinding {
        return ActivityGscourseCollectBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The request starts before the observer is registered; LiveData still hands the latest
        // value to an observer once it becomes active.
        getData()
        viewModel.gsCollectCourseLiveData.observe(this, object : IStateObserver<GSCourseCollectData>(this){
            override fun onSuccess(data: BaseModel<GSCourseCollectData>?) {
                super.onSuccess(data)
                // A null response or null payload is ignored, so the current list stays as it is.
                data?.data?.apply {
                    setData(this)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "我的收藏")
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@GSCourseCollectActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()){
                return@setOnItemClickListener
            }
            // position indexes the adapter's current data, so the id comes from the row that was
            // tapped.
            GSCommonAction.toCollectQuestionDetails(this,mAdapter.data[position].section_id)
        }
    }

    private fun getData() {
        viewModel.getGSCollectCourseList(emptyMap())
    }

    fun setData(data: GSCourseCollectData){
        // The rows are set before the empty check, so an empty response also clears rows shown
        // earlier.
        mAdapter.setList(data.list)
        // ifEmpty is inline, so this return leaves setData itself and the visibility lines below
        // are skipped.
        data.list.ifEmpty {
            showEmptyView()
            return
        }
        binding.rvList.visibility = View.VISIBLE
        binding.emptyPage.root.visibility = View.GONE
    }

    private fun showEmptyView(){
        binding.rvList.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        // Only the empty page frame stays visible; its content text is hidden.
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    /**
     * 收藏课程列表适配器
     */
    inner class GSWrongExerciseAdapter(list: MutableList<GSCourseCollectItem> = arrayListOf()):
        CommonBaseAdapter<ItemGsWrongExerciseBinding, GSCourseCollectItem>(list){
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGsWrongExerciseBinding {
            return ItemGsWrongExerciseBinding.inflate(inflater,parent,false)
        }

        override fun convert(binding: ItemGsWrongExerciseBinding, item: GSCourseCollectItem) {
            with(binding){
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                // Only the first row gets a 20dp top gap. Other rows are reset to 0 because item
                // views are recycled and would otherwise keep the gap.
                if (getItemPosition(item) == 0){
                    layoutParams.topMargin = DensityUtil.dp2px(this@GSCourseCollectActivity, 20)
                }else{
                    layoutParams.topMargin = 0
                }
                tvName.text = item.section_name
                tvContent.text = item.name
                tvTotal.text = "收藏题 ${item.count} 道"
                rtvDoAgain.text = "查看"
                rtvSeeDetails.visibility = View.GONE
            }
        }

    }
}
