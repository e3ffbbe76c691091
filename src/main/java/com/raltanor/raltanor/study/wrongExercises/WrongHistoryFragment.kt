/*
 * Shows a paged list of wrong-exercise history records for the current subject and opens a
 * record's questions when tapped. getData sends the subject ids, the page counter and the page
 * size to StudyViewModel. Results come back through reviewHistoryLiveData into setData, which
 * fills the adapter and sets the load-more state. On a failed load, onError stops the refresh and
 * load-more spinners and rolls the page counter back. Pull-to-refresh restarts at page 1, and
 * scrolling near the end asks for the next page.
 */
package com.raltanor.raltanor.study.wrongExercises

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.FragmentWrongHistoryBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.ObjectiveQuestionsActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemWrongHistoryBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.WrongTestHistory
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class WrongHistoryFragment : BaseFragment<StudyViewModel, FragmentWrongHistoryBinding>() {
    /**
     * Built lazily so the inner adapter is created on first use from initView or a callback.
     */
    private val mAdapter by lazy { WrongHistoryAdapter() }
    private val subjectInfo by lazy { CommonAction.getSubjectInfo() }
    /**
     * One-based page counter shared by getData, which advances or resets it, and onError, which
     * rolls it back.
     */
    private var page = 1


    override fun getViewBinding() = FragmentWrongHistoryBinding.inflate(layoutInflater)

    override fun initData() {
        // Every request reads subjectInfo with !!, so without it the screen closes before any
        // request is made.
        if (subjectInfo == null) {
            activity.finish()
            toast("数据异常,请稍后再试")
            return
        }
        // The first request goes out before the observer is registered, so its result reaches the
        // observer only if the LiveData still holds it when observe is called.
        getData(false)
        viewModel.reviewHistoryLiveData.observe(this, object : IStateObserver<WrongTestHistory>(activity) {
            override fun onSuccess(data: BaseModel<WrongTestHistory>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (binding.srlWrongHistory.isRefreshing) {
                    binding.srlWrongHistory.finishRefresh(false)
                }
                if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
                // Roll back the page that failed to load
                if (page > 1) page--
            }
        })
    }


    override fun initView() {
        binding.rvWrongHistory.apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter.apply {
            setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick())return@setOnItemClickListener
                startActivity(
                    Intent(
                        activity,
                        ObjectiveQuestionsActivity::class.java
                    ).apply {
                        // Only the id of the tapped record is passed on; the opened screen loads
                        // the record's content itself.
                        putExtra("id", mAdapter.data[position].id)
                    })
            }
            loadMoreModule.apply {
                isEnableLoadMore = true
                // With auto load-more on, the adapter calls the listener as the list nears its
                // end, without a tap.
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    getData(true)
                }
            }
        }
        binding.srlWrongHistory.apply {
            setRefreshHeader(binding.chWrongHistory)
            setOnRefreshListener {
                getData(false)
            }
        }
    }

    private fun getData(isMore: Boolean) {
        // A refresh resets page to 1, while load-more moves it forward, for example from 2 to 3.
        if (!isMore) page = 1 else page++
        viewModel.getReviewHistory(
            mapOf(
                "subject_id" to subjectInfo!!.id,
                "material_id" to subjectInfo!!.material_id,
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    private fun setData(data: WrongTestHistory) {
        mAdapter.apply {
            // The server's current_page picks the mode: page 1 replaces the list, later pages
            // append, and a value of 0 or less changes nothing.
            if (data.current_page == 1) {
                setList(data.data)
            } else if (data.current_page > 1) {
                addData(data.data)
            }
        }

        if (binding.srlWrongHistory.isRefreshing) {
            binding.srlWrongHistory.finishRefresh()
        }

        // For example, 20 rows against a total of 45 leave load-more open, while 45 of 45 ends it.
        if (mAdapter.data.size < data.total) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun providerVMClass() = StudyViewModel::class.java

    /**
     * Inner class so convert can reach the fragment's activity as the context for image loading.
     */
    inner class WrongHistoryAdapter(list: MutableList<PracticeData> = ArrayList()) :
        CommonBaseAdapter<ItemWrongHistoryBinding, PracticeData>(list),
        LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ) = ItemWrongHistoryBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemWrongHistoryBinding, item: PracticeData) {
            // A record with a title image shows only the image; otherwise it shows only the text
            // title.
            if (item.questions_title_img != "") {
                binding.tvContent.visibility = View.GONE
                binding.ivContent.visibility = View.VISIBLE
                GlideUtils.load(
                    this@WrongHistoryFragment.activity,
                    item.questions_title_img,
                    binding.ivContent
                )
            } else {
                binding.tvContent.visibility = View.VISIBLE
                binding.ivContent.visibility = View.GONE
                // Turns the HTML line breaks in the title into plain newlines, since the TextView
                // shows raw text.
                binding.tvContent.text = item.questions_title.replace("<br>", "\n")
            }
        }
    }
}
