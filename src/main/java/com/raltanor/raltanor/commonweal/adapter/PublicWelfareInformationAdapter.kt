/*
 * Binds public welfare information rows: the title, a publish-time label, and the cover images
 * laid out according to how many there are. With none, only the text shows. With one, a single
 * image view is used. With more, ShapeableImageViews are placed in a FlexboxLayout at a third of
 * the available width each. Those grid views come from one queue shared by every row of the
 * adapter: convert polls the queue and inflates a new view when it is empty, and onViewRecycled
 * moves a holder's grid children back into the queue and empties the layout. convert does not
 * clear the flexbox itself, so grid children are removed only in onViewRecycled.
 */
package com.raltanor.raltanor.commonweal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.VBViewHolder
import com.raltanor.libs_base.databinding.ItemPublicWelfareInformationBinding
import com.raltanor.libs_base.net.PublicWelfareInformationItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView

import java.util.LinkedList
import java.util.Queue

class PublicWelfareInformationAdapter(private val activity: BaseActivity<*, *>) :
    CommonBaseAdapter<ItemPublicWelfareInformationBinding, PublicWelfareInformationItemData>(), LoadMoreModule {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPublicWelfareInformationBinding {
        return ItemPublicWelfareInformationBinding.inflate(activity.layoutInflater, parent, false)
    }

    override fun convert(binding: ItemPublicWelfareInformationBinding, item: PublicWelfareInformationItemData) {
        binding.tvTitle.text = item.title
        // The label is built from both create_time and now_time by CommonAction.covertTime, then
        // suffixed.
        binding.tvTime.text = CommonAction
            .covertTime(item.create_time, item.now_time) + " 发布"
        // These params are changed in place, and each branch sets topMargin, so a reused row never
        // keeps another layout's margin.
        val params = binding.tvTime.layoutParams as RelativeLayout.LayoutParams
        when (item.cover_image.size) {
            0 -> {
                binding.ivSingleImg.visibility = View.GONE
                binding.flMultipleImgs.visibility = View.GONE
                // With zero or one image the title is fixed at exactly three lines; with a grid it
                // may take one or two.
                binding.tvTitle.maxLines = 3
                binding.tvTitle.minLines = 3
                params.topMargin = DensityUtil.dp2px(activity, 8)
            }
            1 -> {
                binding.ivSingleImg.visibility = View.VISIBLE
                binding.flMultipleImgs.visibility = View.GONE
                binding.tvTitle.maxLines = 3
                binding.tvTitle.minLines = 3
                GlideUtils.load(activity,
                    item.cover_image[0],
                    binding.ivSingleImg,
                    viewWidth = DensityUtil.dp2px(activity, 114),
                    viewHeight = DensityUtil.dp2px(activity, 87))
                params.topMargin = DensityUtil.dp2px(activity, 11)

            }
            else -> {
                binding.ivSingleImg.visibility = View.GONE
                binding.flMultipleImgs.visibility = View.VISIBLE
                binding.tvTitle.maxLines = 2
                binding.tvTitle.minLines = 1
                params.topMargin = DensityUtil.dp2px(activity, 8)
                for (i in item.cover_image.indices) {
                    val iv = createOrGetCacheFlexItemView(binding.flMultipleImgs)
                    val param = iv.layoutParams as FlexboxLayout.LayoutParams
                    // 68+9+6+8 = 91dp is subtracted before dividing by 3. At 1080px and density 3
                    // that is (1080 - 273) / 3 = 269px wide, and 269 / 1.31 = 205.3, truncated to
                    // 205px high.
                    param.width = (activity.resources.displayMetrics.widthPixels - DensityUtil
                        .dp2px(activity, 68 + 9 + 6 + 8)) / 3
                    param.height = (param.width / 1.31).toInt()
                    //间距
                    if (i % 3 == 0) {
                        param.leftMargin = 0
                        param.rightMargin = 0
                    } else {
                        param.leftMargin = DensityUtil.dp2px(activity, 9)
                        param.rightMargin = 0
                    }
                    GlideUtils.load(activity,
                        item.cover_image[i],
                        iv,
                        viewWidth = param.width,
                        viewHeight = param.height)
                    // A polled view has no parent, because onViewRecycled detached it with
                    // removeAllViews before queueing it.
                    binding.flMultipleImgs.addView(iv)
                }
            }
        }
    }

    override fun onViewRecycled(holder: VBViewHolder<ItemPublicWelfareInformationBinding>) {
        super.onViewRecycled(holder)
        // ViewHolder 回收前回收多张图片的FlexItemView，清除FlexboxLayout内所有view
        holder.binding?.flMultipleImgs?.apply {
            for (i in 0 until childCount) {
                // Every child is cast to ShapeableImageView, so the flexbox must hold only views
                // made by createFlexItemView.
                mFlexItemViewCaches.offer(getChildAt(i) as ShapeableImageView)
            }
            removeAllViews()
        }
    }

    /**
     * 用于缓存每张图片的View
     */
    private val mFlexItemViewCaches: Queue<ShapeableImageView> = LinkedList()

    /**
     * Created once from the first flexbox's context and then reused for every later inflation.
     */
    private var mInflater: LayoutInflater? = null

    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
        // poll returns null on an empty queue, which falls through to inflating a new view.
        val iv = mFlexItemViewCaches.poll()
        return iv ?: createFlexItemView(fbl)
    }

    private fun createFlexItemView(fbl: FlexboxLayout): ShapeableImageView {
        if (mInflater == null) mInflater = LayoutInflater.from(fbl.context)
        // Passing fbl as the root with attach false gives the view FlexboxLayout.LayoutParams,
        // which convert casts and mutates.
        return mInflater!!.inflate(R.layout.item_community_img_content, fbl, false) as ShapeableImageView
    }
}
