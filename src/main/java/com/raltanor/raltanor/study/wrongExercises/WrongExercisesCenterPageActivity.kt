/*
 * Picks which page the wrong-exercise center shows from three counts passed in the intent, and
 * wires its buttons to the exercise or history screens. When there are no wrong questions today,
 * the view depends on how many were completed and whether history exists: an empty page, a 'none
 * today' page with a history button, or a 'done today' page showing the completed count. When
 * there are wrong questions, the completion page shows a styled 'wrong/completed' ratio with a
 * start-or-continue button and a history button. The counts are stored in fields so toExercise can
 * pass wrongCount on.
 */
package com.raltanor.raltanor.study.wrongExercises

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityWrongExercisesCenterPageBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity

/**
 * 错题练习中心页面
 */
class WrongExercisesCenterPageActivity :
    BaseActivity<StudyViewModel, ActivityWrongExercisesCenterPageBinding>() {

    /**
     * Filled in initData from intent extras, each defaulting to 0 when absent.
     */
    private var wrongCount = 0
    private var wrongCompleteCount = 0
    private var wrongHistoryCount = 0
    override fun getViewBinding(): ActivityWrongExercisesCenterPageBinding {
        return ActivityWrongExercisesCenterPageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        wrongCount = intent?.getIntExtra("wrong_count", 0) ?: 0
        wrongCompleteCount = intent?.getIntExtra("review_complete_count", 0) ?: 0
        // Read as an int under the key "review_history_data"; only whether it is above zero is
        // used.
        wrongHistoryCount = intent?.getIntExtra("review_history_data", 0) ?: 0

        // Zero or negative counts mean nothing is left to review today, so only the completed and
        // history counts decide the layout.
        if (wrongCount <= 0) {
            if (wrongCompleteCount <= 0 && wrongHistoryCount <= 0) {
                binding.emptyPage.root.visibility = View.VISIBLE

                binding.emptyPage.tvEmptyTitle.text = "暂无错题练习"
                binding.completePage.root.visibility = View.GONE
            } else if (wrongCompleteCount <= 0 && wrongHistoryCount > 0) {
                binding.emptyPage.root.visibility = View.GONE
                binding.completePage.root.visibility = View.VISIBLE

                binding.completePage.tvCompleteTitle.text = "今日还没有错题哦，继续保持"
                // Shows 0 because nothing has been reviewed today; the first button is hidden and
                // the second leads to history.
                binding.completePage.tvReviewCount.text = "0"
                binding.completePage.tvTips.text = "需复习"
                binding.completePage.rtvCompleteOne.visibility = View.GONE
                binding.completePage.rtvCompleteTwo.text = "历史错题"

                binding.completePage.rtvCompleteTwo.setOnClickListener {
                    toHistory()
                }
            } else if (wrongCompleteCount > 0 && wrongHistoryCount > 0) {
                binding.emptyPage.root.visibility = View.GONE
                binding.completePage.root.visibility = View.VISIBLE

                binding.completePage.tvCompleteTitle.text = "今日错题练习已完成"
                // Both counts are positive here, so the completed count is shown and only the
                // first button stays, leading to history.
                binding.completePage.tvReviewCount.text = wrongCompleteCount.toString()
                binding.completePage.tvTips.text = "今日共复习(道)"
                binding.completePage.rtvCompleteOne.text = "历史错题"
                binding.completePage.rtvCompleteTwo.visibility = View.GONE

                binding.completePage.rtvCompleteOne.setOnClickListener {
                    toHistory()
                }
            }
        } else {
            binding.emptyPage.root.visibility = View.GONE
            binding.completePage.root.visibility = View.VISIBLE

            //今日错题已更新，还需复习
            binding.completePage.tvCompleteTitle.text = "今日错题已更新，还需复习"
            // For wrongCount 7 and wrongCompleteCount 3 the text is "7/3"; the spans below make
            // "7" (indices 0 to 1) 36dp bold and "/3" (1 to 3) 21dp normal.
            val spannableString = SpannableString("${wrongCount}/$wrongCompleteCount")

            // The true flag makes the size dp, so it scales with density rather than pixels.
            spannableString.setSpan(
                AbsoluteSizeSpan(36, true),
                0,
                wrongCount.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(21, true),
                wrongCount.toString().length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                wrongCount.toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.NORMAL),
                wrongCount.toString().length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.completePage.tvReviewCount.text = spannableString
            binding.completePage.tvTips.text = "需复习/已复习"
            binding.completePage.ivCompleteIcon.setImageResource(R.mipmap.start_test_icon)
            // The label shows whether the user has already reviewed some questions today.
            if (wrongCompleteCount > 0) {
                binding.completePage.rtvCompleteOne.text = "继续复习"
            } else {
                binding.completePage.rtvCompleteOne.text = "开始复习"
            }
            binding.completePage.rtvCompleteTwo.text = "历史错题"

            binding.completePage.rtvCompleteOne.setOnClickListener {
                toExercise()
            }
            binding.completePage.rtvCompleteTwo.setOnClickListener {
                toHistory()
            }
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initView() {
        setTop(binding.toolbar, "错题练习")
    }

    private fun toExercise() {
        val intent = Intent(this@WrongExercisesCenterPageActivity, WrongExercisesActivity::class.java)
        intent.putExtra("wrong_count", wrongCount)
        startActivity(intent)
        // Finishing here means leaving the exercise returns past this center, while toHistory
        // keeps it on the back stack.
        finish()
    }

    private fun toHistory() {
        startActivity(
            Intent(this@WrongExercisesCenterPageActivity, WrongHistoryActivity::class.java)
        )
    }
}
