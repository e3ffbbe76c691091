/*
 * Holds typed references to the views of the activity_course_goods_details layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * toolbar in its own binding, and hands everything to the private constructor. If a view is
 * missing, binding stops with a NullPointerException that names that id, so a returned instance
 * has all eight fields set.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.raltanor.study.courseGoods.videoPlayer.CourseVideoPlayer;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCourseGoodsDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourseTeacherImg;

  @NonNull
  public final RoundTextView rtvCourseGoodsBtn;

  @NonNull
  public final TabLayout tabLayoutCourseGoodsStudy;

  /**
   * This holds the binding object of the included toolbar layout, not a view, so the toolbar's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCourseTeacherName;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final CourseVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 vp2TabCourseGoodsStudy;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments are
   * stored as given.
   */
  private ActivityCourseGoodsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCourseTeacherImg, @NonNull RoundTextView rtvCourseGoodsBtn,
      @NonNull TabLayout tabLayoutCourseGoodsStudy, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTitle,
      @NonNull CourseVideoPlayer videoPlayer, @NonNull ViewPager2 vp2TabCourseGoodsStudy) {
    this.rootView = rootView;
    this.ivCourseTeacherImg = ivCourseTeacherImg;
    this.rtvCourseGoodsBtn = rtvCourseGoodsBtn;
    this.tabLayoutCourseGoodsStudy = tabLayoutCourseGoodsStudy;
    this.toolbar = toolbar;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTitle = tvCourseTitle;
    this.videoPlayer = videoPlayer;
    this.vp2TabCourseGoodsStudy = vp2TabCourseGoodsStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's top-level element are not turned into
    // layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout params,
    // and the addView below does the attaching. bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_course_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_course_teacher_img;
      // findChildViewById searches beneath rootView. id is assigned before each lookup so that a
      // break leaves it pointing at the view that was not found.
      ShapeableImageView ivCourseTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeacherImg == null) {
        break missingId;
      }

      id = R.id.rtv_course_goods_btn;
      RoundTextView rtvCourseGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rtvCourseGoodsBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout_course_goods_study;
      TabLayout tabLayoutCourseGoodsStudy = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCourseGoodsStudy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is wrapped on the next line.
      // ToolbarLayoutBinding.bind then resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_course_teacher_name;
      TextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      CourseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp2_tab_course_goods_study;
      ViewPager2 vp2TabCourseGoodsStudy = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabCourseGoodsStudy == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCourseGoodsDetailsBinding((LinearLayout) rootView, ivCourseTeacherImg,
          rtvCourseGoodsBtn, tabLayoutCourseGoodsStudy, binding_toolbar, tvCourseTeacherName,
          tvCourseTitle, videoPlayer, vp2TabCourseGoodsStudy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // video_player is reported ending in id/video_player. If two views are missing, only the first
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
