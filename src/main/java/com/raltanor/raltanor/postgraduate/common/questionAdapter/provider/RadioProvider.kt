/*
 * Renders one option row of a single-choice question and turns taps on it into the answer stored
 * in the fragment's question data. convert colors the row first by whether it is selected
 * (isChecked), then lets isCurrent override those colors with a green style when true or a red
 * style when false, and labels the row from GSQuestionProviderMultiAdapter.questionTagList by its
 * adapter position. onClick works on state shared with the fragment: it updates isChecked across
 * mAdapter's items and records the tapped position in currentChecked. It then rebuilds user_answer
 * from the checked options, sets isChangeAnswer and calls updateSubmitViewStatus.
 */
package com.raltanor.raltanor.postgraduate.common.questionAdapter.provider

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.raltanor.postgraduate.common.questionAdapter.GSQuestionProviderMultiAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.GSQuestionOptionsData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.views.HtmlTextView
import com.raltanor.libs_base.views.RoundLinearLayout
import com.raltanor.libs_base.views.RoundTextView
import java.util.ArrayList

class RadioProvider(private val fragment: GSCommonExerciseFragment) :
    BaseItemProvider<GSQuestionOptionsData>() {
    /**
     * The multi-type adapter routes items of view type 1 to this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_multi_radio_gs

    override fun convert(helper: BaseViewHolder, item: GSQuestionOptionsData) {
        // The adapter position is the index into questionTagList below.
        val mPosition = fragment.mAdapter!!.getItemPosition(item)

        val mTagsTv = helper.getView<RoundTextView>(R.id.rtv_tags)!!
        // The text color is reset on every bind because a recycled row may still have the white
        // text set by the isCurrent branches.
        mTagsTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))

        val mAnswerTv = helper.getView<HtmlTextView>(R.id.tv_answer)!!
        mAnswerTv.text = CommonAction.getHtmlText(context as BaseActivity<*, *>, mAnswerTv, item.name, width = 120)

        val mAnswerLayout = helper.getView<RoundLinearLayout>(R.id.ll_answer)!!
            // A null isChecked counts as not selected.
            if (item.isChecked==true) {
                mAnswerLayout.delegate
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.study_change_major_bg))
                mAnswerLayout.delegate
                    .setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimary))
                mTagsTv.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.study_change_major_bg))
            } else {
                mAnswerLayout.delegate
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.btnBgPrimary))
                mAnswerLayout.delegate
                    .setStrokeColor(ContextCompat.getColor(context, R.color.btnBgPrimary))
                mTagsTv.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.btnBgPrimary))
            }

        // These colors are applied after the selection colors and replace them; a null isCurrent
        // keeps the selection styling.
        if(item.isCurrent==true){
            mAnswerLayout.delegate
                .setBackgroundColor(ContextCompat.getColor(context, R.color.study_current_bg))
            mAnswerLayout.delegate
                .setStrokeColor(ContextCompat.getColor(context, R.color.common_green_bg))
            mTagsTv.setTextColor(context.getColor(R.color.white))
            mTagsTv.delegate.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.common_green_bg
                )
            )
        }else if(item.isCurrent==false){
            mAnswerLayout.delegate
                .setBackgroundColor(ContextCompat.getColor(context, R.color.study_error_bg))
            mAnswerLayout.delegate
                .setStrokeColor(ContextCompat.getColor(context, R.color.common_red_bg))
            mTagsTv.setTextColor(context.getColor(R.color.white))
            mTagsTv.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.common_red_bg))
        }

        // For example, the option at position 2 shows the third tag in the list.
        mTagsTv.text = GSQuestionProviderMultiAdapter.questionTagList[mPosition]
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: GSQuestionOptionsData, position: Int) {
        if (view.isInvalidClick()) return

        // 解析状态
        if (fragment.data != null && fragment.data!!.isDetails) return

        // Turning null into false gives the toggle below a Boolean to negate.
        if(data.isChecked==null){
            data.isChecked=false
        }

        var mIsAnswer = false
        // Tapping the option that was tapped last flips only that row, so a second tap can clear
        // the choice. Tapping a different option, for example 3 after 1, sets isChecked true for 3
        // and false for every other item, then redraws the whole list.
        if(fragment.currentChecked==position){
            data.isChecked=!(data.isChecked!!)
            fragment.mAdapter.setData(position,data)
        }else{
            for (i in 0 until fragment.mAdapter!!.data.size) {
                fragment.mAdapter!!.data[i].isChecked = i == position
            }
            fragment.mAdapter!!.notifyDataSetChanged()
        }

        // Saving the position lets the next tap tell a repeat tap from a new choice.
        fragment.currentChecked=position

        //回答|答案
        val mUserAnswer = ArrayList<String>()
        // Collects the option_id of each checked option. mIsAnswer stays false when the toggle has
        // just cleared the only choice.
        for (i in 0 until fragment.mAdapter!!.data.size) {
            if (fragment.mAdapter!!.data[i].isChecked==true) {
                mUserAnswer.add(fragment.mAdapter!!.data[i].option_id.toString())
                mIsAnswer = true
            }
        }

        // When fragment.data is null the answer is not stored, but the submit button state is
        // still updated.
        fragment.data?.user_answer=mUserAnswer
        fragment.data?.isChangeAnswer = true

        fragment.updateSubmitViewStatus(mIsAnswer)
    }
}
