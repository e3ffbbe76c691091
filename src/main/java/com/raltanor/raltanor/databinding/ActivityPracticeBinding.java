/*
 * Gives typed access to the activity_practice layout: a ViewPager2 plus two included layouts, a
 * test-result view and a practice toolbar, each held as its own nested binding. inflate creates
 * the tree and passes its root to bind. bind resolves test_result, then toolbar, then
 * vp2_practice, stopping at the first one not found.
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
import com.raltanor.libs_base.databinding.ViewTestResultBinding;

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTestResultBinding testResult;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2Practice;

  private ActivityPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTestResultBinding testResult, @NonNull ToolbarLayoutPracticeBinding toolbar,
      @NonNull ViewPager2 vp2Practice) {
    this.rootView = rootView;
    this.testResult = testResult;
    this.toolbar = toolbar;
    this.vp2Practice = vp2Practice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is the layout itself, then added to parent by hand
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.test_result;
      View testResult = ViewBindings.findChildViewById(rootView, id);
      if (testResult == null) {
        break missingId;
      }
      ViewTestResultBinding binding_testResult = ViewTestResultBinding.bind(testResult);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This uses ToolbarLayoutPracticeBinding, not the ToolbarLayoutBinding of the other screens,
      // so the toolbar field exposes that layout's views.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_practice;
      ViewPager2 vp2Practice = ViewBindings.findChildViewById(rootView, id);
      if (vp2Practice == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed; the two included layouts
      // are stored as their bindings, not as raw views.
      return new ActivityPracticeBinding((LinearLayout) rootView, binding_testResult, binding_toolbar,
          vp2Practice);
    }
    // Only the first missing ID is named: with test_result absent, toolbar and vp2_practice are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
