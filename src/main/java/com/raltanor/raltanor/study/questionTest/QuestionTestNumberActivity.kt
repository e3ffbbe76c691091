/*
 * Shows an answer sheet as a grid of question numbers received through the intent, and returns the
 * tapped cell's position to the caller. initData reads the list, the current position and a mode
 * flag from the extras, and closes the screen when the list is empty. initView attaches a
 * five-column grid to the inner adapter and gives it the list. The adapter styles each cell by its
 * row, by whether it is the current question, and by the mode: answered or not while testing, and
 * correct, wrong or unanswered when reviewing.
 */
package com.raltanor.raltanor.study.questionTest

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityQuestionTestNumberBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemQuestionNumberBinding
import com.raltanor.libs_base.net.QuestionNumberData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class QuestionTestNumberActivity : BaseActivity<StudyViewModel, ActivityQuestionTestNumberBinding>() {

    private val mAdapter by lazy { NumberAdapter() }
    /**
     * Position of the question now open in the caller. The cell at the same adapter position shows
     * the marker, and the value defaults to 0 when the extra is absent.
     */
    private var currentNumber: Int = 0
    private lateinit var dataList: List<QuestionNumberData>
    /**
     * False for the answering mode and true for the review mode. It decides which legend and which
     * colour scheme the adapter uses.
     */
    private var isDetails: Boolean = false

    override fun getViewBinding(): ActivityQuestionTestNumberBinding {
        return ActivityQuestionTestNumberBinding.inflate(layoutInflater)
    }

    override fun initData() {
        dataList = intent.getParcelableArrayListExtra<QuestionNumberData>("question_number__data") ?: ArrayList()
        currentNumber = intent.getIntExtra("question_number", 0)
        isDetails = intent.getBooleanExtra("is_details", false)
        // A list that was sent empty or is missing from the intent leaves nothing to choose from,
        // so the screen shows a toast and closes.
        if (dataList.isEmpty()) {
            toast("数据异常,请稍后再试")
            finish()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "答题卡")
        binding.rvTestNum.layoutManager = GridLayoutManager(this, 5)
        binding.rvTestNum.itemAnimator = DefaultItemAnimator()
        binding.rvTestNum.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (view.isInvalidClick()){ return@setOnItemClickListener }
            // The result holds the clicked adapter position i, not the question's id, under the
            // same key used to receive the current position. It is sent with result code 1.
            val intent = Intent()
            intent.putExtra("question_number", i)
            setResult(1, intent)
            finish()
        }
        mAdapter.setList(dataList)
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    inner class NumberAdapter(list: MutableList<QuestionNumberData> = ArrayList()) : CommonBaseAdapter<ItemQuestionNumberBinding, QuestionNumberData>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemQuestionNumberBinding {
            return ItemQuestionNumberBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemQuestionNumberBinding, item: QuestionNumberData) {
            // Five equal square cells share the width left after subtracting 140 dp. For example,
            // 1080 px at density 3 gives (1080 - 420) / 5 = 132 px a side, and a corner radius of
            // half that makes the cell round.
            val size = (resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@QuestionTestNumberActivity, 140)) / 5
            binding.rtvQuestionNumber.layoutParams.width = size
            binding.rtvQuestionNumber.layoutParams.height = size
            binding.rtvQuestionNumber.delegate.cornerRadius = size / 2
            val numberParams = binding.rtvQuestionNumber.layoutParams as RelativeLayout.LayoutParams
            // The tag keeps this view's original top margin from its first bind, so a recycled
            // view that moves out of the first row can get that margin back.
            if (binding.rtvQuestionNumber.tag == null) {
                binding.rtvQuestionNumber.tag = numberParams.topMargin
            }
            // Positions 0 to 4 form the first row of the five-column grid, so they get a 20 dp top
            // margin instead.
            if (getItemPosition(item) <= 4) {
                numberParams.topMargin = DensityUtil.dp2px(this@QuestionTestNumberActivity, 20)
            } else {
                numberParams.topMargin = binding.rtvQuestionNumber.tag as Int
            }
            binding.rtvQuestionNumber.text = item.id.toString()
            // The marker is reset to invisible first because views are recycled. Without this it
            // would stay on a cell that used to be current.
            binding.tvQuestionNumberChoose.visibility = View.INVISIBLE
            if (currentNumber == getItemPosition(item)) {
                binding.tvQuestionNumberChoose.visibility = View.VISIBLE
            }
            if (!isDetails) { // 答题
                // Makes the answering-mode legend on the activity layout visible. This is set
                // again on every bind.
                this@QuestionTestNumberActivity.binding.llNotDetails.visibility = View.VISIBLE
                if (item.hasChoose) {
                    binding.rtvQuestionNumber.delegate.backgroundColor = getColor(R.color.study_change_major_bg)
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.colorPrimary)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                } else {
                    binding.rtvQuestionNumber.delegate.backgroundColor = getColor(R.color.white)
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.hintTextColorPrimary)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.hintTextColorPrimary))
                }
            } else { // 解析
                this@QuestionTestNumberActivity.binding.llIsDetails.visibility = View.VISIBLE
                // In review, an unanswered question gets a white fill with a red outline. A
                // correct answer gets the green outline, and a wrong one gets the error fill with
                // a red outline.
                if (!item.hasChoose) {
                    binding.rtvQuestionNumber.delegate.backgroundColor = getColor(R.color.white)
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.common_red_bg)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                } else {
                    if (item.isCorrect) {
                        binding.rtvQuestionNumber.delegate.backgroundColor = getColor(R.color.study_current_bg)
                        binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.common_green_bg)
                        binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                    } else {
                        binding.rtvQuestionNumber.delegate.backgroundColor = getColor(R.color.study_error_bg)
                        binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.common_red_bg)
                        binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                    }
                }
            }
        }
    }

}
