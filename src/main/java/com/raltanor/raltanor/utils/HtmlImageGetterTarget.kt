/*
 * A Glide target that fills the LevelListDrawable standing in for an image inside HTML text. On
 * success it adds the bitmap at level 1, sizes it via CommonAction.changeBitmapSize and sets the
 * shared flag. On failure it puts in the load-failed image at two thirds of its adjusted size and
 * clears the flag. Both paths switch to level 1 and reassign the TextView text so the span is
 * drawn again. The shared flag tells HtmlTextTagHandler whether a click should rebuild the text or
 * open a preview.
 */
package com.raltanor.raltanor.utils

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

class HtmlImageGetterTarget(
    private val isLoadSuccess: Ref.BooleanRef,
    private val activity: BaseActivity<*, *>,
    private val levelDrawable: LevelListDrawable,
    private val tv: TextView,
    private val imgUrl: Ref.ObjectRef<String>
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // After this, a click on the image opens the preview instead of rebuilding the text.
        isLoadSuccess.element = true
        val bitmapDrawable = BitmapDrawable(activity.resources, resource)
        levelDrawable.addLevel(1, 1, bitmapDrawable)
        levelDrawable.setBounds(
            0,
            0,
            CommonAction.changeBitmapSize(activity, resource).width,
            CommonAction.changeBitmapSize(
                activity,
                resource
            ).height
        )
        levelDrawable.level = 1
        //重新设置文本以刷新图片
        tv.invalidate()
        tv.text = tv.text
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        Log.e("html图片加载失败，图片地址----->", imgUrl.element)
        isLoadSuccess.element = false
        val bitmapDrawable =
            ContextCompat.getDrawable(activity, R.mipmap.img_load_failed) as BitmapDrawable
        levelDrawable.addLevel(1, 1, bitmapDrawable)
        val bitmap = bitmapDrawable.bitmap
        // For an adjusted size of 300 by 151, the bounds become 200 by 100, because integer
        // division truncates 302/3.
        val bitmapWidth = CommonAction.changeBitmapSize(activity, bitmap).width
        //取原始比例的2/3大小显示
        levelDrawable.setBounds(
            0,
            0,
            bitmapWidth * 2 / 3,
            CommonAction.changeBitmapSize(activity, bitmap).height * 2 / 3
        )
        levelDrawable.level = 1
        //重新设置文本以刷新图片
        tv.invalidate()
        tv.text = tv.text
    }

}
