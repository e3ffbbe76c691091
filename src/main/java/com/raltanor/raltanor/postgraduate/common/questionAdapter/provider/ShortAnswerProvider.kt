/*
 * Binds the free-text answer row: an EditText, a "length/1000" counter and an image list layout.
 * The text comes from the first entry of fragment.data.user_answer. In detail mode the row is
 * read-only and shows any user_enclosure images. Otherwise a TextWatcher, kept in the EditText's
 * tag, writes each edit back to user_answer and sets the submit button from the text and the image
 * upload state. A touch listener keeps scrolling inside the EditText, and the row is then handed
 * to fragment.initUpload.
 */
package com.raltanor.raltanor.postgraduate.common.questionAdapter.provider

import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.libs_base.net.GSQuestionOptionsData
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout

class ShortAnswerProvider(private val fragment: GSCommonExerciseFragment) :
        BaseItemProvider<GSQuestionOptionsData>() {
        /**
         * The multi-type adapter routes items of view type 6 to this provider.
         */
        override val itemViewType: Int
            get() = 6

        override val layoutId: Int
            get() = R.layout.item_multi_short_answer_gs

        override fun convert(helper: BaseViewHolder, item: GSQuestionOptionsData) {
            val mAnswerEdt = helper.getView<EditText>(R.id.et_answer)!!
            val mAnswerMaxTv = helper.getView<TextView>(R.id.tv_answer_max)!!
            val mPlImageList = helper.getView<MaskProgressLayout>(R.id.mplImageList)

            // Only the first element of user_answer is shown; a null or empty list gives an empty
            // field.
            val userAnswer = if(fragment.data?.user_answer.isNullOrEmpty()) "" else fragment.data?.user_answer?.get(0)
            (mAnswerEdt.getTag(R.id.et_answer) as? TextWatcher)?.let { mAnswerEdt.removeTextChangedListener(it) }
            mAnswerEdt.setTag(R.id.et_answer, null)
            mAnswerEdt.setText(userAnswer)
            // The counter counts characters, so "abc" shows 3/1000; here 1000 is only shown, not
            // enforced.
            mAnswerMaxTv.text = "${mAnswerEdt.text.length}/1000"

            if (fragment.data?.isDetails == true) {
                // Clearing the hint leaves an empty read-only answer blank.
                if(userAnswer==""){
                    mAnswerEdt.hint=""
                }

                if(fragment.data?.user_enclosure.isNullOrEmpty()){
                    mPlImageList.visibility=View.GONE
                }else{
                    mPlImageList.visibility=View.VISIBLE

                    val mUrls=ArrayList<String>()
                    // Image URLs are taken from the enclosures in list order.
                    for(i in fragment.data?.user_enclosure!!.indices){
                        mUrls.add(fragment.data?.user_enclosure!![i].file_url)
                    }
                    mPlImageList.setImageUrls(mUrls)
                    mPlImageList.setMaxMediaCount(fragment.data?.user_enclosure!!.size,fragment.data?.user_enclosure!!.size,0,0)
                }

                // The field can't be focused or edited, but ScrollingMovementMethod still lets
                // long text scroll.
                mAnswerEdt.isFocusable = false
                mAnswerEdt.isCursorVisible = false
                mAnswerEdt.movementMethod = ScrollingMovementMethod()
                mAnswerMaxTv.text = "${userAnswer?.length}/1000"
            } else {
                // 初始化
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // 解析状态
                        if (fragment.data?.isDetails == true) return

                        // Empty text is stored as an empty list, not as a list holding "".
                        val mUserAnswer =
                            if (mAnswerEdt.text.toString() != "") arrayListOf(
                                mAnswerEdt.text.toString()
                            ) else arrayListOf()
                        fragment.data?.user_answer = mUserAnswer

                        mAnswerMaxTv.text = "${mAnswerEdt.text.length}/1000"

                        // Submit is enabled for text with no images, and for any images only once
                        // isUploadFinish is true. With no text and no images it is disabled.
                        if(mAnswerEdt.text.isNotEmpty()&&mPlImageList.images.isEmpty()){
                            fragment.updateSubmitViewStatus(true)
                        }else if(mPlImageList.images.isNotEmpty()){
                            if(fragment.data?.isUploadFinish==true){
                                fragment.updateSubmitViewStatus(true)
                            }else{
                                fragment.updateSubmitViewStatus(false)
                            }
                        }else{
                            fragment.updateSubmitViewStatus(false)
                        }

                        // Every edit marks the answer as changed, even one that leaves it empty.
                        fragment.data?.isChangeAnswer = true
                    }
                }
                mAnswerEdt.addTextChangedListener(watcher)
                // The tag lets the next bind find this watcher and remove it.
                mAnswerEdt.setTag(R.id.et_answer, watcher)
            }

            // 滑动兼容处理
            mAnswerEdt.setOnTouchListener { v: View, event: MotionEvent ->
                v.parent.requestDisallowInterceptTouchEvent(true)

                // When the finger lifts, the parent may intercept touches again; returning false
                // lets the EditText handle the touch as usual.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // This runs on every bind, in detail mode as well as in edit mode.
            fragment.initUpload(mPlImageList,mAnswerEdt)

        }
}
