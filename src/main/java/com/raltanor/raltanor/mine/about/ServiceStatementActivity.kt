/*
 * Lists service statements as tappable titles. initData asks MineViewModel for the list with an
 * empty parameter map and, on success, hands the response to the adapter. initView sets the
 * toolbar title and connects the RecyclerView to the lazily created adapter. Tapping a row opens
 * the details screen for that statement's id and title.
 */
package com.raltanor.raltanor.mine.about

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
import com.raltanor.libs_base.net.StatementData
import com.raltanor.libs_base.utils.isInvalidClick

class ServiceStatementActivity : BaseActivity<MineViewModel, ActivityCommonListBinding>() {

    /**
     * Created on first access, so initView and the success callback share one instance whichever
     * reaches it first.
     */
    private val statementAdapter: CommonProblemAdapter by lazy { CommonProblemAdapter() }

    override fun getViewBinding(): ActivityCommonListBinding = ActivityCommonListBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        getViewModel().getStatementList(mapOf())
        getViewModel().statementListLiveData.observe(this, object : IStateObserver<List<StatementData>>(this@ServiceStatementActivity) {
            override fun onSuccess(data: BaseModel<List<StatementData>>?) {
                super.onSuccess(data)
                // data?.data can be null here, and that null is passed to setList unchanged.
                statementAdapter.setList(data?.data)
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "服务协议")
        binding.rvCommonProblem.apply {
            layoutManager = LinearLayoutManager(this@ServiceStatementActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = statementAdapter
        }
    }

    /**
     * Declared inner so the click handlers can use the enclosing activity as the context for
     * navigation.
     */
    inner class CommonProblemAdapter(data: MutableList<StatementData> = mutableListOf())
        : CommonBaseAdapter<ItemCommonBinding, StatementData>(data) {
        override fun convert(binding: ItemCommonBinding, item: StatementData) {
            binding.run {
                tvItemTitle.apply {
                    text = item.title
                    setOnClickListener {
                        // A tap is dropped whenever isInvalidClick reports true for the title
                        // view.
                        if (this.isInvalidClick()) return@setOnClickListener
                        // The "statement" literal is the value HTMLDetailsActivity.initData checks
                        // for to load a statement rather than a problem.
                        CommonAction.toHTMLDetails(this@ServiceStatementActivity, item.id, "statement", item.title)
                    }
                }
            }
        }

        /**
         * attachToParent is false because RecyclerView adds the item view to its parent itself.
         */
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommonBinding =
            ItemCommonBinding.inflate(inflater, parent, false)

    }
}
