/*
 * Keeps the comment input in step with the soft keyboard. When it opens and a comment is targeted,
 * the list scrolls to that comment. When it closes, the dialog is dismissed and its draft text is
 * mirrored onto the comment bar, or the bar is reset to its placeholder.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.R
import com.raltanor.libs_base.utils.SoftKeyBoardListener

class EditViewKeyboardListener(private val activity: CommunityDetailsActivity) :
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun keyBoardShow(height: Int) {
        if (activity.nowPosition >= 0) {
            // nowPosition indexes adapter data, and the +1 turns it into a list position, so
            // nowPosition 2 scrolls to row 3.
            activity.binding.rvCommunityListComments.smoothScrollToPosition(
                activity.nowPosition + 1
            )
        }
    }

    override fun keyBoardHide(height: Int) {
        activity.editTextDialog.dismiss()
        if (activity.editTextDialog.dialogBinding.etLive.text.toString().isEmpty()) {
            activity.binding.rtvCommunityComment.text = "说点什么…"
            activity.binding.rtvCommunityComment.setTextColor(
                activity.getColor(R.color.subTextColorPrimary)
            )
            activity.editTextDialog.dialogBinding.etLive.hint = "说点什么…"
            // An empty draft drops the reply target unless isSendComment is set, which keeps the
            // target while a comment is being sent.
            if (!activity.isSendComment) {
                activity.nowPosition = -1
            }
        } else {
            activity.binding.rtvCommunityComment.setTextColor(
                activity.getColor(R.color.textColorPrimary)
            )
            activity.binding.rtvCommunityComment.text =
                activity.editTextDialog.dialogBinding.etLive.text.toString()
        }
    }
}
