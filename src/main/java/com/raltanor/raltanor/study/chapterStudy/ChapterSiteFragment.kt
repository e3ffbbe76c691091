/*
 * Shows one chapter's HTML content in a text view, along with an optional star rating and source
 * line, and offers a custom text-selection menu whose note action sends the selected text to the
 * add-note screen. newInstance packs the chapter values into the arguments bundle, initData reads
 * them back and fills the views through setCentreData, and initView wires the error-correction
 * link. The selection callback is installed only when both the material and curriculum ids are
 * non-zero, and it hands the selected text to a callback that opens note taking.
 */
package com.raltanor.raltanor.study.chapterStudy

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentChapterSiteBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.views.HtmlTextView

class ChapterSiteFragment : BaseFragment<StudyViewModel, FragmentChapterSiteBinding>() {
    private var chapterId: Long? = null
    private var materialId: Long? = null
    private var curriculumId: Long? = null
    private var curriculumName: String? = null
    private var details: String? = null
    private var weight: Int? = null
    private var source: String? = null


    override fun getViewBinding(): FragmentChapterSiteBinding = FragmentChapterSiteBinding.inflate(layoutInflater)


    override fun initData() {
        // Bundle.getLong and getInt return 0 for a missing key, so these ids are 0 rather than
        // null whenever arguments exist; they stay null only when there is no bundle at all, which
        // is why setCentreData also checks for 0.
        chapterId = arguments?.getLong(CHAPTER_ID)
        source = arguments?.getString(CHAPTER_SOURCE)
        materialId = arguments?.getLong("material_id")
        curriculumId = arguments?.getLong("curriculum_id")
        curriculumName = arguments?.getString("curriculum_name")
        details = arguments?.getString(CHAPTER_DETAILS)
        weight = arguments?.getInt(CHAPTER_WEIGHT)
        // Because chapterId is null only without an arguments bundle, the views are filled only
        // when arguments were set.
        chapterId?.let {
            setCentreData()
        }
    }

    override fun initView() {
        binding.tvErrorContent.setOnClickListener {
            chapterId?.let {
                // Opens error correction with type 1 and the chapter id; without arguments the tap
                // does nothing.
                CommonAction.toErrorCorrectionActivity(baseActivity, 1, it)
            }
        }
    }

    private fun setCentreData() {
        try {
            val material: HtmlTextView = binding.tvChapterContent
            // Missing details render as empty text.
            material.setText(
                CommonAction.getHtmlText(
                    baseActivity, material,
                    details ?: ""
                )
            )
            // Selection menu with a "take note" action only when material and curriculum are known
            if (materialId != null && materialId != 0L) {
                if (curriculumId != null && curriculumId != 0L) {
                    material.customSelectionActionModeCallback = CustomSelectionActionModeCallback(
                        baseActivity,
                        material, object : Callback<Any> {
                            override fun call(vararg values: Any?) {
                                // The first value is the note content built in
                                // onActionItemClicked: HTML for a SpannableString selection, plain
                                // text otherwise, or an empty string after a failure.
                                val content = values[0].toString()
                                CommonAction.toAddNote(
                                    baseActivity,
                                    materialId!!,
                                    curriculumId!!,
                                    curriculumName,
                                    content, null, 0
                                )
                            }
                        }
                    )
                }
            }
            // A null or zero weight hides the rating bar; a weight of 3 shows it with numStars set
            // to 3.
            val num = weight ?: 0
            if (num == 0) {
                binding.ratingBarChapter.visibility = View.GONE
            } else {
                binding.ratingBarChapter.visibility = View.VISIBLE
                binding.ratingBarChapter.numStars = num
            }
            val sBuilder = source
            // A null or empty source hides the source line instead of showing a blank one.
            if (sBuilder == null || sBuilder == "") {
                binding.tvSource.visibility = View.GONE
            } else {
                binding.tvSource.visibility = View.VISIBLE
                binding.tvSource.text = sBuilder

            }
        } catch (e: UninitializedPropertyAccessException) {
            // If reading the binding or activity throws UninitializedPropertyAccessException, the
            // trace is printed and the rest of this method's view setup is skipped.
            e.printStackTrace()
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java


    /**
     * Selection action mode callback; the callback parameter is optional, so without one the note
     * action only closes the menu.
     */
    inner class CustomSelectionActionModeCallback(val context: Context, val view: TextView, val callback: Callback<Any>? = null) : ActionMode.Callback {

        /**
         * Returning true lets the selection action mode start.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Clears the mode's menu before adding select-all, copy and note items; the first two
            // use platform ids that the text view handles itself when onActionItemClicked returns
            // false.
            mode?.menu?.clear()
            menu?.add(0, android.R.id.selectAll, 0, "全选")
            menu?.add(0, android.R.id.copy, 0, "复制")
            menu?.add(0, R.id.note_action, 0, "记笔记")
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            val start = view.selectionStart
            val end = view.selectionEnd
            // selectionStart and selectionEnd may be reversed or -1, so the lower one becomes the
            // start and both are clamped to 0: start 10 and end 4 gives 4..10, while -1 and -1
            // gives an empty range.
            val selStart = start.coerceAtMost(end).coerceAtLeast(0)
            val selEnd = start.coerceAtLeast(end).coerceAtLeast(0)
            val selectedString = view.text?.subSequence(selStart, selEnd)
            // Returning false for an empty selection also leaves select-all and copy to the text
            // view's default handling.
            if (TextUtils.isEmpty(selectedString)) return false

            when (item?.itemId) {
                R.id.note_action -> {
                    try {
                        // SpannableString selections are converted with Html.toHtml so their
                        // styling reaches the note; other char sequences are passed as plain
                        // strings.
                        if (selectedString is SpannableString) {
                            val htmlString = Html.toHtml(selectedString)
                            callback?.call(htmlString)
                        } else {
                            callback?.call(selectedString.toString())
                        }
                    } catch (e: Throwable) {
                        // Any failure still calls back, with an empty string, and the finally
                        // block ends the action mode in every case.
                        callback?.call("")
                        e.printStackTrace()
                    } finally {
                        mode?.finish()
                    }
                    return true
                }
            }
            // Items other than the note action fall through to the text view's own handling.
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {

        }
    }

    companion object {
        private const val CHAPTER_ID = "id"
        private const val CHAPTER_SOURCE = "source"
        private const val CHAPTER_DETAILS = "details"
        private const val CHAPTER_WEIGHT = "weight"

        /**
         * Builds the fragment with its arguments; the optional ids and name are stored only when
         * given, so omitted ids are read back as 0 and the note action stays off.
         */
        fun newInstance(
                id: Long,
                details: String,
                weight: Int,
                source: String,
                materialId: Long? = null,
                curriculumId: Long? = null,
                curriculumName: String? = null
        ): ChapterSiteFragment {
            val fragment =
                    ChapterSiteFragment()
            val args = Bundle()
            args.putLong(CHAPTER_ID, id)
            args.putString(CHAPTER_SOURCE, source)
            materialId?.let { args.putLong("material_id", it) }
            curriculumId?.let { args.putLong("curriculum_id", it) }
            curriculumName?.let { args.putString("curriculum_name", it) }
            args.putString(CHAPTER_DETAILS, details)
            args.putInt(CHAPTER_WEIGHT, weight)
            fragment.arguments = args
            return fragment
        }
    }
}
