/*
 * Holds the views of the item_comment_child layout: a LinearLayout root with text fields, a delete
 * image, a ShapeableImageView, a like image and a nested LinearLayout. Inflating goes through
 * bind. bind finds the eight children one after another and builds the holder only when all of
 * them exist. If any is absent, bind converts the recorded id to its resource name and throws, so
 * a layout that drops one of these ids fails at bind time, not later when the field is used.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final ImageView itemCommentDelete;

  /**
   * Typed as the Material ShapeableImageView, so the view under item_comment_img must be of that
   * class for bind's assignment to succeed.
   */
  @NonNull
  public final ShapeableImageView itemCommentImg;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentTime;

  @NonNull
  public final ImageView ivCommentLike;

  /**
   * A LinearLayout inside the root, found by id like the other children, so it must sit below the
   * root and cannot be the root itself.
   */
  @NonNull
  public final LinearLayout llCommunityAddLike;

  @NonNull
  public final TextView tvCommentLikeNum;

  /**
   * Private: the only caller is bind, which passes a non-null view for every parameter.
   */
  private ItemCommentChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommentContent, @NonNull ImageView itemCommentDelete,
      @NonNull ShapeableImageView itemCommentImg, @NonNull TextView itemCommentName,
      @NonNull TextView itemCommentTime, @NonNull ImageView ivCommentLike,
      @NonNull LinearLayout llCommunityAddLike, @NonNull TextView tvCommentLikeNum) {
    this.rootView = rootView;
    this.itemCommentContent = itemCommentContent;
    this.itemCommentDelete = itemCommentDelete;
    this.itemCommentImg = itemCommentImg;
    this.itemCommentName = itemCommentName;
    this.itemCommentTime = itemCommentTime;
    this.ivCommentLike = ivCommentLike;
    this.llCommunityAddLike = llCommunityAddLike;
    this.tvCommentLikeNum = tvCommentLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the fields. If item_comment_time and tv_comment_like_num
    // are both absent, the first break fires at item_comment_time, and that is the id reported.
    missingId: {
      id = R.id.item_comment_content;
      TextView itemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_comment_delete;
      ImageView itemCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentDelete == null) {
        break missingId;
      }

      id = R.id.item_comment_img;
      ShapeableImageView itemCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentImg == null) {
        break missingId;
      }

      id = R.id.item_comment_name;
      TextView itemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentName == null) {
        break missingId;
      }

      id = R.id.item_comment_time;
      TextView itemCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTime == null) {
        break missingId;
      }

      id = R.id.iv_comment_like;
      ImageView ivCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLike == null) {
        break missingId;
      }

      id = R.id.ll_community_add_like;
      LinearLayout llCommunityAddLike = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityAddLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_num;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after
      // every child was found.
      return new ItemCommentChildBinding((LinearLayout) rootView, itemCommentContent,
          itemCommentDelete, itemCommentImg, itemCommentName, itemCommentTime, ivCommentLike,
          llCommunityAddLike, tvCommentLikeNum);
    }
    // Converts the failed id to the package:id/entry form, so the exception message can be traced
    // to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
