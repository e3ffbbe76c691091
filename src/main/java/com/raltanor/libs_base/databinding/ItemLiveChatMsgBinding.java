/*
 * Binds the item_live_chat_msg tree: a LinearLayout root with two ShapeableImageViews, two
 * RoundTextViews and two TextViews. inflate builds the tree and then calls bind, which fills six
 * locals in order and only then calls the private constructor, so no instance is ever half-filled.
 * The first absent child makes bind throw with that child's resource name.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLiveChatMsgBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civLiveChatHeadImg;

  @NonNull
  public final ShapeableImageView ivLiveChatContent;

  @NonNull
  public final RoundTextView rtvLiveChatContent;

  @NonNull
  public final RoundTextView rtvLiveChatUserType;

  @NonNull
  public final TextView tvLiveChatTime;

  @NonNull
  public final TextView tvLiveChatUserName;

  private ItemLiveChatMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civLiveChatHeadImg, @NonNull ShapeableImageView ivLiveChatContent,
      @NonNull RoundTextView rtvLiveChatContent, @NonNull RoundTextView rtvLiveChatUserType,
      @NonNull TextView tvLiveChatTime, @NonNull TextView tvLiveChatUserName) {
    this.rootView = rootView;
    this.civLiveChatHeadImg = civLiveChatHeadImg;
    this.ivLiveChatContent = ivLiveChatContent;
    this.rtvLiveChatContent = rtvLiveChatContent;
    this.rtvLiveChatUserType = rtvLiveChatUserType;
    this.tvLiveChatTime = tvLiveChatTime;
    this.tvLiveChatUserName = tvLiveChatUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params that suit the parent
    // without adding it. addView below does the adding when asked.
    View root = inflater.inflate(R.layout.item_live_chat_msg, parent, false);
    // attachToParent true needs a non-null parent; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // with both image views found but rtv_live_chat_content absent, id is
    // R.id.rtv_live_chat_content and the three later lookups are skipped.
    missingId: {
      id = R.id.civ_live_chat_head_img;
      ShapeableImageView civLiveChatHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civLiveChatHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_live_chat_content;
      ShapeableImageView ivLiveChatContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChatContent == null) {
        break missingId;
      }

      id = R.id.rtv_live_chat_content;
      RoundTextView rtvLiveChatContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveChatContent == null) {
        break missingId;
      }

      id = R.id.rtv_live_chat_user_type;
      RoundTextView rtvLiveChatUserType = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveChatUserType == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_time;
      TextView tvLiveChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatTime == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_user_name;
      TextView tvLiveChatUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatUserName == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemLiveChatMsgBinding((LinearLayout) rootView, civLiveChatHeadImg,
          ivLiveChatContent, rtvLiveChatContent, rtvLiveChatUserType, tvLiveChatTime,
          tvLiveChatUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
