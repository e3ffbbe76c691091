/*
 * Binds the activity_my_coupons layout to a tab bar, a toolbar include and a ViewPager2. inflate
 * builds the tree and hands the root to bind. bind looks up the three views in order tab bar,
 * toolbar, pager, and returns a binding only if all exist. On the first missing one it throws a
 * NullPointerException with that view's resource name.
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

public final class ActivityMyCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabCoupons;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2MyCoupons;

  private ActivityMyCouponsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabCoupons,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull ViewPager2 vp2MyCoupons) {
    this.rootView = rootView;
    this.tabCoupons = tabCoupons;
    this.toolbar = toolbar;
    this.vp2MyCoupons = vp2MyCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from parent while the
    // inflated root is what bind gets; addView attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The tab bar is looked up first, so its id is the one reported whenever it is missing, even
      // if others are missing too.
      id = R.id.tab_coupons;
      TabLayout tabCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tabCoupons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped before the pager lookup, so this nested binding is already built when a missing
      // vp2_my_coupons causes the throw; it is then simply discarded.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_my_coupons;
      ViewPager2 vp2MyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyCoupons == null) {
        break missingId;
      }

      // Reached only when the tab bar, toolbar and pager were all found; the root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityMyCouponsBinding((LinearLayout) rootView, tabCoupons, binding_toolbar,
          vp2MyCoupons);
    }
    // For a missing pager, id still holds vp2_my_coupons and the message ends with a name such as
    // id/vp2_my_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
