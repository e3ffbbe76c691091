/*
 * Holds direct references to the views of the item_chapter_exercise_parent layout: a LinearLayout
 * root with two ImageViews, two RoundTextViews and three TextViews. Both inflate overloads end in
 * bind. bind looks up each child id in a fixed order, then either builds the holder through the
 * private constructor or throws, naming the first id it could not find. Callers then read the
 * public fields and getRoot instead of searching the view tree again.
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

public final class ItemChapterExerciseParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLearningParent;

  @NonNull
  public final ImageView ivOpenClose;

  @NonNull
  public final RoundTextView rtvToExerciseParent;

  @NonNull
  public final RoundTextView rtvToExerciseRestartParent;

  @NonNull
  public final TextView tvChapterLearned;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterTotal;

  /**
   * Private, so every instance comes from bind, which has already found all seven views before any
   * field is set.
   */
  private ItemChapterExerciseParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLearningParent, @NonNull ImageView ivOpenClose,
      @NonNull RoundTextView rtvToExerciseParent,
      @NonNull RoundTextView rtvToExerciseRestartParent, @NonNull TextView tvChapterLearned,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvChapterTotal) {
    this.rootView = rootView;
    this.ivLearningParent = ivLearningParent;
    this.ivOpenClose = ivOpenClose;
    this.rtvToExerciseParent = rtvToExerciseParent;
    this.rtvToExerciseRestartParent = rtvToExerciseRestartParent;
    this.tvChapterLearned = tvChapterLearned;
    this.tvChapterTitle = tvChapterTitle;
    this.tvChapterTotal = tvChapterTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterExerciseParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the view comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterExerciseParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so layout params fit that
    // container, and attaching is left to addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chapter_exercise_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterExerciseParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break skips the return and reaches the throw with id still holding the failed lookup. If
    // both tv_chapter_title and tv_chapter_total were missing, the message would name
    // tv_chapter_title, because it is checked first.
    missingId: {
      id = R.id.iv_learning_parent;
      ImageView ivLearningParent = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningParent == null) {
        break missingId;
      }

      id = R.id.iv_open_close;
      ImageView ivOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_parent;
      RoundTextView rtvToExerciseParent = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseParent == null) {
        break missingId;
      }

      id = R.id.rtv_to_exercise_restart_parent;
      RoundTextView rtvToExerciseRestartParent = ViewBindings.findChildViewById(rootView, id);
      if (rtvToExerciseRestartParent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_learned;
      TextView tvChapterLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterLearned == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_total;
      TextView tvChapterTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTotal == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, not the missing-view message.
      return new ItemChapterExerciseParentBinding((LinearLayout) rootView, ivLearningParent,
          ivOpenClose, rtvToExerciseParent, rtvToExerciseRestartParent, tvChapterLearned,
          tvChapterTitle, tvChapterTotal);
    }
    // getResourceName gives text of the form package:id/entry, so a missing open/close image
    // yields "Missing required view with ID: <package>:id/iv_open_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
