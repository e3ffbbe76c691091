/*
 * Paints and toggles multiple-choice options. convert colours each row in two passes. First,
 * isChecked selects selected or unselected colours. Then a non-null isCurrent overrides them with
 * green (true) or red (false) result colours and white label text. onClick flips isChecked,
 * refreshes that row, and records the position. It then rebuilds fragment.data.user_answer from
 * the option_id of every checked option and reports to the fragment whether any is checked.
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

/**
 * 多选题的adapter
 */
class MultipleProvider(private val fragment: GSCommonExerciseFragment) : BaseItemProvider<GSQuestionOptionsData>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_multi_choose_gs

    override fun convert(helper: BaseViewHolder, item: GSQuestionOptionsData) {
        val index = fragment.mAdapter.getItemPosition(item)

        val tagView = helper.getView<RoundTextView>(R.id.rtv_tags)

        // Reset on every bind because a recycled view may still have white text from an isCurrent
        // pass.
        tagView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))

        val title = helper.getView<HtmlTextView>(R.id.tv_answer)
        title.text =
            CommonAction.getHtmlText(context as BaseActivity<*, *>, title, item.name)

        val llView = helper.getView<RoundLinearLayout>(R.id.ll_answer)

        when {
            // Only true counts as checked; null and false both get the unselected colours.
            item.isChecked == true -> {
                //当前选项的背景色
                llView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.study_change_major_bg)
                llView.delegate.strokeColor = ContextCompat.getColor(context, R.color.colorPrimary)

                //当前选项的背景色
                tagView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.study_change_major_bg)
            }
            else -> {
                //当前选项的背景色
                llView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.btnBgPrimary)
                llView.delegate.strokeColor = ContextCompat.getColor(context, R.color.btnBgPrimary)

                //当前选项的背景色
                tagView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.btnBgPrimary)
            }
        }

        // Runs after the checked colours and overwrites them; null keeps whatever the checked pass
        // set.
        when (item.isCurrent) {
            true -> {
                llView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.study_current_bg)
                llView.delegate.strokeColor = ContextCompat.getColor(context, R.color.common_green_bg)

                tagView.setTextColor(context.getColor(R.color.white))
                //当前选项的背景色
                tagView.delegate.backgroundColor = ContextCompat.getColor(context, R.color.common_green_bg)
            }
            false -> {
                llView.delegate.backgroundColor =
                    ContextCompat.getColor(context, R.color.study_error_bg)
                llView.delegate.strokeColor = ContextCompat.getColor(context, R.color.common_red_bg)

                tagView.setTextColor(context.getColor(R.color.white))
                //当前选项的背景色
                tagView.delegate.backgroundColor = ContextCompat.getColor(context, R.color.common_red_bg)
            }
            null -> {}
        }

        // The label letter comes from the adapter position, so the first option is "A"; more than
        // 26 options would index past the list.
        tagView.text = GSQuestionProviderMultiAdapter.questionTagList[index]
    }

    override fun onClick(
        helper: BaseViewHolder, view: View,
        data: GSQuestionOptionsData, position: Int
    ) {
        if (isInvalidClick(view)){
            return
        }

        // Details mode is read-only, so taps change nothing.
        if (fragment.data?.isDetails == true) {
            return
        }
        // A null isChecked on the clicked item is treated as unchecked, so the first tap selects
        // it.
        if (data.isChecked == null) {
            data.isChecked = false
        }

        val tempData = fragment.mAdapter.data[position]

        tempData.isChecked = !tempData.isChecked!!

        // Replacing the item at its position makes the adapter rebind that row, so convert
        // repaints it with the new state.
        fragment.mAdapter.setData(position, tempData)

        fragment.currentChecked = position

        var hasAnswer = false

        // Only checked options are listed, with no placeholders: options 11, 12 and 13 with 11 and
        // 13 checked give ["11","13"]. With none checked, the list is empty and hasAnswer stays
        // false.
        val answers = arrayListOf<String>()
        for (i in 0 until fragment.mAdapter.data.size) {
            if (fragment.mAdapter.data[i].isChecked == true) {
                answers.add(fragment.mAdapter.data[i].option_id.toString())

                hasAnswer = true
            }
        }
        fragment.data?.user_answer = answers
        fragment.data?.isChangeAnswer = true

        fragment.updateSubmitViewStatus(hasAnswer)

    }
}
