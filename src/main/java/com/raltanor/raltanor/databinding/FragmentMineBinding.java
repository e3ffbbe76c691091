/*
 * Collects the views of the fragment_mine layout, whose root is a FrameLayout, into 22 public
 * final fields. They include a SmartRefreshLayout, a MyClassicsHeader, a CircleImageView, eight
 * LinearLayout rows, three RoundTextViews, seven TextViews and a plain View. Both inflate
 * overloads inflate the layout and end in bind, and bind may also be given a tree inflated
 * elsewhere. bind walks the IDs in a fixed order, builds the object only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first absent ID. Because every
 * field is final and checked, code holding a FragmentMineBinding never needs its own null checks
 * on these views.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The refresh layout srlMine is a descendant found by ID, not this
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MyClassicsHeader; bind casts the found view to this class, so a view of another class
   * under ch_mine fails with a ClassCastException.
   */
  @NonNull
  public final MyClassicsHeader chMine;

  @NonNull
  public final CircleImageView civHeadImg;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountMange;

  @NonNull
  public final LinearLayout llAmortizationLoan;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llTeachingServiceAgreement;

  @NonNull
  public final LinearLayout llTodayStudy;

  @NonNull
  public final RoundTextView rtvCardId;

  @NonNull
  public final RoundTextView rtvLogout;

  @NonNull
  public final RoundTextView rtvUserTeacher;

  /**
   * Looked up by ID like the other views; bind does not check how the refresh layout and chMine
   * are arranged in the tree.
   */
  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvTodayStudyCurriculum;

  @NonNull
  public final TextView tvTodayStudyQuestion;

  @NonNull
  public final TextView tvTodayStudyTime;

  @NonNull
  public final TextView tvUserMajor;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSchool;

  /**
   * Typed only as View, so bind checks presence and nothing about its class.
   */
  @NonNull
  public final View viewAmortizationLoanLines;

  /**
   * Takes all 22 views in the same order that bind finds them. Adding a view means keeping a new
   * field, parameter, assignment and lookup in step, because the constructor call in bind passes
   * arguments by position.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull MyClassicsHeader chMine,
      @NonNull CircleImageView civHeadImg, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAccountMange, @NonNull LinearLayout llAmortizationLoan,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llQuestions, @NonNull LinearLayout llTeachingServiceAgreement,
      @NonNull LinearLayout llTodayStudy, @NonNull RoundTextView rtvCardId,
      @NonNull RoundTextView rtvLogout, @NonNull RoundTextView rtvUserTeacher,
      @NonNull SmartRefreshLayout srlMine, @NonNull TextView tvCacheSize,
      @NonNull TextView tvTodayStudyCurriculum, @NonNull TextView tvTodayStudyQuestion,
      @NonNull TextView tvTodayStudyTime, @NonNull TextView tvUserMajor,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSchool,
      @NonNull View viewAmortizationLoanLines) {
    this.rootView = rootView;
    this.chMine = chMine;
    this.civHeadImg = civHeadImg;
    this.llAboutUs = llAboutUs;
    this.llAccountMange = llAccountMange;
    this.llAmortizationLoan = llAmortizationLoan;
    this.llClearCache = llClearCache;
    this.llFeedback = llFeedback;
    this.llQuestions = llQuestions;
    this.llTeachingServiceAgreement = llTeachingServiceAgreement;
    this.llTodayStudy = llTodayStudy;
    this.rtvCardId = rtvCardId;
    this.rtvLogout = rtvLogout;
    this.rtvUserTeacher = rtvUserTeacher;
    this.srlMine = srlMine;
    this.tvCacheSize = tvCacheSize;
    this.tvTodayStudyCurriculum = tvTodayStudyCurriculum;
    this.tvTodayStudyQuestion = tvTodayStudyQuestion;
    this.tvTodayStudyTime = tvTodayStudyTime;
    this.tvUserMajor = tvUserMajor;
    this.tvUserName = tvUserName;
    this.tvUserSchool = tvUserSchool;
    this.viewAmortizationLoanLines = viewAmortizationLoanLines;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout so callers can use it as one without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout_ attributes on the root tag do not become layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. Code
    // after the block runs only on failure, since success returns from inside.
    missingId: {
      id = R.id.ch_mine;
      // findViewById returns a generic type that is cast here. A view with this ID but another
      // class throws a ClassCastException rather than taking the missing-ID path.
      MyClassicsHeader chMine = rootView.findViewById(id);
      if (chMine == null) {
        break missingId;
      }

      id = R.id.civ_head_img;
      CircleImageView civHeadImg = rootView.findViewById(id);
      if (civHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_mange;
      LinearLayout llAccountMange = rootView.findViewById(id);
      if (llAccountMange == null) {
        break missingId;
      }

      id = R.id.ll_amortization_loan;
      LinearLayout llAmortizationLoan = rootView.findViewById(id);
      if (llAmortizationLoan == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = rootView.findViewById(id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.ll_teaching_service_agreement;
      LinearLayout llTeachingServiceAgreement = rootView.findViewById(id);
      if (llTeachingServiceAgreement == null) {
        break missingId;
      }

      id = R.id.ll_today_study;
      LinearLayout llTodayStudy = rootView.findViewById(id);
      if (llTodayStudy == null) {
        break missingId;
      }

      id = R.id.rtv_card_id;
      RoundTextView rtvCardId = rootView.findViewById(id);
      if (rtvCardId == null) {
        break missingId;
      }

      id = R.id.rtv_logout;
      RoundTextView rtvLogout = rootView.findViewById(id);
      if (rtvLogout == null) {
        break missingId;
      }

      id = R.id.rtv_user_teacher;
      RoundTextView rtvUserTeacher = rootView.findViewById(id);
      if (rtvUserTeacher == null) {
        break missingId;
      }

      id = R.id.srl_mine;
      // Found like any other child. If srl_mine is absent, the error names it, provided every ID
      // checked earlier was present.
      SmartRefreshLayout srlMine = rootView.findViewById(id);
      if (srlMine == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_today_study_curriculum;
      TextView tvTodayStudyCurriculum = rootView.findViewById(id);
      if (tvTodayStudyCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_today_study_question;
      TextView tvTodayStudyQuestion = rootView.findViewById(id);
      if (tvTodayStudyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_today_study_time;
      TextView tvTodayStudyTime = rootView.findViewById(id);
      if (tvTodayStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_user_major;
      TextView tvUserMajor = rootView.findViewById(id);
      if (tvUserMajor == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_school;
      TextView tvUserSchool = rootView.findViewById(id);
      if (tvUserSchool == null) {
        break missingId;
      }

      id = R.id.view_amortization_loan_lines;
      View viewAmortizationLoanLines = rootView.findViewById(id);
      if (viewAmortizationLoanLines == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The cast then requires the top view to
      // be a FrameLayout, or a ClassCastException is thrown.
      return new FragmentMineBinding((FrameLayout) rootView, chMine, civHeadImg, llAboutUs,
          llAccountMange, llAmortizationLoan, llClearCache, llFeedback, llQuestions,
          llTeachingServiceAgreement, llTodayStudy, rtvCardId, rtvLogout, rtvUserTeacher, srlMine,
          tvCacheSize, tvTodayStudyCurriculum, tvTodayStudyQuestion, tvTodayStudyTime, tvUserMajor,
          tvUserName, tvUserSchool, viewAmortizationLoanLines);
    }
    // getResourceName yields package:id/entry. For example, a missing tv_cache_size, with all
    // fifteen earlier IDs present, gives a message ending in ":id/tv_cache_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
