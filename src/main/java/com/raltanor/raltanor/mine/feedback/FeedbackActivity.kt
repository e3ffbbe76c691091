/*
 * Lists feedback categories and opens a submission screen for the tapped one. initData asks
 * MineViewModel for the list and observes feedbackListLiveData. On success, the response's data is
 * cast to a list of FeedbackListData and handed to the adapter that initView attaches to the
 * RecyclerView. Each row shows the category name, hides its divider on the last row, and starts
 * SubmitFeedbackActivity with that item's name and id.
 */
package com.raltanor.raltanor.mine.feedback

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.databinding.ActivityCommonListBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommonBinding
import com.raltanor.libs_base.net.BaseResp
import com.raltanor.libs_base.net.FeedbackListData
import com.raltanor.libs_base.utils.isInvalidClick

class FeedbackActivity : BaseActivity<MineViewModel, ActivityCommonListBinding>() {
    /*****************************************************************************************************************
     * 变量区
     *****************************************************************************************************************/
    private val feedbackAdapter by lazy { FeedbackAdapter() }
    /*****************************************************************************************************************
     * 初始化
     *****************************************************************************************************************/
    override fun providerVMClass(): Class<MineViewModel>? {
        return MineViewModel::class.java
    }
    override fun getViewBinding(): ActivityCommonListBinding {
        return ActivityCommonListBinding.inflate(layoutInflater)
    }
    override fun initData() {
        viewModel.getFeedbackList()
        // LiveData passes its latest value to a new observer once the owner is active, so a result
        // set before this call is still delivered.
        viewModel.feedbackListLiveData.observe(this, object : IStateObserver<BaseResp?>(this) {
            override fun onSuccess(data: BaseResp?) {
                super.onSuccess(data)
                // BaseResp.data is cast to the list type here, and the value is null when either
                // the response or its data field is null.
                feedbackAdapter.setList(data?.data as List<FeedbackListData>?)
            }
        })
    }
    override fun initView() {
        setTop(binding.toolbar, "意见反馈")

        binding.rvCommonProblem.layoutManager = LinearLayoutManager(this)
        binding.rvCommonProblem.itemAnimator = DefaultItemAnimator()
        binding.rvCommonProblem.adapter = feedbackAdapter
    }
    /*****************************************************************************************************************
    * 私有方法区
    *****************************************************************************************************************/
    inner class FeedbackAdapter(list:List<FeedbackListData> = ArrayList()):CommonBaseAdapter<ItemCommonBinding,FeedbackListData>(list) {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommonBinding {
            return ItemCommonBinding.inflate(inflater,parent,false)
        }
        override fun convert(binding: ItemCommonBinding, item: FeedbackListData) {
            // Example: with 4 items, the item at position 3 hides its divider and positions 0 to 2
            // show it. Both branches set the visibility because rows are reused, so a divider
            // hidden once must be shown again.
            val size = data.size
            if (getItemPosition(item) == size-1){
                binding.viewLines.visibility = View.GONE
            }else{
                binding.viewLines.visibility = View.VISIBLE
            }
            binding.tvItemTitle.text = item.name
            binding.tvItemTitle.setOnClickListener {
                if (isInvalidClick(it)) return@setOnClickListener

                // The item's name goes under the "title" extra and its id under "id" for the
                // opened screen.
                val intent = Intent(this@FeedbackActivity,SubmitFeedbackActivity::class.java)
                intent.putExtra("title",item.name)
                intent.putExtra("id",item.id)
                startActivity(intent)
            }
        }
    }
}
