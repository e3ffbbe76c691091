/*
 * Holds direct references to the views of the header_practice_title layout, whose root is a
 * LinearLayout, so callers avoid repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds the six child views by id and builds the instance through
 * the private constructor. bind also works on a view inflated elsewhere.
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
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundTextView;

public final class HeaderPracticeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPracticeTitle;

  @NonNull
  public final LinearLayout llPracticeTitle;

  @NonNull
  public final TextView tvExercisePages;

  @NonNull
  public final RoundTextView tvExerciseType;

  @NonNull
  public final HtmlTextView tvPracticeTitle;

  @NonNull
  public final TextView tvPracticeTitleNum;

  private HeaderPracticeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPracticeTitle, @NonNull LinearLayout llPracticeTitle,
      @NonNull TextView tvExercisePages, @NonNull RoundTextView tvExerciseType,
      @NonNull HtmlTextView tvPracticeTitle, @NonNull TextView tvPracticeTitleNum) {
    this.rootView = rootView;
    this.ivPracticeTitle = ivPracticeTitle;
    this.llPracticeTitle = llPracticeTitle;
    this.tvExercisePages = tvExercisePages;
    this.tvExerciseType = tvExerciseType;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvPracticeTitleNum = tvPracticeTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPracticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPracticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs. parent still supplies layout parameters, and attaching
    // is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_practice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPracticeTitleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // A null lookup breaks out of this block, which skips the remaining lookups and the return.
    missingId: {
      id = R.id.iv_practice_title;
      ImageView ivPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPracticeTitle == null) {
        break missingId;
      }

      id = R.id.ll_practice_title;
      LinearLayout llPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_exercise_pages;
      TextView tvExercisePages = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePages == null) {
        break missingId;
      }

      id = R.id.tv_exercise_type;
      RoundTextView tvExerciseType = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseType == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      HtmlTextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice_title_num;
      TextView tvPracticeTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitleNum == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HeaderPracticeTitleBinding((LinearLayout) rootView, ivPracticeTitle,
          llPracticeTitle, tvExercisePages, tvExerciseType, tvPracticeTitle, tvPracticeTitleNum);
    }
    // Example: if tv_exercise_pages is absent, id still holds R.id.tv_exercise_pages, and
    // getResourceName gives a name such as package:id/tv_exercise_pages for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
