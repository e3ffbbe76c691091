/*
 * Binds the share_view layout, a RoundLinearLayout root holding a FrameLayout, four LinearLayouts
 * and a TextView, to typed fields. inflate creates the tree and passes the root to bind. bind
 * finds the six children in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. Callers use the fields to fill flContent, react to the four
 * LinearLayouts and set tvTitle.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ShareViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llToLink;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final LinearLayout llToWechatFriends;

  @NonNull
  public final TextView tvTitle;

  private ShareViewBinding(@NonNull RoundLinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llToLink,
      @NonNull LinearLayout llToWechat, @NonNull LinearLayout llToWechatFriends,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llDownload = llDownload;
    this.llToLink = llToLink;
    this.llToWechat = llToWechat;
    this.llToWechatFriends = llToWechatFriends;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup is cast to FrameLayout on assignment; a view with this id but another class
      // throws ClassCastException instead of the missing-id message.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_to_link;
      LinearLayout llToLink = ViewBindings.findChildViewById(rootView, id);
      if (llToLink == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat_friends;
      LinearLayout llToWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (llToWechatFriends == null) {
        break missingId;
      }

      // tv_title is the same id that LayoutStudyLogTouchItemBinding uses. The search runs only
      // under this root, so the two layouts stay separate.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a RoundLinearLayout for the
      // cast.
      return new ShareViewBinding((RoundLinearLayout) rootView, flContent, llDownload, llToLink,
          llToWechat, llToWechatFriends, tvTitle);
    }
    // id holds the lookup that failed. For example, if ll_to_link is absent, flContent and
    // llDownload were found and the message names ll_to_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
