/*
 * Binds an inflated LinearLayout item to ten typed child views, including a nested RelativeLayout,
 * a RoundTextView and a Material ShapeableImageView. Both inflate overloads build the view tree
 * from the item_gs_live_and_playback layout and pass its root to bind. bind looks up the ten ids
 * in a fixed order and calls the private constructor only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and never
 * reassigned, so one instance keeps pointing at one inflated row.
 */
package com.raltanor.libs_base.databinding;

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

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGsLiveAndPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGsLiveChoose;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape features directly, not
   * just the plain ImageView API.
   */
  @NonNull
  public final ShapeableImageView ivGsLiveTeacherHeadImg;

  /**
   * A child layout bound as a whole, so callers can work with the group as one view; views inside
   * it can still be bound on their own by their ids.
   */
  @NonNull
  public final RelativeLayout rlGsLiveWork;

  @NonNull
  public final RoundTextView rtvGsLiveTime;

  @NonNull
  public final TextView tvGsLiveStatus;

  @NonNull
  public final TextView tvGsLiveTeacherName;

  @NonNull
  public final TextView tvGsLiveTitle;

  @NonNull
  public final TextView tvGsLiveToWork;

  @NonNull
  public final TextView tvGsLiveWorkStatus;

  @NonNull
  public final TextView tvStudyTime;

  private ItemGsLiveAndPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGsLiveChoose, @NonNull ShapeableImageView ivGsLiveTeacherHeadImg,
      @NonNull RelativeLayout rlGsLiveWork, @NonNull RoundTextView rtvGsLiveTime,
      @NonNull TextView tvGsLiveStatus, @NonNull TextView tvGsLiveTeacherName,
      @NonNull TextView tvGsLiveTitle, @NonNull TextView tvGsLiveToWork,
      @NonNull TextView tvGsLiveWorkStatus, @NonNull TextView tvStudyTime) {
    this.rootView = rootView;
    this.ivGsLiveChoose = ivGsLiveChoose;
    this.ivGsLiveTeacherHeadImg = ivGsLiveTeacherHeadImg;
    this.rlGsLiveWork = rlGsLiveWork;
    this.rtvGsLiveTime = rtvGsLiveTime;
    this.tvGsLiveStatus = tvGsLiveStatus;
    this.tvGsLiveTeacherName = tvGsLiveTeacherName;
    this.tvGsLiveTitle = tvGsLiveTitle;
    this.tvGsLiveToWork = tvGsLiveToWork;
    this.tvGsLiveWorkStatus = tvGsLiveWorkStatus;
    this.tvStudyTime = tvStudyTime;
  }

  /**
   * Returns the LinearLayout handed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the three-argument overload does the work.
   */
  @NonNull
  public static ItemGsLiveAndPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsLiveAndPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the inflater returns the item root and uses the parent, if
    // given, only for layout params; adding to the parent happens in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gs_live_and_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsLiveAndPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each of the ten steps sets id before its lookup, so a break leaves id on the failed one; for
    // example, if the first four are found but tv_gs_live_status is not, the exception names that
    // id and the last five are never searched.
    missingId: {
      id = R.id.iv_gs_live_choose;
      ImageView ivGsLiveChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivGsLiveChoose == null) {
        break missingId;
      }

      id = R.id.iv_gs_live_teacher_head_img;
      // The lookup is cast to ShapeableImageView, so the view with this id must be of that type or
      // a subclass, or the assignment fails with a ClassCastException.
      ShapeableImageView ivGsLiveTeacherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGsLiveTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_gs_live_work;
      RelativeLayout rlGsLiveWork = ViewBindings.findChildViewById(rootView, id);
      if (rlGsLiveWork == null) {
        break missingId;
      }

      id = R.id.rtv_gs_live_time;
      RoundTextView rtvGsLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvGsLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_status;
      TextView tvGsLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_teacher_name;
      TextView tvGsLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_title;
      TextView tvGsLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_to_work;
      TextView tvGsLiveToWork = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveToWork == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_work_status;
      TextView tvGsLiveWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the constructor argument order must
      // match its parameter list, because several arguments share the TextView type and a swap
      // would not be caught by the compiler.
      return new ItemGsLiveAndPlaybackBinding((LinearLayout) rootView, ivGsLiveChoose,
          ivGsLiveTeacherHeadImg, rlGsLiveWork, rtvGsLiveTime, tvGsLiveStatus, tvGsLiveTeacherName,
          tvGsLiveTitle, tvGsLiveToWork, tvGsLiveWorkStatus, tvStudyTime);
    }
    // Only the error path resolves the id to its resource name, and the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
