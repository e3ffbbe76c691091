/*
 * Holds typed references to the views of the item_live_list layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves seven children by id and then builds the object through the private constructor. bind
 * can also be called directly on a root that is already inflated. The root must be a
 * RelativeLayout, and every field is set once, so one instance stays tied to one view tree.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemLiveListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as RelativeLayout rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLiveHeadImgs;

  @NonNull
  public final ShapeableImageView ivListCoverImg;

  @NonNull
  public final ImageView ivLiveStatus;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so the root
   * is public under a second name.
   */
  @NonNull
  public final RelativeLayout rllLiveItemRoot;

  @NonNull
  public final TextView tvLivePrice;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTotalCourse;

  private ItemLiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLiveHeadImgs, @NonNull ShapeableImageView ivListCoverImg,
      @NonNull ImageView ivLiveStatus, @NonNull RelativeLayout rllLiveItemRoot,
      @NonNull TextView tvLivePrice, @NonNull TextView tvLiveTitle, @NonNull TextView tvStudyNum,
      @NonNull TextView tvTotalCourse) {
    this.rootView = rootView;
    this.flLiveHeadImgs = flLiveHeadImgs;
    this.ivListCoverImg = ivListCoverImg;
    this.ivLiveStatus = ivLiveStatus;
    this.rllLiveItemRoot = rllLiveItemRoot;
    this.tvLivePrice = tvLivePrice;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStudyNum = tvStudyNum;
    this.tvTotalCourse = tvTotalCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes from the XML,
    // so they are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the new root rather than parent, while parent still
    // supplies layout params for that root; attaching afterwards through addView keeps the right
    // view for bind.
    View root = inflater.inflate(R.layout.item_live_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // Lookups run in field order and the first null stops the search, so the message names only
    // the earliest missing id; with both iv_live_status and tv_live_price absent, it names
    // iv_live_status.
    missingId: {
      id = R.id.fl_live_head_imgs;
      FrameLayout flLiveHeadImgs = ViewBindings.findChildViewById(rootView, id);
      if (flLiveHeadImgs == null) {
        break missingId;
      }

      id = R.id.iv_list_cover_img;
      ShapeableImageView ivListCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivListCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      // No lookup happens here, so this entry can never be the missing one; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rllLiveItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_live_price;
      TextView tvLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePrice == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      TextView tvTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      return new ItemLiveListBinding((RelativeLayout) rootView, flLiveHeadImgs, ivListCoverImg,
          ivLiveStatus, rllLiveItemRoot, tvLivePrice, tvLiveTitle, tvStudyNum, tvTotalCourse);
    }
    // getResourceName returns the package:type/entry form, so the message carries the readable id
    // name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
