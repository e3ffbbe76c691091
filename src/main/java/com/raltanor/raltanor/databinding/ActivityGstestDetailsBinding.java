/*
 * Gives typed access to the activity_gstest_details layout: a toolbar wrapped in
 * ToolbarLayoutPracticeBinding and a ViewPager2. inflate builds the tree and bind resolves both
 * views by id, toolbar first and then vp2_practice. It either returns a fully populated binding or
 * throws, naming the first id it could not find.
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

public final class ActivityGstestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2Practice;

  private ActivityGstestDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGstestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is not
    // attached to anything; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gstest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before vp2_practice is looked up, so a layout missing both reports
      // the toolbar id.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_practice;
      ViewPager2 vp2Practice = ViewBindings.findChildViewById(rootView, id);
      if (vp2Practice == null) {
        break missingId;
      }

      return new ActivityGstestDetailsBinding((LinearLayout) rootView, binding_toolbar,
          vp2Practice);
    }
    // Only reached via a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
