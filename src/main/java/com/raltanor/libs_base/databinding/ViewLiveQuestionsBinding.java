/*
 * Binds the view_live_questions layout, whose root must be a LinearLayout, to nine typed child
 * references. inflate builds the tree from the layout and passes its root to bind. bind looks up
 * each child by id and only then calls the private constructor, so every public field is non-null
 * once an instance exists. A missing child ends in a NullPointerException naming its id, and the
 * class stores nothing apart from its final fields.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewLiveQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLiveSendQuestion;

  @NonNull
  public final ImageView ivLiveAddQuestion;

  @NonNull
  public final LinearLayout llLiveQuestion;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLiveQuestionsSubmit;

  @NonNull
  public final RoundTextView rtvLiveSendQuestion;

  @NonNull
  public final RoundTextView rtvNeedQuestions;

  @NonNull
  public final RecyclerView rvLiveQuestions;

  @NonNull
  public final TextView tvLiveQuestionMaxSize;

  @NonNull
  public final TextView tvLiveQuestionTitle;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private ViewLiveQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLiveSendQuestion, @NonNull ImageView ivLiveAddQuestion,
      @NonNull LinearLayout llLiveQuestion, @NonNull LinearLayout rlLiveQuestionsSubmit,
      @NonNull RoundTextView rtvLiveSendQuestion, @NonNull RoundTextView rtvNeedQuestions,
      @NonNull RecyclerView rvLiveQuestions, @NonNull TextView tvLiveQuestionMaxSize,
      @NonNull TextView tvLiveQuestionTitle) {
    this.rootView = rootView;
    this.etLiveSendQuestion = etLiveSendQuestion;
    this.ivLiveAddQuestion = ivLiveAddQuestion;
    this.llLiveQuestion = llLiveQuestion;
    this.rlLiveQuestionsSubmit = rlLiveQuestionsSubmit;
    this.rtvLiveSendQuestion = rtvLiveSendQuestion;
    this.rtvNeedQuestions = rtvNeedQuestions;
    this.rvLiveQuestions = rvLiveQuestions;
    this.tvLiveQuestionMaxSize = tvLiveQuestionMaxSize;
    this.tvLiveQuestionTitle = tvLiveQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException. A
   * null parent with false leaves the root without parent LayoutParams.
   */
  @NonNull
  public static ViewLiveQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; attaching, when
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_live_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in field order and stops at the first one not found, so if several are
   * missing only the earliest one in that order is reported.
   */
  @NonNull
  public static ViewLiveQuestionsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.et_live_send_question;
      // The search covers only the descendants of rootView; a rootView that is not a ViewGroup
      // makes this first lookup fail.
      EditText etLiveSendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etLiveSendQuestion == null) {
        break missingId;
      }

      id = R.id.iv_live_add_question;
      ImageView ivLiveAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAddQuestion == null) {
        break missingId;
      }

      id = R.id.ll_live_question;
      LinearLayout llLiveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llLiveQuestion == null) {
        break missingId;
      }

      id = R.id.rl_live_questions_submit;
      LinearLayout rlLiveQuestionsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveQuestionsSubmit == null) {
        break missingId;
      }

      id = R.id.rtv_live_send_question;
      RoundTextView rtvLiveSendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveSendQuestion == null) {
        break missingId;
      }

      id = R.id.rtv_need_questions;
      RoundTextView rtvNeedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rtvNeedQuestions == null) {
        break missingId;
      }

      id = R.id.rv_live_questions;
      RecyclerView rvLiveQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveQuestions == null) {
        break missingId;
      }

      id = R.id.tv_live_question_max_size;
      TextView tvLiveQuestionMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQuestionMaxSize == null) {
        break missingId;
      }

      id = R.id.tv_live_question_title;
      TextView tvLiveQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQuestionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every lookup has
      // succeeded.
      return new ViewLiveQuestionsBinding((LinearLayout) rootView, etLiveSendQuestion,
          ivLiveAddQuestion, llLiveQuestion, rlLiveQuestionsSubmit, rtvLiveSendQuestion,
          rtvNeedQuestions, rvLiveQuestions, tvLiveQuestionMaxSize, tvLiveQuestionTitle);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
