/*
 * Holds typed references to the item_msg_child_user layout: a RelativeLayout root with a
 * ShapeableImageView, a RoundTextView and three TextViews. Both inflate overloads end in bind, and
 * bind can also take a view that is already inflated. bind looks up the five children by id in a
 * fixed order and creates an instance only when all of them are found, so each public field is
 * non-null. ItemMsgCommentAndReplyBinding and ItemMsgLikesBinding call bind for their included
 * user_item view.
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
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMsgChildUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHeadImg;

  @NonNull
  public final RoundTextView rtvMsgCommentReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemMsgChildUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHeadImg, @NonNull RoundTextView rtvMsgCommentReply,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.rtvMsgCommentReply = rtvMsgCommentReply;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgChildUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static ItemMsgChildUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater builds layout params from
    // it without attaching. With attachToRoot true the inflater would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.item_msg_child_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgChildUserBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.iv_head_img;
      ShapeableImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.rtv_msg_comment_reply;
      RoundTextView rtvMsgCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMsgChildUserBinding((RelativeLayout) rootView, ivHeadImg, rtvMsgCommentReply,
          tvContent, tvTime, tvUserName);
    }
    // For example, if only tv_time is absent, the first three lookups succeed and id is left at
    // R.id.tv_time. The message then names that resource in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
