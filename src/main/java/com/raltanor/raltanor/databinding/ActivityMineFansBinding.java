/*
 * Holds the fans-list layout: a LinearLayout root, a MyClassicsHeader, a RecyclerView, a
 * SmartRefreshLayout, and nested ViewEmptyBinding and ToolbarLayoutBinding instances for two
 * included layouts. inflate creates the tree and passes the root to bind. bind resolves the five
 * children in a fixed order and either returns a complete instance or throws naming the first
 * absent one.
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

public final class ActivityMineFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chFansList;

  /**
   * A nested binding, so the included layout's children are reached through it.
   */
  @NonNull
  public final ViewEmptyBinding emptyFansListPage;

  @NonNull
  public final RecyclerView rvFansList;

  @NonNull
  public final SmartRefreshLayout srlFansList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private so instances only come from bind, which has already checked every argument.
   */
  private ActivityMineFansBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chFansList, @NonNull ViewEmptyBinding emptyFansListPage,
      @NonNull RecyclerView rvFansList, @NonNull SmartRefreshLayout srlFansList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chFansList = chFansList;
    this.emptyFansListPage = emptyFansListPage;
    this.rvFansList = rvFansList;
    this.srlFansList = srlFansList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then attaches manually, so the returned view is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if rv_fans_list is absent, the header and empty page are found, the empty
    // page's binding is built, id holds R.id.rv_fans_list at the break, and the refresh layout and
    // toolbar are never searched.
    missingId: {
      id = R.id.ch_fans_list;
      MyClassicsHeader chFansList = ViewBindings.findChildViewById(rootView, id);
      if (chFansList == null) {
        break missingId;
      }

      id = R.id.empty_fans_list_page;
      View emptyFansListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFansListPage == null) {
        break missingId;
      }
      // Built as soon as its root is found, so ViewEmptyBinding.bind runs even if a later lookup
      // then fails.
      ViewEmptyBinding binding_emptyFansListPage = ViewEmptyBinding.bind(emptyFansListPage);

      id = R.id.rv_fans_list;
      RecyclerView rvFansList = ViewBindings.findChildViewById(rootView, id);
      if (rvFansList == null) {
        break missingId;
      }

      id = R.id.srl_fans_list;
      SmartRefreshLayout srlFansList = ViewBindings.findChildViewById(rootView, id);
      if (srlFansList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built last, only after the other four views are present.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityMineFansBinding((LinearLayout) rootView, chFansList,
          binding_emptyFansListPage, rvFansList, srlFansList, binding_toolbar);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
