/*
 * Turns the inflated layout into typed fields. inflate builds the view tree and passes the root to
 * bind, which finds the completion page, the practice toolbar and the ViewPager2 by id. The two
 * included layouts are bound by ViewCompleteBinding and ToolbarLayoutPracticeBinding; the pager is
 * kept as it is. The private constructor is reached only from bind, after each lookup has returned
 * a view, so the fields are never null.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;
import com.raltanor.libs_base.databinding.ViewCompleteBinding;
import com.raltanor.raltanor.R;

/**
 * Holds the views of R.layout.activity_wrong_exercises that have ids: the practice toolbar, the
 * question pager and the included page shown once the practice is done.
 */
public final class ActivityWrongExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCompleteBinding completeWrongPage;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2WrongPractice;

  private ActivityWrongExercisesBinding(@NonNull LinearLayout rootView, @NonNull ViewCompleteBinding completeWrongPage, @NonNull ToolbarLayoutPracticeBinding toolbar, @NonNull ViewPager2 vp2WrongPractice) {
    this.rootView = rootView;
    this.completeWrongPage = completeWrongPage;
    this.toolbar = toolbar;
    this.vp2WrongPractice = vp2WrongPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. When attachToParent is true the addView below attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongExercisesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view breaks out with id on that lookup.
    // For example, a layout without the pager reports vp_2_wrong_practice.
    missingId: {
      id = R.id.complete_wrong_page;
      View completeWrongPage = ViewBindings.findChildViewById(rootView, id);
      if (completeWrongPage == null) {
        break missingId;
      }
      // An included layout is bound by its own class, which throws if one of its own required
      // views is missing.
      ViewCompleteBinding binding_completeWrongPage = ViewCompleteBinding.bind(completeWrongPage);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp_2_wrong_practice;
      // The unchecked generic lookup makes a view with this id that is not a ViewPager2 fail with
      // ClassCastException.
      ViewPager2 vp2WrongPractice = ViewBindings.findChildViewById(rootView, id);
      if (vp2WrongPractice == null) {
        break missingId;
      }
      // The root view must be a LinearLayout for this cast.
      return new ActivityWrongExercisesBinding((LinearLayout) rootView, binding_completeWrongPage, binding_toolbar, vp2WrongPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
