/*
 * Binds the item_gs_course_change layout: a RelativeLayout root with a ShapeableImageView, a
 * ProgressBar and five TextView children. inflate creates the root and passes it to bind. bind
 * searches for the seven children in field order and either returns a fully populated holder or
 * throws naming the first missing id. No view is configured here; setting the image, the progress
 * value and the texts is left to the code holding the binding.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGsCourseChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAttainmentRate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so a holder exists only after bind has found all seven children.
   */
  private ItemGsCourseChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImg, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAttainmentRate, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.progressBar = progressBar;
    this.tvAttainmentRate = tvAttainmentRate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsCourseChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so inflate returns the layout root. Attaching to parent, when
    // requested, happens on the next step.
    View root = inflater.inflate(R.layout.item_gs_course_change, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsCourseChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its search. For example, a root that has iv_img and progress_bar
    // but lacks tv_attainment_rate and tv_total reports tv_attainment_rate, and tv_time and the
    // later ids are not searched.
    missingId: {
      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_attainment_rate;
      TextView tvAttainmentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttainmentRate == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ItemGsCourseChangeBinding((RelativeLayout) rootView, ivImg, progressBar,
          tvAttainmentRate, tvTime, tvTitle, tvTotal, tvType);
    }
    // Reached only through a break, with id still naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
