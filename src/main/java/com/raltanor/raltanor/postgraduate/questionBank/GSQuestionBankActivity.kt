/*
 * Shows a list of question banks, each with a wrapping grid of section tags, and opens the details
 * screen for the tapped section. initData asks GSViewModel for the list and, on success, either
 * hands it to CommunityListAdapter or shows the empty page instead. The adapter fills each row's
 * FlexboxLayout with RoundTextView tags taken from mFlexItemViewCaches. onViewRecycled detaches
 * those tags and returns them to the same queue, so convert and onViewRecycled together keep tags
 * circulating rather than inflating new ones on every bind.
 */
package com.raltanor.raltanor.postgraduate.questionBank

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsquestionBankBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.VBViewHolder
import com.raltanor.libs_base.databinding.ItemGsQuestionBankBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionBankData
import com.raltanor.libs_base.net.GSQuestionBankList
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.flexbox.FlexboxLayout

import java.util.LinkedList
import java.util.Queue

class GSQuestionBankActivity : BaseActivity<GSViewModel, ActivityGsquestionBankBinding>() {
    /**
     * Pool of detached tag views shared by all rows; it is filled only in onViewRecycled and
     * drained in createOrGetCacheFlexItemView, so a view in it has no parent.
     */
    private val mFlexItemViewCaches: Queue<RoundTextView> = LinkedList()
    /**
     * Created on first need in createFlexItemView from the first flexbox's context, then reused
     * for every later inflation.
     */
    private var mInflater: LayoutInflater? = null
    private val mAdapter: CommunityListAdapter by lazy {
        CommunityListAdapter()
    }

    override fun getViewBinding(): ActivityGsquestionBankBinding {
        return ActivityGsquestionBankBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The response arrives through questionBankListDataLiveData, observed just below with this
        // activity as lifecycle owner.
        viewModel.getQuestionBankList(mapOf("course_type" to 5, "range_expire" to 1))

        viewModel.questionBankListDataLiveData.observe(this, object : IStateObserver<GSQuestionBankData>(this) {
            override fun onSuccess(data: BaseModel<GSQuestionBankData>?) {
                super.onSuccess(data)
                // A null body or null data leaves the visibility of both views as it was.
                data?.data?.let { dta ->
                    if (dta.list.isNotEmpty()) {
                        // Replaces the adapter's whole list; a non-empty result shows the list and
                        // hides the empty page, and an empty one does the reverse.
                        mAdapter.setList(dta.list)
                        binding.rvList.visibility = View.VISIBLE
                        binding.emptyListPage.root.visibility = View.GONE
                    } else {
                        binding.rvList.visibility = View.GONE
                        binding.emptyListPage.root.visibility = View.VISIBLE
                    }
                }
            }

        })
    }

    override fun initView() {
        setTop(binding.toolbar, "题库列表")
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@GSQuestionBankActivity) //添加布局管理器
            itemAnimator = DefaultItemAnimator() //添加动画效果
            adapter = mAdapter
        }
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    /**
     * Binds one question bank per row; its tag views come from the activity's shared pool and go
     * back to it.
     */
    inner class CommunityListAdapter constructor(list: MutableList<GSQuestionBankList> = ArrayList()) : CommonBaseAdapter<ItemGsQuestionBankBinding, GSQuestionBankList>(list), LoadMoreModule {

        override fun convert(binding: ItemGsQuestionBankBinding, item: GSQuestionBankList) {
            binding.flGsQuestionBank.visibility = View.VISIBLE
            binding.tvGsQuestionBankTitle.text = item.name
            val children = item.children
            for (i in children.indices) {
                val list = children[i]
                val fbl = binding.flGsQuestionBank
                // Takes a pooled tag if one exists, otherwise inflates a new one with fbl as
                // parent, so its layout params are FlexboxLayout params and the cast below holds.
                val view = createOrGetCacheFlexItemView(fbl)
                val lp = view.layoutParams as FlexboxLayout.LayoutParams
                val width = resources.displayMetrics.widthPixels // 屏幕宽度
                val context = this@GSQuestionBankActivity
                // Three tags share the screen width minus 73 dp; if dp2px gives 219 px on a 1080
                // px screen, each tag is (1080 - 219) / 3 = 287 px wide.
                lp.width = (width - DensityUtil.dp2px(context, 73)) / 3
                lp.topMargin = DensityUtil.dp2px(context, 8)
                lp.bottomMargin = DensityUtil.dp2px(context, 8)
                // Indices 1, 4, 7 and so on get 16 dp on both sides; the others get zero, which
                // also resets margins a pooled view kept from an earlier bind.
                if (i % 3 == 1) { //3个中间的设置左右间距
                    lp.leftMargin = DensityUtil.dp2px(context, 16)
                    lp.rightMargin = DensityUtil.dp2px(context, 16)
                } else {
                    lp.leftMargin = DensityUtil.dp2px(context, 0)
                    lp.rightMargin = DensityUtil.dp2px(context, 0)
                }

                view.text = list.name
                // The listener captures this section and its bank; the extra keys must match the
                // ones GSQuestionBankDetailsActivity reads.
                view.setOnClickListener {
                    val intent = Intent(context, GSQuestionBankDetailsActivity::class.java)
                    intent.putExtra("gs_section_id", list.section_id)
                    intent.putExtra("gs_section_bank_id", item.question_bank_id)
                    intent.putExtra("title", list.name)
                    startActivity(intent)
                }
                binding.flGsQuestionBank.addView(view)
            }
        }

        override fun onViewRecycled(holder: VBViewHolder<ItemGsQuestionBankBinding>) {
            super.onViewRecycled(holder)
            // Offers every child to the pool before removeAllViews, because getChildAt can only
            // reach them while they are attached; detaching them lets the same views be added to
            // another row later.
            holder.binding?.flGsQuestionBank.let { flGsQuestionBank ->
                if (flGsQuestionBank != null) {
                    for (i in 0 until flGsQuestionBank.childCount) {
                        mFlexItemViewCaches.offer(flGsQuestionBank.getChildAt(i) as RoundTextView)
                    }
                }

                flGsQuestionBank?.removeAllViews()
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsQuestionBankBinding {
            return ItemGsQuestionBankBinding.inflate(inflater, parent, false)
        }


        /**
         * Uses the pool first and inflates only when the queue is empty, since poll returns null
         * in that case.
         */
        private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): RoundTextView {
            val roundTextView: RoundTextView? = mFlexItemViewCaches.poll()
            return roundTextView ?: createFlexItemView(fbl)
        }

        private fun createFlexItemView(fbl: FlexboxLayout): RoundTextView {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(fbl.context)
            }
            return mInflater!!.inflate(R.layout.item_im_choose_user_tag, fbl, false) as RoundTextView
        }
    }
}
