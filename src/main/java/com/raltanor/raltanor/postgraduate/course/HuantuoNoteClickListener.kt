/*
 * Handles the note button on the note video player: it pauses the current player, takes a
 * screenshot, and hands the resulting bitmap to the activity's shot dialog.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.postgraduate.common.note.GSNoteVideoPlayer

class HuantuoNoteClickListener(
    private val activity: GSCourseActivity,
    private val player: GSNoteVideoPlayer = activity.binding.viewGsLivePlaybackVideo
) : GSNoteVideoPlayer.NoteVideoPlayerClick {
    override fun onClickNote() {
        val notePlayer = player.currentPlayer as GSNoteVideoPlayer
        notePlayer.onVideoPause()
        notePlayer.taskShotPic { bitmap ->
            activity.showShotViewDialog(bitmap)
        }
    }
}
