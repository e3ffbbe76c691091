/*
 * Holds typed references into the activity_msg_comment_and_reply layout: a header, an empty-page
 * include, a list, a refresh layout and a toolbar include. Both inflate overloads end in bind,
 * which is also the entry point for an already inflated tree. bind fills the fields in a fixed
 * sequence and, on the first id it cannot find, throws a NullPointerException instead of returning
 * a partly filled binding.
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

public final class ActivityMsgCommentAndReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMsgCommentAndReply;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvMsgCommentAndReply;

  @NonNull
  public final SmartRefreshLayout srlMsgCommentAndReply;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMsgCommentAndReplyBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMsgCommentAndReply, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvMsgCommentAndReply, @NonNull SmartRefreshLayout srlMsgCommentAndReply,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chMsgCommentAndReply = chMsgCommentAndReply;
    this.emptyPage = emptyPage;
    this.rvMsgCommentAndReply = rvMsgCommentAndReply;
    this.srlMsgCommentAndReply = srlMsgCommentAndReply;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false is always passed to LayoutInflater so the call returns the new root;
    // the real attach is addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_msg_comment_and_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCommentAndReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Five checks in order: header, empty page, list, refresh layout, toolbar. Each writes its id
    // first, so the id left behind on an early exit is always the first one that failed.
    missingId: {
      id = R.id.ch_msg_comment_and_reply;
      MyClassicsHeader chMsgCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (chMsgCommentAndReply == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_msg_comment_and_reply;
      RecyclerView rvMsgCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgCommentAndReply == null) {
        break missingId;
      }

      id = R.id.srl_msg_comment_and_reply;
      SmartRefreshLayout srlMsgCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (srlMsgCommentAndReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped last, only after its view is confirmed non-null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityMsgCommentAndReplyBinding((LinearLayout) rootView,
          chMsgCommentAndReply, binding_emptyPage, rvMsgCommentAndReply, srlMsgCommentAndReply,
          binding_toolbar);
    }
    // Example: a missing rv_msg_comment_and_reply leaves that id here, and getResourceName turns
    // it into a name ending in id/rv_msg_comment_and_reply for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
