/*
 * Binds the item_local_video row layout, rooted at a RelativeLayout, to a checkbox, a shaped
 * image, a status icon and three text views. The inflate overloads create the tree and route it
 * through bind. bind resolves each child by id in turn and only then builds the holder, whose
 * fields never change. A holder is tied to the single view tree it was bound to.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CheckBox, so its checked state can be read and set directly through this reference
   * without a cast.
   */
  @NonNull
  public final CheckBox ckChoose;

  /**
   * Requires the material ShapeableImageView class or a subclass at iv_img; a plain ImageView
   * there fails the implicit cast in bind.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemLocalVideoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckChoose,
      @NonNull ShapeableImageView ivImg, @NonNull ImageView ivStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ckChoose = ckChoose;
    this.ivImg = ivImg;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, because with true the inflater would hand back parent and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // The lookup order is ck_choose, iv_img, iv_status, tv_status, tv_title, tv_type; if only
    // tv_status is missing, the first three succeed, id becomes R.id.tv_status, and the break
    // lands on the throw with that name.
    missingId: {
      id = R.id.ck_choose;
      CheckBox ckChoose = ViewBindings.findChildViewById(rootView, id);
      if (ckChoose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemLocalVideoBinding((RelativeLayout) rootView, ckChoose, ivImg, ivStatus,
          tvStatus, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
