/*
 * Holds typed references into the item_gs_teacher_info layout: a RoundRelativeLayout root, a
 * Material ShapeableImageView and a TextView. Whether the caller inflates the layout or supplies a
 * root, construction goes through bind. bind resolves both children and refuses to build a holder
 * with either missing.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGsTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * ShapeableImageView is an ImageView subclass from the Material Components library, so standard
   * ImageView calls work on this field too.
   */
  @NonNull
  public final ShapeableImageView ivGsTeacherHeadImg;

  @NonNull
  public final TextView tvGsTeacherName;

  private ItemGsTeacherInfoBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ShapeableImageView ivGsTeacherHeadImg, @NonNull TextView tvGsTeacherName) {
    this.rootView = rootView;
    this.ivGsTeacherHeadImg = ivGsTeacherHeadImg;
    this.tvGsTeacherName = tvGsTeacherName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method can return the item root whichever way attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_gs_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsTeacherInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The first id to come back null decides the message; the head image is checked before the
    // name.
    missingId: {
      id = R.id.iv_gs_teacher_head_img;
      // The generic lookup's result is checked against the declared type at this assignment, so a
      // view with this id that is not a ShapeableImageView throws ClassCastException rather than
      // yielding null.
      ShapeableImageView ivGsTeacherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGsTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_gs_teacher_name;
      TextView tvGsTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsTeacherName == null) {
        break missingId;
      }

      // The cast fixes the root type to RoundRelativeLayout, matching the return type of getRoot.
      return new ItemGsTeacherInfoBinding((RoundRelativeLayout) rootView, ivGsTeacherHeadImg,
          tvGsTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
