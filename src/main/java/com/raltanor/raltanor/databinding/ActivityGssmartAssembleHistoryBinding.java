/*
 * Binds the activity_gssmart_assemble_history layout: a LinearLayout root holding a
 * MyClassicsHeader, an empty-page include, a RecyclerView, a SmartRefreshLayout and a toolbar
 * include. inflate builds the tree and passes it to bind. bind checks the five ids in order and
 * stops at the first missing one by throwing an exception with that id's name. The two includes
 * are kept as nested bindings created during the lookup, so their inner views are reached through
 * emptyListPage and toolbar rather than as fields here.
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

public final class ActivityGssmartAssembleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyClassicsHeader, so a view with the ch_list id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyClassicsHeader chList;

  @NonNull
  public final ViewEmptyBinding emptyListPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGssmartAssembleHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chList, @NonNull ViewEmptyBinding emptyListPage,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chList = chList;
    this.emptyListPage = emptyListPage;
    this.rvList = rvList;
    this.srlList = srlList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGssmartAssembleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGssmartAssembleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching happens separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gssmart_assemble_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGssmartAssembleHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if both ch_list and rv_list were missing, the exception
    // would name ch_list.
    missingId: {
      id = R.id.ch_list;
      MyClassicsHeader chList = ViewBindings.findChildViewById(rootView, id);
      if (chList == null) {
        break missingId;
      }

      id = R.id.empty_list_page;
      View emptyListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPage == null) {
        break missingId;
      }
      // Only the nested binding is passed on; the raw emptyListPage view is not stored.
      ViewEmptyBinding binding_emptyListPage = ViewEmptyBinding.bind(emptyListPage);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Every argument here has been checked as non-null, matching the @NonNull fields.
      return new ActivityGssmartAssembleHistoryBinding((LinearLayout) rootView, chList,
          binding_emptyListPage, rvList, srlList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
