/*
 * Shows the list of sections that have wrong answers and sends each row to
 * GSWrongExerciseDetailsActivity. initData asks GSViewModel for the list and observes
 * gsWrongExerciseLiveData. Each successful payload with data replaces the adapter contents and
 * switches between the list and the empty page. Tapping a row opens details with gs_is_details
 * true, while the row's rtvDoAgain button opens the same screen with it false. The toolbar icon
 * opens the history screen.
 */
package com.raltanor.raltanor.postgraduate.wrongExercise

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGswrongExerciseBinding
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
 * 类描述：错题练习页面
 */
class GSWrongExerciseActivity : BaseActivity<GSViewModel, ActivityGswrongExerciseBinding>() {

    private val mAdapter: GSWrongExerciseAdapter by lazy { GSWrongExerciseAdapter() }
    /**
     * Only the id of rtvDoAgain is read from this binding, and that id is the same in every row
     * because every row inflates the same layout.
     */
    private lateinit var itemBinding: ItemGsWrongExerciseBinding

    override fun getViewBinding(): ActivityGswrongExerciseBinding =
        ActivityGswrongExerciseBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun initData() {
        // The request starts before the observer is attached, but LiveData hands its latest value
        // to an observer once it becomes active, so an early result is still delivered.
        getData()
        viewModel.gsWrongExerciseLiveData.observe(this, object :
            IStateObserver<GSCourseCollectData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseCollectData>?) {
                super.onSuccess(data)
                // Only a payload whose data is non-null reaches setData, so a null body leaves the
                // previous list on screen.
                data?.data?.let {
                    setData(it)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "错题练习", R.mipmap.live_list_history_icon)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            startActivity(Intent(this, GSWrongExerciseHistoryActivity::class.java))
        }
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@GSWrongExerciseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            toDetails(position, true)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemChildClickListener
            when (view.id) {
                // Matching works for the tapped row even though itemBinding may point at another
                // row, because only the shared view id is compared.
                itemBinding.rtvDoAgain.id -> {
                    toDetails(position, false)
                }
            }
        }
    }

    private fun getData() {
        viewModel.getGSWrongExerciseList(emptyMap())
    }

    private fun setData(data: GSCourseCollectData) {
        mAdapter.setList(data.list)
        // Both branches set both views, so a reload that goes from empty to non-empty, or back,
        // shows the right one.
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

    /**
     * clickPosition indexes the adapter's current data, and isDetails is sent as gs_is_details:
     * true for a row tap, false for the redo button.
     */
    private fun toDetails(clickPosition: Int, isDetails: Boolean) {
        val item = mAdapter.data[clickPosition]
        val intent = Intent(this, GSWrongExerciseDetailsActivity::class.java)
        intent.putExtra("gs_section_bank_id", item.section_bank_id)
        intent.putExtra("gs_section_id", item.section_id)
        intent.putExtra("gs_is_details", isDetails)
        // This screen always sends gs_is_history false, while the history screen sends true for
        // the same extra.
        intent.putExtra("gs_is_history", false)
        startActivity(intent)
    }

    inner class GSWrongExerciseAdapter(list: MutableList<GSCourseCollectItem> = mutableListOf()) :
        CommonBaseAdapter<ItemGsWrongExerciseBinding, GSCourseCollectItem>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemGsWrongExerciseBinding {
            return ItemGsWrongExerciseBinding.inflate(inflater, parent, false).apply {
                // This is overwritten each time a new row holder is created, so it refers to the
                // most recently inflated row.
                itemBinding = this
                // Registering rtvDoAgain routes its taps to the child click listener set in
                // initView.
                addChildClickViewIds(rtvDoAgain.id)
            }
        }

        override fun convert(binding: ItemGsWrongExerciseBinding, item: GSCourseCollectItem) {
            val params = binding.root.layoutParams as ViewGroup.LayoutParams
            params as RecyclerView.LayoutParams
            // The first row gets a 20dp top margin and every other row is reset to 0. The reset
            // matters because a recycled view may still carry the margin from position 0.
            if (getItemPosition(item) == 0) {
                params.topMargin = DensityUtil.dp2px(this@GSWrongExerciseActivity, 20)
            } else {
                params.topMargin = 0
            }

            binding.run {
                tvName.text = item.section_name
                tvContent.text = item.name
                tvTotal.text = "错题数 ${item.count} 道"
                rtvDoAgain.text = "再做一次"
                rtvSeeDetails.text = "查看错题"
            }
        }

    }

}
