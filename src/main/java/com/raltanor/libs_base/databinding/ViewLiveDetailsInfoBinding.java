/*
 * Binds a layout whose root is a LinearLayout and whose children (two ImageViews, a
 * ShapeableImageView and four TextViews) become final fields. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind; bind can also take a view
 * inflated elsewhere. bind checks all seven children in declaration order and throws on the first
 * one missing, so a returned instance never holds a null field.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLiveDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveAlarmClock;

  @NonNull
  public final ShapeableImageView ivLiveDetailsHeadImg;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final TextView tvLiveDetailsName;

  @NonNull
  public final TextView tvLiveDetailsTime;

  @NonNull
  public final TextView tvLiveDetailsTitle;

  @NonNull
  public final TextView tvNotLive;

  private ViewLiveDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveAlarmClock, @NonNull ShapeableImageView ivLiveDetailsHeadImg,
      @NonNull ImageView ivLiveStatus, @NonNull TextView tvLiveDetailsName,
      @NonNull TextView tvLiveDetailsTime, @NonNull TextView tvLiveDetailsTitle,
      @NonNull TextView tvNotLive) {
    this.rootView = rootView;
    this.ivLiveAlarmClock = ivLiveAlarmClock;
    this.ivLiveDetailsHeadImg = ivLiveDetailsHeadImg;
    this.ivLiveStatus = ivLiveStatus;
    this.tvLiveDetailsName = tvLiveDetailsName;
    this.tvLiveDetailsTime = tvLiveDetailsTime;
    this.tvLiveDetailsTitle = tvLiveDetailsTitle;
    this.tvNotLive = tvNotLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, not the parent.
    // Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDetailsInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_live_alarm_clock;
      ImageView ivLiveAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAlarmClock == null) {
        break missingId;
      }

      id = R.id.iv_live_details_head_img;
      // A view under this id that is not a ShapeableImageView fails the implicit cast at this
      // assignment with ClassCastException.
      ShapeableImageView ivLiveDetailsHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDetailsHeadImg == null) {
        break missingId;
      }

      // Example: if iv_live_alarm_clock and iv_live_details_head_img are present but
      // iv_live_status is absent, the block exits here with id set to iv_live_status, and the four
      // TextView lookups are skipped.
      id = R.id.iv_live_status;
      ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_details_name;
      TextView tvLiveDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_live_details_time;
      TextView tvLiveDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsTime == null) {
        break missingId;
      }

      id = R.id.tv_live_details_title;
      TextView tvLiveDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_live;
      TextView tvNotLive = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLive == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root's cast to LinearLayout is checked
      // only at this point.
      return new ViewLiveDetailsInfoBinding((LinearLayout) rootView, ivLiveAlarmClock,
          ivLiveDetailsHeadImg, ivLiveStatus, tvLiveDetailsName, tvLiveDetailsTime,
          tvLiveDetailsTitle, tvNotLive);
    }
    // The id left from the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
