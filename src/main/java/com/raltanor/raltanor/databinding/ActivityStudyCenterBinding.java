/*
 * Looks up the views of the study center screen's layout once and keeps them as typed, non-null
 * fields, so callers reach each widget without their own lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves the sixteen required ids in a fixed order and wraps
 * two nested sections in their own binding objects. It builds the instance only when every id is
 * found, and otherwise throws a NullPointerException naming the missing id, so a half-filled
 * binding never exists.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityStudyCenterBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the nested section rather than the view itself, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewEmptyBinding emptySubjectPage;

  @NonNull
  public final FrameLayout flStudyAcademicUpgrading;

  @NonNull
  public final FrameLayout flStudyCenterImg;

  @NonNull
  public final FrameLayout flStudyTeacher;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final ShapeableImageView ivStudyCenterImg;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RoundTextView rtvCommentTeacher;

  @NonNull
  public final RoundTextView rtvStudyCenterSchool;

  @NonNull
  public final RoundTextView rtvStudyCenterType;

  @NonNull
  public final RecyclerView rvStudyCenter;

  /**
   * Also a nested binding, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvStudyCenterMajorName;

  @NonNull
  public final TextView tvStudyCenterMajorTime;

  @NonNull
  public final TextView tvStudyCenterScore;

  @NonNull
  public final TextView tvStudyCenterUserName;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityStudyCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptySubjectPage,
      @NonNull FrameLayout flStudyAcademicUpgrading, @NonNull FrameLayout flStudyCenterImg,
      @NonNull FrameLayout flStudyTeacher, @NonNull ImageView ivHeadImgFrame,
      @NonNull ShapeableImageView ivStudyCenterImg, @NonNull RatingBar ratingBar,
      @NonNull RoundTextView rtvCommentTeacher, @NonNull RoundTextView rtvStudyCenterSchool,
      @NonNull RoundTextView rtvStudyCenterType, @NonNull RecyclerView rvStudyCenter,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvStudyCenterMajorName,
      @NonNull TextView tvStudyCenterMajorTime, @NonNull TextView tvStudyCenterScore,
      @NonNull TextView tvStudyCenterUserName) {
    this.rootView = rootView;
    this.emptySubjectPage = emptySubjectPage;
    this.flStudyAcademicUpgrading = flStudyAcademicUpgrading;
    this.flStudyCenterImg = flStudyCenterImg;
    this.flStudyTeacher = flStudyTeacher;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.ivStudyCenterImg = ivStudyCenterImg;
    this.ratingBar = ratingBar;
    this.rtvCommentTeacher = rtvCommentTeacher;
    this.rtvStudyCenterSchool = rtvStudyCenterSchool;
    this.rtvStudyCenterType = rtvStudyCenterType;
    this.rvStudyCenter = rvStudyCenter;
    this.toolbar = toolbar;
    this.tvStudyCenterMajorName = tvStudyCenterMajorName;
    this.tvStudyCenterMajorTime = tvStudyCenterMajorTime;
    this.tvStudyCenterScore = tvStudyCenterScore;
    this.tvStudyCenterUserName = tvStudyCenterUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, this throws NullPointerException at addView,
   * after inflation has already run.
   */
  @NonNull
  public static ActivityStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params for
    // the root, while this method decides whether the root is added.
    View root = inflater.inflate(R.layout.activity_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root is still added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree matches the layout, not only one from inflate. The view must be
   * a LinearLayout and must contain every id below.
   */
  @NonNull
  public static ActivityStudyCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this block on a miss. The block can only end normally through its
    // return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.empty_subject_page;
      View emptySubjectPage = ViewBindings.findChildViewById(rootView, id);
      if (emptySubjectPage == null) {
        break missingId;
      }
      // The nested bind checks its own views and can throw before the remaining ids here are
      // tried.
      ViewEmptyBinding binding_emptySubjectPage = ViewEmptyBinding.bind(emptySubjectPage);

      id = R.id.fl_study_academic_upgrading;
      // The generic lookup result is cast to FrameLayout on assignment, so a different widget type
      // under this id throws ClassCastException instead of reaching the null check.
      FrameLayout flStudyAcademicUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (flStudyAcademicUpgrading == null) {
        break missingId;
      }

      id = R.id.fl_study_center_img;
      FrameLayout flStudyCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (flStudyCenterImg == null) {
        break missingId;
      }

      id = R.id.fl_study_teacher;
      FrameLayout flStudyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (flStudyTeacher == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.iv_study_center_img;
      ShapeableImageView ivStudyCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyCenterImg == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rtv_comment_teacher;
      RoundTextView rtvCommentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentTeacher == null) {
        break missingId;
      }

      id = R.id.rtv_study_center_school;
      RoundTextView rtvStudyCenterSchool = ViewBindings.findChildViewById(rootView, id);
      if (rtvStudyCenterSchool == null) {
        break missingId;
      }

      id = R.id.rtv_study_center_type;
      RoundTextView rtvStudyCenterType = ViewBindings.findChildViewById(rootView, id);
      if (rtvStudyCenterType == null) {
        break missingId;
      }

      id = R.id.rv_study_center;
      RecyclerView rvStudyCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyCenter == null) {
        break missingId;
      }

      // Like the empty section, the toolbar is fetched as a plain View and then bound, so the
      // field holds ToolbarLayoutBinding rather than the view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_study_center_major_name;
      TextView tvStudyCenterMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenterMajorName == null) {
        break missingId;
      }

      id = R.id.tv_study_center_major_time;
      TextView tvStudyCenterMajorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenterMajorTime == null) {
        break missingId;
      }

      id = R.id.tv_study_center_score;
      TextView tvStudyCenterScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenterScore == null) {
        break missingId;
      }

      id = R.id.tv_study_center_user_name;
      TextView tvStudyCenterUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenterUserName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Adjacent parameters of one type, such as
      // the three FrameLayouts or four TextViews, would swap silently if reordered.
      return new ActivityStudyCenterBinding((LinearLayout) rootView, binding_emptySubjectPage,
          flStudyAcademicUpgrading, flStudyCenterImg, flStudyTeacher, ivHeadImgFrame,
          ivStudyCenterImg, ratingBar, rtvCommentTeacher, rtvStudyCenterSchool, rtvStudyCenterType,
          rvStudyCenter, binding_toolbar, tvStudyCenterMajorName, tvStudyCenterMajorTime,
          tvStudyCenterScore, tvStudyCenterUserName);
    }
    // Only the first missing id in lookup order is reported. For example, if both rating_bar and
    // tv_study_center_score are absent, the lookups stop at rating_bar, and the message names it
    // in getResourceName's package:type/entry form, such as com.raltanor.raltanor:id/rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
