/*
 * Binds the fragment_live_users layout, whose only required child is a RecyclerView. inflate
 * creates the layout and calls bind, which finds that list by id or throws a NullPointerException
 * naming the id. The LinearLayout root is kept privately and returned by getRoot.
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

public final class FragmentLiveUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLiveChatUsers;

  private FragmentLiveUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLiveChatUsers) {
    this.rootView = rootView;
    this.rvLiveChatUsers = rvLiveChatUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper LayoutParams without attaching it; the attach is left
    // to addView below.
    View root = inflater.inflate(R.layout.fragment_live_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveUsersBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to the exception below.
    int id;
    missingId: {
      // This is the sole lookup, so a missing-view exception from this bind always names
      // rv_live_chat_users.
      id = R.id.rv_live_chat_users;
      RecyclerView rvLiveChatUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveChatUsers == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of any other type throws ClassCastException,
      // even when the list was found.
      return new FragmentLiveUsersBinding((LinearLayout) rootView, rvLiveChatUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
