/*
 * Wraps the hot-community layout and exposes its refresh header, empty-state block, list, refresh
 * container and toolbar as typed fields. Both inflate methods end in bind, which finds every child
 * by id and only then calls the private constructor. A binding is therefore never built with a
 * child missing. The first absent id stops the lookup with a NullPointerException that names that
 * id.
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

/**
 * 社区热帖
 */
public final class ActivityHomeHotCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chHotCommunity;

  @NonNull
  public final ViewEmptyBinding emptyHotCommunity;

  @NonNull
  public final RecyclerView rvHotCommunity;

  @NonNull
  public final SmartRefreshLayout srlHotCommunity;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityHomeHotCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chHotCommunity, @NonNull ViewEmptyBinding emptyHotCommunity,
      @NonNull RecyclerView rvHotCommunity, @NonNull SmartRefreshLayout srlHotCommunity,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chHotCommunity = chHotCommunity;
    this.emptyHotCommunity = emptyHotCommunity;
    this.rvHotCommunity = rvHotCommunity;
    this.srlHotCommunity = srlHotCommunity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHotCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHotCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return this layout's own root instead of
    // parent, which is the view bind needs. Parent still supplies layout params, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_home_hot_community, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHotCommunityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.ch_hot_community;
      MyClassicsHeader chHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (chHotCommunity == null) {
        break missingId;
      }

      id = R.id.empty_hot_community;
      View emptyHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (emptyHotCommunity == null) {
        break missingId;
      }
      // Binding the include right away means a child missing inside the empty-state layout fails
      // here, with that binding's own error, before rv_hot_community is checked.
      ViewEmptyBinding binding_emptyHotCommunity = ViewEmptyBinding.bind(emptyHotCommunity);

      id = R.id.rv_hot_community;
      RecyclerView rvHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCommunity == null) {
        break missingId;
      }

      id = R.id.srl_hot_community;
      SmartRefreshLayout srlHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (srlHotCommunity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout, the type getRoot returns. Any other
      // root type throws ClassCastException here, even though every child was found.
      return new ActivityHomeHotCommunityBinding((LinearLayout) rootView, chHotCommunity,
          binding_emptyHotCommunity, rvHotCommunity, srlHotCommunity, binding_toolbar);
    }
    // id still holds the last id tried. For example, if rv_hot_community is absent, the message
    // ends in id/rv_hot_community instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
