/*
 * Holds typed references to the two RoundTextViews of the item_question_number layout under a
 * RelativeLayout root. inflate produces the view tree, and bind checks that rtv_question_number
 * and tv_question_number_choose both exist before building the holder. If either is absent, bind
 * throws with the missing id's name.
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

public final class ItemQuestionNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvQuestionNumber;

  @NonNull
  public final RoundTextView tvQuestionNumberChoose;

  private ItemQuestionNumberBinding(@NonNull RelativeLayout rootView,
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
  public static ItemQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_number, parent, false);
    // attachToParent true with a null parent fails at this addView call, so callers that want
    // attaching must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNumberBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Lookup order is rtv_question_number, then tv_question_number_choose; if both are missing,
    // only the first is reported.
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemQuestionNumberBinding((RelativeLayout) rootView, rtvQuestionNumber,
          tvQuestionNumberChoose);
    }
    // Reached only after a break, so id is always one of the two ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
