/*
 * Binds the fragment_practice_gs layout to eight typed fields: the action icon and title row, the
 * collect controls, the answer list, the submit button and the collect text. It uses the same id
 * names as the fragment_practice binding but lacks that layout's current-answer, chosen-answer and
 * parse views. The inflate overloads create the tree and pass its root to bind, which checks each
 * child in a fixed order and throws on the first one absent. The root must be a LinearLayout.
 */
package com.raltanor.raltanor.databinding;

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

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RecyclerViewInVP2;
import com.raltanor.libs_base.views.RoundTextView;

@SuppressWarnings("ALL")
public final class FragmentPracticeGsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivQuestionCollect;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llQuestionCollect;

  @NonNull
  public final RecyclerViewInVP2 rvPracticeAnswerList;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Requires a RoundTextView under tv_practice_submit. Any other view type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView tvPracticeSubmit;

  @NonNull
  public final TextView tvTestCollect;

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private FragmentPracticeGsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionIcon, @NonNull ImageView ivQuestionCollect,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llQuestionCollect,
      @NonNull RecyclerViewInVP2 rvPracticeAnswerList, @NonNull TextView tvActionTitle,
      @NonNull RoundTextView tvPracticeSubmit, @NonNull TextView tvTestCollect) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.ivQuestionCollect = ivQuestionCollect;
    this.llAction = llAction;
    this.llQuestionCollect = llQuestionCollect;
    this.rvPracticeAnswerList = rvPracticeAnswerList;
    this.tvActionTitle = tvActionTitle;
    this.tvPracticeSubmit = tvPracticeSubmit;
    this.tvTestCollect = tvTestCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView so that the
    // returned root is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_practice_gs, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeGsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path names the missing view.
    int id;
    // A break skips straight to the exception, and success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.iv_action_icon;
      // Searches the children of rootView, not rootView itself. A wrong view type throws
      // ClassCastException here rather than returning null.
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_question_collect;
      ImageView ivQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionCollect == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_question_collect;
      LinearLayout llQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionCollect == null) {
        break missingId;
      }

      id = R.id.rv_practice_answer_list;
      RecyclerViewInVP2 rvPracticeAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPracticeAnswerList == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice_submit;
      RoundTextView tvPracticeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_test_collect;
      TextView tvTestCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCollect == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share the TextView and
      // LinearLayout types, so a swap would still compile.
      return new FragmentPracticeGsBinding((LinearLayout) rootView, ivActionIcon, ivQuestionCollect,
          llAction, llQuestionCollect, rvPracticeAnswerList, tvActionTitle, tvPracticeSubmit,
          tvTestCollect);
    }
    // Gives a readable name such as package:id/tv_test_collect for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
