/*
 * Holds the views of the item_comment_parent layout: a LinearLayout root with the same child ids
 * looked up by ItemCommentChildBinding, plus one more, item_comment_top_mark, a RoundTextView.
 * Both inflate overloads feed bind. bind checks the nine child ids in a fixed order, builds the
 * holder through the private constructor once all are found, and otherwise throws with the
 * resource name of the first missing id. The fields are the only state, set once and never
 * changed.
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
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final ImageView itemCommentDelete;

  @NonNull
  public final ShapeableImageView itemCommentImg;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentTime;

  /**
   * The one view not shared with ItemCommentChildBinding; it must be a RoundTextView under the
   * item_comment_top_mark id.
   */
  @NonNull
  public final RoundTextView itemCommentTopMark;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final LinearLayout llCommunityAddLike;

  @NonNull
  public final TextView tvCommentLikeNum;

  /**
   * Private, so only bind creates instances, and only after all nine lookups return non-null.
   */
  private ItemCommentParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCommentContent, @NonNull ImageView itemCommentDelete,
      @NonNull ShapeableImageView itemCommentImg, @NonNull TextView itemCommentName,
      @NonNull TextView itemCommentTime, @NonNull RoundTextView itemCommentTopMark,
      @NonNull ImageView ivCommentLike, @NonNull LinearLayout llCommunityAddLike,
      @NonNull TextView tvCommentLikeNum) {
    this.rootView = rootView;
    this.itemCommentContent = itemCommentContent;
    this.itemCommentDelete = itemCommentDelete;
    this.itemCommentImg = itemCommentImg;
    this.itemCommentName = itemCommentName;
    this.itemCommentTime = itemCommentTime;
    this.itemCommentTopMark = itemCommentTopMark;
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
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the return value is always the
    // inflated root, not the parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break reaches the throw below with id set to the failed lookup. For example, a layout
    // missing only item_comment_top_mark passes five checks and is reported as
    // item_comment_top_mark.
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

      id = R.id.item_comment_top_mark;
      RoundTextView itemCommentTopMark = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTopMark == null) {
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

      // The cast needs a LinearLayout root; another type throws ClassCastException here, not the
      // missing-view message.
      return new ItemCommentParentBinding((LinearLayout) rootView, itemCommentContent,
          itemCommentDelete, itemCommentImg, itemCommentName, itemCommentTime, itemCommentTopMark,
          ivCommentLike, llCommunityAddLike, tvCommentLikeNum);
    }
    // getResourceName turns the numeric id into package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
