/*
 * Binds the review-question screen's layout to typed view references. Either inflate method builds
 * the layout and hands its root to bind. bind looks up the header, the included empty-page layout,
 * the list and the refresh layout by id. It returns an instance only when all four are found;
 * otherwise it throws and names the first missing id. The fields are final and set once in the
 * constructor, so the binding keeps the same views for its whole life.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReviewQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyClassicsHeader chReviewQuestion;

  @NonNull
  public final ViewEmptyBinding emptyReviewQuestionPage;

  @NonNull
  public final RecyclerView rvReviewQuestion;

  @NonNull
  public final SmartRefreshLayout srlReviewQuestion;

  private FragmentReviewQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull MyClassicsHeader chReviewQuestion,
      @NonNull ViewEmptyBinding emptyReviewQuestionPage, @NonNull RecyclerView rvReviewQuestion,
      @NonNull SmartRefreshLayout srlReviewQuestion) {
    this.rootView = rootView;
    this.chReviewQuestion = chReviewQuestion;
    this.emptyReviewQuestionPage = emptyReviewQuestionPage;
    this.rvReviewQuestion = rvReviewQuestion;
    this.srlReviewQuestion = srlReviewQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent from which to build layout parameters for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs;
    // inflating with attach set to true would return the parent instead. So the root is added by
    // hand. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ch_review_question;
      // Searches the descendants of rootView for the id and returns null when nothing matches,
      // which leads to the exception below.
      MyClassicsHeader chReviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (chReviewQuestion == null) {
        break missingId;
      }

      id = R.id.empty_review_question_page;
      View emptyReviewQuestionPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviewQuestionPage == null) {
        break missingId;
      }
      // The included layout gets its own binding, and that bind can also throw if its own views
      // are missing.
      ViewEmptyBinding binding_emptyReviewQuestionPage = ViewEmptyBinding.bind(emptyReviewQuestionPage);

      id = R.id.rv_review_question;
      RecyclerView rvReviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewQuestion == null) {
        break missingId;
      }

      id = R.id.srl_review_question;
      SmartRefreshLayout srlReviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (srlReviewQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentReviewQuestionBinding((RelativeLayout) rootView, chReviewQuestion,
          binding_emptyReviewQuestionPage, rvReviewQuestion, srlReviewQuestion);
    }
    // Turns the numeric id into its resource name, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
