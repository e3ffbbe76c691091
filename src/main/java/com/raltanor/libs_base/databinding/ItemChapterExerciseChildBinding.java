/*
 * Holds the views of item_chapter_exercise_child, a LinearLayout root with an ImageView, two
 * RoundTextViews and three TextViews, as final fields. Instances come only from bind, called
 * either directly on an existing view or through inflate, which inflates the layout first. bind
 * looks the six children up in the order they are declared and throws on the first missing one, so
 * every binding that exists has all its fields set.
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

public final class ItemChapterExerciseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearningChild;

  @NonNull
  public final RoundTextView rtvToExerciseChild;

  @NonNull
  public final RoundTextView rtvToExerciseRestartChild;

  @NonNull
  public final TextView tvChapterLearnedChild;

  @NonNull
  public final TextView tvChapterTitleChild;

  @NonNull
  public final TextView tvChapterTotalChild;

  private ItemChapterExerciseChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearningChild, @NonNull RoundTextView rtvToExerciseChild,
      @NonNull RoundTextView rtvToExerciseRestartChild, @NonNull TextView tvChapterLearnedChild,
      @NonNull TextView tvChapterTitleChild, @NonNull TextView tvChapterTotalChild) {
    this.rootView = rootView;
    this.ivLearningChild = ivLearningChild;
    this.rtvToExerciseChild = rtvToExerciseChild;
    this.rtvToExerciseRestartChild = rtvToExerciseRestartChild;
    this.tvChapterLearnedChild = tvChapterLearnedChild;
    this.tvChapterTitleChild = tvChapterTitleChild;
    this.tvChapterTotalChild = tvChapterTotalChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterExerciseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterExerciseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is this layout's root. The add below
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_chapter_exercise_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterExerciseChildBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it is still in scope for the error message after a break.
    int id;
    missingId: {
      id = R.id.iv_learning_child;
      ImageView ivLearningChild = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningChild == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_child;
      RoundTextView rtvToExerciseChild = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseChild == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_restart_child;
      // Resolved separately from rtv_to_exercise_child; both ids must be present even though they
      // share a type.
      RoundTextView rtvToExerciseRestartChild = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseRestartChild == null) {
        break missingId;
      }

      id = R.id.tv_chapter_learned_child;
      TextView tvChapterLearnedChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterLearnedChild == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title_child;
      TextView tvChapterTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitleChild == null) {
        break missingId;
      }

      id = R.id.tv_chapter_total_child;
      TextView tvChapterTotalChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTotalChild == null) {
        break missingId;
      }

      // Every lookup returned a view; the root is cast to LinearLayout, the type getRoot returns.
      return new ItemChapterExerciseChildBinding((LinearLayout) rootView, ivLearningChild,
          rtvToExerciseChild, rtvToExerciseRestartChild, tvChapterLearnedChild, tvChapterTitleChild,
          tvChapterTotalChild);
    }
    // Example: a layout lacking tv_chapter_total_child passes the first five checks, breaks at the
    // last, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
