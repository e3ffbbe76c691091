/*
 * Binds the fragment_practice layout, keeping typed references to its fifteen named children: the
 * action row and title, the collect controls, the current and chosen answer texts, the parse
 * section, the answer list, the submit button and a plain view. Callers either inflate through one
 * of the inflate overloads, which hand the new root to bind, or call bind on a root they already
 * have. bind looks up every child by id in a fixed order and throws on the first one missing, so a
 * constructed binding has every field set. The root must be a LinearLayout because bind casts it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RecyclerViewInVP2;
import com.raltanor.libs_base.views.RoundTextView;

@SuppressWarnings("ALL")
public final class FragmentPracticeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, cast from the View passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivQuestionCollect;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCurrentAnswer;

  @NonNull
  public final LinearLayout llQuestionCollect;

  /**
   * Typed as RelativeLayout, so the view with id rl_parse must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlParse;

  /**
   * Declared as a plain TextView, so any TextView subclass with id rtv_related_test_sites is
   * accepted.
   */
  @NonNull
  public final TextView rtvRelatedTestSites;

  @NonNull
  public final RecyclerViewInVP2 rvPracticeAnswerList;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvChooseAnswer;

  @NonNull
  public final TextView tvCurrentAnswer;

  @NonNull
  public final TextView tvParseDetails;

  /**
   * Typed as RoundTextView, which is stricter than the other text fields: a plain TextView with id
   * tv_practice_submit would not bind.
   */
  @NonNull
  public final RoundTextView tvPracticeSubmit;

  @NonNull
  public final TextView tvTestCollect;

  /**
   * Typed as a plain View, so any kind of view with id view_component passes the lookup.
   */
  @NonNull
  public final View viewComponent;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionIcon,
      @NonNull ImageView ivQuestionCollect, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llCurrentAnswer, @NonNull LinearLayout llQuestionCollect,
      @NonNull RelativeLayout rlParse, @NonNull TextView rtvRelatedTestSites,
      @NonNull RecyclerViewInVP2 rvPracticeAnswerList, @NonNull TextView tvActionTitle,
      @NonNull TextView tvChooseAnswer, @NonNull TextView tvCurrentAnswer,
      @NonNull TextView tvParseDetails, @NonNull RoundTextView tvPracticeSubmit,
      @NonNull TextView tvTestCollect, @NonNull View viewComponent) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.ivQuestionCollect = ivQuestionCollect;
    this.llAction = llAction;
    this.llCurrentAnswer = llCurrentAnswer;
    this.llQuestionCollect = llQuestionCollect;
    this.rlParse = rlParse;
    this.rtvRelatedTestSites = rtvRelatedTestSites;
    this.rvPracticeAnswerList = rvPracticeAnswerList;
    this.tvActionTitle = tvActionTitle;
    this.tvChooseAnswer = tvChooseAnswer;
    this.tvCurrentAnswer = tvCurrentAnswer;
    this.tvParseDetails = tvParseDetails;
    this.tvPracticeSubmit = tvPracticeSubmit;
    this.tvTestCollect = tvTestCollect;
    this.viewComponent = viewComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the root's layout_ attributes
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. If the inflater attached the view itself it would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it holds the id that was not
    // found.
    int id;
    // The block either returns a full binding or breaks to the error path. With several views
    // missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.iv_action_icon;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a view of the wrong type throws ClassCastException
      // instead of returning null.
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

      id = R.id.ll_current_answer;
      LinearLayout llCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAnswer == null) {
        break missingId;
      }

      id = R.id.ll_question_collect;
      LinearLayout llQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionCollect == null) {
        break missingId;
      }

      id = R.id.rl_parse;
      RelativeLayout rlParse = ViewBindings.findChildViewById(rootView, id);
      if (rlParse == null) {
        break missingId;
      }

      id = R.id.rtv_related_test_sites;
      TextView rtvRelatedTestSites = ViewBindings.findChildViewById(rootView, id);
      if (rtvRelatedTestSites == null) {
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

      id = R.id.tv_choose_answer;
      TextView tvChooseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAnswer == null) {
        break missingId;
      }

      id = R.id.tv_current_answer;
      TextView tvCurrentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_parse_details;
      TextView tvParseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvParseDetails == null) {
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

      id = R.id.view_component;
      View viewComponent = ViewBindings.findChildViewById(rootView, id);
      if (viewComponent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Reordering either one would assign views to the wrong fields when types coincide, as they
      // do for the many TextView fields.
      return new FragmentPracticeBinding((LinearLayout) rootView, ivActionIcon, ivQuestionCollect,
          llAction, llCurrentAnswer, llQuestionCollect, rlParse, rtvRelatedTestSites,
          rvPracticeAnswerList, tvActionTitle, tvChooseAnswer, tvCurrentAnswer, tvParseDetails,
          tvPracticeSubmit, tvTestCollect, viewComponent);
    }
    // Builds the message from the full resource name, for example package:id/tv_parse_details when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
