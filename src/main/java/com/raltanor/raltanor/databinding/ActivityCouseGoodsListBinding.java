/*
 * Holds typed references to the activity_couse_goods_list layout: a TabLayout, the included
 * toolbar and a ViewPager2. inflate builds the tree and passes its root to bind. bind resolves the
 * three children by id, wraps the toolbar in its own binding, and throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityCouseGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabCourse;

  /**
   * The binding of the included toolbar layout, not a raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 vp2Course;

  private ActivityCouseGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabCourse, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull ViewPager2 vp2Course) {
    this.rootView = rootView;
    this.tabCourse = tabCourse;
    this.toolbar = toolbar;
    this.vp2Course = vp2Course;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouseGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouseGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. attaching happens through the addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_couse_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouseGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tab_course;
      TabLayout tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is found as a View and then wrapped, so ToolbarLayoutBinding checks the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.vp2_course;
      ViewPager2 vp2Course = ViewBindings.findChildViewById(rootView, id);
      if (vp2Course == null) {
        break missingId;
      }

      // Reached only when the tab layout, toolbar and pager were all found. The cast requires a
      // LinearLayout root.
      return new ActivityCouseGoodsListBinding((LinearLayout) rootView, tabCourse, binding_toolbar,
          vp2Course);
    }
    // If several views are missing, only the first in lookup order is named. For example, a
    // missing tab_course is reported even when vp2_course is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
