/*
 * Shows one page of the user's collected questions, filtered by the type passed through
 * newInstance. initData reads the type and requests page 1. Results arrive through the ViewModel's
 * collectQuestionsLiveData and go to setData. setData replaces or appends rows according to
 * current_page, switches between the list and the empty page, ends a running refresh and tells the
 * load-more module whether more rows remain. Pull-to-refresh and load-more both call getData,
 * which owns the page counter. Tapping a row opens a question screen chosen by the row's
 * answer_type.
 */
package com.raltanor.raltanor.study.common.collectQuestion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentCollectQuestionsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.ObjectiveQuestionsActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCollectQuestionsBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SearchQuestionItemData
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearAndMonth

class CollectQuestionsFragment :
    BaseFragment<StudyViewModel, FragmentCollectQuestionsBinding>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the type and initData reads it back.
         */
        private const val TYPE = "type"

        fun newInstance(type: Int): CollectQuestionsFragment {
            return CollectQuestionsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
        }
    }

    private val mAdapter by lazy { QuestionsAdapter() }
    private var filterType = 1
    /**
     * The page number of the last request. It is reset to 1 on a refresh and raised by one on each
     * load-more.
     */
    private var page = 1

    override fun getViewBinding(): FragmentCollectQuestionsBinding {
        return FragmentCollectQuestionsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The fallback 1 only applies when there are no arguments at all. If a bundle exists but
        // has no TYPE key, getInt returns 0.
        filterType = arguments?.getInt(TYPE) ?: 1
        getData(false)

        viewModel.collectQuestionsLiveData.observe(
            this,
            object : IStateObserver<SearchQuestionsData>(activity) {
                override fun onSuccess(data: BaseModel<SearchQuestionsData>?) {
                    super.onSuccess(data)
                    // A null model or a null payload leaves the list and the refresh state
                    // unchanged.
                    data?.data?.let {
                        setData(it)
                    }
                }
            })
    }

    override fun initView() {
        binding.rvCollectQuestionsList.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter

            mAdapter.apply {
                // Rows with answer_type 2 go to CommonAction.toCustomaryQuestion with their id and
                // material_id. Any other value opens ObjectiveQuestionsActivity, passing only the
                // id under the extra key "id".
                setOnItemClickListener { _, view, position ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    if (mAdapter.data[position].answer_type == 2) {
                        CommonAction.toCustomaryQuestion(
                            this@CollectQuestionsFragment.activity,
                            mAdapter.data[position].id,
                            mAdapter.data[position].material_id
                        )
                    } else {
                        Intent(
                            this@CollectQuestionsFragment.activity,
                            ObjectiveQuestionsActivity::class.java
                        ).run {
                            putExtra("id", mAdapter.data[position].id)
                            startActivity(this)
                        }
                    }
                }

                loadMoreModule.isEnableLoadMore = true
                // 加载更多是否自动加载
                loadMoreModule.isAutoLoadMore = true
                // Because auto load-more is on, scrolling to the end calls getData(true), which
                // requests the next page. setData appends that page.
                loadMoreModule.setOnLoadMoreListener {
                    getData(true)
                }
            }
        }

        binding.srlCollectQuestionsList.run {
            setRefreshHeader(binding.chCollectQuestionsList)
            setOnRefreshListener { getData(false) }
        }
    }

    private fun getData(isMore: Boolean) {
        // For example, with page at 3, a load-more sends 4, while a refresh or the first load
        // sends 1.
        page = if (!isMore) 1 else page + 1
        val userInfo = CommonAction.getUserInfo()
        // The request carries the user's study_material_id, which is null when there is no user
        // info, plus this page's filter type and the page number.
        viewModel.getCollectQuestions(
            mapOf(
                "material_id" to userInfo?.study_material_id,
                "type" to filterType,
                "page" to page
            )
        )
    }

    override fun providerVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }

    private fun setData(data: SearchQuestionsData) {
        binding.srlCollectQuestionsList.visibility = View.VISIBLE
        binding.emptyPage.root.visibility = View.GONE
        mAdapter.run {
            // Page 1 replaces all rows and any later page appends. A current_page of 0 or below
            // changes no rows, but the steps below still run.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
        }
        if (binding.srlCollectQuestionsList.isRefreshing) {
            binding.srlCollectQuestionsList.finishRefresh()
        }
        // Checked after the merge, so the empty page only replaces the list when no rows remain at
        // all.
        if (mAdapter.data.size == 0) {
            binding.srlCollectQuestionsList.visibility = View.GONE
            binding.emptyPage.root.visibility = View.VISIBLE
            binding.emptyPage.run {
                tvEmptyTitle.text = "暂无收藏"
                tvEmptyContent.visibility = View.GONE
            }
        }

        // For example, with total 25 and 20 rows shown, loadMoreComplete allows another load. Once
        // 25 rows are shown, loadMoreEnd stops further loads.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }

    }

    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available on this adapter for the
     * paging calls above.
     */
    inner class QuestionsAdapter(
        list: MutableList<SearchQuestionItemData> = mutableListOf()
    ) : CommonBaseAdapter<ItemCollectQuestionsBinding, SearchQuestionItemData>(list),
        LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCollectQuestionsBinding {
            return ItemCollectQuestionsBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemCollectQuestionsBinding, item: SearchQuestionItemData) {
            // An image title takes precedence over the HTML text title. Both views have their
            // visibility set on every bind, because rows are recycled and may still carry the
            // other state.
            if (item.questions_title_img.isNotEmpty()) {
                binding.run {
                    ivQuestionImg.visibility = View.VISIBLE
                    tvTitle.visibility = View.GONE
                    GlideUtils.load(
                        this@CollectQuestionsFragment.activity,
                        item.questions_title_img,
                        ivQuestionImg
                    )
                }
            } else {
                binding.run {
                    ivQuestionImg.visibility = View.GONE
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text =
                        CommonAction.getHtmlText(
                            this@CollectQuestionsFragment.activity,
                            tvTitle,
                            item.title,
                            null,
                            false
                        )
                }
            }

            // A zhenti_time of 0 hides the source line. Any other value is converted to a string,
            // formatted with toYearAndMonth and followed by zhenti_type.
            if (item.zhenti_time != 0L) {
                binding.tvQuestionFrom.visibility = View.VISIBLE
                binding.tvQuestionFrom.text =
                    "源自：真题${item.zhenti_time.toString().toYearAndMonth()} ${item.zhenti_type}"
            } else {
                binding.tvQuestionFrom.visibility = View.GONE
            }
        }
    }
}
