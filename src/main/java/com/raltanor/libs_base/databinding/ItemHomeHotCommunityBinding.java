/*
 * Holds direct references to the root and eight child views of one item_home_hot_community tree,
 * so callers avoid repeated lookups. inflate builds the tree from the layout and passes its root
 * to bind, and bind can also be called alone on a tree the caller already has. bind resolves every
 * child before the private constructor runs, so an instance never holds a null view. Any absent
 * child makes bind throw instead.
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

public final class ItemHomeHotCommunityBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot with its concrete RoundRelativeLayout type
   * instead of plain View.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg1;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final ShapeableImageView ivImg3;

  @NonNull
  public final ShapeableImageView ivUserHeadImg;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvUserName;

  private ItemHomeHotCommunityBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FrameLayout flImg1, @NonNull ShapeableImageView ivImg1,
      @NonNull ShapeableImageView ivImg2, @NonNull ShapeableImageView ivImg3,
      @NonNull ShapeableImageView ivUserHeadImg, @NonNull ImageView ivVideoIcon,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flImg1 = flImg1;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivUserHeadImg = ivUserHeadImg;
    this.ivVideoIcon = ivVideoIcon;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, and attaching is always left
    // to addView below. When attachToParent is true, the root is therefore already attached before
    // bind runs.
    View root = inflater.inflate(R.layout.item_home_hot_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The block ends only by return or by break, so the code after it runs only when id holds the
    // first lookup that failed. For example, with fl_img1 present and iv_img1 absent, id is
    // R.id.iv_img1 and the six later ids are never checked.
    missingId: {
      id = R.id.fl_img1;
      FrameLayout flImg1 = ViewBindings.findChildViewById(rootView, id);
      if (flImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ShapeableImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ShapeableImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ShapeableImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_user_head_img;
      ShapeableImageView ivUserHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RoundRelativeLayout. Any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new ItemHomeHotCommunityBinding((RoundRelativeLayout) rootView, flImg1, ivImg1, ivImg2,
          ivImg3, ivUserHeadImg, ivVideoIcon, tvContent, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
