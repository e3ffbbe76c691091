/*
 * Gives typed access to the activity_msg_likes layout's header, empty-page include, list, refresh
 * layout and toolbar include. Inflation in either inflate overload flows into bind. bind checks
 * the views one at a time and returns a binding only when all are present. If one is absent it
 * throws, and the message carries that view's resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMsgLikesReply;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvMsgLikesReply;

  @NonNull
  public final SmartRefreshLayout srlMsgLikesReply;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMsgLikesBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMsgLikesReply, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvMsgLikesReply, @NonNull SmartRefreshLayout srlMsgLikesReply,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chMsgLikesReply = chMsgLikesReply;
    this.emptyPage = emptyPage;
    this.rvMsgLikesReply = rvMsgLikesReply;
    this.srlMsgLikesReply = srlMsgLikesReply;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params and returns the root
    // itself; the separate addView does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgLikesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Ids are tried in the order header, empty page, list, refresh layout, toolbar; the first null
    // lookup exits with that id kept for the error message.
    missingId: {
      id = R.id.ch_msg_likes_reply;
      MyClassicsHeader chMsgLikesReply = ViewBindings.findChildViewById(rootView, id);
      if (chMsgLikesReply == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Safe from null input because the break above has already handled an absent empty_page.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_msg_likes_reply;
      RecyclerView rvMsgLikesReply = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgLikesReply == null) {
        break missingId;
      }

      id = R.id.srl_msg_likes_reply;
      SmartRefreshLayout srlMsgLikesReply = ViewBindings.findChildViewById(rootView, id);
      if (srlMsgLikesReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Returned only when every lookup succeeded; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityMsgLikesBinding((LinearLayout) rootView, chMsgLikesReply,
          binding_emptyPage, rvMsgLikesReply, srlMsgLikesReply, binding_toolbar);
    }
    // When srl_msg_likes_reply is the first missing view, id holds it here and the exception text
    // ends with its name, such as id/srl_msg_likes_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
