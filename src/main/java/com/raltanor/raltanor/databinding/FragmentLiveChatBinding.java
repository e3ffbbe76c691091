/*
 * Binds the fragment_live_chat layout, giving typed access to six required views: an EditText, an
 * ImageView, an ExpressionLayout, a nested LinearLayout, a RoundTextView and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind looks up each id in turn and stops at
 * the first one that is absent, throwing a NullPointerException with that id's resource name.
 * Otherwise it calls the private constructor with every view it found.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_live.emoticon.ExpressionLayout;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLiveChatSendMsg;

  @NonNull
  public final ImageView ivLiveChatEmoji;

  @NonNull
  public final ExpressionLayout layoutExpression;

  /**
   * A LinearLayout found by id beneath the root. It is a separate view from the LinearLayout root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llLiveChatSendMsgView;

  @NonNull
  public final RoundTextView rtvLiveChatSend;

  @NonNull
  public final RecyclerView rvLiveChatMsg;

  /**
   * Private, so bind is the only way in, and bind has already rejected every null argument.
   */
  private FragmentLiveChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLiveChatSendMsg, @NonNull ImageView ivLiveChatEmoji,
      @NonNull ExpressionLayout layoutExpression, @NonNull LinearLayout llLiveChatSendMsgView,
      @NonNull RoundTextView rtvLiveChatSend, @NonNull RecyclerView rvLiveChatMsg) {
    this.rootView = rootView;
    this.etLiveChatSendMsg = etLiveChatSendMsg;
    this.ivLiveChatEmoji = ivLiveChatEmoji;
    this.layoutExpression = layoutExpression;
    this.llLiveChatSendMsgView = llLiveChatSendMsgView;
    this.rtvLiveChatSend = rtvLiveChatSend;
    this.rvLiveChatMsg = rvLiveChatMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is then added to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.et_live_chat_send_msg;
      // Lookups run in declaration order. For example, if et_live_chat_send_msg exists but
      // iv_live_chat_emoji does not, the exception names iv_live_chat_emoji and the later four ids
      // are never searched.
      EditText etLiveChatSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (etLiveChatSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_live_chat_emoji;
      ImageView ivLiveChatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChatEmoji == null) {
        break missingId;
      }

      id = R.id.layout_expression;
      // The found view is cast to the declared type, so the view under layout_expression must be
      // an ExpressionLayout or a subclass of it; otherwise a ClassCastException is thrown instead
      // of the missing-view message.
      ExpressionLayout layoutExpression = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpression == null) {
        break missingId;
      }

      id = R.id.ll_live_chat_send_msg_view;
      LinearLayout llLiveChatSendMsgView = ViewBindings.findChildViewById(rootView, id);
      if (llLiveChatSendMsgView == null) {
        break missingId;
      }

      id = R.id.rtv_live_chat_send;
      RoundTextView rtvLiveChatSend = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveChatSend == null) {
        break missingId;
      }

      id = R.id.rv_live_chat_msg;
      RecyclerView rvLiveChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveChatMsg == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a LinearLayout.
      return new FragmentLiveChatBinding((LinearLayout) rootView, etLiveChatSendMsg,
          ivLiveChatEmoji, layoutExpression, llLiveChatSendMsgView, rtvLiveChatSend, rvLiveChatMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
