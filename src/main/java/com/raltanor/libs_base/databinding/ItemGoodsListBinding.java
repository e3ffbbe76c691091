/*
 * Caches the views of the item_goods_list layout: a RelativeLayout root with a FrameLayout, a
 * ShapeableImageView, four RoundTextView children and three TextView children. inflate builds the
 * root and passes it to bind. bind resolves the nine children by id in a fixed order and stops at
 * the first one that is missing. The root is exposed twice: as the private rootView returned by
 * getRoot and as the public rllGoodsItemRoot field, and both refer to the same RelativeLayout.
 * Once built, the holder's references never change.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLiveHeadImgs;

  @NonNull
  public final ShapeableImageView ivGoodsCoverImg;

  /**
   * Same object as rootView. bind fills this field by casting the root, not by an id lookup, so no
   * missing-view check ever applies to it.
   */
  @NonNull
  public final RelativeLayout rllGoodsItemRoot;

  @NonNull
  public final RoundTextView rtvAllPoints;

  @NonNull
  public final RoundTextView rtvCash;

  @NonNull
  public final RoundTextView rtvDiscount;

  @NonNull
  public final RoundTextView rtvPointsAndCash;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsStudyNum;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Private, so a holder can only come from bind with every child already confirmed non-null.
   */
  private ItemGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLiveHeadImgs, @NonNull ShapeableImageView ivGoodsCoverImg,
      @NonNull RelativeLayout rllGoodsItemRoot, @NonNull RoundTextView rtvAllPoints,
      @NonNull RoundTextView rtvCash, @NonNull RoundTextView rtvDiscount,
      @NonNull RoundTextView rtvPointsAndCash, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsStudyNum, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.flLiveHeadImgs = flLiveHeadImgs;
    this.ivGoodsCoverImg = ivGoodsCoverImg;
    this.rllGoodsItemRoot = rllGoodsItemRoot;
    this.rtvAllPoints = rtvAllPoints;
    this.rtvCash = rtvCash;
    this.rtvDiscount = rtvDiscount;
    this.rtvPointsAndCash = rtvPointsAndCash;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStudyNum = tvGoodsStudyNum;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, so bind receives
    // the layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is set before each search, so a break reports the first absent child. For example, a
    // root missing both rtv_cash and tv_goods_title reports rtv_cash.
    missingId: {
      id = R.id.fl_live_head_imgs;
      FrameLayout flLiveHeadImgs = ViewBindings.findChildViewById(rootView, id);
      if (flLiveHeadImgs == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover_img;
      ShapeableImageView ivGoodsCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCoverImg == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, even if later children are missing, and id
      // is not updated for this step.
      RelativeLayout rllGoodsItemRoot = (RelativeLayout) rootView;

      id = R.id.rtv_all_points;
      RoundTextView rtvAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (rtvAllPoints == null) {
        break missingId;
      }

      id = R.id.rtv_cash;
      RoundTextView rtvCash = ViewBindings.findChildViewById(rootView, id);
      if (rtvCash == null) {
        break missingId;
      }

      id = R.id.rtv_discount;
      RoundTextView rtvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rtvDiscount == null) {
        break missingId;
      }

      id = R.id.rtv_points_and_cash;
      RoundTextView rtvPointsAndCash = ViewBindings.findChildViewById(rootView, id);
      if (rtvPointsAndCash == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_study_num;
      TextView tvGoodsStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Casts the root a second time. It is the same object already held in rllGoodsItemRoot, so
      // both fields refer to it.
      return new ItemGoodsListBinding((RelativeLayout) rootView, flLiveHeadImgs, ivGoodsCoverImg,
          rllGoodsItemRoot, rtvAllPoints, rtvCash, rtvDiscount, rtvPointsAndCash, tvGoodsPrice,
          tvGoodsStudyNum, tvGoodsTitle);
    }
    // Reached only after a break. The resource name of the stored id turns the failure into a
    // readable message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
