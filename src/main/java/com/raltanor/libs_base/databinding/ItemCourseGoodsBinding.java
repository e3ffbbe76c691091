/*
 * Holds typed references to the views of layout item_course_goods, whose root is a RelativeLayout
 * holding a ShapeableImageView and three TextViews. Either inflate overload reads the layout and
 * passes the root to bind, which looks up each child by id and builds the holder, or throws naming
 * the first id it cannot find.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCourseGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseImg;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseStudyNum;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemCourseGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCourseImg, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseStudyNum, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.ivCourseImg = ivCourseImg;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseStudyNum = tvCourseStudyNum;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only lends layout params, and attachment happens
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGoodsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Stops at the first missing view, so with tv_course_price and tv_course_title both absent,
      // the message names tv_course_price.
      id = R.id.iv_course_img;
      ShapeableImageView ivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_study_num;
      TextView tvCourseStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      return new ItemCourseGoodsBinding((RelativeLayout) rootView, ivCourseImg, tvCoursePrice,
          tvCourseStudyNum, tvCourseTitle);
    }
    // Reached only by a break; id is the missing view's id, shown as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
