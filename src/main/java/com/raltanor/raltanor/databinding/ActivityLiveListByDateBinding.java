/*
 * Binds the date-based live list layout: a refresh header, an empty-state block, the list, its
 * refresh container, the toolbar and a time label. Bind looks the children up in that order and
 * builds the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The empty-state block and the toolbar are includes held as their
 * own bindings.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 按时间显示的直播列表
 */
public final class ActivityLiveListByDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chLiveList;

  /**
   * Nested binding for the included empty-state layout, bound by ViewEmptyBinding.bind rather than
   * held as a raw view.
   */
  @NonNull
  public final ViewEmptyBinding emptyLiveListPage;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final SmartRefreshLayout srlLiveList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvLiveTime;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private ActivityLiveListByDateBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chLiveList, @NonNull ViewEmptyBinding emptyLiveListPage,
      @NonNull RecyclerView rvLiveList, @NonNull SmartRefreshLayout srlLiveList,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.chLiveList = chLiveList;
    this.emptyLiveListPage = emptyLiveListPage;
    this.rvLiveList = rvLiveList;
    this.srlLiveList = srlLiveList;
    this.toolbar = toolbar;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes this return the layout's root, not parent, which bind
    // requires. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_live_list_by_date, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListByDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ch_live_list;
      MyClassicsHeader chLiveList = ViewBindings.findChildViewById(rootView, id);
      if (chLiveList == null) {
        break missingId;
      }

      id = R.id.empty_live_list_page;
      View emptyLiveListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveListPage == null) {
        break missingId;
      }
      // The include is bound at once, so an inner child missing from the empty-state layout fails
      // here, before rv_live_list is checked.
      ViewEmptyBinding binding_emptyLiveListPage = ViewEmptyBinding.bind(emptyLiveListPage);

      id = R.id.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.srl_live_list;
      SmartRefreshLayout srlLiveList = ViewBindings.findChildViewById(rootView, id);
      if (srlLiveList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind checks the toolbar's own children and can throw before
      // tv_live_time is reached.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivityLiveListByDateBinding((LinearLayout) rootView, chLiveList,
          binding_emptyLiveListPage, rvLiveList, srlLiveList, binding_toolbar, tvLiveTime);
    }
    // id holds the last id tried. For example, a missing tv_live_time gives a message ending in
    // id/tv_live_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
