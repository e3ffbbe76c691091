/*
 * Fills each public welfare activity row with its title, a start-to-end time range, the school,
 * the location and the participant count, and loads the cover image with rounded corners. It also
 * sizes the row: on the home screen with more than one item the rows are narrower, and only the
 * first has a left inset. It styles the status badge and the join label from the item's status,
 * and stacks up to six overlapping avatars. Because rows are reused, each branch in convert sets
 * the same set of properties so that nothing from a previous binding is left behind.
 */
package com.raltanor.raltanor.commonweal.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemPublicWelfareActivitiesBinding
import com.raltanor.libs_base.net.PublicWelfareActivitiesItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils

/**
 * isHome only changes the row's width and left margin in convert, and only while the list holds
 * more than one item.
 */
class PublicWelfareActivitiesAdapter(private val activity: BaseActivity<*, *>, private val isHome: Boolean = false) :
    CommonBaseAdapter<ItemPublicWelfareActivitiesBinding, PublicWelfareActivitiesItemData>(), LoadMoreModule {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPublicWelfareActivitiesBinding {
        // Inflates with the activity's inflater rather than the one passed in; attachToRoot is
        // false so RecyclerView attaches the row itself, while parent still supplies
        // RecyclerView.LayoutParams for the cast in convert.
        return ItemPublicWelfareActivitiesBinding.inflate(activity.layoutInflater, parent, false)
    }

    override fun convert(binding: ItemPublicWelfareActivitiesBinding, item: PublicWelfareActivitiesItemData) {
        binding.tvTitle.text = item.title
        binding.tvTime.text = item.start_time + " ~ " + item.end_time
        binding.tvSchool.text = item.school_name
        binding.tvLocal.text = item.local
        // The raw count goes through CommonAction.covertNum before the suffix is added.
        binding.tvNumbers.text = CommonAction.covertNum(item.number) + " 人参加"

        //封面
        GlideUtils.load(context,
            item.cover,
            binding.ivCover,
            fillet = 10,
            viewWidth = DensityUtil
                .dp2px(context, 98),
            viewHeight = DensityUtil.dp2px(context, 87))
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        // Home with several items: at 1080px wide and density 3, the width is 1080 - 195 = 885px,
        // and only position 0 gets a 60px left margin. Otherwise the width is 1080 - 120 = 960px
        // and every row gets a 60px margin.
        if (isHome && data.size > 1) {
            params.width = activity.resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 65)
            params.leftMargin = if (getItemPosition(item) == 0) DensityUtil.dp2px(activity, 20) else 0
        } else {
            params.width = activity.resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 40)
            params.leftMargin = DensityUtil.dp2px(activity, 20)
        }

        //查看 还是 去参加 根据status判断：0筹资中->“去参加” ，其他已结束->“查看”
        if (item.status == 0) {
            binding.rtvStatus.text = "筹资中"
            binding.rtvStatus.setTextColor(activity.getColor(R.color.textColorPrimary))
            binding.rtvStatus.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.rtvStatus.delegate.backgroundColor = activity.getColor(R.color.colorPrimary)
            binding.rtvJoin.text = "去参加"
        } else {
            binding.rtvStatus.text = "已结束"
            binding.rtvStatus.setTextColor(activity.getColor(R.color.white))
            binding.rtvStatus.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.rtvStatus.delegate.backgroundColor = activity.getColor(R.color.black_50)
            binding.rtvJoin.text = "查看"
        }

        // 头像展示区域
        if (item.avatar_imgs.isNotEmpty()) {
            binding.flHeadImgs.visibility = View.VISIBLE
            val width = DensityUtil.dp2px(context, 20)
            // Each avatar after the first adds three quarters of a width, so the last one overlaps
            // the one before it by a quarter. With width 60px and 4 avatars this gives 60*3*3/4 +
            // 60 = 135 + 60 = 195px. The count is capped at 6, and integer math runs left to
            // right.
            binding.flHeadImgs.layoutParams.width = width * (minOf(item.avatar_imgs.size, 6) - 1) * 3 / 4 + width
            // Clears the avatars from the previous binding, which would otherwise pile up in the
            // reused container.
            binding.flHeadImgs.removeAllViews()
            for (i in item.avatar_imgs.indices) {
                if (i >= 6) break
                val iv = ImageView(context)
                GlideUtils.load(context,
                    item.avatar_imgs[i],
                    iv,
                    fillet = 10,
                    viewWidth = DensityUtil.dp2px(context, 20),
                    viewHeight = DensityUtil.dp2px(context, 20))
                iv.layoutParams = FrameLayout.LayoutParams(width, width)
                // Offsets grow by 3/4 width per index, for example 0, 45, 90px when the width is
                // 60px, matching the container width computed above.
                iv.translationX = (i * width * 3 / 4).toFloat()
                binding.flHeadImgs.addView(iv)
            }
        } else {
            // An empty list both empties and hides the container, so no stale avatars remain
            // hidden inside it.
            binding.flHeadImgs.removeAllViews()
            binding.flHeadImgs.visibility = View.GONE
        }
    }
}
