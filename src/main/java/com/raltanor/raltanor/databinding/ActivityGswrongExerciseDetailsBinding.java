/*
 * Gives typed access to the activity_gswrong_exercise_details layout, a ViewPager2 and an included
 * toolbar bound as ToolbarLayoutPracticeBinding. inflate builds the view tree from the layout, and
 * bind resolves the toolbar first and vp2_chapter_practice second, so a layout missing both
 * reports the toolbar's id. Only a binding with both views set is returned.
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

public final class ActivityGswrongExerciseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2ChapterPractice;

  /**
   * Private; bind is the only caller, so both fields are non-null from the start and never
   * reassigned.
   */
  private ActivityGswrongExerciseDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGswrongExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGswrongExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; it receives the root only
    // through addView below.
    View root = inflater.inflate(R.layout.activity_gswrong_exercise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGswrongExerciseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in a ToolbarLayoutPracticeBinding, the type the public toolbar
      // field expects.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_chapter_practice;
      ViewPager2 vp2ChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (vp2ChapterPractice == null) {
        break missingId;
      }

      return new ActivityGswrongExerciseDetailsBinding((LinearLayout) rootView, binding_toolbar,
          vp2ChapterPractice);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
