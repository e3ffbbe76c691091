/*
 * Binds the view_answer_question_comment_bottom tree, exposing two RoundTextView children under a
 * RelativeLayout root. Either inflate overload hands the inflated root to bind, which resolves
 * both ids in order and throws with the resource name of the first one absent.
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

public final class ViewAnswerQuestionCommentBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvAsk;

  @NonNull
  public final RoundTextView rtvResolved;

  /**
   * Only bind reaches this, once both text views are found, so neither field can be null.
   */
  private ViewAnswerQuestionCommentBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvAsk, @NonNull RoundTextView rtvResolved) {
    this.rootView = rootView;
    this.rtvAsk = rtvAsk;
    this.rtvResolved = rtvResolved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerQuestionCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerQuestionCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_answer_question_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerQuestionCommentBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // rtv_ask is checked before rtv_resolved, so a layout missing both reports rtv_ask.
    missingId: {
      id = R.id.rtv_ask;
      RoundTextView rtvAsk = ViewBindings.findChildViewById(rootView, id);
      if (rtvAsk == null) {
        break missingId;
      }

      id = R.id.rtv_resolved;
      RoundTextView rtvResolved = ViewBindings.findChildViewById(rootView, id);
      if (rtvResolved == null) {
        break missingId;
      }

      return new ViewAnswerQuestionCommentBottomBinding((RelativeLayout) rootView, rtvAsk,
          rtvResolved);
    }
    // Runs only after a break; getResourceName turns the stored int id into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
