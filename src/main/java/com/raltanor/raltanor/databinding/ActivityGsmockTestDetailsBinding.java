/*
 * Wraps the activity_gsmock_test_details layout: an included toolbar held through
 * ToolbarLayoutPracticeBinding, and a ViewPager2. Either inflate method builds the tree and passes
 * the root to bind. bind finds both children by id and either returns a binding with non-null
 * fields or throws a NullPointerException naming the first missing id.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;

public final class ActivityGsmockTestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  /**
   * Held exactly as found. This binding sets no adapter or other state on it.
   */
  @NonNull
  public final ViewPager2 vp2Practice;

  private ActivityGsmockTestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutPracticeBinding toolbar, @NonNull ViewPager2 vp2Practice) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vp2Practice = vp2Practice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmockTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmockTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent. When
    // attachToParent is true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsmock_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmockTestDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before vp2_practice is checked, so any failure inside
      // ToolbarLayoutPracticeBinding.bind surfaces first.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_practice;
      ViewPager2 vp2Practice = ViewBindings.findChildViewById(rootView, id);
      if (vp2Practice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another class passes both lookups
      // and then throws ClassCastException at this line.
      return new ActivityGsmockTestDetailsBinding((LinearLayout) rootView, binding_toolbar,
          vp2Practice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
