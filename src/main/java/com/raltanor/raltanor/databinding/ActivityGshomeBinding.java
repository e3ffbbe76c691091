/*
 * Holds typed references to the views of the activity_gshome layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id, wraps the two included layouts in their own
 * bindings, and hands everything to the private constructor. Because instances come only from
 * bind, and bind returns only after every lookup succeeds, every public field is non-null. If any
 * view is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.RoundFrameLayout;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 * Every field is final and set exactly once, in the constructor.
 */
public final class ActivityGshomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the root to
   * LinearLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for an included layout rather than a plain view, so its inner views are reached
   * through its own fields. bind builds it from the view with id empty_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivQuestionBankIcon;

  @NonNull
  public final ImageView ivWrongExercises;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView and main,
   * even though it is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llWork;

  /**
   * Same object as rootView. bind assigns it from the root by a cast rather than an id lookup, so
   * it has no null check of its own.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * RoundFrameLayout, RoundLinearLayout and RoundTextView come from libs_base. This binding only
   * holds them, with the same non-null guarantee as the platform views.
   */
  @NonNull
  public final RoundFrameLayout rflExamIcon;

  @NonNull
  public final RoundFrameLayout rflQuestionBankIcon;

  @NonNull
  public final RoundFrameLayout rflWorkIcon;

  @NonNull
  public final RoundFrameLayout rflWrongExercises;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlExam;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlToLiveTable;

  @NonNull
  public final RelativeLayout rlToQuestionBank;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final RelativeLayout rlWrongExercises;

  @NonNull
  public final RoundLinearLayout rllMaterial;

  @NonNull
  public final RoundLinearLayout rllTestInfo;

  @NonNull
  public final RoundLinearLayout rllToCourse;

  @NonNull
  public final RoundTextView rtvExamTips;

  @NonNull
  public final RoundTextView rtvToStudy;

  @NonNull
  public final RoundTextView rtvWorkTips;

  @NonNull
  public final RoundTextView rtvWrongExercisesTips;

  @NonNull
  public final RecyclerView rvTodayLive;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Like emptyPage, this is a binding for an included layout, created in bind from the view with
   * id toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Plain TextView references. This binding neither reads nor writes their text.
   */
  @NonNull
  public final TextView tvAgreementNum;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvMaterialNum;

  @NonNull
  public final TextView tvNoteNum;

  @NonNull
  public final TextView tvQuestionBankNum;

  @NonNull
  public final TextView tvStudyCourseName;

  @NonNull
  public final TextView tvStudyCourseVideo;

  @NonNull
  public final TextView tvWorkNum;

  @NonNull
  public final TextView tvWrongExercises;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument. Arguments
   * are positional and several share a type, such as the eight RelativeLayouts. Swapping two of
   * them in bind's call would still compile but would store the wrong view in a field.
   */
  private ActivityGshomeBinding(@NonNull LinearLayout rootView, @NonNull ViewEmptyBinding emptyPage,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivCollect, @NonNull ImageView ivNote,
      @NonNull ImageView ivQuestionBankIcon, @NonNull ImageView ivWrongExercises,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llWork, @NonNull LinearLayout main,
      @NonNull RoundFrameLayout rflExamIcon, @NonNull RoundFrameLayout rflQuestionBankIcon,
      @NonNull RoundFrameLayout rflWorkIcon, @NonNull RoundFrameLayout rflWrongExercises,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlExam, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlToLiveTable, @NonNull RelativeLayout rlToQuestionBank,
      @NonNull RelativeLayout rlWork, @NonNull RelativeLayout rlWrongExercises,
      @NonNull RoundLinearLayout rllMaterial, @NonNull RoundLinearLayout rllTestInfo,
      @NonNull RoundLinearLayout rllToCourse, @NonNull RoundTextView rtvExamTips,
      @NonNull RoundTextView rtvToStudy, @NonNull RoundTextView rtvWorkTips,
      @NonNull RoundTextView rtvWrongExercisesTips, @NonNull RecyclerView rvTodayLive,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvAgreementNum, @NonNull TextView tvCollectNum, @NonNull TextView tvExamNum,
      @NonNull TextView tvMaterialNum, @NonNull TextView tvNoteNum,
      @NonNull TextView tvQuestionBankNum, @NonNull TextView tvStudyCourseName,
      @NonNull TextView tvStudyCourseVideo, @NonNull TextView tvWorkNum,
      @NonNull TextView tvWrongExercises) {
    // Each field takes the argument of the same name. rootView and main receive the same object
    // from bind.
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.ivAgreement = ivAgreement;
    this.ivCollect = ivCollect;
    this.ivNote = ivNote;
    this.ivQuestionBankIcon = ivQuestionBankIcon;
    this.ivWrongExercises = ivWrongExercises;
    this.llRootView = llRootView;
    this.llWork = llWork;
    this.main = main;
    this.rflExamIcon = rflExamIcon;
    this.rflQuestionBankIcon = rflQuestionBankIcon;
    this.rflWorkIcon = rflWorkIcon;
    this.rflWrongExercises = rflWrongExercises;
    this.rlAgreement = rlAgreement;
    this.rlCollect = rlCollect;
    this.rlExam = rlExam;
    this.rlNote = rlNote;
    this.rlToLiveTable = rlToLiveTable;
    this.rlToQuestionBank = rlToQuestionBank;
    this.rlWork = rlWork;
    this.rlWrongExercises = rlWrongExercises;
    this.rllMaterial = rllMaterial;
    this.rllTestInfo = rllTestInfo;
    this.rllToCourse = rllToCourse;
    this.rtvExamTips = rtvExamTips;
    this.rtvToStudy = rtvToStudy;
    this.rtvWorkTips = rtvWorkTips;
    this.rtvWrongExercisesTips = rtvWrongExercisesTips;
    this.rvTodayLive = rvTodayLive;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAgreementNum = tvAgreementNum;
    this.tvCollectNum = tvCollectNum;
    this.tvExamNum = tvExamNum;
    this.tvMaterialNum = tvMaterialNum;
    this.tvNoteNum = tvNoteNum;
    this.tvQuestionBankNum = tvQuestionBankNum;
    this.tvStudyCourseName = tvStudyCourseName;
    this.tvStudyCourseVideo = tvStudyCourseVideo;
    this.tvWorkNum = tvWorkNum;
    this.tvWrongExercises = tvWrongExercises;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The caller must place getRoot() in a container or
   * set it as content, and the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityGshomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only so the root's layout params are built for it. Attaching
   * happens separately after inflation. If attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityGshomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true, the inflater would return
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_gshome, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children, keeping the layout params that inflate
      // built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called directly on a tree inflated elsewhere, as long as its root is a
   * LinearLayout with every required id somewhere below it. Lookups run in a fixed order and stop
   * at the first failure, so the error names only the first missing id even when several are
   * absent.
   */
  @NonNull
  public static ActivityGshomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the final return leaves this block normally. Every break lands on the throw below, with
    // id still holding the view that was not found.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it already holds the id that
      // failed.
      id = R.id.empty_page;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup, every lookup returns null and empty_page is the id reported.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so any failure inside ViewEmptyBinding.bind
      // surfaces before the later lookups here run.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.iv_agreement;
      // The result is cast to the variable's type at assignment. A view with this id but a
      // different class therefore fails with ClassCastException, not through the null path.
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_question_bank_icon;
      ImageView ivQuestionBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_wrong_exercises;
      ImageView ivWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongExercises == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used as is. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rfl_exam_icon;
      RoundFrameLayout rflExamIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflExamIcon == null) {
        break missingId;
      }

      id = R.id.rfl_question_bank_icon;
      RoundFrameLayout rflQuestionBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflQuestionBankIcon == null) {
        break missingId;
      }

      id = R.id.rfl_work_icon;
      RoundFrameLayout rflWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflWorkIcon == null) {
        break missingId;
      }

      id = R.id.rfl_wrong_exercises;
      RoundFrameLayout rflWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (rflWrongExercises == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_exam;
      RelativeLayout rlExam = ViewBindings.findChildViewById(rootView, id);
      if (rlExam == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_to_live_table;
      RelativeLayout rlToLiveTable = ViewBindings.findChildViewById(rootView, id);
      if (rlToLiveTable == null) {
        break missingId;
      }

      id = R.id.rl_to_question_bank;
      RelativeLayout rlToQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (rlToQuestionBank == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.rl_wrong_exercises;
      RelativeLayout rlWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (rlWrongExercises == null) {
        break missingId;
      }

      id = R.id.rll_material;
      RoundLinearLayout rllMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rllMaterial == null) {
        break missingId;
      }

      id = R.id.rll_test_info;
      RoundLinearLayout rllTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (rllTestInfo == null) {
        break missingId;
      }

      id = R.id.rll_to_course;
      RoundLinearLayout rllToCourse = ViewBindings.findChildViewById(rootView, id);
      if (rllToCourse == null) {
        break missingId;
      }

      id = R.id.rtv_exam_tips;
      RoundTextView rtvExamTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvExamTips == null) {
        break missingId;
      }

      id = R.id.rtv_to_study;
      RoundTextView rtvToStudy = ViewBindings.findChildViewById(rootView, id);
      if (rtvToStudy == null) {
        break missingId;
      }

      id = R.id.rtv_work_tips;
      RoundTextView rtvWorkTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvWorkTips == null) {
        break missingId;
      }

      id = R.id.rtv_wrong_exercises_tips;
      RoundTextView rtvWrongExercisesTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvWrongExercisesTips == null) {
        break missingId;
      }

      id = R.id.rv_today_live;
      RecyclerView rvTodayLive = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayLive == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarLayoutBinding.bind uses it. The field keeps
      // that binding, not this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_agreement_num;
      TextView tvAgreementNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementNum == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      TextView tvExamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_material_num;
      TextView tvMaterialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialNum == null) {
        break missingId;
      }

      id = R.id.tv_note_num;
      TextView tvNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNum == null) {
        break missingId;
      }

      id = R.id.tv_question_bank_num;
      TextView tvQuestionBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankNum == null) {
        break missingId;
      }

      id = R.id.tv_study_course_name;
      TextView tvStudyCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseName == null) {
        break missingId;
      }

      id = R.id.tv_study_course_video;
      TextView tvStudyCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseVideo == null) {
        break missingId;
      }

      id = R.id.tv_work_num;
      TextView tvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNum == null) {
        break missingId;
      }

      id = R.id.tv_wrong_exercises;
      TextView tvWrongExercises = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongExercises == null) {
        break missingId;
      }

      // Reached only after all 40 lookups succeed. The argument order must match the constructor's
      // parameter list exactly, with rootView and main both given the root.
      return new ActivityGshomeBinding((LinearLayout) rootView, binding_emptyPage, ivAgreement,
          ivCollect, ivNote, ivQuestionBankIcon, ivWrongExercises, llRootView, llWork, main,
          rflExamIcon, rflQuestionBankIcon, rflWorkIcon, rflWrongExercises, rlAgreement, rlCollect,
          rlExam, rlNote, rlToLiveTable, rlToQuestionBank, rlWork, rlWrongExercises, rllMaterial,
          rllTestInfo, rllToCourse, rtvExamTips, rtvToStudy, rtvWorkTips, rtvWrongExercisesTips,
          rvTodayLive, scrollView, binding_toolbar, tvAgreementNum, tvCollectNum, tvExamNum,
          tvMaterialNum, tvNoteNum, tvQuestionBankNum, tvStudyCourseName, tvStudyCourseVideo,
          tvWorkNum, tvWrongExercises);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message shows a name rather than a number. Reusing missingId as a variable name is
    // legal because labels and variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly with the resource name, so the stack trace points here rather than at some
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
