/*
 * Shows the wrong-exercise history list and opens each entry in GSWrongExerciseDetailsActivity.
 * initData requests the list from GSViewModel and observes gsWrongExerciseHistoryLiveData. A
 * successful payload with data replaces the adapter contents and switches between the list and the
 * empty page. Rows reuse the wrong-exercise item layout, with rtvSeeDetails hidden and rtvDoAgain
 * relabelled. A tap on a row starts the detail screen with both gs_is_details and gs_is_history
 * set to true.
 */
package com.raltanor.raltanor.postgraduate.wrongExercise

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGswrongExerciseHistoryBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsWrongExerciseBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSCourseCollectItem
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * 类描述：错题练习历史页面
 */
class GSWrongExerciseHistoryActivity :
    BaseActivity<GSViewModel, ActivityGswrongExerciseHistoryBinding>() {

    private val mAdapter: GSWrongExerciseAdapter by lazy { GSWrongExerciseAdapter() }

    override fun getViewBinding(): ActivityGswrongExerciseHistoryBinding =
        ActivityGswrongExerciseHistoryBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun initData() {
        // LiveData delivers its latest value once the observer is active, so starting the request
        // first does not lose the result.
        getData()
        viewModel.gsWrongExerciseHistoryLiveData.observe(this, object :
            IStateObserver<GSCourseCollectData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseCollectData>?) {
                super.onSuccess(data)
                // A response whose data is null never reaches setData, so the current list stays
                // as it was.
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    override fun initView() {
        // Unlike the main wrong-exercise screen, no toolbar icon or toolbar click handler is set
        // here.
        setTop(binding.toolbar, "错题历史")
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@GSWrongExerciseHistoryActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // position indexes the list last passed to setList.
            val item = mAdapter.data[position]
            val intent = Intent(this, GSWrongExerciseDetailsActivity::class.java)
            intent.putExtra("gs_section_bank_id", item.section_bank_id)
            intent.putExtra("gs_section_id", item.section_id)
            // Both flags are true here. The main screen sends gs_is_history false and sends
            // gs_is_details false from its redo button.
            intent.putExtra("gs_is_details", true)
            intent.putExtra("gs_is_history", true)
            startActivity(intent)
        }
    }

    private fun getData() {
        viewModel.getGSWrongExerciseHistoryList(emptyMap())
    }

    private fun setData(data: GSCourseCollectData) {
        mAdapter.setList(data.list)
        // Setting both views in each branch keeps the list and the empty page correct when a
        // reload changes between empty and non-empty.
        if (data.list.isEmpty()) showEmptyView() else {
            binding.rvList.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        binding.rvList.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    inner class GSWrongExerciseAdapter(list: MutableList<GSCourseCollectItem> = mutableListOf()) :
        CommonBaseAdapter<ItemGsWrongExerciseBinding, GSCourseCollectItem>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGsWrongExerciseBinding {
            // No child click ids are registered, so rtvDoAgain has no handler of its own here and
            // only the row click listener opens details.
            return ItemGsWrongExerciseBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemGsWrongExerciseBinding, item: GSCourseCollectItem) {
            binding.run {
                val params = root.layoutParams as ViewGroup.LayoutParams
                params as RecyclerView.LayoutParams
                // Row 0 gets a 20dp top margin. Every other row is set back to 0, because recycled
                // views keep whatever margin they last had.
                if (getItemPosition(item) == 0) {
                    params.topMargin = DensityUtil.dp2px(this@GSWrongExerciseHistoryActivity, 20)
                } else {
                    params.topMargin = 0
                }
                tvName.text = item.section_name
                tvContent.text = item.name
                tvTotal.text = "错题数 ${item.count} 道"
                // INVISIBLE rather than GONE keeps the button's space in the row layout.
                rtvSeeDetails.visibility = View.INVISIBLE
                // rtvDoAgain is given the same view-details label that the main screen puts on
                // rtvSeeDetails.
                rtvDoAgain.text = "查看错题"
            }
        }
    }

}
