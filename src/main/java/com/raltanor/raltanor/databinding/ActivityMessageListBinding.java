/*
 * Holds the message-list layout: its LinearLayout root, a SmartRefreshLayout, a MyClassicsHeader,
 * a RecyclerView, and nested ViewEmptyBinding and ToolbarLayoutBinding instances for two included
 * layouts. Callers reach it through inflate, which inflates the layout and passes the root to
 * bind, or through bind directly with an existing root. bind checks each required view in a fixed
 * order and only builds the instance once all five are present.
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

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMessageList;

  /**
   * A nested binding, so the included layout's children are reached through this object rather
   * than by id.
   */
  @NonNull
  public final ViewEmptyBinding emptyMessageListPage;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SmartRefreshLayout srlMessageList;

  /**
   * Also a nested binding; it is resolved last in bind, so a missing toolbar is only reported
   * after the four earlier lookups succeed.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMessageList, @NonNull ViewEmptyBinding emptyMessageListPage,
      @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout srlMessageList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chMessageList = chMessageList;
    this.emptyMessageListPage = emptyMessageListPage;
    this.rvMessageList = rvMessageList;
    this.srlMessageList = srlMessageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand, so the returned view is the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if srl_message_list is missing, the header, empty page and RecyclerView are
    // found first, id holds R.id.srl_message_list at the break, and the toolbar is never searched.
    missingId: {
      id = R.id.ch_message_list;
      MyClassicsHeader chMessageList = ViewBindings.findChildViewById(rootView, id);
      if (chMessageList == null) {
        break missingId;
      }

      id = R.id.empty_message_list_page;
      View emptyMessageListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageListPage == null) {
        break missingId;
      }
      // Built as soon as its root view is found, so ViewEmptyBinding.bind runs even if a later
      // lookup in this method then fails.
      ViewEmptyBinding binding_emptyMessageListPage = ViewEmptyBinding.bind(emptyMessageListPage);

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.srl_message_list;
      SmartRefreshLayout srlMessageList = ViewBindings.findChildViewById(rootView, id);
      if (srlMessageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityMessageListBinding((LinearLayout) rootView, chMessageList,
          binding_emptyMessageListPage, rvMessageList, srlMessageList, binding_toolbar);
    }
    // The resource name, in package:id/entry form, makes the exception say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
