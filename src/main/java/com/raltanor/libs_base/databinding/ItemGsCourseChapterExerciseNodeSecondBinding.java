/*
 * Binds an inflated LinearLayout item to seven typed child views, with the same children and
 * lookup order as the First variant but inflated from the node_second layout. The inflate
 * overloads build the view tree and hand it to bind. bind resolves the children one by one and
 * builds the object only when every lookup succeeds. If any lookup fails, it throws instead,
 * naming the first id that was not found.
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

public final class ItemGsCourseChapterExerciseNodeSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final and assigned only in the constructor, so each reference stays fixed to the child
   * found by bind for the life of this object.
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

  private ItemGsCourseChapterExerciseNodeSecondBinding(@NonNull LinearLayout rootView,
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
   * Covariant return: the interface declares View, and this narrows it to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ItemGsCourseChapterExerciseNodeSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate always returns the item root itself rather than the
    // parent; attaching is handled by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_gs_course_chapter_exercise_node_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsCourseChapterExerciseNodeSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The id variable is updated before each lookup, so when a break lands after this block it
    // holds exactly the id that came back null. Lookups stop at the first failure, so later
    // children are never searched.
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

      // Reached only when all seven lookups returned non-null, which is why the constructor can
      // take every argument as non-null.
      return new ItemGsCourseChapterExerciseNodeSecondBinding((LinearLayout) rootView, ivIsExpand,
          ivNow, rtvToExerciseAnalyse, rtvToExerciseParent, rtvToExerciseRestart, tvTitle, tvTotal);
    }
    // The failing id is turned into its resource name only on this error path, so a successful
    // bind never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
