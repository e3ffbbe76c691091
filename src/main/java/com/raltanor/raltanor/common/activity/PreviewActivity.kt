/*
 * Shows a full-screen, swipeable pager of media items passed in through the intent, with an
 * optional delete action, and returns the remaining list to the caller. initData reads the list,
 * the start index and the delete flag; initView builds the toolbar counter, wires the pager and
 * its page callback, and holds the shared-element enter transition until a page view is about to
 * draw. The inner adapter picks a loader for each item: a local uri goes through the global image
 * engine, a url through GlideUtils, and otherwise a drawable id. Every exit goes through
 * backPressed, which copies the adapter's current data into the result intent, so deletions made
 * here reach the caller.
 */
package com.raltanor.raltanor.common.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.databinding.ActivityPreviewBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.common.VBViewHolder
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.databinding.ItemPreviewBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.album.engine.impl.GlideEngine
import com.raltanor.libs_cameras.albumcamerarecorder.album.utils.PhotoMetadataUtils
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSpec
import com.raltanor.libs_cameras.common.entity.MultiMedia

open class PreviewActivity : BaseActivity<CommonViewModel, ActivityPreviewBinding>() {

    private var deleteDialog: CommonBottomDialog? = null
    /**
     * Index of the page on screen; onPageSelected updates it and the delete action uses it to
     * choose which item to remove.
     */
    private var nowSelectPosition = 0
    /**
     * Filled from the "date" extra; stays null when that extra is absent, and initData then closes
     * the screen.
     */
    private var dataList: MutableList<MultiMedia>? = null
    /**
     * Start index from the "position" extra, default 0; it is not checked against the list size.
     */
    private var mPosition = 0
    private var isShowDelete = false
    private val mAdapter by lazy { PreviewPagerAdapter() }

    override fun getViewBinding(): ActivityPreviewBinding {
        return ActivityPreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        dataList = intent?.getParcelableArrayListExtra("date")
        mPosition = intent?.getIntExtra("position", 0) ?: 0
        isShowDelete = intent?.getBooleanExtra("is_show", false) ?: false
        nowSelectPosition = mPosition
        if (dataList == null) {
            toast("数据异常")
            finishAfterTransition()
            return
        }
        // Set before initView binds any page, because convert loads images through
        // GlobalSpec.imageEngine.
        GlobalSpec.imageEngine = GlideEngine()
    }

