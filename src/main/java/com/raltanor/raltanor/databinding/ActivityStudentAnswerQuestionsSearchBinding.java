/*
 * Binds the activity_student_answer_questions_search layout to typed references for its root and
 * five descendant views. None of them is wrapped in a nested binding, so the layout's own toolbar
 * pieces, llToolbar and leftBack, are plain views. inflate creates the root and passes it to bind.
 * bind resolves the ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class ActivityStudentAnswerQuestionsSearchBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after all five views were found.
   */
  private ActivityStudentAnswerQuestionsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull FrameLayout flContent,
      @NonNull ImageView leftBack, @NonNull LinearLayout llToolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flContent = flContent;
    this.leftBack = leftBack;
    this.llToolbar = llToolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAnswerQuestionsSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAnswerQuestionsSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, and parent is still handed to the
    // inflater. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_student_answer_questions_search, parent, false);
    // attachToParent set to true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAnswerQuestionsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup yields null and breaks out, the code
    // after the block knows which id failed.
    missingId: {
      id = R.id.et_search_content;
      // Returns null, rather than throwing, when no descendant of the root has this id. That is
      // why each result is checked.
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new ActivityStudentAnswerQuestionsSearchBinding((LinearLayout) rootView,
          etSearchContent, flContent, leftBack, llToolbar, tvCancel);
    }
    // Only the first missing id, in lookup order, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
