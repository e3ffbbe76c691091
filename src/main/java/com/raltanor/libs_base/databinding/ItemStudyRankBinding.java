/*
 * Binds the item_study_rank layout, whose root is a plain LinearLayout. inflate builds the tree
 * from R.layout.item_study_rank and passes the root to bind. bind resolves an ImageView, a
 * ShapeableImageView and three TextViews by id in a fixed order, then passes them to the private
 * constructor. Because bind is the only path to the constructor, each public field is non-null.
 * The first absent child ends with a NullPointerException naming its id, and a root that is not a
 * LinearLayout fails the cast with a ClassCastException.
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

public final class ItemStudyRankBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final ShapeableImageView ivStudyRankImg;

  @NonNull
  public final TextView tvStudyRankName;

  @NonNull
  public final TextView tvStudyRankSerial;

  @NonNull
  public final TextView tvStudyRankTime;

  /**
   * Only bind calls this, after all five lookups have found their views.
   */
  private ItemStudyRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadImgFrame,
      @NonNull ShapeableImageView ivStudyRankImg, @NonNull TextView tvStudyRankName,
      @NonNull TextView tvStudyRankSerial, @NonNull TextView tvStudyRankTime) {
    this.rootView = rootView;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.ivStudyRankImg = ivStudyRankImg;
    this.tvStudyRankName = tvStudyRankName;
    this.tvStudyRankSerial = tvStudyRankSerial;
    this.tvStudyRankTime = tvStudyRankTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with true it would return parent and bind would
    // search it instead of the item. Parent still supplies layout params. The root is attached
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if tv_study_rank_serial is the only missing view, the first three lookups pass and
    // id holds R.id.tv_study_rank_serial, so the message names it and tv_study_rank_time is never
    // checked.
    missingId: {
      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.iv_study_rank_img;
      ShapeableImageView ivStudyRankImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyRankImg == null) {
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

      // The LinearLayout cast runs only once every child is found, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ItemStudyRankBinding((LinearLayout) rootView, ivHeadImgFrame, ivStudyRankImg,
          tvStudyRankName, tvStudyRankSerial, tvStudyRankTime);
    }
    // getResourceName renders the failing id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
