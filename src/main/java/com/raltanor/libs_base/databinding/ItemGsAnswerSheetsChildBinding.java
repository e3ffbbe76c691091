/*
 * Binds the item_gs_answer_sheets_child layout: a RelativeLayout root holding two RoundTextView
 * children. inflate creates the root and delegates to bind. bind resolves rtv_question_number
 * first and tv_question_number_choose second, and returns a holder only when both exist.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemGsAnswerSheetsChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvQuestionNumber;

  /**
   * Typed RoundTextView, and the lookup in bind is declared with that type too. A view of another
   * type under this id would throw ClassCastException at the assignment instead of reaching the
   * null check.
   */
  @NonNull
  public final RoundTextView tvQuestionNumberChoose;

  /**
   * Private, so the only way to obtain a holder is through bind's checked lookups.
   */
  private ItemGsAnswerSheetsChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvQuestionNumber, @NonNull RoundTextView tvQuestionNumberChoose) {
    this.rootView = rootView;
    this.rtvQuestionNumber = rtvQuestionNumber;
    this.tvQuestionNumberChoose = tvQuestionNumberChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsAnswerSheetsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsAnswerSheetsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here would make inflate return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.item_gs_answer_sheets_child, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsAnswerSheetsChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both children are absent, the message names rtv_question_number, because the break
    // happens before the second id is stored.
    missingId: {
      id = R.id.rtv_question_number;
      RoundTextView rtvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (rtvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_question_number_choose;
      RoundTextView tvQuestionNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumberChoose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemGsAnswerSheetsChildBinding((RelativeLayout) rootView, rtvQuestionNumber,
          tvQuestionNumberChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
