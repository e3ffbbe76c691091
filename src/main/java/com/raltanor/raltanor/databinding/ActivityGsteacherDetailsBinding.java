/*
 * Binds the activity_gsteacher_details layout, whose root is a RelativeLayout, so getRoot and the
 * cast in bind use RelativeLayout. It exposes an ImageView, a ShapeableImageView, an inner
 * RelativeLayout, a toolbar include and two text views, one of them an HtmlTextView. inflate
 * creates the tree and calls bind, which looks up the six ids in order and throws, naming the id,
 * at the first one that is missing. An instance is built only after all six are found.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityGsteacherDetailsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns RelativeLayout, and a root of any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivGsTeacherHeadImg;

  /**
   * Looked up by its own id, unlike the root, which bind takes by casting.
   */
  @NonNull
  public final RelativeLayout rlGsTeacherDetails;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final HtmlTextView tvGsTeacherInfo;

  @NonNull
  public final TextView tvGsTeacherName;

  private ActivityGsteacherDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ShapeableImageView ivGsTeacherHeadImg,
      @NonNull RelativeLayout rlGsTeacherDetails, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull HtmlTextView tvGsTeacherInfo, @NonNull TextView tvGsTeacherName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivGsTeacherHeadImg = ivGsTeacherHeadImg;
    this.rlGsTeacherDetails = rlGsTeacherDetails;
    this.toolbar = toolbar;
    this.tvGsTeacherInfo = tvGsTeacherInfo;
    this.tvGsTeacherName = tvGsTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsteacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is called on it. With
   * false it may be null and only affects layout parameters.
   */
  @NonNull
  public static ActivityGsteacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gsteacher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsteacherDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gs_teacher_head_img;
      // Declared as ShapeableImageView, so a plain ImageView with this id would make this
      // assignment throw ClassCastException.
      ShapeableImageView ivGsTeacherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGsTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_gs_teacher_details;
      RelativeLayout rlGsTeacherDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlGsTeacherDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Because the include is bound at this point in the order, a missing toolbar is reported
      // before tv_gs_teacher_info and tv_gs_teacher_name are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_gs_teacher_info;
      HtmlTextView tvGsTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGsTeacherInfo == null) {
        break missingId;
      }

      id = R.id.tv_gs_teacher_name;
      TextView tvGsTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsTeacherName == null) {
        break missingId;
      }

      // The instance is created only after all six lookups, so a caller never receives a binding
      // with a null field.
      return new ActivityGsteacherDetailsBinding((RelativeLayout) rootView, ivBg,
          ivGsTeacherHeadImg, rlGsTeacherDetails, binding_toolbar, tvGsTeacherInfo, tvGsTeacherName);
    }
    // Reached only through a break. The resource name makes the thrown message readable, for
    // example "com.raltanor.raltanor:id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
