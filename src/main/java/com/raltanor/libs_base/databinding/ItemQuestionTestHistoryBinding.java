/*
 * Exposes the date, score, time and title TextViews of the item_question_test_history layout
 * through a binding rooted at a LinearLayout. The inflate overloads inflate without attaching,
 * optionally add the root to the given parent, and pass it to bind. bind resolves the four
 * TextViews by id in a fixed order and constructs the binding only when all of them are present.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemQuestionTestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestionDate;

  @NonNull
  public final TextView tvQuestionScore;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The constructor is private, and bind is its only caller; bind supplies non-null views in the
   * same order as the fields.
   */
  private ItemQuestionTestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestionDate, @NonNull TextView tvQuestionScore,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.tvQuestionDate = tvQuestionDate;
    this.tvQuestionScore = tvQuestionScore;
    this.tvQuestionTime = tvQuestionTime;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this path never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTestHistoryBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // A break skips the return and falls through to the error path with id still set to the
    // failing lookup. For example, id is tv_question_score if the date view was found but the
    // score view was not.
    missingId: {
      id = R.id.tv_question_date;
      TextView tvQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDate == null) {
        break missingId;
      }

      id = R.id.tv_question_score;
      TextView tvQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScore == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ItemQuestionTestHistoryBinding((LinearLayout) rootView, tvQuestionDate,
          tvQuestionScore, tvQuestionTime, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
