/*
 * Shows a course's rating summary and a paged comment list in one RecyclerView, with a rating
 * header view above the comment rows. Paging is driven from outside: auto load-more asks the
 * registered listener for more rows, and the caller fetches them and passes them back through
 * setCommentsData. setCommentsData uses the public page counter to decide whether to replace or
 * append rows. setCommentInfo fills the header's star breakdown once the fragment is resumed. If
 * no listener is set, reaching the end of the list calls nothing.
 */
package com.raltanor.raltanor.study.courseGoods.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentCourseGoodsCommentBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveCommentBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsIntroduceBinding
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils

class CourseGoodsCommentFragment : BaseFragment<StudyViewModel, FragmentCourseGoodsCommentBinding>() {

    companion object {
        fun newInstance() : CourseGoodsCommentFragment {
            return CourseGoodsCommentFragment()
        }
    }

    val mCommentAdapter : ChapterCommentsAdapter by lazy { ChapterCommentsAdapter() }
    private var operationListener : CommentFragmentOperationListener? = null
    /**
     * The caller must keep this in step with the data it passes to setCommentsData: 1 replaces the
     * list, 2 or more appends, and any other value leaves the rows untouched but still updates the
     * load-more state.
     */
    var page = 1

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun getViewBinding(): FragmentCourseGoodsCommentBinding = FragmentCourseGoodsCommentBinding.inflate(layoutInflater)

    interface CommentFragmentOperationListener{
        fun onLoadMore()
    }

