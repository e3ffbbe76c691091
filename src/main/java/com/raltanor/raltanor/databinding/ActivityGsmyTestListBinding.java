/*
 * Binds the activity_gsmy_test_list layout to three required members under a LinearLayout root: a
 * TabLayout, a ViewPager2 and a nested ToolbarLayoutBinding. Both inflate overloads inflate the
 * layout detached and then call bind. bind resolves tab_test, toolbar and vp2_tab_test in that
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityGsmyTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabTest;

  /**
   * Nested binding built from the R.id.toolbar view; the toolbar's inner views are accessed
   * through it, not through this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2TabTest;

  private ActivityGsmyTestListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabTest,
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
  public static ActivityGsmyTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmyTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gsmy_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmyTestListBinding bind(@NonNull View rootView) {
    int id;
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

      return new ActivityGsmyTestListBinding((LinearLayout) rootView, tabTest, binding_toolbar,
          vp2TabTest);
    }
    // Only reached via a break. Example: if tab_test and toolbar are found but vp2_tab_test is
    // not, id is R.id.vp2_tab_test and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
