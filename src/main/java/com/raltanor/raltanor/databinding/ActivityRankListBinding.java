/*
 * Binds the activity_rank_list layout, whose root is a FrameLayout. inflate creates the tree from
 * that layout resource and hands its root to bind, which resolves twenty-one required children by
 * id and passes them to the private constructor. The children are three FrameLayouts, one plain
 * ImageView, four ShapeableImageViews, a RoundLinearLayout, a TabLayout, nine TextViews, a
 * ViewPager2 and an included toolbar wrapped in ToolbarLayoutBinding. An instance exists only once
 * every lookup has succeeded, so each public field is non-null; a missing id instead aborts
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so
 * binding a view again means calling bind to get a new object.
 */
public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRankFirstImgs;

  @NonNull
  public final FrameLayout flRankSecondImgs;

  @NonNull
  public final FrameLayout flRankThreeImgs;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final ShapeableImageView ivRankFirstImg;

  @NonNull
  public final ShapeableImageView ivRankSecondImg;

  @NonNull
  public final ShapeableImageView ivRankThreeImg;

  @NonNull
  public final ShapeableImageView ivStudyRankImg;

  @NonNull
  public final RoundLinearLayout rllRankMine;

  @NonNull
  public final TabLayout tabLayoutSubjectSummary;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvRankFirstName;

  @NonNull
  public final TextView tvRankFirstTime;

  @NonNull
  public final TextView tvRankSecondName;

  @NonNull
  public final TextView tvRankSecondTime;

  @NonNull
  public final TextView tvRankThreeName;

  @NonNull
  public final TextView tvRankThreeTime;

  @NonNull
  public final TextView tvStudyRankName;

  @NonNull
  public final TextView tvStudyRankSerial;

  @NonNull
  public final TextView tvStudyRankTime;

  @NonNull
  public final ViewPager2 vp2TabStudyRank;

  /**
   * Private so that bind, which checks every child first, is the only way to obtain an instance.
   */
  private ActivityRankListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRankFirstImgs, @NonNull FrameLayout flRankSecondImgs,
      @NonNull FrameLayout flRankThreeImgs, @NonNull ImageView ivHeadImgFrame,
      @NonNull ShapeableImageView ivRankFirstImg, @NonNull ShapeableImageView ivRankSecondImg,
      @NonNull ShapeableImageView ivRankThreeImg, @NonNull ShapeableImageView ivStudyRankImg,
      @NonNull RoundLinearLayout rllRankMine, @NonNull TabLayout tabLayoutSubjectSummary,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvRankFirstName,
      @NonNull TextView tvRankFirstTime, @NonNull TextView tvRankSecondName,
      @NonNull TextView tvRankSecondTime, @NonNull TextView tvRankThreeName,
      @NonNull TextView tvRankThreeTime, @NonNull TextView tvStudyRankName,
      @NonNull TextView tvStudyRankSerial, @NonNull TextView tvStudyRankTime,
      @NonNull ViewPager2 vp2TabStudyRank) {
    this.rootView = rootView;
    this.flRankFirstImgs = flRankFirstImgs;
    this.flRankSecondImgs = flRankSecondImgs;
    this.flRankThreeImgs = flRankThreeImgs;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.ivRankFirstImg = ivRankFirstImg;
    this.ivRankSecondImg = ivRankSecondImg;
    this.ivRankThreeImg = ivRankThreeImg;
    this.ivStudyRankImg = ivStudyRankImg;
    this.rllRankMine = rllRankMine;
    this.tabLayoutSubjectSummary = tabLayoutSubjectSummary;
    this.toolbar = toolbar;
    this.tvRankFirstName = tvRankFirstName;
    this.tvRankFirstTime = tvRankFirstTime;
    this.tvRankSecondName = tvRankSecondName;
    this.tvRankSecondTime = tvRankSecondTime;
    this.tvRankThreeName = tvRankThreeName;
    this.tvRankThreeTime = tvRankThreeTime;
    this.tvStudyRankName = tvStudyRankName;
    this.tvStudyRankSerial = tvStudyRankSerial;
    this.tvStudyRankTime = tvStudyRankTime;
    this.vp2TabStudyRank = vp2TabStudyRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower FrameLayout type, letting callers use
    // FrameLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // the false flag keeps the root detached until the check below.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Each step stores its id in the shared local before the lookup, so breaking out at any point
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.fl_rank_first_imgs;
      FrameLayout flRankFirstImgs = ViewBindings.findChildViewById(rootView, id);
      if (flRankFirstImgs == null) {
        break missingId;
      }

      id = R.id.fl_rank_second_imgs;
      FrameLayout flRankSecondImgs = ViewBindings.findChildViewById(rootView, id);
      if (flRankSecondImgs == null) {
        break missingId;
      }

      id = R.id.fl_rank_three_imgs;
      FrameLayout flRankThreeImgs = ViewBindings.findChildViewById(rootView, id);
      if (flRankThreeImgs == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      // findChildViewById returns the variable's declared type through an unchecked generic cast.
      // A view of another class under this id therefore raises ClassCastException on assignment
      // instead of reaching the null check.
      id = R.id.iv_rank_first_img;
      ShapeableImageView ivRankFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_rank_second_img;
      ShapeableImageView ivRankSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSecondImg == null) {
        break missingId;
      }

      id = R.id.iv_rank_three_img;
      ShapeableImageView ivRankThreeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankThreeImg == null) {
        break missingId;
      }

      id = R.id.iv_study_rank_img;
      ShapeableImageView ivStudyRankImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyRankImg == null) {
        break missingId;
      }

      id = R.id.rll_rank_mine;
      RoundLinearLayout rllRankMine = ViewBindings.findChildViewById(rootView, id);
      if (rllRankMine == null) {
        break missingId;
      }

      id = R.id.tab_layout_subject_summary;
      TabLayout tabLayoutSubjectSummary = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubjectSummary == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because it is handed to ToolbarLayoutBinding.bind
      // rather than stored directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The nine TextView lookups follow in declaration order; the order matters only for which id
      // is reported when more than one is missing.
      id = R.id.tv_rank_first_name;
      TextView tvRankFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFirstName == null) {
        break missingId;
      }

      id = R.id.tv_rank_first_time;
      TextView tvRankFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_second_name;
      TextView tvRankSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSecondName == null) {
        break missingId;
      }

      id = R.id.tv_rank_second_time;
      TextView tvRankSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_name;
      TextView tvRankThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThreeName == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_time;
      TextView tvRankThreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRankThreeTime == null) {
        break missingId;
      }

      id = R.id.tv_study_rank_name;
      TextView tvStudyRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRankName == null) {
        break missingId;
      }

      id = R.id.tv_study_rank_serial;
      TextView tvStudyRankSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRankSerial == null) {
        break missingId;
      }

      id = R.id.tv_study_rank_time;
      TextView tvStudyRankTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRankTime == null) {
        break missingId;
      }

      // This is the last lookup: getting past this check means all twenty-one children were found.
      id = R.id.vp2_tab_study_rank;
      ViewPager2 vp2TabStudyRank = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabStudyRank == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-id error.
      return new ActivityRankListBinding((FrameLayout) rootView, flRankFirstImgs, flRankSecondImgs,
          flRankThreeImgs, ivHeadImgFrame, ivRankFirstImg, ivRankSecondImg, ivRankThreeImg,
          ivStudyRankImg, rllRankMine, tabLayoutSubjectSummary, binding_toolbar, tvRankFirstName,
          tvRankFirstTime, tvRankSecondName, tvRankSecondTime, tvRankThreeName, tvRankThreeTime,
          tvStudyRankName, tvStudyRankSerial, tvStudyRankTime, vp2TabStudyRank);
    }
    // This is reached only through a break; getResourceName renders the failing id as a resource
    // name, so the message names the id that failed rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
