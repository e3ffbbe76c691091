/*
 * Holds the message-notification layout: a LinearLayout root, four rows named collect, comment,
 * like and system that each contribute an ImageView, a LinearLayout and a RoundTextView, plus a
 * nested toolbar binding. inflate builds the view tree and passes its root to bind. bind looks the
 * thirteen children up in a fixed order, all ImageViews first, then the LinearLayouts, the
 * RoundTextViews and finally the toolbar, and either returns a complete instance or throws naming
 * the first one missing.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageViews are checked first in bind, in the field order shown here.
   */
  @NonNull
  public final ImageView ivCollectMsgRightBack;

  @NonNull
  public final ImageView ivCommentMsgRightBack;

  @NonNull
  public final ImageView ivLikeMsgRightBack;

  @NonNull
  public final ImageView ivSystemMsgRightBack;

  /**
   * The four LinearLayouts are resolved after all the ImageViews are found.
   */
  @NonNull
  public final LinearLayout llMsgCollect;

  @NonNull
  public final LinearLayout llMsgCommentAndReply;

  @NonNull
  public final LinearLayout llMsgLike;

  @NonNull
  public final LinearLayout llMsgSystem;

  /**
   * The four RoundTextViews come from libs_base and are resolved after the LinearLayouts.
   */
  @NonNull
  public final RoundTextView rtvCollectUnRead;

  @NonNull
  public final RoundTextView rtvCommentUnRead;

  @NonNull
  public final RoundTextView rtvLikesUnRead;

  @NonNull
  public final RoundTextView rtvSystemMsgUnReadCount;

  /**
   * A nested binding for the included toolbar layout, resolved last in bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private so an instance is only created by bind after all thirteen lookups succeed.
   */
  private ActivityMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollectMsgRightBack, @NonNull ImageView ivCommentMsgRightBack,
      @NonNull ImageView ivLikeMsgRightBack, @NonNull ImageView ivSystemMsgRightBack,
      @NonNull LinearLayout llMsgCollect, @NonNull LinearLayout llMsgCommentAndReply,
      @NonNull LinearLayout llMsgLike, @NonNull LinearLayout llMsgSystem,
      @NonNull RoundTextView rtvCollectUnRead, @NonNull RoundTextView rtvCommentUnRead,
      @NonNull RoundTextView rtvLikesUnRead, @NonNull RoundTextView rtvSystemMsgUnReadCount,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.ivCollectMsgRightBack = ivCollectMsgRightBack;
    this.ivCommentMsgRightBack = ivCommentMsgRightBack;
    this.ivLikeMsgRightBack = ivLikeMsgRightBack;
    this.ivSystemMsgRightBack = ivSystemMsgRightBack;
    this.llMsgCollect = llMsgCollect;
    this.llMsgCommentAndReply = llMsgCommentAndReply;
    this.llMsgLike = llMsgLike;
    this.llMsgSystem = llMsgSystem;
    this.rtvCollectUnRead = rtvCollectUnRead;
    this.rtvCommentUnRead = rtvCommentUnRead;
    this.rtvLikesUnRead = rtvLikesUnRead;
    this.rtvSystemMsgUnReadCount = rtvSystemMsgUnReadCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and calls addView itself, so the returned view is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its search, so a break leaves it naming the failing view. For
    // example, if ll_msg_like is absent, the four ImageViews and the two LinearLayouts before it
    // are found, id holds R.id.ll_msg_like, and none of the RoundTextViews or the toolbar is
    // searched.
    missingId: {
      id = R.id.iv_collect_msg_right_back;
      ImageView ivCollectMsgRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectMsgRightBack == null) {
        break missingId;
      }

      id = R.id.iv_comment_msg_right_back;
      ImageView ivCommentMsgRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentMsgRightBack == null) {
        break missingId;
      }

      id = R.id.iv_like_msg_right_back;
      ImageView ivLikeMsgRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeMsgRightBack == null) {
        break missingId;
      }

      id = R.id.iv_system_msg_right_back;
      ImageView ivSystemMsgRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMsgRightBack == null) {
        break missingId;
      }

      id = R.id.ll_msg_collect;
      LinearLayout llMsgCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMsgCollect == null) {
        break missingId;
      }

      id = R.id.ll_msg_comment_and_reply;
      LinearLayout llMsgCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (llMsgCommentAndReply == null) {
        break missingId;
      }

      id = R.id.ll_msg_like;
      LinearLayout llMsgLike = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLike == null) {
        break missingId;
      }

      id = R.id.ll_msg_system;
      LinearLayout llMsgSystem = ViewBindings.findChildViewById(rootView, id);
      if (llMsgSystem == null) {
        break missingId;
      }

      // Reaching this lookup means all eight earlier views are present.
      id = R.id.rtv_collect_un_read;
      RoundTextView rtvCollectUnRead = ViewBindings.findChildViewById(rootView, id);
      if (rtvCollectUnRead == null) {
        break missingId;
      }

      id = R.id.rtv_comment_un_read;
      RoundTextView rtvCommentUnRead = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentUnRead == null) {
        break missingId;
      }

      id = R.id.rtv_likes_un_read;
      RoundTextView rtvLikesUnRead = ViewBindings.findChildViewById(rootView, id);
      if (rtvLikesUnRead == null) {
        break missingId;
      }

      id = R.id.rtv_system_msg_un_read_count;
      RoundTextView rtvSystemMsgUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvSystemMsgUnReadCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar root in its own binding only after the other twelve views are found, so
      // no nested binding is built when any of them is missing.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityMessageNotificationBinding((LinearLayout) rootView,
          ivCollectMsgRightBack, ivCommentMsgRightBack, ivLikeMsgRightBack, ivSystemMsgRightBack,
          llMsgCollect, llMsgCommentAndReply, llMsgLike, llMsgSystem, rtvCollectUnRead,
          rtvCommentUnRead, rtvLikesUnRead, rtvSystemMsgUnReadCount, binding_toolbar);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
