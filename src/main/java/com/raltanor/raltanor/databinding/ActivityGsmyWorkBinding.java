/*
 * Binds the activity_gsmy_work layout under a LinearLayout root to the same three members as
 * ActivityGsmyTestListBinding: tabTest, a nested toolbar binding and vp2TabTest. The IDs, lookup
 * order and failure behaviour match that class, and only the inflated layout resource differs.
 * Both layouts must therefore keep these IDs for either binding to succeed.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGsmyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTest;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2TabTest;

  private ActivityGsmyWorkBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabTest,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ViewPager2 vp2TabTest) {
    this.rootView = rootView;
    this.tabTest = tabTest;
    this.toolbar = toolbar;
    this.vp2TabTest = vp2TabTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no parent layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gsmy_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmyWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view. For
    // example, a missing tab_test stops at the first check and the message names R.id.tab_test.
    missingId: {
      id = R.id.tab_test;
      TabLayout tabTest = ViewBindings.findChildViewById(rootView, id);
      if (tabTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_tab_test;
      ViewPager2 vp2TabTest = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabTest == null) {
        break missingId;
      }

      // rootView is cast rather than searched; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityGsmyWorkBinding((LinearLayout) rootView, tabTest, binding_toolbar,
          vp2TabTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
