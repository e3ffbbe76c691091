/*
 * Binds the item_msg_comment_and_reply layout. Its LinearLayout root holds a delete ImageView, an
 * inner LinearLayout, three TextViews and two included sub-layouts. The inflate overloads inflate
 * the layout and hand it to bind, which resolves the seven ids in order and stops at the first one
 * that is absent. The two includes are not exposed as plain Views: bind wraps original_user_item
 * in ItemMsgChildOriginalTextBinding and user_item in ItemMsgChildUserBinding, so callers reach
 * their children through those nested objects.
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

public final class ItemMsgCommentAndReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentDelete;

  @NonNull
  public final LinearLayout llOriginalComment;

  @NonNull
  public final ItemMsgChildOriginalTextBinding originalUserItem;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvOriginalCommentContent;

  /**
   * Shares the view tree with rootView, since its root is the user_item child found during bind.
   */
  @NonNull
  public final ItemMsgChildUserBinding userItem;

  private ItemMsgCommentAndReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentDelete, @NonNull LinearLayout llOriginalComment,
      @NonNull ItemMsgChildOriginalTextBinding originalUserItem, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvOriginalCommentContent,
      @NonNull ItemMsgChildUserBinding userItem) {
    this.rootView = rootView;
    this.ivCommentDelete = ivCommentDelete;
    this.llOriginalComment = llOriginalComment;
    this.originalUserItem = originalUserItem;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvOriginalCommentContent = tvOriginalCommentContent;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by hand below so that bind
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_msg_comment_and_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentAndReplyBinding bind(@NonNull View rootView) {
    // id keeps the last id that was attempted, so the code after the block can report which one
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_comment_delete;
      ImageView ivCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDelete == null) {
        break missingId;
      }

      id = R.id.ll_original_comment;
      LinearLayout llOriginalComment = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalComment == null) {
        break missingId;
      }

      id = R.id.original_user_item;
      View originalUserItem = ViewBindings.findChildViewById(rootView, id);
      if (originalUserItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining ids are
      // checked. Any exception it throws is not caught here and reaches the caller.
      ItemMsgChildOriginalTextBinding binding_originalUserItem = ItemMsgChildOriginalTextBinding.bind(originalUserItem);

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_comment_content;
      TextView tvOriginalCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCommentContent == null) {
        break missingId;
      }

      id = R.id.user_item;
      View userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }
      // ItemMsgChildUserBinding.bind throws its own NullPointerException if any of its five inner
      // ids is missing. A failure here can therefore name an id from the nested layout rather than
      // user_item.
      ItemMsgChildUserBinding binding_userItem = ItemMsgChildUserBinding.bind(userItem);

      // The cast expects a LinearLayout root. Any other root type fails here with a
      // ClassCastException, after every lookup has passed.
      return new ItemMsgCommentAndReplyBinding((LinearLayout) rootView, ivCommentDelete,
          llOriginalComment, binding_originalUserItem, tvCommentContent, tvCommentTitle,
          tvOriginalCommentContent, binding_userItem);
    }
    // This line is reached only through a break. For example, if the first three ids resolve and
    // tv_comment_title does not, id is still R.id.tv_comment_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
