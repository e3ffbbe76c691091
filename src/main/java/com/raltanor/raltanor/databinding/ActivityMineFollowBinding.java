/*
 * Wraps the view tree of the activity_mine_follow layout in typed references to its header,
 * empty-page include, list, refresh layout and toolbar include. The inflate overloads build the
 * tree and pass its root to bind. Callers can also call bind directly on a tree they already hold.
 * bind looks up each required view in a fixed order and either returns a binding with every field
 * set or throws naming the first id it could not find.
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

public final class ActivityMineFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chFollowerList;

  @NonNull
  public final ViewEmptyBinding emptyFollowerListPage;

  @NonNull
  public final RecyclerView rvFollowerList;

  @NonNull
  public final SmartRefreshLayout srlFollowerList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMineFollowBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chFollowerList, @NonNull ViewEmptyBinding emptyFollowerListPage,
      @NonNull RecyclerView rvFollowerList, @NonNull SmartRefreshLayout srlFollowerList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chFollowerList = chFollowerList;
    this.emptyFollowerListPage = emptyFollowerListPage;
    this.rvFollowerList = rvFollowerList;
    this.srlFollowerList = srlFollowerList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling LayoutInflater not to attach lets it take layout params from
    // parent and still return the inflated root, which bind needs; attaching is done afterwards by
    // addView. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFollowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run header, empty page, list, refresh layout, toolbar, and id is set before each
    // one, so if both the list and the toolbar are absent the error names rv_follower_list.
    missingId: {
      id = R.id.ch_follower_list;
      MyClassicsHeader chFollowerList = ViewBindings.findChildViewById(rootView, id);
      if (chFollowerList == null) {
        break missingId;
      }

      id = R.id.empty_follower_list_page;
      View emptyFollowerListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFollowerListPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyFollowerListPage = ViewEmptyBinding.bind(emptyFollowerListPage);

      id = R.id.rv_follower_list;
      RecyclerView rvFollowerList = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowerList == null) {
        break missingId;
      }

      id = R.id.srl_follower_list;
      SmartRefreshLayout srlFollowerList = ViewBindings.findChildViewById(rootView, id);
      if (srlFollowerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Reached only when all five lookups found their views; the cast throws ClassCastException
      // if the tree's root is not a LinearLayout.
      return new ActivityMineFollowBinding((LinearLayout) rootView, chFollowerList,
          binding_emptyFollowerListPage, rvFollowerList, srlFollowerList, binding_toolbar);
    }
    // Turns the int left in id into its resource name, for example one ending in
    // id/srl_follower_list when the refresh layout was absent, so the exception text says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
