/*
 * Gives typed access to thirteen views of the item_public_welfare_activities layout, whose root is
 * a RoundRelativeLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each child by id in a fixed order and builds the holder only once all thirteen are
 * found, so every public field is non-null after construction. When a view is missing, bind throws
 * a NullPointerException naming the first missing id in lookup order instead of returning a
 * partial binding.
 */
package com.raltanor.libs_base.databinding;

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

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemPublicWelfareActivitiesBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flHeadImgs;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RoundTextView rtvJoin;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against the layout.
   */
  private ItemPublicWelfareActivitiesBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FrameLayout flCover, @NonNull FrameLayout flHeadImgs, @NonNull ImageView ivCover,
      @NonNull ImageView ivLocal, @NonNull ImageView ivSchool, @NonNull ImageView ivTime,
      @NonNull RoundTextView rtvJoin, @NonNull RoundTextView rtvStatus, @NonNull TextView tvLocal,
      @NonNull TextView tvNumbers, @NonNull TextView tvSchool, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flHeadImgs = flHeadImgs;
    this.ivCover = ivCover;
    this.ivLocal = ivLocal;
    this.ivSchool = ivSchool;
    this.ivTime = ivTime;
    this.rtvJoin = rtvJoin;
    this.rtvStatus = rtvStatus;
    this.tvLocal = tvLocal;
    this.tvNumbers = tvNumbers;
    this.tvSchool = tvSchool;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicWelfareActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicWelfareActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it happens in the next step
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_public_welfare_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicWelfareActivitiesBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that was not found.
    // For example, if both iv_local and tv_time are absent, the sequence stops at iv_local, and
    // only that name appears in the message.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_head_imgs;
      FrameLayout flHeadImgs = ViewBindings.findChildViewById(rootView, id);
      if (flHeadImgs == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_school;
      ImageView ivSchool = ViewBindings.findChildViewById(rootView, id);
      if (ivSchool == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.rtv_join;
      RoundTextView rtvJoin = ViewBindings.findChildViewById(rootView, id);
      if (rtvJoin == null) {
        break missingId;
      }

      id = R.id.rtv_status;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the inflated root to
      // be a RoundRelativeLayout.
      return new ItemPublicWelfareActivitiesBinding((RoundRelativeLayout) rootView, flCover,
          flHeadImgs, ivCover, ivLocal, ivSchool, ivTime, rtvJoin, rtvStatus, tvLocal, tvNumbers,
          tvSchool, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
