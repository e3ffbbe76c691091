package com.raltanor.raltanor.common.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.entity.MultiMedia
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout
import com.raltanor.raltanor.common.activity.PreviewActivity

/**
 * Joins a picker setting to the image list that shows its result. The list's add cell opens the
 * system picker (request code [requestCode]); a tapped thumbnail opens [PreviewActivity] through
 * [previewLauncher], whose answer (result code [PREVIEW_RESULT_CODE], the remaining list under
 * "date") drops the entries deleted there. Hand both answers to [onActivityResult]: the picked
 * files are added to the list and their upload starts through the listener's
 * onItemStartUploading.
 *
 * Without a list (e.g. the avatar), call [gotoChoosePage] and read the answer with
 * [MultiMediaSetting.obtainLocalFileResult].
 *
 * @param maxImage, maxVideo, maxAudio how many of each the list may hold (audio is not offered)
 * @param isShowDelete false: the list shows no remove buttons and the preview offers no delete
 */
class Combined @JvmOverloads constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val globalSetting: GlobalSetting,
    private val maskProgressLayout: MaskProgressLayout?,
    private val listener: AbstractMaskProgressLayoutListener?,
    private val previewLauncher: ActivityResultLauncher<Intent>? = null,
    maxImage: Int = 9,
    maxVideo: Int = 1,
    maxAudio: Int = 0,
    private val isShowDelete: Boolean = true
) {

    /** The entries shown in the open preview, in its order. */
    private var previewEntries: List<MultiMediaView> = emptyList()

    init {
        globalSetting.maxSelectablePerMediaType(maxImage, maxVideo, maxAudio)
        maskProgressLayout?.let { layout ->
            // A limit the screen set on the list itself stays.
            if (layout.maxMediaCount < 0) {
                layout.setMaxMediaCount(maxImage + maxVideo + maxAudio, maxImage, maxVideo, maxAudio)
            }
            layout.setDeletable(isShowDelete)
            layout.setMaskProgressLayoutListener(object : AbstractMaskProgressLayoutListener() {
                override fun onItemAdd(view: View, alreadyImageCount: Int, alreadyVideoCount: Int, alreadyAudioCount: Int) {
                    gotoChoosePage(alreadyImageCount, alreadyVideoCount, alreadyAudioCount)
                    listener?.onItemAdd(view, alreadyImageCount, alreadyVideoCount, alreadyAudioCount)
                }

                override fun onItemClick(view: View, multiMediaView: MultiMediaView) {
                    openPreview(layout, multiMediaView)
                    listener?.onItemClick(view, multiMediaView)
                }

                override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                    listener?.onItemStartUploading(multiMediaView)
                }

                override fun onItemClose(view: View, multiMediaView: MultiMediaView) {
                    listener?.onItemClose(view, multiMediaView)
                }
            })
        }
    }

    /**
     * Opens the system picker, or the camera when [isCamera], for what may still be added given
     * the counts already held.
     */
    @JvmOverloads
    fun gotoChoosePage(alreadyImageCount: Int, alreadyVideoCount: Int, alreadyAudioCount: Int, isCamera: Boolean = false) {
        globalSetting.alreadyCount(alreadyImageCount, alreadyVideoCount, alreadyAudioCount)
        if (isCamera) {
            globalSetting.forCameraResult(requestCode)
        } else {
            globalSetting.forResult(requestCode)
        }
    }

    /** Takes the picker's answer (under [requestCode]) or the preview's (under [PREVIEW_RESULT_CODE]). */
    fun onActivityResult(requestCode: Int, data: Intent) {
        val layout = maskProgressLayout ?: return
        when (requestCode) {
            this.requestCode -> {
                val files = MultiMediaSetting.obtainLocalFileResult(data) ?: return
                layout.addLocalFileStartUpload(files)
            }
            PREVIEW_RESULT_CODE -> {
                @Suppress("DEPRECATION")
                val remaining = data.getParcelableArrayListExtra<MultiMedia>("date") ?: return
                // The preview only deletes, so what is left is the sent list minus the deleted.
                var next = 0
                val deleted = arrayListOf<MultiMediaView>()
                previewEntries.forEach { entry ->
                    if (next < remaining.size && sameMedia(entry, remaining[next])) {
                        next++
                    } else {
                        deleted.add(entry)
                    }
                }
                previewEntries = emptyList()
                deleted.forEach { layout.removeMultiMedia(it) }
            }
        }
    }

    private fun openPreview(layout: MaskProgressLayout, clicked: MultiMediaView) {
        val entries = layout.images + layout.videos
        val list = ArrayList<MultiMedia>()
        entries.forEach { entry ->
            list.add(MultiMedia().apply {
                copyLocalFile(entry)
                url = entry.url
                drawableId = entry.drawableId
            })
        }
        val intent = Intent(activity, PreviewActivity::class.java)
        intent.putParcelableArrayListExtra("date", list)
        intent.putExtra("position", entries.indexOf(clicked).coerceAtLeast(0))
        intent.putExtra("is_show", isShowDelete)
        if (previewLauncher != null) {
            previewEntries = entries
            previewLauncher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    private fun sameMedia(entry: MultiMediaView, media: MultiMedia): Boolean =
        entry.path == media.path && entry.url == media.url && entry.uri == media.uri

    companion object {
        /** The result code PreviewActivity answers with. */
        const val PREVIEW_RESULT_CODE = 100
    }
}
