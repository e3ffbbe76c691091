/*
 * Binds the header_practice_see_question layout. Its LinearLayout root must contain two TextViews,
 * exposed as final fields. inflate builds the tree and calls bind. bind looks up both ids and
 * constructs the binding only when both exist; otherwise it throws a NullPointerException naming
 * the missing one.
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

public final class HeaderPracticeSeeQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView or subclass carrying the rtv_see_question id satisfies
   * bind.
   */
  @NonNull
  public final TextView rtvSeeQuestion;

  @NonNull
  public final TextView tvQuestionFrom;

  private HeaderPracticeSeeQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rtvSeeQuestion, @NonNull TextView tvQuestionFrom) {
    this.rootView = rootView;
    this.rtvSeeQuestion = rtvSeeQuestion;
    this.tvQuestionFrom = tvQuestionFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPracticeSeeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPracticeSeeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached afterwards by addView, so it is returned as itself. If attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.header_practice_see_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPracticeSeeQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // If rtv_see_question is missing, tv_question_from is never searched.
    missingId: {
      id = R.id.rtv_see_question;
      TextView rtvSeeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rtvSeeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_from;
      TextView tvQuestionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFrom == null) {
        break missingId;
      }

      return new HeaderPracticeSeeQuestionBinding((LinearLayout) rootView, rtvSeeQuestion,
          tvQuestionFrom);
    }
    // getResourceName turns the id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
