/*
 * Wraps the item_search_question layout, rooted at a RelativeLayout, and exposes its top
 * LinearLayout, two RoundTextViews, an HtmlTextView and a TextView. The inflate overloads feed the
 * inflated root into bind. bind resolves the five children by id in a fixed sequence and
 * constructs the binding only if every lookup succeeds. A missing child ends in a
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemSearchQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearchQuestionTop;

  @NonNull
  public final RoundTextView rtvMultipleChoiceQuestions;

  @NonNull
  public final RoundTextView rtvSubjectiveQuestions;

  @NonNull
  public final HtmlTextView tvSearchTitle;

  @NonNull
  public final TextView tvTestFrom;

  /**
   * Stores the views exactly as bind found them; the fields are final, so binding a different view
   * tree requires a new instance from bind.
   */
  private ItemSearchQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSearchQuestionTop,
      @NonNull RoundTextView rtvMultipleChoiceQuestions,
      @NonNull RoundTextView rtvSubjectiveQuestions, @NonNull HtmlTextView tvSearchTitle,
      @NonNull TextView tvTestFrom) {
    this.rootView = rootView;
    this.llSearchQuestionTop = llSearchQuestionTop;
    this.rtvMultipleChoiceQuestions = rtvMultipleChoiceQuestions;
    this.rtvSubjectiveQuestions = rtvSubjectiveQuestions;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTestFrom = tvTestFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned value is
    // the item root rather than parent, and bind can cast it.
    View root = inflater.inflate(R.layout.item_search_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchQuestionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // The five lookups run in sequence. For example, if only rtv_subjective_questions is missing,
    // the first two succeed, the third breaks, and the message names that id.
    missingId: {
      id = R.id.ll_search_question_top;
      LinearLayout llSearchQuestionTop = ViewBindings.findChildViewById(rootView, id);
      if (llSearchQuestionTop == null) {
        break missingId;
      }

      id = R.id.rtv_multiple_choice_questions;
      RoundTextView rtvMultipleChoiceQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rtvMultipleChoiceQuestions == null) {
        break missingId;
      }

      id = R.id.rtv_subjective_questions;
      RoundTextView rtvSubjectiveQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubjectiveQuestions == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      HtmlTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_from;
      TextView tvTestFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFrom == null) {
        break missingId;
      }

      return new ItemSearchQuestionBinding((RelativeLayout) rootView, llSearchQuestionTop,
          rtvMultipleChoiceQuestions, rtvSubjectiveQuestions, tvSearchTitle, tvTestFrom);
    }
    // Resolves the id left by the failed lookup to its resource name; this runs only after a break
    // from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
