/*
 * Holds an inflated LinearLayout item and direct references to its seven child views, so callers
 * skip repeated id lookups. Both inflate overloads end in bind, which looks up each child by id in
 * a fixed order and calls the private constructor only after all seven are found. A missing child
 * stops bind with a NullPointerException naming that id, so an instance never has a null field.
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

public final class ItemGsCourseChapterExerciseNodeFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a bind lookup that was checked for
   * null, so callers can use it without null checks.
   */
  @NonNull
  public final ImageView ivIsExpand;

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

  private ItemGsCourseChapterExerciseNodeFirstBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsExpand, @NonNull ImageView ivNow,
      @NonNull RoundTextView rtvToExerciseAnalyse, @NonNull RoundTextView rtvToExerciseParent,
      @NonNull RoundTextView rtvToExerciseRestart, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivIsExpand = ivIsExpand;
    this.ivNow = ivNow;
    this.rtvToExerciseAnalyse = rtvToExerciseAnalyse;
    this.rtvToExerciseParent = rtvToExerciseParent;
    this.rtvToExerciseRestart = rtvToExerciseRestart;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemGsCourseChapterExerciseNodeFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here; the root is added to the parent separately below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gs_course_chapter_exercise_node_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the view that failed; for example, if iv_is_expand is found and iv_now is not,
    // the message names iv_now's resource.
    missingId: {
      id = R.id.iv_is_expand;
      ImageView ivIsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivIsExpand == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new ItemGsCourseChapterExerciseNodeFirstBinding((LinearLayout) rootView, ivIsExpand,
          ivNow, rtvToExerciseAnalyse, rtvToExerciseParent, rtvToExerciseRestart, tvTitle, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
