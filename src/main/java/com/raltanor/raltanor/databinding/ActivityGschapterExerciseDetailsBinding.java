/*
 * Gives typed access to a LinearLayout-rooted layout with an included toolbar, bound through
 * ToolbarLayoutPracticeBinding, and a ViewPager2. Both inflate overloads end in bind, which checks
 * the toolbar id and then the pager id. It throws on the first missing one with its resource name;
 * otherwise it stores both with the root.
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

public final class ActivityGschapterExerciseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2ChapterPractice;

  private ActivityGschapterExerciseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutPracticeBinding toolbar, @NonNull ViewPager2 vp2ChapterPractice) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vp2ChapterPractice = vp2ChapterPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGschapterExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGschapterExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value passed to bind; attaching happens
    // only via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gschapter_exercise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGschapterExerciseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before the pager lookup, so it is created even if
      // vp2_chapter_practice is then missing and bind throws.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_chapter_practice;
      ViewPager2 vp2ChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (vp2ChapterPractice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new ActivityGschapterExerciseDetailsBinding((LinearLayout) rootView, binding_toolbar,
          vp2ChapterPractice);
    }
    // Example: with the toolbar found but no pager, id holds R.id.vp2_chapter_practice and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
