/*
 * Binds one live-goods row per item. The first row gets a 12dp top margin, and up to three teacher
 * avatars are drawn overlapping in a frame sized to fit them. The remaining goods fields are
 * copied into GoodsItemData and bound by the shared CommonAction.convertGoodsItem. Implementing
 * LoadMoreModule gives the adapter the loadMoreModule that the activity uses for paging.
 */
package com.raltanor.raltanor.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGoodsListBinding
import com.raltanor.libs_base.net.GoodsItemData
import com.raltanor.libs_base.net.GoodsLiveItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils

class LiveListAdapter(
    private val activity: BaseActivity<*, *>,
    list: MutableList<GoodsLiveItemData> = mutableListOf()
) :
    CommonBaseAdapter<ItemGoodsListBinding, GoodsLiveItemData>(list),
    LoadMoreModule {

    override fun convert(binding: ItemGoodsListBinding, item: GoodsLiveItemData) {
        val itemLayoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams)
        // The margin is set in both branches because rows are recycled, and a reused first-row
        // view would otherwise keep its 12dp margin.
        if (getItemPosition(item) == 0) {
            itemLayoutParams.topMargin = DensityUtil.dp2px(activity, 12)
        } else {
            itemLayoutParams.topMargin = 0
        }

        val avatarSize = DensityUtil.dp2px(context, 20)
        val avatarList = item.lecture_teacher_avatars
        if (!avatarList.isNullOrEmpty()) {
            // Avatars overlap by a quarter of their width
            val viewWeight = (minOf(avatarList.size, 3) - 1) * avatarSize * 3 / 4 + avatarSize
            val layoutParams = binding.flLiveHeadImgs.layoutParams
            layoutParams.width = viewWeight

            // A recycled row may still hold avatar views from an earlier item, so the frame is
            // cleared before adding new ones.
            binding.flLiveHeadImgs.removeAllViews()
            for (i in avatarList.indices) {
                if (i >= 3)
                    break
                val image = ImageView(context)
                GlideUtils.load(
                    context,
                    avatarList[i].teacher_avatar,
                    image,
                    radiusType = 10,
                    width = DensityUtil.dp2px(context, 20),
                    height = DensityUtil.dp2px(context, 20)
                )
                val imageParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
                image.layoutParams = imageParams
                // Offsets are 0, 30 and 60px for a 40px avatar, so the last image ends at 100px,
                // matching the frame width set above.
                image.translationX = (avatarSize * i * 3 / 4).toFloat()
                binding.flLiveHeadImgs.addView(image)
            }
        } else {
            // Clearing here keeps a recycled row from showing another item's avatars when this
            // item has none.
            binding.flLiveHeadImgs.removeAllViews()
        }

        CommonAction.convertGoodsItem(
            activity, binding,
            GoodsItemData(
                item.pid,
                item.product_cover,
                item.total_buy_number,
                item.product_name,
                item.sale_price,
                item.discount_sale_price,
                item.is_buy,
                item.point,
                item.pay_type
            )
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemGoodsListBinding {
        // The parent is passed only for layout params and is not attached, because RecyclerView
        // adds item views itself.
        return ItemGoodsListBinding.inflate(inflater, parent, false)
    }
}
