/*
 * Holds typed references to the views of layout item_community_follower: a LinearLayout root, a
 * FrameLayout, a ShapeableImageView, an ImageView, two RoundTextViews and two TextViews. Inflating
 * reads the layout and passes the root to bind, the single place where the seven child lookups
 * happen, so a view inflated elsewhere can be wrapped by calling bind directly. The fields are
 * final and set only by the private constructor after every lookup has succeeded, so none of them
 * is ever null.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommunityFollowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeadImg;

  @NonNull
  public final ShapeableImageView ivFollowerImg;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final RoundTextView rtvCommunityAuthority;

  @NonNull
  public final RoundTextView rtvFollowerFollow;

  @NonNull
  public final TextView tvFollowerName;

  @NonNull
  public final TextView tvFollowerProfile;

  private ItemCommunityFollowerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeadImg, @NonNull ShapeableImageView ivFollowerImg,
      @NonNull ImageView ivHeadImgFrame, @NonNull RoundTextView rtvCommunityAuthority,
      @NonNull RoundTextView rtvFollowerFollow, @NonNull TextView tvFollowerName,
      @NonNull TextView tvFollowerProfile) {
    this.rootView = rootView;
    this.flHeadImg = flHeadImg;
    this.ivFollowerImg = ivFollowerImg;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.rtvCommunityAuthority = rtvCommunityAuthority;
    this.rtvFollowerFollow = rtvFollowerFollow;
    this.tvFollowerName = tvFollowerName;
    this.tvFollowerProfile = tvFollowerProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root then gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and attaching
    // happens by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFollowerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both iv_follower_img and
      // tv_follower_name were absent the error would name iv_follower_img.
      id = R.id.fl_head_img;
      FrameLayout flHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (flHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_follower_img;
      ShapeableImageView ivFollowerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowerImg == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.rtv_community_authority;
      RoundTextView rtvCommunityAuthority = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommunityAuthority == null) {
        break missingId;
      }

      id = R.id.rtv_follower_follow;
      RoundTextView rtvFollowerFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvFollowerFollow == null) {
        break missingId;
      }

      id = R.id.tv_follower_name;
      TextView tvFollowerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerName == null) {
        break missingId;
      }

      id = R.id.tv_follower_profile;
      TextView tvFollowerProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerProfile == null) {
        break missingId;
      }

      return new ItemCommunityFollowerBinding((LinearLayout) rootView, flHeadImg, ivFollowerImg,
          ivHeadImgFrame, rtvCommunityAuthority, rtvFollowerFollow, tvFollowerName,
          tvFollowerProfile);
    }
    // Only reached via break; id holds the missing view's id, resolved to its full resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
