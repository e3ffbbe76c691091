/*
 * Wraps the item_order layout in a binding with ten typed child references under a RelativeLayout
 * root. The inflate overloads create the tree, optionally attach it to a parent, and always finish
 * in bind. bind resolves each child by id in a fixed order and builds the instance only if every
 * one is present. Otherwise it throws NullPointerException naming the first missing id. The fields
 * are final and set once in the private constructor, so a binding always refers to the tree it was
 * created from.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout before storing it here; getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeableImageView from Material Components; bind requires the view under iv_order_img to be
   * of this type.
   */
  @NonNull
  public final ShapeableImageView ivOrderImg;

  @NonNull
  public final RoundTextView rtvCancelOrder;

  @NonNull
  public final RoundTextView rtvContinuePaying;

  @NonNull
  public final RoundTextView rtvLogisticsInformation;

  @NonNull
  public final TextView tvOrderMore;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceTips;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  private ItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivOrderImg, @NonNull RoundTextView rtvCancelOrder,
      @NonNull RoundTextView rtvContinuePaying, @NonNull RoundTextView rtvLogisticsInformation,
      @NonNull TextView tvOrderMore, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderPriceTips, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.ivOrderImg = ivOrderImg;
    this.rtvCancelOrder = rtvCancelOrder;
    this.rtvContinuePaying = rtvContinuePaying;
    this.rtvLogisticsInformation = rtvLogisticsInformation;
    this.tvOrderMore = tvOrderMore;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceTips = tvOrderPriceTips;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the caller places the
   * returned root.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects.
    // The parent, if any, is used only to create layout params.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so attachToParent
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Ten lookups run in the order the fields are declared. The first null ends the block with id
    // still set to that view's id. For example, a tree lacking both rtv_continue_paying and
    // tv_order_time reports only rtv_continue_paying, because the lookup stops there.
    missingId: {
      id = R.id.iv_order_img;
      // findChildViewById returns null, rather than throwing, when no descendant has this id, so
      // each null check is the only guard before the error path.
      ShapeableImageView ivOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.rtv_cancel_order;
      RoundTextView rtvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancelOrder == null) {
        break missingId;
      }

      id = R.id.rtv_continue_paying;
      RoundTextView rtvContinuePaying = ViewBindings.findChildViewById(rootView, id);
      if (rtvContinuePaying == null) {
        break missingId;
      }

      id = R.id.rtv_logistics_information;
      RoundTextView rtvLogisticsInformation = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogisticsInformation == null) {
        break missingId;
      }

      id = R.id.tv_order_more;
      TextView tvOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMore == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_tips;
      TextView tvOrderPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Only reached when all ten views were found. The RelativeLayout cast fails with
      // ClassCastException for a root of another type.
      return new ItemOrderBinding((RelativeLayout) rootView, ivOrderImg, rtvCancelOrder,
          rtvContinuePaying, rtvLogisticsInformation, tvOrderMore, tvOrderPrice, tvOrderPriceTips,
          tvOrderStatus, tvOrderTime, tvOrderTitle);
    }
    // Reached only via break, so id names the first missing view; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
