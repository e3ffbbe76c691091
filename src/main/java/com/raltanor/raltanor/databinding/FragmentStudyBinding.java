/*
 * Binds the fragment_study layout to typed references so calling code can reach each of its named
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an existing view tree straight to bind. bind
 * looks up every required id under the root in a fixed order, wraps the toolbar subtree in its own
 * ToolbarLayoutSearchBinding, and only then calls the private constructor. If any id is missing,
 * bind throws instead of returning a partly filled object, so a finished instance holds every
 * view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutSearchBinding;
import com.raltanor.libs_base.views.RoundFrameLayout;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_base.views.StudyCobwebView;

/**
 * Holds one final reference per required view; every field is set once in the constructor and
 * never reassigned, so an instance is a fixed snapshot of the tree it was bound to.
 */
public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it was given to FrameLayout, so the layout's root
   * must be a FrameLayout or binding fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivQuestionTestIcon;

  @NonNull
  public final ImageView ivWrongExercisesIcon;

  @NonNull
  public final LinearLayout llChapterStudy;

  @NonNull
  public final LinearLayout llCollectAndNote;

  @NonNull
  public final LinearLayout llReviewAndTest;

  @NonNull
  public final LinearLayout llStudyRootView;

  @NonNull
  public final LinearLayout llWrongAndWeakness;

  @NonNull
  public final RoundFrameLayout rflQuestionTestIcon;

  @NonNull
  public final RoundFrameLayout rflReviewQuestionIcon;

  @NonNull
  public final RoundFrameLayout rflWeakNotesIcon;

  @NonNull
  public final RoundFrameLayout rflWrongExercisesIcon;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlQuestionTestPage;

  @NonNull
  public final RelativeLayout rlReviewQuestion;

  @NonNull
  public final RelativeLayout rlWeaknessNotes;

  @NonNull
  public final RelativeLayout rlWrongExercises;

  @NonNull
  public final RoundLinearLayout rllChapterStudyExercise;

  @NonNull
  public final RoundLinearLayout rllNoteAndCollect;

  /**
   * Typed RoundRelativeLayout, while rrlStudyData below is a RoundLinearLayout; each field's type
   * is the class bind expects under that id.
   */
  @NonNull
  public final RoundRelativeLayout rllStudyData;

  @NonNull
  public final RoundLinearLayout rllStudySubjectSummary;

  @NonNull
  public final RoundLinearLayout rllTestInfo;

  @NonNull
  public final RoundRelativeLayout rrlChapterStudy;

  @NonNull
  public final RoundRelativeLayout rrlMaterial;

  @NonNull
  public final RoundLinearLayout rrlStudyData;

  @NonNull
  public final RoundTextView rtvReviewQuestionTips;

  @NonNull
  public final RoundTextView rtvStartStudy;

  @NonNull
  public final RoundTextView rtvWeakNotesTips;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StudyCobwebView studyCobwebView;

  /**
   * Not a raw view but a nested binding, built by ToolbarLayoutSearchBinding.bind from the view
   * found under R.id.toolbar, so views inside the toolbar are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final ToolbarLayoutSearchBinding toolbar;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvMajorName;

  @NonNull
  public final TextView tvMyNote;

  @NonNull
  public final TextView tvNoteNum;

  @NonNull
  public final TextView tvQuestionTestNum;

  @NonNull
  public final TextView tvReviewQuestionNum;

  @NonNull
  public final TextView tvStudyRate;

  @NonNull
  public final TextView tvStudyTitle;

  @NonNull
  public final TextView tvSubjectStudy;

  @NonNull
  public final TextView tvSubjectStudyName;

  @NonNull
  public final TextView tvWeakNotesNum;

  @NonNull
  public final TextView tvWrongExercisesNum;

  /**
   * Private and called only from bind after every lookup has succeeded, so no caller can obtain an
   * instance holding a null view. Arguments must arrive in parameter order, because many share a
   * type and a swapped pair would still compile.
   */
  private FragmentStudyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivNote, @NonNull ImageView ivQuestionTestIcon,
      @NonNull ImageView ivWrongExercisesIcon, @NonNull LinearLayout llChapterStudy,
      @NonNull LinearLayout llCollectAndNote, @NonNull LinearLayout llReviewAndTest,
      @NonNull LinearLayout llStudyRootView, @NonNull LinearLayout llWrongAndWeakness,
      @NonNull RoundFrameLayout rflQuestionTestIcon, @NonNull RoundFrameLayout rflReviewQuestionIcon,
      @NonNull RoundFrameLayout rflWeakNotesIcon, @NonNull RoundFrameLayout rflWrongExercisesIcon,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlQuestionTestPage, @NonNull RelativeLayout rlReviewQuestion,
      @NonNull RelativeLayout rlWeaknessNotes, @NonNull RelativeLayout rlWrongExercises,
      @NonNull RoundLinearLayout rllChapterStudyExercise,
      @NonNull RoundLinearLayout rllNoteAndCollect, @NonNull RoundRelativeLayout rllStudyData,
      @NonNull RoundLinearLayout rllStudySubjectSummary, @NonNull RoundLinearLayout rllTestInfo,
      @NonNull RoundRelativeLayout rrlChapterStudy, @NonNull RoundRelativeLayout rrlMaterial,
      @NonNull RoundLinearLayout rrlStudyData, @NonNull RoundTextView rtvReviewQuestionTips,
      @NonNull RoundTextView rtvStartStudy, @NonNull RoundTextView rtvWeakNotesTips,
      @NonNull NestedScrollView scrollView, @NonNull StudyCobwebView studyCobwebView,
      @NonNull ToolbarLayoutSearchBinding toolbar, @NonNull TextView tvChapterNum,
      @NonNull TextView tvCollectNum, @NonNull TextView tvMajorName, @NonNull TextView tvMyNote,
      @NonNull TextView tvNoteNum, @NonNull TextView tvQuestionTestNum,
      @NonNull TextView tvReviewQuestionNum, @NonNull TextView tvStudyRate,
      @NonNull TextView tvStudyTitle, @NonNull TextView tvSubjectStudy,
      @NonNull TextView tvSubjectStudyName, @NonNull TextView tvWeakNotesNum,
      @NonNull TextView tvWrongExercisesNum) {
    // Plain one-to-one assignment with no lookups or checks, so all validation has to happen in
    // bind before this point.
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivNote = ivNote;
    this.ivQuestionTestIcon = ivQuestionTestIcon;
    this.ivWrongExercisesIcon = ivWrongExercisesIcon;
    this.llChapterStudy = llChapterStudy;
    this.llCollectAndNote = llCollectAndNote;
    this.llReviewAndTest = llReviewAndTest;
    this.llStudyRootView = llStudyRootView;
    this.llWrongAndWeakness = llWrongAndWeakness;
    this.rflQuestionTestIcon = rflQuestionTestIcon;
    this.rflReviewQuestionIcon = rflReviewQuestionIcon;
    this.rflWeakNotesIcon = rflWeakNotesIcon;
    this.rflWrongExercisesIcon = rflWrongExercisesIcon;
    this.rlCollect = rlCollect;
    this.rlNote = rlNote;
    this.rlQuestionTestPage = rlQuestionTestPage;
    this.rlReviewQuestion = rlReviewQuestion;
    this.rlWeaknessNotes = rlWeaknessNotes;
    this.rlWrongExercises = rlWrongExercises;
    this.rllChapterStudyExercise = rllChapterStudyExercise;
    this.rllNoteAndCollect = rllNoteAndCollect;
    this.rllStudyData = rllStudyData;
    this.rllStudySubjectSummary = rllStudySubjectSummary;
    this.rllTestInfo = rllTestInfo;
    this.rrlChapterStudy = rrlChapterStudy;
    this.rrlMaterial = rrlMaterial;
    this.rrlStudyData = rrlStudyData;
    this.rtvReviewQuestionTips = rtvReviewQuestionTips;
    this.rtvStartStudy = rtvStartStudy;
    this.rtvWeakNotesTips = rtvWeakNotesTips;
    this.scrollView = scrollView;
    this.studyCobwebView = studyCobwebView;
    this.toolbar = toolbar;
    this.tvChapterNum = tvChapterNum;
    this.tvCollectNum = tvCollectNum;
    this.tvMajorName = tvMajorName;
    this.tvMyNote = tvMyNote;
    this.tvNoteNum = tvNoteNum;
    this.tvQuestionTestNum = tvQuestionTestNum;
    this.tvReviewQuestionNum = tvReviewQuestionNum;
    this.tvStudyRate = tvStudyRate;
    this.tvStudyTitle = tvStudyTitle;
    this.tvSubjectStudy = tvSubjectStudy;
    this.tvSubjectStudyName = tvSubjectStudyName;
    this.tvWeakNotesNum = tvWeakNotesNum;
    this.tvWrongExercisesNum = tvWrongExercisesNum;
  }

  /**
   * Returns the same view object that bind received and cast; for the inflate methods this is the
   * freshly inflated root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: no layout params come from a parent and nothing is attached, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly with
   * no null check.
   */
  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching. Letting the inflater attach would make
    // it return the parent instead of the new root, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing every required id, whether it
   * came from inflate or from a hierarchy that already exists; nothing is inflated here.
   */
  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared exit: a break skips the constructor
    // call, and id still holds the value set just before the failing search. For example, if
    // iv_collect and iv_note are found but iv_question_test_icon is not, the third check breaks
    // with id equal to R.id.iv_question_test_icon.
    missingId: {
      // id is assigned before each search so that it always names the view being checked when a
      // break occurs.
      id = R.id.iv_collect;
      // findChildViewById searches beneath rootView, and the declared local type fixes the
      // expected class, so a view of another class under this id fails with ClassCastException at
      // this assignment rather than taking the missing-view path.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_question_test_icon;
      ImageView ivQuestionTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTestIcon == null) {
        break missingId;
      }

      id = R.id.iv_wrong_exercises_icon;
      ImageView ivWrongExercisesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongExercisesIcon == null) {
        break missingId;
      }

      id = R.id.ll_chapter_study;
      LinearLayout llChapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (llChapterStudy == null) {
        break missingId;
      }

      id = R.id.ll_collect_and_note;
      LinearLayout llCollectAndNote = ViewBindings.findChildViewById(rootView, id);
      if (llCollectAndNote == null) {
        break missingId;
      }

      id = R.id.ll_review_and_test;
      LinearLayout llReviewAndTest = ViewBindings.findChildViewById(rootView, id);
      if (llReviewAndTest == null) {
        break missingId;
      }

      id = R.id.ll_study_root_view;
      LinearLayout llStudyRootView = ViewBindings.findChildViewById(rootView, id);
      if (llStudyRootView == null) {
        break missingId;
      }

      id = R.id.ll_wrong_and_weakness;
      LinearLayout llWrongAndWeakness = ViewBindings.findChildViewById(rootView, id);
      if (llWrongAndWeakness == null) {
        break missingId;
      }

      id = R.id.rfl_question_test_icon;
      RoundFrameLayout rflQuestionTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflQuestionTestIcon == null) {
        break missingId;
      }

      id = R.id.rfl_review_question_icon;
      RoundFrameLayout rflReviewQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflReviewQuestionIcon == null) {
        break missingId;
      }

      id = R.id.rfl_weak_notes_icon;
      RoundFrameLayout rflWeakNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflWeakNotesIcon == null) {
        break missingId;
      }

      id = R.id.rfl_wrong_exercises_icon;
      RoundFrameLayout rflWrongExercisesIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflWrongExercisesIcon == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_question_test_page;
      RelativeLayout rlQuestionTestPage = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionTestPage == null) {
        break missingId;
      }

      id = R.id.rl_review_question;
      RelativeLayout rlReviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewQuestion == null) {
        break missingId;
      }

      id = R.id.rl_weakness_notes;
      RelativeLayout rlWeaknessNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlWeaknessNotes == null) {
        break missingId;
      }

      id = R.id.rl_wrong_exercises;
      RelativeLayout rlWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongExercises == null) {
        break missingId;
      }

      id = R.id.rll_chapter_study_exercise;
      RoundLinearLayout rllChapterStudyExercise = ViewBindings.findChildViewById(rootView, id);
      if (rllChapterStudyExercise == null) {
        break missingId;
      }

      id = R.id.rll_note_and_collect;
      RoundLinearLayout rllNoteAndCollect = ViewBindings.findChildViewById(rootView, id);
      if (rllNoteAndCollect == null) {
        break missingId;
      }

      id = R.id.rll_study_data;
      RoundRelativeLayout rllStudyData = ViewBindings.findChildViewById(rootView, id);
      if (rllStudyData == null) {
        break missingId;
      }

      id = R.id.rll_study_subject_summary;
      RoundLinearLayout rllStudySubjectSummary = ViewBindings.findChildViewById(rootView, id);
      if (rllStudySubjectSummary == null) {
        break missingId;
      }

      id = R.id.rll_test_info;
      RoundLinearLayout rllTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (rllTestInfo == null) {
        break missingId;
      }

      id = R.id.rrl_chapter_study;
      RoundRelativeLayout rrlChapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (rrlChapterStudy == null) {
        break missingId;
      }

      id = R.id.rrl_material;
      RoundRelativeLayout rrlMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rrlMaterial == null) {
        break missingId;
      }

      id = R.id.rrl_study_data;
      RoundLinearLayout rrlStudyData = ViewBindings.findChildViewById(rootView, id);
      if (rrlStudyData == null) {
        break missingId;
      }

      id = R.id.rtv_review_question_tips;
      RoundTextView rtvReviewQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvReviewQuestionTips == null) {
        break missingId;
      }

      id = R.id.rtv_start_study;
      RoundTextView rtvStartStudy = ViewBindings.findChildViewById(rootView, id);
      if (rtvStartStudy == null) {
        break missingId;
      }

      id = R.id.rtv_weak_notes_tips;
      RoundTextView rtvWeakNotesTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvWeakNotesTips == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.study_cobweb_view;
      StudyCobwebView studyCobwebView = ViewBindings.findChildViewById(rootView, id);
      if (studyCobwebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups, so any exception it throws propagates
      // out of this method before tv_chapter_num and the later ids are checked.
      ToolbarLayoutSearchBinding binding_toolbar = ToolbarLayoutSearchBinding.bind(toolbar);

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
        break missingId;
      }

      id = R.id.tv_my_note;
      TextView tvMyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNote == null) {
        break missingId;
      }

      id = R.id.tv_note_num;
      TextView tvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNum == null) {
        break missingId;
      }

      id = R.id.tv_question_test_num;
      TextView tvQuestionTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTestNum == null) {
        break missingId;
      }

      id = R.id.tv_review_question_num;
      TextView tvReviewQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_study_rate;
      TextView tvStudyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRate == null) {
        break missingId;
      }

      id = R.id.tv_study_title;
      TextView tvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_study;
      TextView tvSubjectStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectStudy == null) {
        break missingId;
      }

      id = R.id.tv_subject_study_name;
      TextView tvSubjectStudyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectStudyName == null) {
        break missingId;
      }

      id = R.id.tv_weak_notes_num;
      TextView tvWeakNotesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakNotesNum == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means every required id resolved.
      id = R.id.tv_wrong_exercises_num;
      TextView tvWrongExercisesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongExercisesNum == null) {
        break missingId;
      }

      // The root itself is not among the searched ids, so a root of another class fails this cast
      // with ClassCastException, not with the missing-view message.
      return new FragmentStudyBinding((FrameLayout) rootView, ivCollect, ivNote, ivQuestionTestIcon,
          ivWrongExercisesIcon, llChapterStudy, llCollectAndNote, llReviewAndTest, llStudyRootView,
          llWrongAndWeakness, rflQuestionTestIcon, rflReviewQuestionIcon, rflWeakNotesIcon,
          rflWrongExercisesIcon, rlCollect, rlNote, rlQuestionTestPage, rlReviewQuestion,
          rlWeaknessNotes, rlWrongExercises, rllChapterStudyExercise, rllNoteAndCollect,
          rllStudyData, rllStudySubjectSummary, rllTestInfo, rrlChapterStudy, rrlMaterial,
          rrlStudyData, rtvReviewQuestionTips, rtvStartStudy, rtvWeakNotesTips, scrollView,
          studyCobwebView, binding_toolbar, tvChapterNum, tvCollectNum, tvMajorName, tvMyNote,
          tvNoteNum, tvQuestionTestNum, tvReviewQuestionNum, tvStudyRate, tvStudyTitle,
          tvSubjectStudy, tvSubjectStudyName, tvWeakNotesNum, tvWrongExercisesNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing iv_note is reported by its full resource name rather
    // than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the @NonNull result honest: callers never receive null
    // or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
