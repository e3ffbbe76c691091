/*
 * Collects typed references to the views of the item_msg_child_original_text layout, rooted at the
 * library's RoundRelativeLayout. The views are an image frame, a head image, a video icon, an
 * expandable content view and a user-name text. inflate builds the tree and passes the root to
 * bind, which must find all five children before the private constructor runs. bind also accepts a
 * root of that type that is already inflated.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMsgChildOriginalTextBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ShapeableImageView ivOriginalHeadImg;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Typed as ExpandableTextView from the library's expandTextView package; the view at
   * tv_original_content must be that class for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView tvOriginalContent;

  @NonNull
  public final TextView tvOriginalUserName;

  private ItemMsgChildOriginalTextBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ShapeableImageView ivOriginalHeadImg,
      @NonNull ImageView ivVideoIcon, @NonNull ExpandableTextView tvOriginalContent,
      @NonNull TextView tvOriginalUserName) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivOriginalHeadImg = ivOriginalHeadImg;
    this.ivVideoIcon = ivVideoIcon;
    this.tvOriginalContent = tvOriginalContent;
    this.tvOriginalUserName = tvOriginalUserName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgChildOriginalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so its top-level layout_ attributes from the XML are
    // dropped until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgChildOriginalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, because with true the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_msg_child_original_text, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgChildOriginalTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // Lookups follow field order, fl_img, iv_original_head_img, iv_video_icon,
    // tv_original_content, tv_original_user_name, and the first null jumps straight to the throw.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_original_head_img;
      ShapeableImageView ivOriginalHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_original_content;
      ExpandableTextView tvOriginalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent == null) {
        break missingId;
      }

      id = R.id.tv_original_user_name;
      TextView tvOriginalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserName == null) {
        break missingId;
      }

      // The root is cast to RoundRelativeLayout, which throws ClassCastException if the root is
      // another layout class, even when all children exist.
      return new ItemMsgChildOriginalTextBinding((RoundRelativeLayout) rootView, flImg,
          ivOriginalHeadImg, ivVideoIcon, tvOriginalContent, tvOriginalUserName);
    }
    // id here is the resource the failed lookup asked for, so the exception text points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
