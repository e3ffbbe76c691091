/*
 * Binds an inflated LinearLayout item to six typed child views; this layout has no iv_is_expand,
 * so the lookups start at iv_now. The inflate overloads create the view tree, and bind checks each
 * child in turn before the private constructor stores them. If a child is absent, bind throws with
 * that child's resource name rather than return a partly filled object.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemGsCourseChapterExerciseNodeThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is non-null once construction succeeds, because bind rejects
   * a null lookup before the constructor runs.
   */
  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final RoundTextView rtvToExerciseAnalyse;

  @NonNull
  public final RoundTextView rtvToExerciseParent;

  @NonNull
  public final RoundTextView rtvToExerciseRestart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemGsCourseChapterExerciseNodeThirdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNow, @NonNull RoundTextView rtvToExerciseAnalyse,
      @NonNull RoundTextView rtvToExerciseParent, @NonNull RoundTextView rtvToExerciseRestart,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivNow = ivNow;
    this.rtvToExerciseAnalyse = rtvToExerciseAnalyse;
    this.rtvToExerciseParent = rtvToExerciseParent;
    this.rtvToExerciseRestart = rtvToExerciseRestart;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Gives back the same LinearLayout that bind received, cast once at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeThirdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent for layout params but not attached by the inflater;
   * addView runs afterwards only if attachToParent is true.
   */
  @NonNull
  public static ItemGsCourseChapterExerciseNodeThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_course_chapter_exercise_node_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Six lookups run in a fixed order; for example, if iv_now through rtv_to_exercise_restart are
    // found but tv_title is not, id equals R.id.tv_title when the break lands, and tv_total is
    // never searched.
    missingId: {
      id = R.id.iv_now;
      ImageView ivNow = ViewBindings.findChildViewById(rootView, id);
      if (ivNow == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_analyse;
      RoundTextView rtvToExerciseAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseAnalyse == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_parent;
      RoundTextView rtvToExerciseParent = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseParent == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_restart;
      RoundTextView rtvToExerciseRestart = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseRestart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGsCourseChapterExerciseNodeThirdBinding((LinearLayout) rootView, ivNow,
          rtvToExerciseAnalyse, rtvToExerciseParent, rtvToExerciseRestart, tvTitle, tvTotal);
    }
    // The exception message joins a fixed prefix with the resolved name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
