/*
 * Gives typed access to the my-order screen's tab layout, ViewPager2 and included toolbar. inflate
 * builds the tree and hands the root to bind. bind looks up each child in turn, then either
 * returns a populated instance or throws with the resource name of the first missing id.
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

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutMyOrder;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2MyOrder;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutMyOrder, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull ViewPager2 vp2MyOrder) {
    this.rootView = rootView;
    this.tabLayoutMyOrder = tabLayoutMyOrder;
    this.toolbar = toolbar;
    this.vp2MyOrder = vp2MyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind expects.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tab_layout_my_order;
      TabLayout tabLayoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMyOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the pager is checked, so if vp2_my_order is missing, this
      // nested binding is built and then dropped when the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_my_order;
      ViewPager2 vp2MyOrder = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) rootView, tabLayoutMyOrder, binding_toolbar,
          vp2MyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
