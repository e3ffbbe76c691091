/*
 * Shows the FAQ list. initData observes problemListLiveData with this activity as lifecycle owner
 * and then calls getProblemList, so the answer reaches problemAdapter, which initView attaches to
 * the RecyclerView. The observer and initView share the one lazily created adapter, and each row
 * binds a title whose tap uses the item's id and title to open its details.
 */
package com.raltanor.raltanor.mine.commonProblem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityCommonListBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommonBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * Lists the common problems (FAQ). Tapping a title opens its answer in HTMLDetailsActivity.
 */
class CommonProblemActivity : BaseActivity<MineViewModel, ActivityCommonListBinding>() {

    /**
     * The adapter is created on first use, and both initView and the observer then reach this same
     * instance.
     */
    private val problemAdapter: CommonProblemAdapter by lazy { CommonProblemAdapter() }

    override fun getViewBinding(): ActivityCommonListBinding = ActivityCommonListBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        // The anonymous observer is bound to this activity's lifecycle, so it only receives
        // results while the screen is alive.
        viewModel.problemListLiveData.observe(this, object : IStateObserver<List<ProblemListData>>(this) {
            override fun onSuccess(data: BaseModel<List<ProblemListData>>?) {
                super.onSuccess(data)
                // The list is passed on without a null check, so CommonBaseAdapter decides what an
                // empty or missing data field shows.
                problemAdapter.setList(data?.data)
            }
        })
        // An empty map sends the request with no filter parameters.
        viewModel.getProblemList(mapOf())
    }

    override fun initView() {
        setTop(binding.toolbar, "常见问题")
        binding.rvCommonProblem.apply {
            layoutManager = LinearLayoutManager(this@CommonProblemActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = problemAdapter
        }
    }

    /**
     * The adapter is inner so that convert can use the activity as the Context for navigation. It
     * starts with an empty mutable list until setList fills it.
     */
    inner class CommonProblemAdapter(data: MutableList<ProblemListData> = mutableListOf()) :
        CommonBaseAdapter<ItemCommonBinding, ProblemListData>(data) {
        override fun convert(binding: ItemCommonBinding, item: ProblemListData) {
            binding.tvItemTitle.text = item.title
            binding.tvItemTitle.setOnClickListener {
                // A tap that isInvalidClick rejects opens nothing.
                if (it.isInvalidClick()) return@setOnClickListener
                // "problem" is the type HTMLDetailsActivity loads problem details for.
                CommonAction.toHTMLDetails(this@CommonProblemActivity, item.id, "problem", item.title)
            }
        }

        /**
         * The attach flag is false because the RecyclerView adds the row to the parent itself.
         */
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommonBinding =
            ItemCommonBinding.inflate(inflater, parent, false)
    }
}
