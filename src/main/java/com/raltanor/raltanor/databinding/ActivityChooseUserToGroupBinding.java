/*
 * Inflates a layout whose root is a LinearLayout and gathers five of its views into one object
 * with final, non-null fields. Two of those views are included layouts, each wrapped in its own
 * binding class. Both inflate overloads end in bind, which looks each view up by id and calls the
 * private constructor only when all are found.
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
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityChooseUserToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RoundTextView rtvImNext;

  @NonNull
  public final RoundTextView rtvImSelectAll;

  @NonNull
  public final RecyclerView rvImUserList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityChooseUserToGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyPage, @NonNull RoundTextView rtvImNext,
      @NonNull RoundTextView rtvImSelectAll, @NonNull RecyclerView rvImUserList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.rtvImNext = rtvImNext;
    this.rtvImSelectAll = rtvImSelectAll;
    this.rvImUserList = rvImUserList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUserToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, not by the inflater. Here parent only
    // supplies layout params for the root, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_user_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserToGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_page;
      // The included empty-page layout is found as a plain View and then handed to
      // ViewEmptyBinding.bind to get its own binding.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rtv_im_next;
      RoundTextView rtvImNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvImNext == null) {
        break missingId;
      }

      id = R.id.rtv_im_select_all;
      RoundTextView rtvImSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvImSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_im_user_list;
      RecyclerView rvImUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvImUserList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast holds only when rootView is this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new ActivityChooseUserToGroupBinding((LinearLayout) rootView, binding_emptyPage,
          rtvImNext, rtvImSelectAll, rvImUserList, binding_toolbar);
    }
    // id keeps the last value set before the break, so the message names the first missing view in
    // lookup order. For example, if both rtv_im_next and toolbar are absent, only rtv_im_next is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
