/*
 * Loads images into ImageViews with Glide from a URL string, a Bitmap or a File, and can also
 * fetch a URL as a Bitmap for a callback. load, loadBitmap and loadFile share one sequence: clear
 * the view's current request, build the caching, size, placeholder and error options, then load
 * into the view. loadListImg and getBitmapFromUrl instead pass a Bitmap to a CustomTarget. That
 * target either checks a list-position tag before setting the image or hands the result to a
 * callback.
 */
package com.raltanor.libs_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object GlideUtils {
    /**
     * width/height default to viewWidth/viewHeight and radiusType defaults to fillet, so either
     * name works. For example, viewWidth = 200 and viewHeight = 100 with nothing else gives a
     * 200x100 override and no rounding.
     */
    fun load(
        context: Context,
        url: String?,
        iv: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        skipMemoryCache: Boolean = false,
        fillet: Int = 0,
        viewWidth: Int=0,
        viewHeight: Int=0,
        width: Int = viewWidth,
        height: Int = viewHeight,
        radiusType: Int = fillet,
    ) {
        // Cancels the request already bound to iv, so a slower earlier load cannot finish later
        // and replace this image.
        Glide.with(context).clear(iv)
        // Skipping the memory cache also turns off the disk cache (NONE). Otherwise only the
        // fetched source data is kept on disk (DATA), and transformed results are rebuilt from it.
        var options = RequestOptions().skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(if (skipMemoryCache) DiskCacheStrategy.NONE else DiskCacheStrategy.DATA)
        if (radiusType > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
            // frame. The radius (fillet, or radiusType) is in dp and is converted to pixels.
            options = options.transform(CenterCrop(), RoundedCorners(DensityUtil.dp2px(context,radiusType)))
        }
        // The size (viewWidth/viewHeight, or width/height) is fixed only when both are non-zero. If either is 0, Glide sizes the
        // image from the view.
        if(width!=0&&height!=0) {
            options=options.override(width,height)
        }
        placeholder?.run {
            options = options.placeholder(this)
        }
        error?.run {
            options = options.error(this)
        }
        // The suffix test is case-sensitive and applies to the whole string. So "a.gif" loads as
        // an animated GIF, while "a.GIF", a URL ending in a query string, or a null url takes the
        // plain path.
        if (url != null && url.endsWith("gif")) {
            Glide.with(context).asGif().load(url).apply(options).into(iv)
        } else {
            Glide.with(context).load(url).apply(options).into(iv)
        }
    }

    fun loadListImg(
        context: Context,
        url: String?,
        iv: ImageView,
        position: Int,
        fillet: Int = 0
    ) {
        // The position is stored under the view's id as key. A recycled view gets its new position
        // here, and onResourceReady compares against that value.
        iv.setTag(iv.id, position)
        var options = RequestOptions()
        if (fillet > 0) {
            options = options.transform(CenterCrop(), RoundedCorners(DensityUtil.dp2px(context,fillet)))
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Only set the bitmap if the view still belongs to the same list position
                    val tagPosition = iv.getTag(iv.id)
                    // The tag comes back boxed, and == compares by equals, so an Integer 3 matches
                    // position 3. If the row was reused for position 7 in the meantime, the bitmap
                    // for 3 is dropped.
                    if (tagPosition == position) {
                        iv.setImageBitmap(resource);
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Follows the same option steps as load for an in-memory Bitmap, without rounding.
     * skipMemoryCache defaults to true here, so neither cache is used.
     */
    fun loadBitmap(
        context: Context,
        file: Bitmap?,
        iv: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        skipMemoryCache: Boolean = true,
        viewWidth: Int=0,viewHeight: Int=0) {
        Glide.with(context).clear(iv)
        var options = RequestOptions().skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(if (skipMemoryCache) DiskCacheStrategy.NONE else DiskCacheStrategy.DATA)
        if(viewWidth!=0&&viewHeight!=0) {
            options=options.override(viewWidth,viewHeight)
        }
        placeholder?.run {
            options = options.placeholder(this)
        }
        error?.run {
            options = options.error(this)
        }
        Glide.with(context).load(file).apply(options).into(iv)
    }
    /**
     * Same as loadBitmap, but takes a File as the Glide model.
     */
    fun loadFile(
        context: Context,
        file: File?,
        iv: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        skipMemoryCache: Boolean = true,
        viewWidth: Int=0,viewHeight: Int=0) {
        Glide.with(context).clear(iv)
        var options = RequestOptions().skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(if (skipMemoryCache) DiskCacheStrategy.NONE else DiskCacheStrategy.DATA)
        if(viewWidth!=0&&viewHeight!=0) {
            options=options.override(viewWidth,viewHeight)
        }
        placeholder?.run {
            options = options.placeholder(this)
        }
        error?.run {
            options = options.error(this)
        }
        Glide.with(context).load(file).apply(options).into(iv)
    }

    /**
     * Calls back with the Bitmap on success or with false on failure, so the receiver has to check
     * the argument's type.
     */
    fun getBitmapFromUrl(context: Context, url: String, callback: Callback<Any>) {
        // Cleared after the first result so the callback fires at most once
        var mCallback: Callback<Any>? = callback
        context.run {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mCallback?.call(resource)
                        mCallback = null
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        mCallback?.call(false)
                        mCallback = null
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }
}
