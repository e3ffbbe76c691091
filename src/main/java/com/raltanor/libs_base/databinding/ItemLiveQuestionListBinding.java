/*
 * Wraps the item_live_question_list layout, whose root is a LinearLayout, and exposes its four
 * descendant views as typed public fields. inflate produces the view tree and passes it to bind.
 * bind finds each view by id in declaration order and throws on the first absent one. bind can
 * also be used on its own for a view that is already inflated.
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
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ItemLiveQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's RoundLinearLayout, so the view with this id must be that class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout rlLiveQuestionAnswer;

  @NonNull
  public final TextView rtvLiveQuestionTitle;

  @NonNull
  public final TextView tvLiveQuestionAnswer;

  @NonNull
  public final TextView tvLiveQuestionTime;

  private ItemLiveQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rlLiveQuestionAnswer, @NonNull TextView rtvLiveQuestionTitle,
      @NonNull TextView tvLiveQuestionAnswer, @NonNull TextView tvLiveQuestionTime) {
    this.rootView = rootView;
    this.rlLiveQuestionAnswer = rlLiveQuestionAnswer;
    this.rtvLiveQuestionTitle = rtvLiveQuestionTitle;
    this.tvLiveQuestionAnswer = tvLiveQuestionAnswer;
    this.tvLiveQuestionTime = tvLiveQuestionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes are ignored and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_question_list, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps root pointing at the
    // item; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuestionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // Each lookup overwrites id before testing the result, so after a break id holds exactly the
    // view that was not found.
    missingId: {
      id = R.id.rl_live_question_answer;
      RoundLinearLayout rlLiveQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.rtv_live_question_title;
      TextView rtvLiveQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_question_answer;
      TextView tvLiveQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_live_question_time;
      TextView tvLiveQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQuestionTime == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a non-LinearLayout root with all
      // children present fails here with ClassCastException rather than with the missing-view
      // message.
      return new ItemLiveQuestionListBinding((LinearLayout) rootView, rlLiveQuestionAnswer,
          rtvLiveQuestionTitle, tvLiveQuestionAnswer, tvLiveQuestionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
