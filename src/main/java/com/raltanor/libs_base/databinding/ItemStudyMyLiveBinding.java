/*
 * Binds the item_study_my_live layout. inflate builds the tree from R.layout.item_study_my_live
 * and passes the root to bind, or bind is called directly on an existing view. bind looks up two
 * ShapeableImageViews and four TextViews by id, stopping at the first one not found, and passes
 * all six to the private constructor. Because bind is the only caller, every public field is
 * non-null. A missing child raises a NullPointerException with that child's resource name, and a
 * root that is not a RelativeLayout raises a ClassCastException.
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

public final class ItemStudyMyLiveBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivLiveHeadImg;

  @NonNull
  public final ShapeableImageView ivMyLiveImg;

  @NonNull
  public final TextView tvLiveTeacherName;

  @NonNull
  public final TextView tvMyLiveStatus;

  @NonNull
  public final TextView tvMyLiveTime;

  @NonNull
  public final TextView tvMyLiveTitle;

  /**
   * Assigned once from bind's successful lookups, so the six view fields never change or go null
   * afterwards.
   */
  private ItemStudyMyLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivLiveHeadImg, @NonNull ShapeableImageView ivMyLiveImg,
      @NonNull TextView tvLiveTeacherName, @NonNull TextView tvMyLiveStatus,
      @NonNull TextView tvMyLiveTime, @NonNull TextView tvMyLiveTitle) {
    this.rootView = rootView;
    this.ivLiveHeadImg = ivLiveHeadImg;
    this.ivMyLiveImg = ivMyLiveImg;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvMyLiveStatus = tvMyLiveStatus;
    this.tvMyLiveTime = tvMyLiveTime;
    this.tvMyLiveTitle = tvMyLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyMyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyMyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with true it returns parent, not the item root.
    // The root is added by hand afterwards, and only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_study_my_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyMyLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so the id reported is the earliest missing one. Example:
    // with iv_my_live_img and tv_my_live_time both absent, id stops at R.id.iv_my_live_img and
    // tv_my_live_time is never checked.
    missingId: {
      id = R.id.iv_live_head_img;
      ShapeableImageView ivLiveHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_my_live_img;
      ShapeableImageView ivMyLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLiveImg == null) {
        break missingId;
      }

      id = R.id.tv_live_teacher_name;
      TextView tvLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_my_live_status;
      TextView tvMyLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_live_time;
      TextView tvMyLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_my_live_title;
      TextView tvMyLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLiveTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a wrong root type is reported as ClassCastException, not
      // as a missing view.
      return new ItemStudyMyLiveBinding((RelativeLayout) rootView, ivLiveHeadImg, ivMyLiveImg,
          tvLiveTeacherName, tvMyLiveStatus, tvMyLiveTime, tvMyLiveTitle);
    }
    // getResourceName yields the package:type/name form of the id that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
