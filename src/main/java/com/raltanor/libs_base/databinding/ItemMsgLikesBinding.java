/*
 * Binds the item_msg_likes layout, a LinearLayout root whose bound content is two included
 * sub-layouts. inflate creates the view and delegates to bind. bind finds original_user_item and
 * user_item under the root and wraps each in its own binding class, so the fields here are nested
 * bindings rather than plain views. A missing include makes bind throw a NullPointerException that
 * names its id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemMsgLikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMsgChildOriginalTextBinding originalUserItem;

  @NonNull
  public final ItemMsgChildUserBinding userItem;

  private ItemMsgLikesBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMsgChildOriginalTextBinding originalUserItem,
      @NonNull ItemMsgChildUserBinding userItem) {
    this.rootView = rootView;
    this.originalUserItem = originalUserItem;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The parent is used only for layout
    // params, and the view is added by hand so that bind gets the item root.
    View root = inflater.inflate(R.layout.item_msg_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLikesBinding bind(@NonNull View rootView) {
    // id holds the id of the include currently being looked up, so the error path can name it.
    int id;
    missingId: {
      id = R.id.original_user_item;
      View originalUserItem = ViewBindings.findChildViewById(rootView, id);
      if (originalUserItem == null) {
        break missingId;
      }
      ItemMsgChildOriginalTextBinding binding_originalUserItem = ItemMsgChildOriginalTextBinding.bind(originalUserItem);

      id = R.id.user_item;
      View userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }
      // If user_item is absent, the original-text binding built above is discarded and the
      // exception names user_item instead. A child missing inside user_item surfaces as that
      // child's id.
      ItemMsgChildUserBinding binding_userItem = ItemMsgChildUserBinding.bind(userItem);

      // The cast requires a LinearLayout root. Otherwise a ClassCastException is thrown after both
      // includes have been bound.
      return new ItemMsgLikesBinding((LinearLayout) rootView, binding_originalUserItem,
          binding_userItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