    /**
     * Inflated once on first use and shared: initView attaches it as the adapter header, and
     * setCommentInfo writes the scores into it.
     */
    private val liveIntroduceBinding : ViewLiveDetailsIntroduceBinding by lazy {
        ViewLiveDetailsIntroduceBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.rvCommentsList.layoutManager = LinearLayoutManager(activity)
        binding.rvCommentsList.itemAnimator = DefaultItemAnimator()
        binding.rvCommentsList.adapter = mCommentAdapter
        // Hides the title container of this layout on this screen.
        liveIntroduceBinding.flTitle.visibility = View.GONE
        mCommentAdapter.addHeaderView(liveIntroduceBinding.root)
        //上拉加载
        mCommentAdapter.loadMoreModule.isAutoLoadMore = true
        // The fragment never advances page itself, so the listener's owner must increment it
        // before the next results reach setCommentsData.
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            operationListener?.onLoadMore()
        }
    }

    fun setCommentInfo(data:ChapterScoreData) {
        // Header updates wait until the fragment is resumed, so data delivered while it is paused
        // is applied later rather than dropped.
        lifecycleScope.launchWhenResumed{
            //综合评分
            if (data.averageScore.length != 1){
                liveIntroduceBinding.tvLiveDetailsScore.text = data.averageScore
            }else{
                liveIntroduceBinding.tvLiveDetailsScore.text = data.averageScore + ".0"
            }

            // The total is the number of raters across all star levels, e.g. counts 3, 1, 0, 0, 0
            // for five to one stars give 4.
            val totalScore = data.score1 + data.score2 + data.score3 +data.score4 + data.score5
            liveIntroduceBinding.tvLiveDetailsScoreTotal.text = "共"+(totalScore) +"人参与评分"
            // This guard avoids dividing by zero. Each bar shows a truncated percentage: with 3 of
            // 4 raters it shows 75, and with 1 of 3 it shows 33, so the bars can sum to less than
            // 100.
            if (totalScore > 0){
                //5星评分
                liveIntroduceBinding.pbLiveDetails5x.progress = (data.score5.toFloat() / totalScore.toFloat() * 100).toInt()
                liveIntroduceBinding.tvLiveDetails5x.text = data.score5.toString()
                //4星评分
                liveIntroduceBinding.pbLiveDetails4x.progress = (data.score4.toFloat() / totalScore.toFloat() * 100).toInt()
                liveIntroduceBinding.tvLiveDetails4x.text = data.score4.toString()
                //3星评分
                liveIntroduceBinding.pbLiveDetails3x.progress = (data.score3.toFloat() / totalScore.toFloat() * 100).toInt()
                liveIntroduceBinding.tvLiveDetails3x.text = data.score3.toString()
                //2星评分
                liveIntroduceBinding.pbLiveDetails2x.progress = (data.score2.toFloat() / totalScore.toFloat() * 100).toInt()
                liveIntroduceBinding.tvLiveDetails2x.text = data.score2.toString()
                //1星评分
                liveIntroduceBinding.pbLiveDetails1x.progress = (data.score1.toFloat() / totalScore.toFloat() * 100).toInt()
                liveIntroduceBinding.tvLiveDetails1x.text = data.score1.toString()
            }else{
                //5星评分
                liveIntroduceBinding.pbLiveDetails5x.progress = 0
                liveIntroduceBinding.tvLiveDetails5x.text = "0"
                //4星评分
                liveIntroduceBinding.pbLiveDetails4x.progress = 0
                liveIntroduceBinding.tvLiveDetails4x.text = "0"
                //3星评分
                liveIntroduceBinding.pbLiveDetails3x.progress = 0
                liveIntroduceBinding.tvLiveDetails3x.text = "0"
                //2星评分
                liveIntroduceBinding.pbLiveDetails2x.progress = 0
                liveIntroduceBinding.tvLiveDetails2x.text = "0"
                //1星评分
                liveIntroduceBinding.pbLiveDetails1x.progress = 0
                liveIntroduceBinding.tvLiveDetails1x.text = "0"
            }
        }
    }

    fun setCommentsData(data: LiveCommentListData) {
        when(page){
            1 -> mCommentAdapter.setList(data.data)
            in 2..Int.MAX_VALUE -> data.data?.let { mCommentAdapter.addData(it) }
        }
        // Compares the rows now shown with the server total: 10 of 25 allows another load, while
        // 25 of 25 ends auto-loading.
        if (mCommentAdapter.data.size < data.total)mCommentAdapter.loadMoreModule.loadMoreComplete()
        else mCommentAdapter.loadMoreModule.loadMoreEnd()
    }

    //课程评论列表适配器
    inner class ChapterCommentsAdapter : CommonBaseAdapter<ItemLiveCommentBinding, LiveCommentListData>(), LoadMoreModule{
        override fun convert(binding: ItemLiveCommentBinding, item: LiveCommentListData) = with(binding) {
            itemCommentName.text = item.nickname
            // An empty comment is replaced by placeholder text.
            itemCommentContent.text = if (item.content == "")"用户没有填写评论" else item.content
            itemCommentTime.text = item.updated_at
            // The placeholder and error image is chosen by the logged-in user's sex, not the
            // commenter's: "0" uses the boys image, and any other value or missing user info uses
            // the girl image. Avatars are requested at 36dp square.
            if (CommonAction.getUserInfo()?.sex == "0"){
                GlideUtils.load(context, item.avatar, itemCommentHeadImg, R.mipmap.head_img_boys_bg, R.mipmap.head_img_boys_bg, width = DensityUtil.dp2px(activity, 36), height = DensityUtil.dp2px(activity,36))
            }else{
                GlideUtils.load(context, item.avatar, itemCommentHeadImg, R.mipmap.head_img_girl_bg, R.mipmap.head_img_girl_bg, width = DensityUtil.dp2px(activity, 36), height = DensityUtil.dp2px(activity,36))
            }
        }

        /**
         * Inflates with the fragment's layoutInflater rather than the supplied one, and does not
         * attach to the parent so the RecyclerView can add the row itself.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveCommentBinding = ItemLiveCommentBinding.inflate(layoutInflater,parent,false)

    }

    /**
     * Replaces any earlier listener, so only the last one registered receives onLoadMore calls.
     */
    fun setCommentFragmentOperationListener(listener: CommentFragmentOperationListener) {
        this.operationListener = listener
    }
}