    override fun initView() {
        // initData has already closed the screen when no list came.
        if (dataList == null) return
        // The delete icon is passed to setTop only when "is_show" was true; the title for start
        // index 2 of five items reads "3/5".
        if (isShowDelete) {
            setTop(
                binding.toolbar, "${mPosition + 1}/${dataList!!.size}",
                R.mipmap.community_preview_delete
            )
        } else {
            setTop(
                binding.toolbar, "${mPosition + 1}/${dataList!!.size}"
            )
        }
        // Held until the pre-draw listener added in createViewBinding calls
        // startPostponedEnterTransition.
        postponeEnterTransition()
        // System back is routed to backPressed so the result list is set on that path as well.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            backPressed()
        }
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            // The dialog is built on the first tap and reused on later taps.
            if (deleteDialog == null) {
                deleteDialog = CommonBottomDialog(this)
                ChooseImgDialogBinding.inflate(layoutInflater).apply {
                    tvSecondItem.isVisible = false
                    tvOneItem.text = "删除"
                    tvOneItem.setTextColor(getColor(R.color.common_red_bg))
                    tvOneItem.setOnClickListener {
                        deleteDialog!!.dismiss()
                        // Removes the item on screen; deleting index 2 of 5 leaves 4 items and the
                        // title reads "3/4", since the next item moves into the same index.
                        mAdapter.data.removeAt(nowSelectPosition)
                        mAdapter.notifyItemRemoved(nowSelectPosition)
                        binding.toolbar.toolbarTitle.text =
                            "${nowSelectPosition + 1}/${mAdapter.data.size}"
                        // Once the list is empty the screen closes and returns an empty list.
                        if (mAdapter.data.size == 0) {
                            backPressed()
                        }
                    }
                    tvCancel.setOnClickListener {
                        deleteDialog!!.dismiss()
                    }
                    deleteDialog!!.setContent(root)
                }
            }
            deleteDialog!!.show()
        }
        binding.vp2Preview.apply {
            adapter = mAdapter
            // Keeps one page on each side of the current one created and bound.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.toolbar.toolbarTitle.text =
                        "${position + 1}/${mAdapter.data.size}"
                    nowSelectPosition = position
                }
            })
            // The list is set before setCurrentItem so that the target index exists when the pager
            // jumps to it.
            mAdapter.setList(dataList)
            setCurrentItem(mPosition, false)
        }
    }

    /**
     * Copies the adapter data into a new ArrayList, the type putParcelableArrayListExtra takes,
     * and returns it with Combined.PREVIEW_RESULT_CODE rather than RESULT_OK.
     */
    private fun backPressed() {
        val intent = Intent()
        val arrayList = arrayListOf<MultiMedia>()
        arrayList.addAll(mAdapter.data)
        intent.putParcelableArrayListExtra("date", arrayList)
        setResult(Combined.PREVIEW_RESULT_CODE, intent)
        finishAfterTransition()
    }

    inner class PreviewPagerAdapter : CommonBaseAdapter<ItemPreviewBinding, MultiMedia>() {
        /**
         * Sources are checked in order: uri first, then url, then drawableId; each early return
         * ends convert once a branch has loaded something.
         */
        override fun convert(binding: ItemPreviewBinding, item: MultiMedia) {
            binding.apply {
                // A tap outside the photo closes the preview the same way back does.
                imageView.setOnOutsidePhotoTapListener {
                    backPressed()
                }
                imageView.isVisible = true
                if (item.isVideo) {
                    videoPlayButton.isVisible = true
                    videoPlayButton.setOnClickListener { _ ->
                        val watchingIntent = Intent(Intent.ACTION_VIEW)
                        watchingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        watchingIntent.setDataAndType(
                            item.uri ?: if (!TextUtils.isEmpty(item.url)) {
                                Uri.parse(item.url)
                            } else {
                                null
                            }, "video/*"
                        )
                        try {
                            startActivity(watchingIntent)
                        } catch (e: ActivityNotFoundException) {
                            toast(R.string.z_multi_library_error_no_video_activity)
                        }
                    }
                } else {
                    videoPlayButton.isVisible = false
                }
                item.uri?.let {
                    root.setBackgroundColor(getColor(R.color.black))
                    // Reads the image dimensions from the uri so the engine loads it at that size.
                    val size = PhotoMetadataUtils.getBitmapSize(item.uri, this@PreviewActivity)
                    if (item.isGif) {
                        GlobalSpec.imageEngine.loadGifImage(
                            this@PreviewActivity,
                            size.x,
                            size.y,
                            imageView,
                            item.uri!!
                        )
                    } else {
                        GlobalSpec.imageEngine.loadImage(
                            this@PreviewActivity,
                            size.x,
                            size.y,
                            imageView,
                            item.uri!!
                        )
                    }
                    return
                }
                item.url?.let {
                    root.setBackgroundColor(
                        if (it.startsWith("data:image/")) {
                            getColor(R.color.white)
                        } else {
                            getColor(R.color.black)
                        }
                    )
                    GlideUtils.load(
                        this@PreviewActivity,
                        item.url,
                        imageView
                    )
                    return
                }
                // A value of -1 means there is no drawable, so nothing is loaded.
                if (item.drawableId != -1) {
                    GlobalSpec.imageEngine.loadDrawableImage(
                        this@PreviewActivity,
                        imageView,
                        item.drawableId
                    )
                }
            }
        }

        override fun onBindViewHolder(holder: VBViewHolder<ItemPreviewBinding>, position: Int) {
            // Names each image by its position, for example "preViewImg_3" at position 3, before
            // the base class binds the item.
            ViewCompat.setTransitionName(holder.binding!!.imageView, "preViewImg_$position")
            super.onBindViewHolder(holder, position)
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemPreviewBinding {
            return ItemPreviewBinding.inflate(inflater, parent, false).apply {
                // The listener removes itself, so each created view calls
                // startPostponedEnterTransition only once.
                root.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        root.viewTreeObserver.removeOnPreDrawListener(this)
                        startPostponedEnterTransition()
                        return true
                    }
                })
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

}
