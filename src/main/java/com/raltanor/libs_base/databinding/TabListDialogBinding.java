/*
 * Wraps the tab_list_dialog layout, a RoundLinearLayout root with a TabLayout and a ViewPager2
 * child. inflate builds the view tree and passes it to bind, which finds both children by id and
 * only then constructs the binding.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabListDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutCommon;

  @NonNull
  public final ViewPager2 vp2TabDialog;

  private TabListDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TabLayout tabLayoutCommon, @NonNull ViewPager2 vp2TabDialog) {
    this.rootView = rootView;
    this.tabLayoutCommon = tabLayoutCommon;
    this.vp2TabDialog = vp2TabDialog;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that parent, while
    // attaching waits for the flag below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first child not found, and
    // the message below names that child. vp2_tab_dialog is checked only after tab_layout_common
    // has been found.
    missingId: {
      id = R.id.tab_layout_common;
      TabLayout tabLayoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCommon == null) {
        break missingId;
      }

      id = R.id.vp2_tab_dialog;
      ViewPager2 vp2TabDialog = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabDialog == null) {
        break missingId;
      }

      return new TabListDialogBinding((RoundLinearLayout) rootView, tabLayoutCommon, vp2TabDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
