/*
 * Binds the live-history list screen's views to typed fields: a LinearLayout root with a
 * MyClassicsHeader, a RecyclerView and a SmartRefreshLayout. It also exposes two included layouts
 * as ViewEmptyBinding and ToolbarLayoutBinding. inflate loads R.layout.activity_live_history_list
 * and passes its root to bind, which resolves the five ids in a fixed order. Each included layout
 * is found as a plain View and then wrapped by its own binding's bind, and any exception from that
 * nested call propagates out of this one.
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

public final class ActivityLiveHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chLiveListHistory;

  @NonNull
  public final ViewEmptyBinding emptyLiveListHistoryPage;

  @NonNull
  public final RecyclerView rvLiveListHistory;

  @NonNull
  public final SmartRefreshLayout srlLiveListHistory;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityLiveHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chLiveListHistory,
      @NonNull ViewEmptyBinding emptyLiveListHistoryPage, @NonNull RecyclerView rvLiveListHistory,
      @NonNull SmartRefreshLayout srlLiveListHistory, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chLiveListHistory = chLiveListHistory;
    this.emptyLiveListHistoryPage = emptyLiveListHistoryPage;
    this.rvLiveListHistory = rvLiveListHistory;
    this.srlLiveListHistory = srlLiveListHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // with a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_live_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: header, empty page, RecyclerView, refresh layout, toolbar. The
    // first null one breaks out with id naming it, and any later view is never searched.
    missingId: {
      id = R.id.ch_live_list_history;
      MyClassicsHeader chLiveListHistory = ViewBindings.findChildViewById(rootView, id);
      if (chLiveListHistory == null) {
        break missingId;
      }

      id = R.id.empty_live_list_history_page;
      View emptyLiveListHistoryPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveListHistoryPage == null) {
        break missingId;
      }
      // The empty page is an included layout, so the found View is passed to
      // ViewEmptyBinding.bind, and the field holds the resulting binding rather than the View.
      ViewEmptyBinding binding_emptyLiveListHistoryPage = ViewEmptyBinding.bind(emptyLiveListHistoryPage);

      id = R.id.rv_live_list_history;
      RecyclerView rvLiveListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveListHistory == null) {
        break missingId;
      }

      id = R.id.srl_live_list_history;
      SmartRefreshLayout srlLiveListHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlLiveListHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way before the constructor runs, so the toolbar
      // field holds a ToolbarLayoutBinding rather than the View found by id.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityLiveHistoryListBinding((LinearLayout) rootView, chLiveListHistory,
          binding_emptyLiveListHistoryPage, rvLiveListHistory, srlLiveListHistory,
          binding_toolbar);
    }
    // This is reached only through a break. It converts the failing id to its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
