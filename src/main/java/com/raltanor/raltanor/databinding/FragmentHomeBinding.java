/*
 * Holds typed references to the views of the fragment_home layout, so callers do not repeat
 * findViewById lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up all 35 required child views by id in a fixed order and hands them to the private
 * constructor; it can also be called directly on a root that was inflated elsewhere. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so an instance never exists
 * with a field left unset. Every field is final, so the references stay fixed for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field is
 * one view of the layout, named after its id in camel case: ch_home becomes chHome and fl_float_ad
 * becomes flFloatAd.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type before construction; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyClassicsHeader chHome;

  @NonNull
  public final FrameLayout flFloatAd;

  /**
   * The fl*, ll* and rll* fields for one section are separate views with separate ids. Each is
   * looked up on its own, and each must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout flHotActivity;

  @NonNull
  public final RelativeLayout flHotCommunity;

  @NonNull
  public final RelativeLayout flOfficialInformation;

  @NonNull
  public final RelativeLayout flStudentsAnswerQuestions;

  @NonNull
  public final RelativeLayout flStudyRank;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ShapeableImageView ivAdImg1;

  @NonNull
  public final ShapeableImageView ivAdImg2;

  @NonNull
  public final ImageView ivFloatAd;

  @NonNull
  public final ImageView ivFloatAdClose;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llHotActivity;

  @NonNull
  public final LinearLayout llHotCommunity;

  @NonNull
  public final LinearLayout llOfficialInformation;

  @NonNull
  public final LinearLayout llStudentsAnswerQuestions;

  @NonNull
  public final LinearLayout llStudyRank;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RoundLinearLayout rllHotActivity;

  @NonNull
  public final RoundLinearLayout rllOfficialInformation;

  @NonNull
  public final RoundLinearLayout rllStudentsAnswerQuestions;

  @NonNull
  public final RoundTextView rtvMessageDot;

  @NonNull
  public final RecyclerView rvMainCommunity;

  @NonNull
  public final RecyclerView rvMainCourseGoods;

  @NonNull
  public final RecyclerView rvStudyRank;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMainLiveCourse;

  @NonNull
  public final TextView tvMainMajorCourse;

  @NonNull
  public final TextView tvMainPointsMall;

  @NonNull
  public final TextView tvMainStudentsAnswerQuestions;

  @NonNull
  public final TextView tvMainVideoCourse;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor does no checking of its own and only stores the references, in the same order as
   * the fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull MyClassicsHeader chHome,
      @NonNull FrameLayout flFloatAd, @NonNull RelativeLayout flHotActivity,
      @NonNull RelativeLayout flHotCommunity, @NonNull RelativeLayout flOfficialInformation,
      @NonNull RelativeLayout flStudentsAnswerQuestions, @NonNull RelativeLayout flStudyRank,
      @NonNull Banner homeBanner, @NonNull ShapeableImageView ivAdImg1,
      @NonNull ShapeableImageView ivAdImg2, @NonNull ImageView ivFloatAd,
      @NonNull ImageView ivFloatAdClose, @NonNull ImageView ivMsg, @NonNull ImageView ivSignIn,
      @NonNull LinearLayout llHotActivity, @NonNull LinearLayout llHotCommunity,
      @NonNull LinearLayout llOfficialInformation,
      @NonNull LinearLayout llStudentsAnswerQuestions, @NonNull LinearLayout llStudyRank,
      @NonNull RelativeLayout rlToolbar, @NonNull RoundLinearLayout rllHotActivity,
      @NonNull RoundLinearLayout rllOfficialInformation,
      @NonNull RoundLinearLayout rllStudentsAnswerQuestions, @NonNull RoundTextView rtvMessageDot,
      @NonNull RecyclerView rvMainCommunity, @NonNull RecyclerView rvMainCourseGoods,
      @NonNull RecyclerView rvStudyRank, @NonNull NestedScrollView scrollview,
      @NonNull SmartRefreshLayout srlHome, @NonNull TextView tvHome,
      @NonNull TextView tvMainLiveCourse, @NonNull TextView tvMainMajorCourse,
      @NonNull TextView tvMainPointsMall, @NonNull TextView tvMainStudentsAnswerQuestions,
      @NonNull TextView tvMainVideoCourse) {
    this.rootView = rootView;
    this.chHome = chHome;
    this.flFloatAd = flFloatAd;
    this.flHotActivity = flHotActivity;
    this.flHotCommunity = flHotCommunity;
    this.flOfficialInformation = flOfficialInformation;
    this.flStudentsAnswerQuestions = flStudentsAnswerQuestions;
    this.flStudyRank = flStudyRank;
    this.homeBanner = homeBanner;
    this.ivAdImg1 = ivAdImg1;
    this.ivAdImg2 = ivAdImg2;
    this.ivFloatAd = ivFloatAd;
    this.ivFloatAdClose = ivFloatAdClose;
    this.ivMsg = ivMsg;
    this.ivSignIn = ivSignIn;
    this.llHotActivity = llHotActivity;
    this.llHotCommunity = llHotCommunity;
    this.llOfficialInformation = llOfficialInformation;
    this.llStudentsAnswerQuestions = llStudentsAnswerQuestions;
    this.llStudyRank = llStudyRank;
    this.rlToolbar = rlToolbar;
    this.rllHotActivity = rllHotActivity;
    this.rllOfficialInformation = rllOfficialInformation;
    this.rllStudentsAnswerQuestions = rllStudentsAnswerQuestions;
    this.rtvMessageDot = rtvMessageDot;
    this.rvMainCommunity = rvMainCommunity;
    this.rvMainCourseGoods = rvMainCourseGoods;
    this.rvStudyRank = rvStudyRank;
    this.scrollview = scrollview;
    this.srlHome = srlHome;
    this.tvHome = tvHome;
    this.tvMainLiveCourse = tvMainLiveCourse;
    this.tvMainMajorCourse = tvMainMajorCourse;
    this.tvMainPointsMall = tvMainPointsMall;
    this.tvMainStudentsAnswerQuestions = tvMainStudentsAnswerQuestions;
    this.tvMainVideoCourse = tvMainVideoCourse;
  }

  /**
   * Returns the view that was passed to bind or produced by inflate; every child field lies
   * beneath this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot be resolved against a parent's
   * LayoutParams, and the root is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when
   * attaching.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens separately through addView
    // below. The parent is still passed so that the root receives LayoutParams generated by it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This runs before bind, so if a lookup then fails
      // and throws, the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. The root must be a RelativeLayout that contains every required
   * id; otherwise the missing-id exception or the final cast ends the call.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to the exception below.
    int id;
    // Control cannot fall off the end of this block, because its last statement returns. Reaching
    // the code after the block therefore means a break fired. The first missing id stops all later
    // lookups. For example, if ch_home is present but fl_float_ad is absent, id is left at
    // R.id.fl_float_ad and only that name is reported.
    missingId: {
      id = R.id.ch_home;
      // findChildViewById searches the views under rootView but not rootView itself, and it
      // returns null when nothing matches. The declared type of the variable is what the found
      // view is cast to, so a view of the wrong class under this id throws ClassCastException here
      // rather than the missing-view exception.
      MyClassicsHeader chHome = ViewBindings.findChildViewById(rootView, id);
      if (chHome == null) {
        break missingId;
      }

      id = R.id.fl_float_ad;
      FrameLayout flFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (flFloatAd == null) {
        break missingId;
      }

      id = R.id.fl_hot_activity;
      RelativeLayout flHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (flHotActivity == null) {
        break missingId;
      }

      id = R.id.fl_hot_community;
      RelativeLayout flHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (flHotCommunity == null) {
        break missingId;
      }

      id = R.id.fl_official_information;
      RelativeLayout flOfficialInformation = ViewBindings.findChildViewById(rootView, id);
      if (flOfficialInformation == null) {
        break missingId;
      }

      id = R.id.fl_students_answer_questions;
      RelativeLayout flStudentsAnswerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (flStudentsAnswerQuestions == null) {
        break missingId;
      }

      id = R.id.fl_study_rank;
      RelativeLayout flStudyRank = ViewBindings.findChildViewById(rootView, id);
      if (flStudyRank == null) {
        break missingId;
      }

      id = R.id.home_banner;
      // Banner comes from an external library. As with the other lookups, the view under
      // home_banner must be that class or a subclass of it.
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_ad_img1;
      // ivAdImg1 and ivAdImg2 use two distinct ids and are checked separately, so a layout with
      // only one of them fails at the second lookup.
      ShapeableImageView ivAdImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_img2;
      ShapeableImageView ivAdImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg2 == null) {
        break missingId;
      }

      id = R.id.iv_float_ad;
      // The float-ad image and its close button sit under separate ids. The FrameLayout found
      // above is a third required view, not a lookup that covers these two.
      ImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.iv_float_ad_close;
      ImageView ivFloatAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAdClose == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_hot_activity;
      // The ll* ids are distinct from the fl* ids above even where the suffix matches, so the
      // layout must provide both views for each section.
      LinearLayout llHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (llHotActivity == null) {
        break missingId;
      }

      id = R.id.ll_hot_community;
      LinearLayout llHotCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llHotCommunity == null) {
        break missingId;
      }

      id = R.id.ll_official_information;
      LinearLayout llOfficialInformation = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialInformation == null) {
        break missingId;
      }

      id = R.id.ll_students_answer_questions;
      LinearLayout llStudentsAnswerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsAnswerQuestions == null) {
        break missingId;
      }

      id = R.id.ll_study_rank;
      LinearLayout llStudyRank = ViewBindings.findChildViewById(rootView, id);
      if (llStudyRank == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      // The toolbar container is found the same way as the other views, by searching under the
      // root, even though it may sit at any depth.
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rll_hot_activity;
      // Only three rll* containers are required. There is no rll lookup for hot community or study
      // rank, so nothing is stored for those two sections.
      RoundLinearLayout rllHotActivity = ViewBindings.findChildViewById(rootView, id);
      if (rllHotActivity == null) {
        break missingId;
      }

      id = R.id.rll_official_information;
      RoundLinearLayout rllOfficialInformation = ViewBindings.findChildViewById(rootView, id);
      if (rllOfficialInformation == null) {
        break missingId;
      }

      id = R.id.rll_students_answer_questions;
      RoundLinearLayout rllStudentsAnswerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rllStudentsAnswerQuestions == null) {
        break missingId;
      }

      id = R.id.rtv_message_dot;
      // RoundTextView and RoundLinearLayout come from the shared base library. The checkcast
      // applies to them exactly as it does to the platform types.
      RoundTextView rtvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessageDot == null) {
        break missingId;
      }

      id = R.id.rv_main_community;
      // Three RecyclerView lookups follow. Each one only finds the list; bind sets no adapter or
      // layout manager on any of them.
      RecyclerView rvMainCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCommunity == null) {
        break missingId;
      }

      id = R.id.rv_main_course_goods;
      RecyclerView rvMainCourseGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCourseGoods == null) {
        break missingId;
      }

      id = R.id.rv_study_rank;
      RecyclerView rvStudyRank = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyRank == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The id is plain "scrollview", so the field keeps the same name with no case change.
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.srl_home;
      // The SmartRefreshLayout and its MyClassicsHeader, found first as chHome, are bound
      // independently. bind does not check whether one is nested in the other.
      SmartRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_main_live_course;
      TextView tvMainLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLiveCourse == null) {
        break missingId;
      }

      id = R.id.tv_main_major_course;
      TextView tvMainMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMajorCourse == null) {
        break missingId;
      }

      id = R.id.tv_main_points_mall;
      TextView tvMainPointsMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPointsMall == null) {
        break missingId;
      }

      id = R.id.tv_main_students_answer_questions;
      TextView tvMainStudentsAnswerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvMainStudentsAnswerQuestions == null) {
        break missingId;
      }

      id = R.id.tv_main_video_course;
      // This is the last lookup. Once it succeeds, every local is non-null and the constructor
      // below can be called without further checks.
      TextView tvMainVideoCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVideoCourse == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a RelativeLayout. A root of any other
      // type throws ClassCastException here, even after all 35 lookups have succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, chHome, flFloatAd, flHotActivity,
          flHotCommunity, flOfficialInformation, flStudentsAnswerQuestions, flStudyRank, homeBanner,
          ivAdImg1, ivAdImg2, ivFloatAd, ivFloatAdClose, ivMsg, ivSignIn, llHotActivity,
          llHotCommunity, llOfficialInformation, llStudentsAnswerQuestions, llStudyRank, rlToolbar,
          rllHotActivity, rllOfficialInformation, rllStudentsAnswerQuestions, rtvMessageDot,
          rvMainCommunity, rvMainCourseGoods, rvStudyRank, scrollview, srlHome, tvHome,
          tvMainLiveCourse, tvMainMajorCourse, tvMainPointsMall, tvMainStudentsAnswerQuestions,
          tvMainVideoCourse);
    }
    // Reached only through a break. getResources().getResourceName converts the numeric id stored
    // in id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example: "Missing required view with ID: com.raltanor.raltanor:id/ch_home". Only the message
    // identifies which view failed, since every miss throws the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
