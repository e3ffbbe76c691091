/*
 * Binds the item_live_chat_users tree, which has a LinearLayout root and three required children.
 * inflate creates the tree and passes its root to bind, which finds the children in order and
 * builds an instance. If a child cannot be found, bind instead throws a NullPointerException
 * naming the first one missing.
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

public final class ItemLiveChatUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civLiveChatHeadImg;

  @NonNull
  public final RoundTextView rtvLiveUsersUserType;

  @NonNull
  public final TextView tvLiveChatUserName;

  private ItemLiveChatUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civLiveChatHeadImg,
      @NonNull RoundTextView rtvLiveUsersUserType, @NonNull TextView tvLiveChatUserName) {
    this.rootView = rootView;
    this.civLiveChatHeadImg = civLiveChatHeadImg;
    this.rtvLiveUsersUserType = rtvLiveUsersUserType;
    this.tvLiveChatUserName = tvLiveChatUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-derived layout params are not applied and attaching is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatUsersBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Shares the ids civ_live_chat_head_img and tv_live_chat_user_name with the chat message
    // binding. It resolves them only under this rootView, though, so the two bindings do not pick
    // up each other's views.
    missingId: {
      id = R.id.civ_live_chat_head_img;
      ShapeableImageView civLiveChatHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civLiveChatHeadImg == null) {
        break missingId;
      }

      id = R.id.rtv_live_users_user_type;
      RoundTextView rtvLiveUsersUserType = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveUsersUserType == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_user_name;
      TextView tvLiveChatUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatUserName == null) {
        break missingId;
      }

      // Runs only when all three lookups returned non-null views.
      return new ItemLiveChatUsersBinding((LinearLayout) rootView, civLiveChatHeadImg,
          rtvLiveUsersUserType, tvLiveChatUserName);
    }
    // getResourceName turns the failing id back into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
