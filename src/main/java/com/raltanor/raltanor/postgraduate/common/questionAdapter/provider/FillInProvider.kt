/*
 * Binds one text field per fill-in blank and keeps the exercise's answer list in step with what is
 * typed. Each field shows the entry at its own position in fragment.data.user_answer. In details
 * mode the field is read-only. Otherwise, a TextWatcher writes edits into the item and rebuilds
 * the whole answer list from every adapter item. The watcher is kept in the view's tag so that a
 * recycled view can drop its old watcher before being rebound.
 */
package com.raltanor.raltanor.postgraduate.common.questionAdapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.libs_base.net.GSQuestionOptionsData

/**
 * 填空题的adapter
 */
class FillInProvider(private val fragment: GSCommonExerciseFragment) : BaseItemProvider<GSQuestionOptionsData>() {

    override val layoutId: Int
        get() = R.layout.item_multi_fill_in_gs

    override val itemViewType: Int
        get() = 4

    override fun convert(helper: BaseViewHolder, item: GSQuestionOptionsData) {
        val etAnswer = helper.getView<EditText>(R.id.et_answer)
        // The label is 1-based, so position 0 reads "第1空:".
        helper.getView<TextView>(R.id.rtv_tags).text = "第${fragment.mAdapter.getItemPosition(item) + 1}空:"

        val index = fragment.mAdapter.getItemPosition(item)
        // A null or empty answer list means a blank field; otherwise the list is assumed to hold
        // an entry for this position.
        val inputContent =
            if (fragment.data?.user_answer.isNullOrEmpty()) { "" } else {
                fragment.data?.user_answer?.get(index)
            }

        (etAnswer.getTag(R.id.et_answer) as? TextWatcher)?.let { etAnswer.removeTextChangedListener(it) }
        etAnswer.setTag(R.id.et_answer, null)
        // No watcher is attached at this point, so restoring the saved text is not treated as an
        // edit, and a recycled view's old watcher cannot write into another item.
        etAnswer.setText(inputContent)

        if (fragment.data?.isDetails == true) {
            if (inputContent == "") {
                // An empty answer in details mode also clears the hint, leaving the field fully
                // empty.
                etAnswer.hint = ""
            }
            etAnswer.isEnabled = false
            etAnswer.isFocusable = false
            etAnswer.isFocusableInTouchMode = false
        } else {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (fragment.data?.isDetails == true) {
                        return
                    }
                    // The stored list keeps one slot per blank, with "" for unanswered ones. For
                    // example, blanks holding "a", "", "c" give ["a","","c"].
                    item.user_answer = etAnswer.text.toString()
                    var hasAnswer = false

                    val answers = arrayListOf<String>()
                    for (i in 0 until fragment.mAdapter.data.size) {
                        val tempData = fragment.mAdapter.data[i]

                        if (!tempData.user_answer.isNullOrEmpty()) {
                            answers.add(tempData.user_answer!!)
                            hasAnswer = true
                        } else {
                            answers.add("")

                        }
                    }

                    // If every blank is empty, the list is stored as empty rather than a list of
                    // "" entries, matching the empty case that convert reads.
                    if (hasAnswer){
                        fragment.data?.user_answer = answers

                    } else{
                        fragment.data?.user_answer = arrayListOf()
                    }
                    fragment.data?.isChangeAnswer = true

                    fragment.updateSubmitViewStatus(hasAnswer)
                }

            }
            etAnswer.addTextChangedListener(watcher)
            etAnswer.setTag(R.id.et_answer, watcher)
        }

        // While a finger is down on the field, the parent is told not to intercept, so the field's
        // own scrolling works. Returning false leaves the event to the EditText.
        etAnswer.setOnTouchListener { view, motionEvent ->
            //通知父控件不要干扰
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }
}
