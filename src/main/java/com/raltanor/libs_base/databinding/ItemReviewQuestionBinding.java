/*
 * Gives typed access to the ImageView, HtmlTextView and status TextView of the
 * item_review_question layout under a LinearLayout root. inflate creates the tree, optionally
 * attaches it, and calls bind. bind finds the three children by id and fails fast with the first
 * missing id's name. Otherwise it builds a holder exposed through getRoot and the public fields.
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

public final class ItemReviewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestionContent;

  @NonNull
  public final HtmlTextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionStatus;

  private ItemReviewQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestionContent, @NonNull HtmlTextView tvQuestionContent,
      @NonNull TextView tvQuestionStatus) {
    this.rootView = rootView;
    this.ivQuestionContent = ivQuestionContent;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionStatus = tvQuestionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_question, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the returned root equal
    // to the layout's own root view, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewQuestionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Lookup order is iv_question_content, tv_question_content, then tv_question_status; the first
    // null decides which id the exception names.
    missingId: {
      id = R.id.iv_question_content;
      ImageView ivQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      HtmlTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_status;
      TextView tvQuestionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, and the LinearLayout cast fails if bind is
      // given a different root type.
      return new ItemReviewQuestionBinding((LinearLayout) rootView, ivQuestionContent,
          tvQuestionContent, tvQuestionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
