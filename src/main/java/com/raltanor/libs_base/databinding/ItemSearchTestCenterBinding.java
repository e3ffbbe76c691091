/*
 * Wraps one inflated item_search_test_center layout and keeps typed references to five of its
 * child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required child by id and throws at the first one it
 * cannot find; otherwise it builds the binding through the private constructor. An instance
 * therefore exists only when all five children were found.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemSearchTestCenterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before a binding
   * is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llSearchQuestionTop;

  @NonNull
  public final RatingBar rbStarts;

  @NonNull
  public final RoundTextView rtvSubjectiveQuestions;

  @NonNull
  public final HtmlTextView tvSearchTitle;

  @NonNull
  public final TextView tvTestCenterChapter;

  /**
   * Private, so bind is the only way to create an instance, which is why none of the public fields
   * can be null.
   */
  private ItemSearchTestCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSearchQuestionTop, @NonNull RatingBar rbStarts,
      @NonNull RoundTextView rtvSubjectiveQuestions, @NonNull HtmlTextView tvSearchTitle,
      @NonNull TextView tvTestCenterChapter) {
    this.rootView = rootView;
    this.llSearchQuestionTop = llSearchQuestionTop;
    this.rbStarts = rbStarts;
    this.rtvSubjectiveQuestions = rtvSubjectiveQuestions;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTestCenterChapter = tvTestCenterChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTestCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTestCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while false stops
    // the inflater from attaching the view; attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.item_search_test_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTestCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is set before each one so that it still holds the
      // failing id when the block is left.
      id = R.id.ll_search_question_top;
      RelativeLayout llSearchQuestionTop = ViewBindings.findChildViewById(rootView, id);
      if (llSearchQuestionTop == null) {
        break missingId;
      }

      id = R.id.rb_starts;
      RatingBar rbStarts = ViewBindings.findChildViewById(rootView, id);
      if (rbStarts == null) {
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

      id = R.id.tv_test_center_chapter;
      TextView tvTestCenterChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCenterChapter == null) {
        break missingId;
      }

      return new ItemSearchTestCenterBinding((RelativeLayout) rootView, llSearchQuestionTop, rbStarts,
          rtvSubjectiveQuestions, tvSearchTitle, tvTestCenterChapter);
    }
    // If rb_starts is absent, for example, the message ends in id/rb_starts and the three later
    // views are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
