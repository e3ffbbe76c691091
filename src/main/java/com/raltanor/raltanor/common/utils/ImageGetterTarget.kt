/*
 * Fills a placeholder LevelListDrawable inside an html TextView when Glide finishes loading. On
 * success it adds the bitmap as level 1 and sizes it with CommonAction.changeBitmapSize for the
 * margin width. On failure it shows a failure image at two thirds of that size. Each outcome is
 * saved in the shared ref, which ImageClickHandler reads to decide between retrying and
 * previewing.
 */
package com.raltanor.raltanor.common.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity

import kotlin.jvm.internal.Ref

class ImageGetterTarget(
    private val isLoadSuccess: Ref.BooleanRef,
    private val activity: BaseActivity<*, *>,
    private val drawable: LevelListDrawable,
    private val marginWidth: Int,
    private val tv: TextView,
    private val imgUrl: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        //把加载好的图片赋值给占位图drawable
        isLoadSuccess.element = true

        val bitmapDrawable = BitmapDrawable(activity.resources, resource)
        // The bitmap is added as level 1 so the placeholder level stays in place until the switch
        // below.
        drawable.addLevel(1, 1, bitmapDrawable)

        val newBitmap = CommonAction.changeBitmapSize(activity, resource, marginWidth)

        // Bounds come from the resized copy, and the original bitmap is drawn scaled into them.
        drawable.setBounds(0, 0, newBitmap.width, newBitmap.height)
        // Switching to level 1 makes the bitmap the drawn child.
        drawable.level = 1
        tv.invalidate()
        // Setting the same text again makes the TextView lay out again, so the new bounds take
        // effect.
        tv.text = tv.text
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)

        Log.e("html图片加载失败，图片地址----->", imgUrl.toString())

        isLoadSuccess.element = false
        //让错误图片的添加多一级
        val bitmapDrawable =
            ContextCompat.getDrawable(activity, R.mipmap.img_load_failed) as BitmapDrawable
        drawable.addLevel(1, 1, bitmapDrawable)

        val newBitmap = CommonAction.changeBitmapSize(activity, bitmapDrawable.bitmap, marginWidth)
        // For example, a resized 300x300 failure image gets 200x200 bounds, and integer division
        // truncates any remainder.
        drawable.setBounds(
            0, 0,
            newBitmap.width * 2 / 3,
            newBitmap.height * 2 / 3
        )

        drawable.level = 1
        tv.invalidate()
        tv.text = tv.text
    }

    /**
     * Nothing is released on clear, so the drawable keeps its last image.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
