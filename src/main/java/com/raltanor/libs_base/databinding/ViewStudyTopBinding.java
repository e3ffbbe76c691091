/*
 * Holds typed references to the views of the view_study_top layout, whose root is a LinearLayout,
 * so callers can reach its frames, radio buttons, RecyclerView, ViewPager2 and text views without
 * searching by id. Both inflate methods create the view tree and pass it to bind. bind looks up
 * every required child in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. bind can also be called directly
 * on a tree inflated elsewhere, as long as its root is a LinearLayout. All fields are final and
 * set once, so a binding keeps referring to the same view instances for its whole lifetime.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewStudyTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookups, and bind's checks make sure none
   * of them is null. The names follow the layout ids with the underscores removed, e.g.
   * fl_study_academic_upgrading becomes flStudyAcademicUpgrading and rll_toady_study becomes
   * rllToadyStudy.
   */
  @NonNull
  public final FrameLayout flStudyAcademicUpgrading;

  @NonNull
  public final FrameLayout flStudyCourse;

  @NonNull
  public final RelativeLayout flStudyMyCourse;

  @NonNull
  public final ShapeableImageView ivAdImg;

  @NonNull
  public final LinearLayout llMyMajor;

  @NonNull
  public final LinearLayout llStudyMineCourse;

  @NonNull
  public final RadioButton rbBiguo;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbMajor;

  @NonNull
  public final RadioGroup rgMyBuy;

  @NonNull
  public final RelativeLayout rlStudyLog;

  @NonNull
  public final RelativeLayout rlTranscend;

  @NonNull
  public final RoundLinearLayout rllEmptyStudyMajor;

  @NonNull
  public final RoundLinearLayout rllToFastStudy;

  @NonNull
  public final RoundLinearLayout rllToadyStudy;

  @NonNull
  public final RecyclerView rvStudyMajorCourse;

  @NonNull
  public final TextView tvBuyCourseTips;

  @NonNull
  public final TextView tvNowStudySubjectName;

  @NonNull
  public final TextView tvOpenCourserTips;

  @NonNull
  public final TextView tvTodayStudyTime;

  @NonNull
  public final TextView tvTodayStudyTranscend;

  @NonNull
  public final ViewPager2 vp2MyBuy;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the values are stored here without further checks.
   */
  private ViewStudyTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStudyAcademicUpgrading, @NonNull FrameLayout flStudyCourse,
      @NonNull RelativeLayout flStudyMyCourse, @NonNull ShapeableImageView ivAdImg,
      @NonNull LinearLayout llMyMajor, @NonNull LinearLayout llStudyMineCourse,
      @NonNull RadioButton rbBiguo, @NonNull RadioButton rbCourse, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbMajor, @NonNull RadioGroup rgMyBuy,
      @NonNull RelativeLayout rlStudyLog, @NonNull RelativeLayout rlTranscend,
      @NonNull RoundLinearLayout rllEmptyStudyMajor, @NonNull RoundLinearLayout rllToFastStudy,
      @NonNull RoundLinearLayout rllToadyStudy, @NonNull RecyclerView rvStudyMajorCourse,
      @NonNull TextView tvBuyCourseTips, @NonNull TextView tvNowStudySubjectName,
      @NonNull TextView tvOpenCourserTips, @NonNull TextView tvTodayStudyTime,
      @NonNull TextView tvTodayStudyTranscend, @NonNull ViewPager2 vp2MyBuy) {
    this.rootView = rootView;
    this.flStudyAcademicUpgrading = flStudyAcademicUpgrading;
    this.flStudyCourse = flStudyCourse;
    this.flStudyMyCourse = flStudyMyCourse;
    this.ivAdImg = ivAdImg;
    this.llMyMajor = llMyMajor;
    this.llStudyMineCourse = llStudyMineCourse;
    this.rbBiguo = rbBiguo;
    this.rbCourse = rbCourse;
    this.rbLive = rbLive;
    this.rbMajor = rbMajor;
    this.rgMyBuy = rgMyBuy;
    this.rlStudyLog = rlStudyLog;
    this.rlTranscend = rlTranscend;
    this.rllEmptyStudyMajor = rllEmptyStudyMajor;
    this.rllToFastStudy = rllToFastStudy;
    this.rllToadyStudy = rllToadyStudy;
    this.rvStudyMajorCourse = rvStudyMajorCourse;
    this.tvBuyCourseTips = tvBuyCourseTips;
    this.tvNowStudySubjectName = tvNowStudySubjectName;
    this.tvOpenCourserTips = tvOpenCourserTips;
    this.tvTodayStudyTime = tvTodayStudyTime;
    this.tvTodayStudyTranscend = tvTodayStudyTranscend;
    this.vp2MyBuy = vp2MyBuy;
  }

  /**
   * Returns the same root view that bind received, so attaching this one view places the whole
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes have no
   * container to produce layout params from; the caller adds the view wherever it is needed.
   */
  @NonNull
  public static ViewStudyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that match it.
   * attachToRoot is always false, so the inflater returns the layout's own root rather than
   * parent, and the binding wraps that root whether or not it is attached below.
   */
  @NonNull
  public static ViewStudyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_study_top, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is looked up here, and a layout missing any of them makes this call
    // throw instead of return.
    return bind(root);
  }

  /**
   * Accepts any view but ends by casting it to LinearLayout, so a root of another type fails with
   * ClassCastException only after all lookups have succeeded.
   */
  @NonNull
  public static ViewStudyTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null jumps out of this labeled block and leaves id set to the view
    // that was not found; only a complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several are absent; e.g. if both rb_live and vp2_my_buy are absent, the
      // message names rb_live.
      id = R.id.fl_study_academic_upgrading;
      FrameLayout flStudyAcademicUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (flStudyAcademicUpgrading == null) {
        break missingId;
      }

      id = R.id.fl_study_course;
      FrameLayout flStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyCourse == null) {
        break missingId;
      }

      id = R.id.fl_study_my_course;
      RelativeLayout flStudyMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyMyCourse == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      ShapeableImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.ll_my_major;
      LinearLayout llMyMajor = ViewBindings.findChildViewById(rootView, id);
      if (llMyMajor == null) {
        break missingId;
      }

      id = R.id.ll_study_mine_course;
      LinearLayout llStudyMineCourse = ViewBindings.findChildViewById(rootView, id);
      if (llStudyMineCourse == null) {
        break missingId;
      }

      id = R.id.rb_biguo;
      RadioButton rbBiguo = ViewBindings.findChildViewById(rootView, id);
      if (rbBiguo == null) {
        break missingId;
      }

      id = R.id.rb_course;
      RadioButton rbCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_major;
      RadioButton rbMajor = ViewBindings.findChildViewById(rootView, id);
      if (rbMajor == null) {
        break missingId;
      }

      id = R.id.rg_my_buy;
      RadioGroup rgMyBuy = ViewBindings.findChildViewById(rootView, id);
      if (rgMyBuy == null) {
        break missingId;
      }

      id = R.id.rl_study_log;
      RelativeLayout rlStudyLog = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyLog == null) {
        break missingId;
      }

      id = R.id.rl_transcend;
      RelativeLayout rlTranscend = ViewBindings.findChildViewById(rootView, id);
      if (rlTranscend == null) {
        break missingId;
      }

      id = R.id.rll_empty_study_major;
      RoundLinearLayout rllEmptyStudyMajor = ViewBindings.findChildViewById(rootView, id);
      if (rllEmptyStudyMajor == null) {
        break missingId;
      }

      id = R.id.rll_to_fast_study;
      RoundLinearLayout rllToFastStudy = ViewBindings.findChildViewById(rootView, id);
      if (rllToFastStudy == null) {
        break missingId;
      }

      id = R.id.rll_toady_study;
      RoundLinearLayout rllToadyStudy = ViewBindings.findChildViewById(rootView, id);
      if (rllToadyStudy == null) {
        break missingId;
      }

      id = R.id.rv_study_major_course;
      RecyclerView rvStudyMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMajorCourse == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_tips;
      TextView tvBuyCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourseTips == null) {
        break missingId;
      }

      id = R.id.tv_now_study_subject_name;
      TextView tvNowStudySubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvNowStudySubjectName == null) {
        break missingId;
      }

      id = R.id.tv_open_courser_tips;
      TextView tvOpenCourserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCourserTips == null) {
        break missingId;
      }

      id = R.id.tv_today_study_time;
      TextView tvTodayStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_today_study_transcend;
      TextView tvTodayStudyTranscend = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStudyTranscend == null) {
        break missingId;
      }

      id = R.id.vp2_my_buy;
      ViewPager2 vp2MyBuy = ViewBindings.findChildViewById(rootView, id);
      if (vp2MyBuy == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null, so every constructor argument is a
      // real view.
      return new ViewStudyTopBinding((LinearLayout) rootView, flStudyAcademicUpgrading,
          flStudyCourse, flStudyMyCourse, ivAdImg, llMyMajor, llStudyMineCourse, rbBiguo, rbCourse,
          rbLive, rbMajor, rgMyBuy, rlStudyLog, rlTranscend, rllEmptyStudyMajor, rllToFastStudy,
          rllToadyStudy, rvStudyMajorCourse, tvBuyCourseTips, tvNowStudySubjectName,
          tvOpenCourserTips, tvTodayStudyTime, tvTodayStudyTranscend, vp2MyBuy);
    }
    // Turns the failed integer id into its full resource name in package:type/entry form, e.g. one
    // ending in id/rb_live, so the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind is declared @NonNull, failure is reported by this exception rather than by a
    // null result, and callers use the returned binding without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
